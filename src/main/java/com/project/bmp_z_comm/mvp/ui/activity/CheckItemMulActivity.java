/*
 * Drives a step-by-step inspection of a list of check items, showing one item at a time with its
 * result choice and the detail fields that depend on it. Intent extras fill the injected page
 * object, which holds the item list, the current index, the current detail and backup records, and
 * the option lists behind each grid. The presenter moves between items through goToItem and
 * reports whether the current item is editable. Each field edit writes into the current detail or
 * backup record, saves it locally at once, updates the unsubmitted-changes icon and redraws the
 * affected area. Result changes are wrapped in a type "9" script before and a type "10" script
 * after. onSignatureCleared is the full redraw used after item changes and resets.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.SignatureView;
import com.project.bmp_z_comm.di.component.DaggerCheckItemMulComponent;
import com.project.bmp_z_comm.adapter.CheckSceneNumAdapter;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.CheckItemMulPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;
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
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
import com.project.zz_applibrary.db.util.AL_CheckPersonUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaCheckRiskKindConfigUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.adapter.FilterListAdapter;
import com.project.zz_baselibrary.common.callback.LbConsumer;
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
 * 多个检查项逐项检查详情
 */
public class CheckItemMulActivity extends CommBaseFileActivity<CheckItemMulPresenter> implements SignatureView {

    /**
     * Page title from the "bl_page_title" extra; when it is blank, initTitleBar falls back to the
     * check-scene string resource.
     */
    private String pageTitle = "";

    /**
     * Shared page state filled by the Dagger inject call in setupActivityComponent; every handler
     * and refresh method reads and writes the current item and records through it.
     */
    @Inject
    CheckItemMulPagePojo pagePojo;

    /**
     * Redraws the attachment grid: shows the layout, resets the cap to 15, passes editability, cap
     * and list to AL_FileUtil.changeFileList, then re-renders. Attachment add, delete and
     * delete-error paths all finish here.
     */
    @Override
    public void onSignatureSaved() {
        attachmentLayout.setVisibility(View.VISIBLE);
        // The cap must be set before the next line, which reads it back through getMaxSize.
        annexAdapter.setMaxSize(15);
        AL_FileUtil.changeFileList(isEditable(), annexAdapter.getMaxSize(), pagePojo.getAnnexListData());
        annexAdapter.setEdit(isEditable()).notifyDataSetChanged();
    }

    /**
     * Full redraw of every area from the current item and records. The update icon comes first,
     * attachments come through onSignatureSaved, and the operate buttons come last. It runs after
     * a result change, an item clear or a failed script, so the screen again matches the stored
     * data.
     */
    @Override
    public void onSignatureCleared() {
        refreshUpdateIcon();
        refreshSceneNumArea();
        refreshBasicInfo();
        refreshRiskKindArea();
        refreshResultArea();
        refreshConfigureArea();
        refreshHiddenDangerLevelArea();
        refreshExtraInputArea();
        refreshCheckLayerArea();
        refreshNoCheckLayerArea();
        refreshReformArea();
        refreshNgReasonArea();
        refreshRemarkArea();
        refreshExtraRemarkArea();
        refreshConsequenceArea();
        refreshSuggestArea();
        refreshCheckByArea();
        onSignatureSaved();
        refreshOperateArea();
    }

    /**
     * Order matters. Extras are read first because initRecyclerViews builds adapters over
     * pagePojo's lists and flags. The check-person list is loaded before the first item is shown.
     * The first item is then opened at index 0 with false as the editability argument.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        readIntentExtras();
        bindListeners();
        initRecyclerViews();
        initTitleBar();
        loadCheckPersons();
        if (mPresenter != null) {
            mPresenter.goToItem(false, 0);
        }
    }

    /**
     * 从Intent中获取传递过来的数据
     */
    private void readIntentExtras() {
        // Without an Intent nothing is read, and pagePojo keeps whatever item list and flags it
        // already had.
        if (getIntent() == null) {
            return;
        }
        // Cleared first so the list holds only the items carried by this Intent.
        pagePojo.getCheckItemPojoList().clear();
        // Accepts only a Serializable List and keeps only its AL_CheckItemPojo elements. For
        // example, [item, null, "x"] yields one item.
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
            List<?> analysisStr = (List<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
            if (analysisStr != null && !analysisStr.isEmpty()) {
                for (Object obj : analysisStr) {
                    if (obj != null && obj instanceof AL_CheckItemPojo) {
                        pagePojo.getCheckItemPojoList().add((AL_CheckItemPojo) obj);
                    }
                }
            }
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        // Each value is set only when its key is present; getLongExtra falls back to -1 when the
        // key holds a non-long value, and absent keys leave pagePojo's own value.
        if (getIntent().hasExtra("checkPlanId")) {
            pagePojo.setCheckPlanId(getIntent().getLongExtra("checkPlanId", -1L));
        }
        if (getIntent().hasExtra("templateId")) {
            pagePojo.setTemplateId(getIntent().getLongExtra("templateId", -1L));
        }
        // The "itemAnswerGroupId" extra is stored as the complex answer group id.
        if (getIntent().hasExtra("itemAnswerGroupId")) {
            pagePojo.setComplexAnswerGroupId(getIntent().getLongExtra("itemAnswerGroupId", -1L));
        }
        // Boolean flags follow the same pattern, with false as the fallback for a present key of
        // the wrong type; these flags control editing, check mode, group mode and field visibility
        // later on.
        if (getIntent().hasExtra("bl_page_can_edit")) {
            pagePojo.setEdit(getIntent().getBooleanExtra("bl_page_can_edit", false));
        }
        if (getIntent().hasExtra("bl_is_check")) {
            pagePojo.setCheck(getIntent().getBooleanExtra("bl_is_check", false));
        }
        if (getIntent().hasExtra("showHiddenDangerLevel")) {
            pagePojo.setShowHiddenDangerLevel(getIntent().getBooleanExtra("showHiddenDangerLevel", false));
        }
        if (getIntent().hasExtra("isNewLawsSzze")) {
            pagePojo.setNewLawsSzze(getIntent().getBooleanExtra("isNewLawsSzze", false));
        }
        if (getIntent().hasExtra("isAp")) {
            pagePojo.setAp(getIntent().getBooleanExtra("isAp", false));
        }
        if (getIntent().hasExtra("isCheckGroupOpen")) {
            pagePojo.setCheckGroupOpen(getIntent().getBooleanExtra("isCheckGroupOpen", false));
        }
        if (getIntent().hasExtra("isSwitchShowMine")) {
            pagePojo.setSwitchShowMine(getIntent().getBooleanExtra("isSwitchShowMine", false));
        }
        if (getIntent().hasExtra("isMainCheck")) {
            pagePojo.setMainCheck(getIntent().getBooleanExtra("isMainCheck", false));
        }
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        /*
        选择框监听
         */
        checkLayerSelectIcon.setOnClickListener(this);
        // Every picker row and step button routes to onClick, which branches on the view id.
        noCheckLayerSelectIcon.setOnClickListener(this);
        reformDateLayout.setOnClickListener(this);
        consequenceLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        checkByLayout.setOnClickListener(this);
        hiddenDangerLevelLayout.setOnClickListener(this);
        noQualifiedReasonLayout.setOnClickListener(this);
        /*
        操作按钮监听
         */
        operateLastStep.setOnClickListener(this);
        // Both step buttons call goToItem with the current index plus or minus one.
        // onResultItemClick and onResultConfirmed also trigger the next step through performClick.
        operateNextStep.setOnClickListener(this);
        /*
        输入框监听
         */
        BL_AppUtil.setTextChangedOnFocusListener(checkLayer, s -> onCheckLayerEdited(s));
        // Each text field has a handler that writes the text into a record and saves it right
        // away, so typed values need no separate save step.
        BL_AppUtil.setTextChangedOnFocusListener(noCheckLayer, s -> onNoCheckLayerEdited(s));
        BL_AppUtil.setTextChangedOnFocusListener(reformRemark, s -> onReformRemarkEdited(s));
        BL_AppUtil.setTextChangedOnFocusListener(remark, s -> onRemarkEdited(s));
        BL_AppUtil.setTextChangedOnFocusListener(extraRemark, s -> onExtraRemarkEdited(s));
        BL_AppUtil.setTextChangedOnFocusListener(consequenceRemark, s -> onConsequenceRemarkEdited(s));
        BL_AppUtil.setTextChangedOnFocusListener(suggestRemark, s -> onSuggestRemarkEdited(s));
    }

    /**
     * A blank layer entry is stored as AL_Constant.NOT_EXISTS_CHAR rather than left empty. After
     * saving, the presenter is asked to refresh the item, which the plain remark handlers do not
     * do.
     */
    private void onCheckLayerEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshCheckLayer(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshCheckItemData();
    }

    /**
     * Same flow as the checked-layer field, applied to the non-qualified layers.
     */
    private void onNoCheckLayerEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshCheckItemData();
    }

    /**
     * 整改情况
     */
    private void onReformRemarkEdited(Editable s) {
        // Reform text belongs to the backup record, so it is saved through AL_CheckBackUpUtil
        // instead of the detail util. The title turns blue while the page is editable and the
        // remark is blank, and gray otherwise.
        pagePojo.getCheckBackUpDetailPojo().refreshReformRemark(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        reformRemarkTitle.setTextColor(BL_ColorUtil.getResColor((isEditable() && LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark())) ? R.color.bl_tc_blue : R.color.bl_tc_gray));
    }

    /**
     * Remark-type fields keep blank text as LbStrUtil.toValidStr returns it, not as
     * NOT_EXISTS_CHAR. They only update the icon and do not ask the presenter to refresh the item.
     */
    private void onRemarkEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * Extra remark follows the same save-then-icon flow as the remark field.
     */
    private void onExtraRemarkEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshExtraRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * Consequence free text is stored apart from the consequence chosen in the picker
     * (onConsequenceSelected).
     */
    private void onConsequenceRemarkEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshRiskConsequenceRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * Suggestion free text is stored apart from the suggestion picked in onSuggestSelected.
     */
    private void onSuggestRemarkEdited(Editable s) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshSuggestRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
    }

    /**
     * Vertical list of the item index entries, backed by the same list object that pagePojo holds.
     */
    private RecyclerView itemNumRecycler;
    /**
     * 检查项序号列表的适配器
     */
    private CheckSceneNumAdapter sceneNumAdapter;

    /**
     * 初始化所有RecyclerView
     */
    private void initRecyclerViews() {
        (sceneNumAdapter = new CheckSceneNumAdapter(getBindActivity(), pagePojo.getCheckItemPojoList())).setEdit(pagePojo.isEdit()).setCheckGroupInfo(pagePojo.isCheckGroupOpen(), pagePojo.isSwitchShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isMainCheck());
        // A click on an index entry asks the presenter to jump to that position; a long click
        // offers to clear that item's data.
        sceneNumAdapter.setOnItemViewClickListener((v, pos, itemPojo) -> onCheckItemClick(v, pos, itemPojo));
        sceneNumAdapter.setOnItemViewLongClickListener((v, pos, itemPojo) -> onCheckItemLongClick(v, pos, itemPojo));
        itemNumRecycler.setAdapter(sceneNumAdapter);
        itemNumRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        // Nested scrolling is turned off on each of these lists so they do not scroll
        // independently.
        itemNumRecycler.setNestedScrollingEnabled(false);
        /*
        检查结论选择
         */
        (resultAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getResultsData())).setEnabled(isEditable());
        // The enabled flags set in this method are only initial values; the refresh methods
        // re-apply them each time an item is shown, because isEditable depends on the current
        // item.
        resultAdapter.setTextSize(15);
        resultAdapter.setOnItemClickListener((v, pojo) -> onResultItemClick(v, pojo));
        // A long press on the selected result runs the uncheck flow instead of a normal selection.
        resultAdapter.setOnItemLongClickListener((v, pojo) -> onResultUncheckClick(v, pojo));
        // Results are laid out two per row.
        resultRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));
        resultRecycler.setNestedScrollingEnabled(false);
        resultRecycler.setAdapter(resultAdapter);
        /*
        检查结论是否已配置
         */
        (configureAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getConfigureData())).setEnabled(isEditable());
        configureAdapter.setOnItemClickListener((v, pojo) -> onConfigureItemClick(v, pojo));
        configureRecycler.setAdapter(configureAdapter);
        configureRecycler.setNestedScrollingEnabled(false);
        BL_GridLayoutManager configureManager = new BL_GridLayoutManager(getBindActivity(), 2);
        configureManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Span rule for the configure grid. An entry with code "2" fills the whole row (the
            // span count); every other entry, a null entry or an out-of-range position takes one
            // cell. For example, codes ["1","0","2"] put "1" and "0" side by side and "2" alone on
            // the next row.
            @Override
            public int getSpanSize(int pos) {
                int count = 1;
                if (pos >= 0 && pos <= pagePojo.getConfigureData().size() - 1) {
                    if (pagePojo.getConfigureData().get(pos) == null) {
                        return 1;
                    }
                    // getCode() is called on the entry directly, so each non-null entry needs a
                    // non-null code here.
                    if (pagePojo.getConfigureData().get(pos).getCode().equals("2")) {
                        count = configureManager.getSpanCount();
                    }
                }
                return count;
            }
        });
        configureRecycler.setLayoutManager(configureManager);
        /*
        风险程度配置
         */
        (riskKindConfigAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getRiskKindConfigData())).setTextSize(11).setEnabled(pagePojo.isApSPIRKEdit()).setBlueStyle(pagePojo.isApSPIRKEdit()).setOnItemClickListener((v, pojo) -> onRiskKindConfigItemClick(v, pojo));
        // The risk-config, severity and probability grids start enabled and styled blue only when
        // isApSPIRKEdit is true. Later, refreshRiskKindArea switches the risk-config grid to
        // isApRiskKindConfigEdit.
        riskKindConfigRecycler.setAdapter(riskKindConfigAdapter);
        riskKindConfigRecycler.setNestedScrollingEnabled(false);
        riskKindConfigRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));
        /*
        危险程度选择
         */
        (severityAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getSeverityData())).setTextSize(11).setEnabled(pagePojo.isApSPIRKEdit()).setBlueStyle(pagePojo.isApSPIRKEdit()).setOnItemClickListener((v, pojo) -> onSeverityItemClick(v, pojo));
        severityRecycler.setAdapter(severityAdapter);
        severityRecycler.setNestedScrollingEnabled(false);
        severityRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));
        /*
        概率程度选择
         */
        (probabilityLevelAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getProbabilityLevelData())).setTextSize(11).setEnabled(pagePojo.isApSPIRKEdit()).setBlueStyle(pagePojo.isApSPIRKEdit()).setOnItemClickListener((v, pojo) -> onProbabilityItemClick(v, pojo));
        probabilityLevelRecycler.setAdapter(probabilityLevelAdapter);
        probabilityLevelRecycler.setNestedScrollingEnabled(false);
        probabilityLevelRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));
        /*
        风险程度显示
         */
        (riskKindAdapter = new FilterListAdapter(getBindActivity(), pagePojo.getRiskKindData())).setTextSize(11).setEnabled(false).setBlueStyle(false).setOnItemClickListener(null);
        // The risk-kind grid is display only: it is disabled and has no click listener, and its
        // selection comes from the stored risk kind.
        riskKindRecycler.setAdapter(riskKindAdapter);
        riskKindRecycler.setNestedScrollingEnabled(false);
        riskKindRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));
        /*
        其他输入项
         */
        extraInputAdapter = new ExtraInputAdapter<>(getBindActivity());
        // Starts with no data; refreshExtraInputArea loads the current item and record into it on
        // each redraw.
        extraInputRecycler.setAdapter(extraInputAdapter);
        extraInputRecycler.setNestedScrollingEnabled(false);
        extraInputRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        /*
        附件
         */
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getAnnexListData())
                .setShowTitle(false)
                .setMaxSize(15)
                .setEdit(isEditable()).setOnClickListener((v, pos, pojo) -> onAnnexItemClick(v, pos, pojo));
        // Attachments sit three per row, with the same cap of 15 that onSignatureSaved and the
        // album picker use.
        attachmentRecycler.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 3));
        attachmentRecycler.setNestedScrollingEnabled(false);
        attachmentRecycler.setAdapter(annexAdapter);
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        // The back button closes the page. The centre icon starts hidden until refreshUpdateIcon
        // finds unsubmitted details. The icon and the right-hand save text both open the
        // save-and-exit prompt.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        // Uses the Intent title when it is not blank, otherwise the check-scene string.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_scene));
        centerTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // The save text is shown according to isEditable at the moment the title bar is built.
        rightTitleLayout.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_save);
    }

    /**
     * Title bar views, bound in initView and configured in initTitleBar.
     */
    private LinearLayout titleLayout, leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private ImageView centerLeftImg;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    /**
     * 加载检查计划的检查人员列表
     */
    private void loadCheckPersons() {
        // Persons are loaded only in group mode; the list is cleared and refilled from the local
        // table for this plan id.
        if (!pagePojo.isCheckGroupOpen()) {
            return;
        }
        pagePojo.getCheckPersonPojoList().clear();
        pagePojo.getCheckPersonPojoList().addAll(AL_CheckPersonUtil.getInstance().getCheckPersonListByPlanId(pagePojo.getCheckPlanId() + ""));
    }

    /**
     * 刷新巡检人员
     */
    private void refreshCheckByArea() {
        // Outside group mode the whole check-by area is hidden. Otherwise it shows the name
        // resolved from the current item's checkBy, or from an empty string when that is null.
        if (!pagePojo.isCheckGroupOpen()) {
            checkByArea.setVisibility(View.GONE);
            return;
        }
        checkByArea.setVisibility(View.VISIBLE);
        checkBy.setText(LbStrUtil.toValidStr(pagePojo.getCheckPersonName(pagePojo.getCurrentCheckItemPojo().getCheckBy() != null ? pagePojo.getCurrentCheckItemPojo().getCheckBy() + "" : "")));
        // Whether the row can be tapped depends on pagePojo.canCheckPersonChange with the current
        // editability, and on whether a name is shown.
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.canCheckPersonChange(isEditable()), LbStrUtil.isNotBlank(checkBy.getText().toString()), checkByTitle, checkByLayout, checkBy, checkByChoose);
    }

    private LinearLayout checkByArea;
    private LinearLayout checkByLayout;
    private TextView checkByTitle;
    private TextView checkBy;
    private ImageView checkByChoose;

    /**
     * 选择巡检人员后更新当前检查项的巡检人员
     */
    private void onCheckPersonSelected(AL_CheckPersonPojo dialogBean) {
        // A null pick, a blank user id or a missing presenter ends here with no change. Otherwise
        // the presenter updates the person for the current item's plan detail id.
        if (dialogBean == null || LbStrUtil.isBlank(dialogBean.getCheckUserId()) || mPresenter == null) {
            return;
        }
        mPresenter.updateCheckBy(pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() + "", dialogBean.getCheckUserId());
    }

    private TextView resultTitle;
    private RecyclerView resultRecycler;
    /**
     * 检查结论选择
     */
    private FilterListAdapter resultAdapter;

    /**
     * 检查结论适配器点击事件，选中某一选项时的处理方法
     */
    private void onResultItemClick(View view, BL_FilterListPojo choiceBean) {
        // Tapping the result that is already selected runs no scripts. If that result is not a
        // non-qualified one, the page moves on as if Next were pressed; otherwise it stays so the
        // failure details can be filled in. A new choice first runs script type "9": success goes
        // to onResultCheckPassed and failure to onResultPickFailed.
        clearEtFocus();
        if (choiceBean == null || !isEditable()) {
            return;
        }
        if (choiceBean.isCheckd()) {
            if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
                operateNextStep.performClick();
            }
            return;
        }
        runLuaScript("9", pagePojo.getCurrentCheckLogDetailPojo(), s -> onResultCheckPassed(choiceBean, s), t -> Functions.emptyConsumer(), s -> onResultPickFailed(s));
    }

    /**
     * 选中前脚本通过后，切换选中项并执行选中后的脚本
     */
    private void onResultCheckPassed(BL_FilterListPojo choiceBean, Object code) {
        if (choiceBean == null || !isEditable()) {
            return;
        }
        // getChooseResult is read before and after the selection switch to learn whether the old
        // and new answers equal NOT_EXISTS_CHAR. For example, an old answer of NOT_EXISTS_CHAR and
        // a new answer of "x" give befNg true and after false.
        boolean befNg = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        // Results are single-select: every flag is cleared, then the tapped entry is set.
        for (int i = 0; i < pagePojo.getResultsData().size(); i++) {
            if (pagePojo.getResultsData().get(i) != null) {
                pagePojo.getResultsData().get(i).setCheckd(false);
            }
        }
        choiceBean.setCheckd(true);
        boolean after = LbStrUtil.toValidStr(pagePojo.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);
        // The new choice is drawn before script type "10" runs; its failure path redraws from the
        // stored record.
        resultAdapter.notifyDataSetChanged();
        runLuaScript("10", pagePojo.getCurrentCheckLogDetailPojo(), s -> onResultConfirmed(befNg, after, s), t -> Functions.emptyConsumer(), s -> onResultConfirmFailed(s));
    }

    /**
     * The pre-selection script failed, so the flags were never changed and the list is redrawn
     * with the previous choice.
     */
    private void onResultPickFailed(Object code) {
        showMessage("必须脚本执行失败!请联系管理员!");
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Here the flags were already switched but the record was not updated. refreshResultArea,
     * called through onSignatureCleared, re-derives the flags from the stored checkReason and so
     * brings back the previous choice.
     */
    private void onResultConfirmFailed(Object code) {
        showMessage("必须脚本执行失败!请联系管理员!");
        onSignatureCleared();
    }

    /**
     * Dependent data is rebuilt only when the stored checkReason differs from the new choice's
     * item answer id. The last flag is true only for a ZJ user when the old or new answer was
     * NOT_EXISTS_CHAR. Afterwards the page redraws fully, refreshes the item through the
     * presenter, and moves on automatically unless the new result is non-qualified.
     */
    private void onResultConfirmed(boolean befNg, boolean after, Object code) {
        if (pagePojo.getCurrentCheckLogDetailPojo().getCheckReason() != pagePojo.getChooseResult().getItemAnswerId()) {
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(pagePojo.getCurrentCheckItemPojo(), pagePojo.getChooseResult(), pagePojo.getNgReasonData(), pagePojo.getRiskKindConfigData(), pagePojo.getCurrentCheckLogDetailPojo(), pagePojo.getCheckBackUpDetailPojo(), isApMode(), (AL_UserUtil.getInstance().isZJ() && (befNg || after)));
        }
        onSignatureCleared();
        refreshCheckItemData();
        if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            operateNextStep.performClick();
        }
    }

    private TextView configureTitle;
    private RecyclerView configureRecycler;
    /**
     * 检查结论是否已配置
     */
    private FilterListAdapter configureAdapter;

    /**
     * Works as a toggle: the new state is computed before all flags are cleared, so tapping the
     * selected entry leaves nothing selected. The chosen dictKey is stored as text when it is
     * positive, and as an empty string when it is 0 or below.
     */
    private void onConfigureItemClick(View view, BL_FilterListPojo choiceBean) {
        clearEtFocus();
        if (choiceBean == null) {
            return;
        }
        boolean selected = !choiceBean.isCheckd();
        for (int i = 0; i < pagePojo.getConfigureData().size(); i++) {
            pagePojo.getConfigureData().get(i).setCheckd(false);
        }
        choiceBean.setCheckd(selected);
        pagePojo.getCurrentCheckLogDetailPojo().refreshIsConfig(pagePojo.getChooseConfigure().getDictKey() > 0 ? pagePojo.getChooseConfigure().getDictKey() + "" : "", true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshConfigureArea();
    }

    /**
     * While the result is non-qualified, choosing the entry with code "0" is refused with a
     * message. Otherwise it toggles like the other grids. It stores the config value, lets
     * CheckTaskUtil.refreshSPIRKAuto update the record from that choice, then saves, so the saved
     * record includes those updates.
     */
    private void onRiskKindConfigItemClick(View view, BL_FilterListPojo choiceBean) {
        clearEtFocus();
        if (choiceBean == null) {
            return;
        }
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            if (LbStrUtil.toValidStr(choiceBean.getCode()).equals("0")) {
                showMessage("评估结果为不合格时,不满足程度不能切换为\"满足\"");
                return;
            }
        }
        boolean selected = !choiceBean.isCheckd();
        for (int i = 0; i < pagePojo.getRiskKindConfigData().size(); i++) {
            pagePojo.getRiskKindConfigData().get(i).setCheckd(false);
        }
        choiceBean.setCheckd(selected);
        pagePojo.getCurrentCheckLogDetailPojo().refreshRiskKindConfig(LbStrUtil.toValidStr(pagePojo.getChooseRiskKindConfig().getConfigValue()), true);
        CheckTaskUtil.refreshSPIRKAuto(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCurrentCheckLogDetailPojo(), pagePojo.getChooseResult(), pagePojo.getChooseRiskKindConfig(), isApMode(), pagePojo.isRiskKindConfigValid());
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        // pagePojo.refreshRiskKindChoose runs after the save and before the redraw, which reads
        // the risk-kind grid and the stored record.
        pagePojo.refreshRiskKindChoose();
        refreshUpdateIcon();
        refreshRiskKindArea();
    }

    /**
     * A toggle selection. The severity key (empty when not positive) is written, the risk kind is
     * recomputed from it with the isApSPIRKEdit flag, and then both are saved together.
     */
    private void onSeverityItemClick(View view, BL_FilterListPojo choiceBean) {
        clearEtFocus();
        if (choiceBean == null) {
            return;
        }
        boolean selected = !choiceBean.isCheckd();
        for (int i = 0; i < pagePojo.getSeverityData().size(); i++) {
            pagePojo.getSeverityData().get(i).setCheckd(false);
        }
        choiceBean.setCheckd(selected);
        pagePojo.getCurrentCheckLogDetailPojo().refreshSeverity(pagePojo.getChooseSeverity().getDictKey() > 0 ? pagePojo.getChooseSeverity().getDictKey() + "" : "", true);
        pagePojo.getCurrentCheckLogDetailPojo().refreshRiskKind(pagePojo.isApSPIRKEdit(), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        pagePojo.refreshRiskKindChoose();
        refreshUpdateIcon();
        refreshRiskKindArea();
    }

    /**
     * Same sequence as severity, applied to the probability level.
     */
    private void onProbabilityItemClick(View view, BL_FilterListPojo choiceBean) {
        clearEtFocus();
        if (choiceBean == null) {
            return;
        }
        boolean selected = !choiceBean.isCheckd();
        for (int i = 0; i < pagePojo.getProbabilityLevelData().size(); i++) {
            pagePojo.getProbabilityLevelData().get(i).setCheckd(false);
        }
        choiceBean.setCheckd(selected);
        pagePojo.getCurrentCheckLogDetailPojo().refreshProbabilityLevel(pagePojo.getChooseProbabilityLevel().getDictKey() > 0 ? pagePojo.getChooseProbabilityLevel().getDictKey() + "" : "", true);
        pagePojo.getCurrentCheckLogDetailPojo().refreshRiskKind(pagePojo.isApSPIRKEdit(), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        pagePojo.refreshRiskKindChoose();
        refreshUpdateIcon();
        refreshRiskKindArea();
    }

    /**
     * Adapters for the risk-config, severity, probability and display-only risk-kind grids, built
     * in initRecyclerViews and refreshed in refreshRiskKindArea.
     */
    private FilterListAdapter riskKindConfigAdapter;
    private FilterListAdapter severityAdapter;
    private FilterListAdapter probabilityLevelAdapter;
    private FilterListAdapter riskKindAdapter;

    /**
     * 配制程度选择
     */
    private TextView riskKindConfigTitle;
    private RecyclerView riskKindConfigRecycler;
    /**
     * 危险程度选择
     */
    private TextView severityTitle;
    private RecyclerView severityRecycler;
    /**
     * 概率程度选择
     */
    private TextView probabilityLevelTitle;
    private RecyclerView probabilityLevelRecycler;
    /**
     * 风险程度显示
     */
    private TextView riskKindTitle;
    private RecyclerView riskKindRecycler;
    /**
     * 其他输入项
     */
    private ExtraInputAdapter<AL_CheckLogDetailPojo> extraInputAdapter;

    /**
     * Three kinds of tap. The delete icon removes the file remotely, then locally. The add tile
     * checks the cap and opens a camera or album menu. Any other file tile opens the viewer,
     * passing request 40002 only when editable so that edits come back through onFileEditResult.
     */
    private void onAnnexItemClick(View view, int pos, LaFilePojo pojo) {
        clearEtFocus();
        if (pojo == null) {
            return;
        }
        if (view.getId() == R.id.al_ife_file_delete) {
            showLoading();
            // The loading indicator stays on until one of the two callbacks hides it.
            CommFileUtil.removeAttachmentWithResult(pojo.toAttachment(), s -> onAttachmentDeleted(pojo, s), t -> onAttachmentDeleteError(t));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            if (pojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // A max size of -1 disables this cap check.
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                    return;
                }
                BottomMenu.build(getBindActivity()).setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"})).setOnMenuItemClickListener((text, index) -> onAnnexSourceChosen(text, index)).show();
            } else {
                viewFile(pagePojo.getAnnexListData(), pos, isEditable() ? Integer.valueOf(40002) : null);
            }
        }
    }

    /**
     * The menu choice is matched by its label text: the camera label opens the camera with request
     * 40001 and the template's watermark setting, and any other label opens the album. The album
     * limit is 15 minus the current file count; with 12 files the picker allows 3, and with 15 it
     * shows a toast and stops.
     */
    private void onAnnexSourceChosen(String text, int index) {
        if (text.equals("拍照")) {
            openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark(pagePojo.getTemplateId() + "")));
        } else {
            int remaining = 15 - AL_FileUtil.countFiles(pagePojo.getAnnexListData());
            if (remaining <= 0) {
                AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", 15));
                return;
            }
            choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(remaining, MimeType.ofAll())));
        }
    }

    /**
     * After the remote removal succeeds, the local attachment row is deleted, the entry is dropped
     * from the list and the grid is redrawn.
     */
    private void onAttachmentDeleted(LaFilePojo pojo, LaAttachmentPojo attachmentPojo) {
        hideLoading();
        AL_AttachmentUtil.getInstance().deleteAttachment(attachmentPojo);
        pagePojo.getAnnexListData().remove(pojo);
        onSignatureSaved();
        AL_DialogUtil.showToast(getBindActivity(), "删除成功");
    }

    /**
     * On failure the list is left as it was, and the error is turned into a readable message by
     * BL_NetErrorMsg.
     */
    private void onAttachmentDeleteError(Throwable e) {
        hideLoading();
        onSignatureSaved();
        AL_DialogUtil.showToast(getBindActivity(), BL_NetErrorMsg.convertStatusCode(getBindActivity(), e));
    }

    /**
     * 检查项基本信息
     */
    private LinearLayout oneLayout;
    private LinearLayout projectCodeLayout;
    private TextView projectCodeTitle;
    private TextView projectCode;
    private LinearLayout checkTypeLayout;
    private TextView checkTypeTitle;
    private TextView checkType;
    private LinearLayout twoLayout;
    private LinearLayout projectTypeLayout;
    private TextView projectTypeTitle;
    private TextView projectType;
    private LinearLayout threeLayout;
    private LinearLayout checkProjectLayout;
    private TextView checkProjectTitle;
    private TextView checkProject;
    private LinearLayout fourLayout;
    private TextView detailRequestTitle;
    private BL_ExpandableTextView detailRequest;
    private LinearLayout fiveLayout;
    private TextView checkMethodTitle;
    private BL_ExpandableTextView checkMethod;
    private LinearLayout sixLayout;
    private TextView referenceStandardTitle;
    private TextView referenceStandard;

    /**
     * 检查项基本信息刷新
     */
    private void refreshBasicInfo() {
        // Fills the item description from the current item. Titles switch to AP-specific strings
        // in AP mode, the check-type row is hidden in AP mode, and the method and reference rows
        // are hidden when they have nothing to show.
        AL_CheckItemPojo item = pagePojo.getCurrentCheckItemPojo();
        /*
        项目编码
         */
        oneLayout.setVisibility(View.VISIBLE);
        projectCodeLayout.setVisibility(View.VISIBLE);
        projectCodeTitle.setText(R.string.bmp_comm_project_code_tips);
        /*
        检查类别
         */
        checkTypeLayout.setVisibility(isApMode() ? View.GONE : View.VISIBLE);
        checkTypeTitle.setText(R.string.bmp_comm_check_type_tips);
        StringBuilder sb = new StringBuilder();
        // A letter prefix is added only in check mode and only when the item number starts with a
        // digit: owner type 2 gives "A", 3 gives "B", 1 gives "C", and any other type gives none.
        // For example, item number "12" with owner type 3 shows "B12", while "X1" shows unchanged.
        if (pagePojo.isCheck() && LbStrUtil.isNotBlank(item.getItemNo()) && LbStrUtil.isNumeric(item.getItemNo().charAt(0))) {
            if (item.getOwnerType() == 2) {
                sb.append("A");
            } else if (item.getOwnerType() == 3) {
                sb.append("B");
            } else if (item.getOwnerType() == 1) {
                sb.append("C");
            }
        }
        sb.append(LbStrUtil.toValidStr(item.getItemNo()));
        projectCode.setText(sb.toString());
        AL_CheckPlanPojo plan = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId(pagePojo.getCheckPlanId() + "");
        // setB needs the plan to exist and either not be flagged isJyTips or have a creation year
        // at or above the threshold in this line.
        boolean setB = plan != null && (!plan.isJyTips() || BL_DateUtil.getYear(plan.getCreateTime()) >= 2024);
        // With setB, check type 1 shows the B type label (one tenant id gets its own variant) and
        // type 2 shows the C label. Every other case uses the "item_type" dictionary value for the
        // item's tenant.
        if (setB && item.getCheckType() == 1L) {
            checkType.setText("270929".equals(plan.getTenantId()) ? R.string.bl_inspection_type_b_jltj : R.string.bl_inspection_type_b);
        } else if (setB && item.getCheckType() == 2L) {
            checkType.setText(R.string.bl_inspection_type_c);
        } else {
            checkType.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("item_type", item.getCheckType() + "", item.getTenantId()));
        }
        /*
        检查项类别
         */
        twoLayout.setVisibility(View.VISIBLE);
        projectTypeLayout.setVisibility(View.VISIBLE);
        projectTypeTitle.setText(isApMode() ? R.string.bmp_comm_project_type_tips_ap : R.string.bmp_comm_project_type_tips);
        projectType.setText(LbStrUtil.toValidStr(item.getItemType()));
        /*
        检查项目
         */
        threeLayout.setVisibility(View.VISIBLE);
        checkProjectLayout.setVisibility(View.VISIBLE);
        checkProjectTitle.setText(isApMode() ? R.string.bmp_comm_check_project_tips_ap : R.string.bmp_comm_check_project_tips);
        checkProject.setText(LbStrUtil.toValidStr(item.getItemName()));
        /*
        检查细则
         */
        fourLayout.setVisibility(View.VISIBLE);
        detailRequestTitle.setText(isApMode() ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        detailRequest.setText(LbStrUtil.toValidStr(item.getItemDesc()));
        /*
        检查方法
         */
        fiveLayout.setVisibility(LbStrUtil.isNotBlank(item.getCheckMethod()) ? View.VISIBLE : View.GONE);
        checkMethodTitle.setText(R.string.bmp_comm_check_method_tips);
        checkMethod.setText(LbStrUtil.toValidStr(item.getCheckMethod()));
        /*
        参考标准
         */
        sixLayout.setVisibility(item.isReferenceStandardShow() ? View.VISIBLE : View.GONE);
        referenceStandardTitle.setText(R.string.bmp_comm_reference_standard_tips);
        referenceStandard.setText(LbStrUtil.toValidStr(item.getReferenceStandard()));
    }

    private RecyclerView attachmentRecycler;
    /**
     * 附件
     */
    private LaFileEditAdapter annexAdapter;

    /**
     * 拍照、相册结果处理
     */
    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> paths) {
        // Handles only successful camera (40001) or album (40000) results with a non-empty path
        // list. Blank paths and paths to missing files are skipped. Each remaining file becomes a
        // file entry tagged edit or view by editability, linked to the current plan detail and
        // plan, and saved to the local attachment table at once. The grid is redrawn once after
        // the loop.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001) && paths != null && !paths.isEmpty()) {
            File file;
            for (String path : paths) {
                if (LbStrUtil.isBlank(path)) {
                    continue;
                }
                file = new File(path);
                if (!new File(path).exists()) {
                    continue;
                }
                LaFilePojo pojo = new LaFilePojo(isEditable() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW)
                        .resetNetInfo(pagePojo.getCurrentCheckItemPojo().getCheckPlanDetailId() + "", "4")
                        .reInitOtherInfo(AL_UserUtil.getInstance().getTenantId(), pagePojo.getCheckPlanId() + "", "0")
                        .resetLocalInfo(path, true);
                pagePojo.getAnnexListData().add(pojo);
                AL_AttachmentUtil.getInstance().saveAttachment(pojo);
            }
            onSignatureSaved();
        }
    }

    /**
     * 文件编辑结果处理
     */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        // The plan id is set as busHelpId before the result code is checked. Only a successful
        // 40002 result is handed to the presenter to save.
        pojo.setBusHelpId(pagePojo.getCheckPlanId() + "");
        if (resultCode == RESULT_OK && requestCode == 40002) {
            if (mPresenter != null) {
                mPresenter.saveFile(pojo);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_check_item_mul_detail;
    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        // Binds every view field to the layout; all refresh methods and listeners depend on these
        // fields being set here first.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        itemNumRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_item_num_recyclerview);
        oneLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_one_layout);
        projectCodeLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_project_code_layout);
        projectCodeTitle = (TextView) findViewById(R.id.bmp_comm_acimd_project_code_title);
        projectCode = (TextView) findViewById(R.id.bmp_comm_acimd_project_code);
        checkTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_type_layout);
        checkTypeTitle = (TextView) findViewById(R.id.bmp_comm_acimd_check_type_title);
        checkType = (TextView) findViewById(R.id.bmp_comm_acimd_check_type);
        twoLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_two_layout);
        projectTypeLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_project_type_layout);
        projectTypeTitle = (TextView) findViewById(R.id.bmp_comm_acimd_project_type_title);
        projectType = (TextView) findViewById(R.id.bmp_comm_acimd_project_type);
        threeLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_three_layout);
        checkProjectLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_project_layout);
        checkProjectTitle = (TextView) findViewById(R.id.bmp_comm_acimd_check_project_title);
        checkProject = (TextView) findViewById(R.id.bmp_comm_acimd_check_project);
        fourLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_four_layout);
        detailRequestTitle = (TextView) findViewById(R.id.bmp_comm_acimd_detail_request_title);
        detailRequest = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_acimd_detail_request);
        fiveLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_five_layout);
        checkMethodTitle = (TextView) findViewById(R.id.bmp_comm_acimd_check_method_title);
        checkMethod = (BL_ExpandableTextView) findViewById(R.id.bmp_comm_acimd_check_method);
        sixLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_six_layout);
        referenceStandardTitle = (TextView) findViewById(R.id.bmp_comm_acimd_reference_standard_title);
        referenceStandard = (TextView) findViewById(R.id.bmp_comm_acimd_reference_standard);
        resultArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_result_area);
        resultTitle = (TextView) findViewById(R.id.bmp_comm_acimd_result_title);
        resultRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_result_recyclerview);
        configureArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_configure_area);
        configureTitle = (TextView) findViewById(R.id.bmp_comm_acimd_configure_title);
        configureRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_configure_recyclerView);
        riskKindConfigLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_risk_kind_config_layout);
        riskKindConfigTitle = (TextView) findViewById(R.id.bmp_comm_acimd_risk_kind_config_title);
        riskKindConfigRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_risk_kind_config_recyclerview);
        severityLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_severity_layout);
        severityTitle = (TextView) findViewById(R.id.bmp_comm_acimd_severity_title);
        severityRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_severity_recyclerview);
        probabilityLevelLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_probability_level_layout);
        probabilityLevelTitle = (TextView) findViewById(R.id.bmp_comm_acimd_probability_level_title);
        probabilityLevelRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_probability_level_recyclerview);
        riskKindLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_risk_kind_layout);
        riskKindTitle = (TextView) findViewById(R.id.bmp_comm_acimd_risk_kind_title);
        riskKindRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_risk_kind_recyclerview);
        extraInputRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_extra_input_recyclerview);
        checkLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_layer_layout);
        checkLayerTitle = (TextView) findViewById(R.id.bmp_comm_acimd_check_layer_title);
        checkLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_layer_content_layout);
        checkLayer = (EditText) findViewById(R.id.bmp_comm_acimd_check_layer);
        checkLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_acimd_check_layer_select_icon);
        noCheckLayerLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_no_qualified_layer_layout);
        noCheckLayerTitle = (TextView) findViewById(R.id.bmp_comm_acimd_no_qualified_layer_title);
        noCheckLayerContentLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_no_qualified_layer_content_layout);
        noCheckLayer = (EditText) findViewById(R.id.bmp_comm_acimd_no_qualified_layer);
        noCheckLayerSelectIcon = (ImageView) findViewById(R.id.bmp_comm_acimd_no_qualified_layer_select_icon);
        reformDateArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_reform_date_area);
        reformDateLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_reform_date_layout);
        reformDateTitle = (TextView) findViewById(R.id.bmp_comm_acimd_reform_date_title);
        reformDate = (TextView) findViewById(R.id.bmp_comm_acimd_reform_date);
        reformDateChoose = (ImageView) findViewById(R.id.bmp_comm_acimd_reform_date_choose);
        reformRemarkArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_reform_remark_area);
        reformRemarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_reform_remark_layout);
        reformRemarkTitle = (TextView) findViewById(R.id.bmp_comm_acimd_reform_remark_title);
        reformRemark = (EditText) findViewById(R.id.bmp_comm_acimd_reform_remark);
        extraRemarkArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_extra_remark_area);
        extraRemark = (EditText) findViewById(R.id.bmp_comm_acimd_extra_remark);
        hiddenDangerLevelLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_hidden_danger_level_layout);
        hiddenDangerLevelTitle = (TextView) findViewById(R.id.bmp_comm_acimd_hidden_danger_level_title);
        hiddenDangerLevel = (TextView) findViewById(R.id.bmp_comm_acimd_hidden_danger_level);
        noQualifiedReasonLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_no_qualified_reason_layout);
        noQualifiedReasonTitle = (TextView) findViewById(R.id.bmp_comm_acimd_no_qualified_reason_title);
        noQualifiedReason = (TextView) findViewById(R.id.bmp_comm_acimd_no_qualified_reason);
        remarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_remark_layout);
        remarkTitle = (TextView) findViewById(R.id.bmp_comm_acimd_remark_title);
        remark = (EditText) findViewById(R.id.bmp_comm_acimd_remark);
        consequenceArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_consequence_area);
        consequenceLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_consequence_layout);
        consequenceTitle = (TextView) findViewById(R.id.bmp_comm_acimd_consequence_title);
        consequence = (TextView) findViewById(R.id.bmp_comm_acimd_consequence);
        consequenceChoose = (ImageView) findViewById(R.id.bmp_comm_acimd_consequence_choose);
        consequenceRemarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_consequence_remark_layout);
        consequenceRemark = (EditText) findViewById(R.id.bmp_comm_acimd_consequence_remark);
        suggestArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_suggest_area);
        suggestLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_suggest_layout);
        suggestTitle = (TextView) findViewById(R.id.bmp_comm_acimd_suggest_title);
        suggest = (TextView) findViewById(R.id.bmp_comm_acimd_suggest);
        suggestChoose = (ImageView) findViewById(R.id.bmp_comm_acimd_suggest_choose);
        suggestRemarkLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_suggest_remark_layout);
        suggestRemark = (EditText) findViewById(R.id.bmp_comm_acimd_suggest_remark);
        checkByArea = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_by_area);
        checkByLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_check_by_layout);
        checkByTitle = (TextView) findViewById(R.id.bmp_comm_acimd_check_by_title);
        checkBy = (TextView) findViewById(R.id.bmp_comm_acimd_check_by);
        checkByChoose = (ImageView) findViewById(R.id.bmp_comm_acimd_check_by_choose);
        attachmentLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_attachment_layout);
        attachmentRecycler = (RecyclerView) findViewById(R.id.bmp_comm_acimd_attachment_recyclerview);
        operateLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_operate_layout);
        operateLastStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_operate_last_step_layout);
        operateLastStep = (TextView) findViewById(R.id.bmp_comm_acimd_operate_last_step);
        operateNextStepLayout = (LinearLayout) findViewById(R.id.bmp_comm_acimd_operate_next_step_layout);
        operateNextStep = (TextView) findViewById(R.id.bmp_comm_acimd_operate_next_step);
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {
        // Every click clears text focus first. The back button closes the page with the return
        // animation. The save icon or text does nothing when the page is not editable or has no
        // items; otherwise it asks for confirmation before saving and exiting.
        clearEtFocus();
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            if (!isEditable()) {
                return;
            }
            if (pagePojo.getCheckItemPojoList().isEmpty()) {
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", s -> onSaveAndExit(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_check_layer_select_icon) {
            // Each layer dialog is created the first time it is needed and reused afterwards; it
            // opens with the stored layers preselected and editability applied.
            if (checkLayerDialog == null) {
                initCheckLayerDialog();
            }
            checkLayerDialog.setEdit(isEditable()).setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_acimd_no_qualified_layer_select_icon) {
            if (noCheckLayerDialog == null) {
                initNoCheckLayerDialog();
            }
            noCheckLayerDialog.setEdit(isEditable()).setLayersDefaultChoose(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getNoCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_acimd_reform_date_layout) {
            // The date picker uses a day format; onReformDateSelected stores the chosen day with a
            // time part.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", s -> onReformDateSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_hidden_danger_level_layout) {
            AL_DialogUtil.showDictPicker(getBindActivity(), "hazard_level", s -> onDangerLevelSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_no_qualified_reason_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择不合格原因", pagePojo.getNgReasonData(), s -> onNgReasonSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_consequence_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择风险后果", pagePojo.getConsequenceData(), s -> onConsequenceSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_suggest_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择整改建议", pagePojo.getSuggestData(), s -> onSuggestSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_check_by_layout) {
            // The person picker is filled from getCheckPersonPojoListOther rather than from the
            // full person list.
            AL_DialogUtil.showPojoPicker(getBindActivity(), pagePojo.getCheckPersonPojoListOther(), s -> onCheckPersonSelected(s));
        } else if (v.getId() == R.id.bmp_comm_acimd_operate_last_step) {
            if (mPresenter == null) {
                return;
            }
            // The presenter receives the index one below or above the current one;
            // refreshOperateArea hides the previous button at index 0.
            mPresenter.goToItem(isEditable(), pagePojo.getCurrentItemIndex() - 1);
        } else if (v.getId() == R.id.bmp_comm_acimd_operate_next_step) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.goToItem(isEditable(), pagePojo.getCurrentItemIndex() + 1);
        }
    }

    /**
     * If presenter validation fails, the page stays open. Otherwise the plan's details returned by
     * getCheckDetailList (called with true) are submitted when there are any, and the page closes
     * right away without waiting for the submission to finish.
     */
    private void onSaveAndExit(Object choiceBean) {
        if (mPresenter == null) {
            return;
        }
        if (!mPresenter.validateAndSave(false)) {
            return;
        }
        List<AL_CheckLogDetailPojo> dtList = pagePojo.getCheckDetailList(pagePojo.getCheckPlanId(), true);
        if (dtList != null && !dtList.isEmpty()) {
            mPresenter.submitCheckDetails(dtList);
        }
        killMyself();
        AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
    }

    /**
     * Jumps to the tapped item with the current editability.
     */
    private void onCheckItemClick(View v, int pos, AL_CheckItemPojo choiceBean) {
        clearEtFocus();
        if (mPresenter != null) {
            mPresenter.goToItem(isEditable(), pos);
        }
    }

    private void onCheckItemLongClick(View v, int pos, AL_CheckItemPojo choiceBean) {
        clearEtFocus();
        // Clearing is offered only for an in-range, non-null item while the page is editable, and
        // only after the user confirms.
        if (pos < 0 || pos > pagePojo.getCheckItemPojoList().size() - 1) {
            return;
        }
        if (choiceBean == null) {
            return;
        }
        if (!isEditable()) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除该检验项的相关数据?", s -> onClearItemConfirmed(pos, choiceBean, s));
    }

    /**
     * For the current item, the in-memory record is cleared, dependent data is rebuilt with a null
     * answer and the page redraws fully. For another item, its record, backup and risk-config list
     * are loaded from local storage, cleared and rebuilt the same way with no ng-reason list, then
     * submitted as a one-element list. That happens only if the record exists with a positive plan
     * detail id. Both paths end with a presenter item refresh.
     */
    private void onClearItemConfirmed(int pos, AL_CheckItemPojo itemPojo, Object code) {
        if (pagePojo.getCurrentItemIndex() == pos) {
            CheckTaskUtil.clearCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(itemPojo, null, pagePojo.getNgReasonData(), pagePojo.getRiskKindConfigData(), pagePojo.getCurrentCheckLogDetailPojo(), pagePojo.getCheckBackUpDetailPojo(), isApMode(), AL_UserUtil.getInstance().isZJ());
            onSignatureCleared();
        } else {
            AL_CheckLogDetailPojo checkLogDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId(itemPojo.getCheckPlanDetailId() + "");
            AL_CheckLogDetailBackUpPojo backUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(pagePojo.getCheckPlanId() + "", itemPojo.getCheckPlanDetailId() + "");
            List<BL_FilterListPojo> riskKindData = LaCheckRiskKindConfigUtil.getInstance().getCheckRiskKindConfigListFilter(pagePojo.getTemplateId() + "", itemPojo.getItemId() + "", "");
            if (checkLogDetailPojo != null && checkLogDetailPojo.getCheckPlanDetailId() > 0) {
                CheckTaskUtil.clearCheckLogDetailPojo(checkLogDetailPojo);
                CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(itemPojo, null, null, riskKindData, checkLogDetailPojo, backUpPojo, isApMode(), AL_UserUtil.getInstance().isZJ());
                List<AL_CheckLogDetailPojo> dtList = new ArrayList<>();
                dtList.add(checkLogDetailPojo);
                if (mPresenter != null) {
                    mPresenter.submitCheckDetails(dtList);
                }
            }
            // A non-current item changes only the update icon and the index list; the shown item's
            // areas stay as they are.
            refreshUpdateIcon();
            refreshSceneNumArea();
        }
        refreshCheckItemData();
    }

    /**
     * The picked code is parsed as a long and stored with its display name.
     */
    private void onSuggestSelected(BL_PickerPojo dialogBean) {
        if (dialogBean == null) {
            return;
        }
        pagePojo.getCurrentCheckLogDetailPojo().refreshSuggest(LbStrUtil.getLongFromStr(dialogBean.getPickerCode()), LbStrUtil.toValidStr(dialogBean.getPickerName()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshSuggestArea();
    }

    /**
     * Only the display name of the picked consequence is stored.
     */
    private void onConsequenceSelected(BL_PickerPojo dialogBean) {
        if (dialogBean == null) {
            return;
        }
        pagePojo.getCurrentCheckLogDetailPojo().refreshRiskConsequence(LbStrUtil.toValidStr(dialogBean.getPickerName()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshConsequenceArea();
    }

    /**
     * Stores the ng-reason code as a long together with its name, then redraws only the ng-reason
     * row.
     */
    private void onNgReasonSelected(BL_PickerPojo dialogBean) {
        if (dialogBean == null) {
            return;
        }
        pagePojo.getCurrentCheckLogDetailPojo().refreshNgReason(LbStrUtil.getLongFromStr(dialogBean.getPickerCode()), LbStrUtil.toValidStr(dialogBean.getPickerName()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshNgReasonArea();
    }

    /**
     * The dictionary key of the chosen hazard level is stored as text;
     * refreshHiddenDangerLevelArea maps it back to its display value.
     */
    private void onDangerLevelSelected(AL_DictDataPojo dictDataPojo) {
        if (dictDataPojo == null || pagePojo.getCurrentCheckLogDetailPojo() == null) {
            return;
        }
        pagePojo.getCurrentCheckLogDetailPojo().refreshDangerLevel(dictDataPojo.getDictKey() + "", true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshHiddenDangerLevelArea();
    }

    /**
     * A blank choice is stored as NOT_EXISTS_CHAR, the same as clearing the typed field. The
     * dialog is closed only after the save and redraw.
     */
    private void onNoCheckLayerSelected(String layersChoose, List logic) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(!LbStrUtil.isNotBlank(layersChoose) ? AL_Constant.NOT_EXISTS_CHAR : layersChoose, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshNoCheckLayerArea();
        refreshCheckItemData();
        noCheckLayerDialog.close();
    }

    private CheckLayerSelectDialog checkLayerDialog;
    private CheckLayerSelectDialog noCheckLayerDialog;

    /**
     * 初始化抽查层站选择弹窗
     */
    private void initCheckLayerDialog() {
        // The dialog is sized to 95% of the screen width and 90% of its height; for example, 1080
        // by 2340 pixels gives 1026 by 2106.
        AppCompatActivity bindActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (layersChoose, logics) -> onCheckLayerSelected(layersChoose, logics);
        checkLayerDialog = new CheckLayerSelectDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9), callBack);
    }

    /**
     * 初始化不合格层站选择弹窗
     */
    private void initNoCheckLayerDialog() {
        // Same sizing as the checked-layer dialog, with results sent to onNoCheckLayerSelected.
        AppCompatActivity bindActivity = getBindActivity();
        double screenWidth = BL_AppUtil.getScreenWidthPx(getBindActivity());
        double screenHeight = BL_AppUtil.getScreenHeightPx(getBindActivity());
        CheckLayerSelectDialog.OnSureClickCallBack callBack = (layersChoose, logic) -> onNoCheckLayerSelected(layersChoose, logic);
        noCheckLayerDialog = new CheckLayerSelectDialog(bindActivity, (int) (screenWidth * 0.95), (int) (screenHeight * 0.9), callBack);
    }

    /**
     * The checked-layer pick follows the same blank-to-NOT_EXISTS_CHAR rule, then saves, redraws
     * the area, refreshes the item and closes the dialog.
     */
    private void onCheckLayerSelected(String layersChoose, List logics) {
        pagePojo.getCurrentCheckLogDetailPojo().refreshCheckLayer(!LbStrUtil.isNotBlank(layersChoose) ? AL_Constant.NOT_EXISTS_CHAR : layersChoose, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        refreshUpdateIcon();
        refreshCheckLayerArea();
        refreshCheckItemData();
        checkLayerDialog.close();
    }

    /**
     * The picked date goes into the backup record as a full date-time string and is saved through
     * the backup util.
     */
    private void onReformDateSelected(Date dialogBean) {
        pagePojo.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.longToDateString(dialogBean.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pagePojo.getCheckBackUpDetailPojo());
        refreshUpdateIcon();
        refreshReformArea();
    }

    /**
     * False whenever there is no presenter. Otherwise it is the presenter's edit flag for the
     * current item's check-by, which can differ between items; that is why every refresh reads it
     * again.
     */
    private boolean isEditable() {
        return mPresenter != null && mPresenter.isCurrentCheckByEdit();
    }

    /**
     * 通知Presenter刷新当前检查项
     */
    public void refreshCheckItemData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.refreshCheckItem(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCheckPlanId());
    }

    /**
     * AP mode comes from the presenter and is false without one; it chooses titles and which areas
     * show.
     */
    private boolean isApMode() {
        return mPresenter != null && mPresenter.isApMode();
    }

    private EditText extraRemark;
    private TextView suggestTitle;
    private TextView suggest;
    private ImageView suggestChoose;
    private EditText suggestRemark;
    private LinearLayout suggestRemarkLayout;
    private TextView consequenceTitle;
    private TextView consequence;
    private ImageView consequenceChoose;
    private EditText consequenceRemark;
    private LinearLayout consequenceRemarkLayout;
    private EditText remark;
    private TextView noQualifiedReasonTitle;
    private TextView noQualifiedReason;
    /**
     * Views of the hazard-level row, shown by refreshHiddenDangerLevelArea and opened through
     * onClick.
     */
    private TextView hiddenDangerLevelTitle, hiddenDangerLevel;
    private LinearLayout attachmentLayout;
    private EditText reformRemark;
    private LinearLayout reformRemarkLayout;
    private TextView reformRemarkTitle;
    private LinearLayout reformRemarkArea;
    private LinearLayout reformDateLayout;
    private TextView reformDateTitle;
    private TextView reformDate;
    private ImageView reformDateChoose;
    private LinearLayout reformDateArea;
    private EditText noCheckLayer;
    private LinearLayout noCheckLayerLayout;
    private TextView noCheckLayerTitle;
    private ImageView noCheckLayerSelectIcon;
    private LinearLayout noCheckLayerContentLayout;
    private EditText checkLayer;
    private ImageView checkLayerSelectIcon;
    private LinearLayout checkLayerLayout;
    private TextView checkLayerTitle;
    private LinearLayout checkLayerContentLayout;
    private RecyclerView extraInputRecycler;
    private LinearLayout riskKindLayout;
    private LinearLayout probabilityLevelLayout;
    private LinearLayout severityLayout;
    private LinearLayout riskKindConfigLayout;
    private LinearLayout configureArea;
    private LinearLayout remarkLayout;
    private TextView remarkTitle;
    /**
     * 危险程度
     */
    private LinearLayout hiddenDangerLevelLayout;
    /**
     * 检查结论
     */
    private LinearLayout resultArea;
    /**
     * 后果
     */
    private LinearLayout consequenceArea;
    /**
     * 不合格原因
     */
    private LinearLayout noQualifiedReasonLayout;
    /**
     * 建议
     */
    private LinearLayout suggestArea;
    /**
     * 操作步骤
     */
    private LinearLayout operateLayout;
    /**
     * Views of the previous and next step buttons, labelled by refreshOperateArea.
     */
    private LinearLayout operateLastStepLayout, operateNextStepLayout;
    private TextView operateLastStep, operateNextStep;
    private LinearLayout consequenceLayout, suggestLayout, extraRemarkArea;

    /**
     * 刷新上一步、下一步操作区
     */
    public void refreshOperateArea() {
        // The previous button is hidden at index 0. At the last index the next button reads finish
        // when editable and close when not. For example, with 5 items index 4 is the last one;
        // with an empty list the last index is -1, so index 0 keeps the next label.
        operateLayout.setVisibility(View.VISIBLE);
        operateLastStepLayout.setVisibility(pagePojo.getCurrentItemIndex() != 0 ? View.VISIBLE : View.GONE);
        operateLastStep.setText(R.string.bl_last_step);
        operateNextStepLayout.setVisibility(View.VISIBLE);
        if (pagePojo.getCurrentItemIndex() == pagePojo.getCheckItemPojoList().size() - 1) {
            operateNextStep.setText(isEditable() ? R.string.bl_finish_check : R.string.bl_close_page);
        } else {
            operateNextStep.setText(R.string.bl_next_step);
        }
    }

    /**
     * 更新图标，判断当前项目是否经过修改（未保存至服务器）
     */
    public void refreshUpdateIcon() {
        // The icon is shown only when the presenter reports unsubmitted details; without a
        // presenter it stays hidden.
        boolean needToUpdate = false;
        if (mPresenter != null) {
            needToUpdate = mPresenter.hasUnsubmittedDetails();
        }
        if (needToUpdate) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImg.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新检查项序号列表
     */
    private void refreshSceneNumArea() {
        // Re-applies the highlighted index, the edit flag and the group settings to the index
        // list, then redraws it.
        sceneNumAdapter.setSelectedIndex(pagePojo.getCurrentItemIndex())
                .setEdit(pagePojo.isEdit())
                .setCheckGroupInfo(pagePojo.isCheckGroupOpen(), pagePojo.isSwitchShowMine(), AL_UserUtil.getInstance().getUserId(), pagePojo.isMainCheck())
                .notifyDataSetChanged();
    }

    /**
     * 其他输入项处理
     */
    private void refreshExtraInputArea() {
        // Hidden when CheckTaskUtil.showExtraInput rejects the current item. Otherwise the adapter
        // is reloaded with the item, its record and the current editability.
        if (!CheckTaskUtil.showExtraInput(pagePojo.getCurrentCheckItemPojo())) {
            extraInputRecycler.setVisibility(View.GONE);
            return;
        }
        extraInputRecycler.setVisibility(View.VISIBLE);
        extraInputAdapter.changeItemData(pagePojo.getCurrentCheckItemPojo(), pagePojo.getCurrentCheckLogDetailPojo(), isEditable()).notifyDataSetChanged();
    }

    /**
     * 刷新风险程度相关选择
     */
    private void refreshRiskKindArea() {
        // The whole risk block is hidden unless CheckTaskUtil.showSPlRK allows it for the mode and
        // item. The risk-config row also needs isRiskKindConfigValid. Each grid's selection is
        // rebuilt by comparing entry codes with the stored strings; for example, a stored severity
        // "3" selects the entry whose code is "3". The risk-config grid follows
        // isApRiskKindConfigEdit, severity and probability follow isApSPIRKEdit, and risk kind
        // stays read-only.
        if (!CheckTaskUtil.showSPlRK(isApMode(), pagePojo.getCurrentCheckItemPojo())) {
            riskKindConfigLayout.setVisibility(View.GONE);
            severityLayout.setVisibility(View.GONE);
            probabilityLevelLayout.setVisibility(View.GONE);
            riskKindLayout.setVisibility(View.GONE);
            return;
        }
        /*
        风险配置选择
         */
        riskKindConfigLayout.setVisibility(pagePojo.isRiskKindConfigValid() ? View.VISIBLE : View.GONE);
        for (BL_FilterListPojo pojo : pagePojo.getRiskKindConfigData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getRiskKindConfig()));
        }
        riskKindConfigAdapter.setTextSize(11).setEnabled(pagePojo.isApRiskKindConfigEdit()).setBlueStyle(pagePojo.isApRiskKindConfigEdit()).notifyDataSetChanged();
        /*
        危险程度选择
         */
        severityLayout.setVisibility(View.VISIBLE);
        for (BL_FilterListPojo pojo : pagePojo.getSeverityData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getSeverity()));
        }
        severityAdapter.setTextSize(11).setEnabled(pagePojo.isApSPIRKEdit()).setBlueStyle(pagePojo.isApSPIRKEdit()).notifyDataSetChanged();
        /*
        概率程度选择
         */
        probabilityLevelLayout.setVisibility(View.VISIBLE);
        for (BL_FilterListPojo pojo : pagePojo.getProbabilityLevelData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getProbabilityLevel()));
        }
        probabilityLevelAdapter.setTextSize(11).setEnabled(pagePojo.isApSPIRKEdit()).setBlueStyle(pagePojo.isApSPIRKEdit()).notifyDataSetChanged();
        /*
        风险程度显示
         */
        riskKindLayout.setVisibility(View.VISIBLE);
        for (BL_FilterListPojo pojo : pagePojo.getRiskKindData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getRiskKind()));
        }
        riskKindAdapter.setTextSize(11).setEnabled(false).setBlueStyle(false).notifyDataSetChanged();
    }

    /**
     * 检查结论
     */
    private void refreshResultArea() {
        // The selection is rebuilt by comparing each code with the stored checkReason turned into
        // text; this is what restores the view after a failed script.
        resultArea.setVisibility(View.VISIBLE);
        resultTitle.setText(isApMode() ? R.string.bmp_comm_check_result_tips_ap : R.string.bmp_comm_check_result_tips);
        for (BL_FilterListPojo pojo : pagePojo.getResultsData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getCheckReason() + ""));
        }
        resultAdapter.setEnabled(isEditable()).notifyDataSetChanged();
    }

    /**
     * 结论是否已配置
     */
    private void refreshConfigureArea() {
        // Shown only when the item's showConfig allows it; the selection is matched against the
        // stored isConfig string.
        configureArea.setVisibility(pagePojo.getCurrentCheckItemPojo().showConfig() ? View.VISIBLE : View.GONE);
        for (BL_FilterListPojo pojo : pagePojo.getConfigureData()) {
            if (pojo == null) {
                continue;
            }
            pojo.setCheckd(LbStrUtil.toValidStr(pojo.getCode()).equals(pagePojo.getCurrentCheckLogDetailPojo().getIsConfig()));
        }
        configureAdapter.setEnabled(isEditable()).notifyDataSetChanged();
    }

    /**
     * 检查层站
     */
    private void refreshCheckLayerArea() {
        // The title uses the template's layer title when it is set. Otherwise a default applies,
        // overridden in turn for a ZJ user, then for check mode, then for a ZT user, with the last
        // match winning; for example, a ZJ user in check mode gets the check-mode label.
        if (!CheckTaskUtil.showCheckLayer(pagePojo.getCurrentCheckItemPojo())) {
            checkLayerLayout.setVisibility(View.GONE);
            return;
        }
        checkLayerLayout.setVisibility(View.VISIBLE);
        // This local variable shadows the field, which is why the field is written as
        // this.checkLayer below.
        String checkLayer = TempUtil.getLayerTitle(pagePojo.getTemplateId() + "");
        if (LbStrUtil.isNotBlank(checkLayer)) {
            checkLayerTitle.setText(String.format("%s:", checkLayer));
        } else {
            checkLayerTitle.setText("抽查层站:");
            if (AL_UserUtil.getInstance().isZJ()) {
                checkLayerTitle.setText("抽查楼层：");
            }
            if (pagePojo.isCheck()) {
                checkLayerTitle.setText("不符合楼层：");
            }
            if (AL_UserUtil.getInstance().isZT()) {
                checkLayerTitle.setText("符合楼层：");
            }
        }
        this.checkLayer.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getCheckLayer()));
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), isEditable(), true, checkLayerTitle, checkLayerContentLayout, this.checkLayer, checkLayerSelectIcon);
    }

    /**
     * 不合格层站
     */
    private void refreshNoCheckLayerArea() {
        if (!CheckTaskUtil.showCheckNoLayer(pagePojo.getCurrentCheckItemPojo())) {
            noCheckLayerLayout.setVisibility(View.GONE);
            return;
        }
        noCheckLayerLayout.setVisibility(View.VISIBLE);
        String noCheckLayer = TempUtil.getNoLayerTitle(pagePojo.getTemplateId() + "");
        // Falls back to the default non-qualified layer label when the template gives none.
        noCheckLayerTitle.setText(String.format("%s:", !LbStrUtil.isNotBlank(noCheckLayer) ? "不符合层站" : noCheckLayer));
        this.noCheckLayer.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getNoCheckLayer()));
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), isEditable(), true, noCheckLayerTitle, noCheckLayerContentLayout, this.noCheckLayer, noCheckLayerSelectIcon);
    }

    /**
     * 后果
     */
    private void refreshConsequenceArea() {
        // Shown only in AP mode and only while the result is non-qualified.
        if (!CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) || !isApMode()) {
            consequenceArea.setVisibility(View.GONE);
            return;
        }
        consequenceArea.setVisibility(View.VISIBLE);
        consequenceLayout.setEnabled(isEditable());
        consequence.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getRiskConsequence()));
        consequenceRemark.setEnabled(isEditable());
        consequenceRemark.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getRiskConsequenceRemark()));
    }

    /**
     * 不合格原因
     */
    private void refreshNgReasonArea() {
        // Visibility follows whether the result is non-qualified; the title and value are set
        // either way.
        noQualifiedReasonLayout.setVisibility(CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()) ? View.VISIBLE : View.GONE);
        noQualifiedReasonLayout.setEnabled(isEditable());
        noQualifiedReasonTitle.setText(isApMode() ? R.string.bmp_comm_no_qualified_reason_tips_ap : R.string.bmp_comm_no_qualified_reason_tips);
        noQualifiedReason.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getNgReason()));
    }

    /**
     * 备注
     */
    private void refreshRemarkArea() {
        // There are four cases. Non-qualified with the tenant or template flag gives a red "说明"
        // label. Non-qualified without it gives a red "备注" label. Any other result with the flag
        // gives a gray "说明" label. Any other result without it hides the row.
        if (CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult())) {
            if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getTemplateId() + "")) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        } else {
            if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways(pagePojo.getTemplateId() + "")) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            } else {
                remarkLayout.setVisibility(View.GONE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        }
        remark.setEnabled(isEditable());
        remark.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getRemark()));
    }

    /**
     * 其他
     */
    private void refreshExtraRemarkArea() {
        if (!TempUtil.isShowExtraRemark(pagePojo.getTemplateId() + "")) {
            extraRemarkArea.setVisibility(View.GONE);
            return;
        }
        extraRemarkArea.setVisibility(View.VISIBLE);
        extraRemark.setEnabled(isEditable());
        extraRemark.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getExtraRemark()));
    }

    /**
     * 整改信息
     */
    private void refreshReformArea() {
        // Both reform rows are hidden unless pagePojo.showBackUpInfo allows them.
        if (!pagePojo.showBackUpInfo()) {
            reformDateArea.setVisibility(View.GONE);
            reformRemarkArea.setVisibility(View.GONE);
            return;
        }
        reformDateArea.setVisibility(View.VISIBLE);
        // The stored date-time is shown as a day only. The row's style depends on whether the
        // stored string is a valid date.
        reformDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckBackUpDetailPojo().getReformDate(), "yyyy-MM-dd"));
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditable(), BL_DateUtil.isValidDateString(pagePojo.getCheckBackUpDetailPojo().getReformDate()), reformDateTitle, reformDateLayout, reformDate, reformDateChoose);
        reformRemarkArea.setVisibility(View.VISIBLE);
        reformRemark.setText(LbStrUtil.toValidStr(pagePojo.getCheckBackUpDetailPojo().getReformRemark()));
        // Uses the same blue-when-editable-and-blank colour rule as onReformRemarkEdited.
        reformRemarkTitle.setTextColor(BL_ColorUtil.getResColor((isEditable() && LbStrUtil.isBlank(pagePojo.getCheckBackUpDetailPojo().getReformRemark())) ? R.color.bl_tc_blue : R.color.bl_tc_gray));
    }

    /**
     * 隐患等级
     */
    private void refreshHiddenDangerLevelArea() {
        // Visibility comes from CheckTaskUtil.isShowHiddenDangerLevel, using the page flag,
        // whether the result is non-qualified and the item.
        hiddenDangerLevelLayout.setVisibility(CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.isShowHiddenDangerLevel(), CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult()), pagePojo.getCurrentCheckItemPojo()) ? View.VISIBLE : View.GONE);
        hiddenDangerLevelLayout.setEnabled(isEditable());
        hiddenDangerLevelTitle.setText(R.string.bmp_comm_hidden_danger_level_tips);
        String hDangerLevel = LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getDangerLevel());
        hiddenDangerLevel.setText(AL_DictDataUtil.getInstance().getDictValueByKey("hazard_level", hDangerLevel));
    }

    /**
     * 建议
     */
    private void refreshSuggestArea() {
        // Shown only for a non-qualified result, and then only when the template enables
        // suggestions or AP mode is on. For example, a non-qualified result with suggestions off
        // outside AP mode stays hidden.
        boolean ng = CheckTaskUtil.isResultNoQualified(pagePojo.getChooseResult());
        boolean isOpen = TempUtil.isOpenSuggest(pagePojo.getTemplateId() + "");
        if (!ng || (!isOpen && !isApMode())) {
            suggestArea.setVisibility(View.GONE);
            return;
        }
        suggestArea.setVisibility(View.VISIBLE);
        suggestLayout.setEnabled(isEditable());
        suggestTitle.setText(isApMode() ? R.string.bmp_comm_suggest_tips_ap : R.string.bmp_comm_suggest_tips);
        suggest.setHint(isApMode() ? R.string.bmp_comm_suggest_choose_hint_ap : R.string.bmp_comm_suggest_choose_hint);
        suggest.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getSuggest()));
        suggestRemark.setEnabled(isEditable());
        suggestRemark.setText(LbStrUtil.toValidStr(pagePojo.getCurrentCheckLogDetailPojo().getSuggestRemark()));
    }

    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects pagePojo
        // and the presenter into this activity.
        DaggerCheckItemMulComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Runs the template's script of the given type in the "temp" scope. The current item and
     * record are passed in a map and this activity in a list. Each callback forwards null to its
     * consumer, and a null consumer is skipped.
     */
    public void runLuaScript(String scriptType, Object data, LbConsumer onNext, LbConsumer onComplete, LbConsumer onError) {
        List<Object> activityList = new ArrayList<>();
        activityList.add(this);
        Map<String, Object> initData = new HashMap<>();
        initData.put("checkItemPojo", pagePojo.getCurrentCheckItemPojo());
        initData.put("checkLogDetailPojo", pagePojo.getCurrentCheckLogDetailPojo());
        AL_LuaScriptManager.getInstance().init("temp", pagePojo.getTemplateId() + "", scriptType, initData, activityList, new LaLuaScriptCallBack() {
            @Override
            public void onNext() {
                if (onNext != null) {
                    onNext.onAccept(null);
                }
            }

            @Override
            public void onComplete() {
                if (onComplete != null) {
                    onComplete.onAccept(null);
                }
            }

            @Override
            public void onError() {
                if (onError != null) {
                    onError.onAccept(null);
                }
            }
        }).execute();
    }

    /**
     * 检查结论取消选中
     */
    private void onResultUncheckClick(View view, BL_FilterListPojo choiceBean) {
        // Only an already-selected result can be unchecked. Script type "9" must pass before the
        // flag is cleared.
        clearEtFocus();
        if (choiceBean == null || !isEditable()) {
            return;
        }
        if (!choiceBean.isCheckd()) {
            return;
        }
        runLuaScript("9", pagePojo.getCurrentCheckLogDetailPojo(), s -> onResultUncheckConfirmed(choiceBean, s), t -> Functions.emptyConsumer(), s -> onResultUncheckFailed(s));
    }

    /**
     * The pre-uncheck script failed; the flag is unchanged and the list is redrawn.
     */
    private void onResultUncheckFailed(Object code) {
        showMessage("必须脚本执行失败!请联系管理员!");
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * The flag is cleared and drawn first, then script type "10" decides between resetting the
     * record and restoring the view.
     */
    private void onResultUncheckConfirmed(BL_FilterListPojo pojo, Object code) {
        if (pojo == null || !isEditable()) {
            return;
        }
        pojo.setCheckd(false);
        resultAdapter.notifyDataSetChanged();
        runLuaScript("10", pagePojo.getCurrentCheckLogDetailPojo(), s -> resetAfterNoQualifiedConfirm(s), t -> Functions.emptyConsumer(), s -> onReasonConfirmFailed(s));
    }

    /**
     * A full redraw re-derives the result flags from the stored checkReason, so the unchecked
     * entry shows as selected again.
     */
    private void onReasonConfirmFailed(Object code) {
        showMessage("必须脚本执行失败!请联系管理员!");
        onSignatureCleared();
    }

    /**
     * Clears the current record and rebuilds dependent data with a null answer, then redraws and
     * refreshes the item. Unlike onResultConfirmed, it does not move to the next item.
     */
    private void resetAfterNoQualifiedConfirm(Object code) {
        CheckTaskUtil.clearCheckLogDetailPojo(pagePojo.getCurrentCheckLogDetailPojo());
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(pagePojo.getCurrentCheckItemPojo(), null, pagePojo.getNgReasonData(), pagePojo.getRiskKindConfigData(), pagePojo.getCurrentCheckLogDetailPojo(), pagePojo.getCheckBackUpDetailPojo(), isApMode(), AL_UserUtil.getInstance().isZJ());
        onSignatureCleared();
        refreshCheckItemData();
    }
}
