/*
 * Shows one inspection check item of a scene at a time and lets the user record its result, risk
 * grading, floors, reform data, remarks, check person and photo attachments. All working data sits
 * in the injected pageState. Each user edit follows the same pattern: write into pageState's
 * current log-detail or backup pojo, save it locally through the AL_*Util singletons, call
 * refreshSaveIndicator, then redraw the affected section. initData reads the Intent into
 * pageState, wires listeners and adapters, builds the title bar and asks the presenter to load
 * data. Result changes run the template's Lua scripts "9" and then "10" before any data changes,
 * and onCheckPassed redraws every section from the stored values.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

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
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckResultView;
import com.project.bmp_z_comm.di.component.CheckSceneDetailComponent2;
import com.project.bmp_z_comm.adapter.CheckSceneNumAdapter;
import com.project.bmp_z_comm.adapter.ExtraInputAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.CheckSceneDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;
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
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogDetailUtil;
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
 * One screen handles every item of the scene, navigated by index, so every refresh method reads
 * the current item and log detail from pageState rather than caching them in fields.
 */
public class CheckSceneDetailActivity extends CommBaseFileActivity<CheckSceneDetailPresenter> implements CheckResultView {
    // 页面状态
    @Inject
    CheckScenePagePojo pageState;
    // 页面标题
    private String pageTitle = "";

    // 页面控件
    private LinearLayout titleBarLayout, titleBarLeftImgLayout, titleBarCenterTitleLayout, titleBarRightTitleLayout;
    /**
     * The center-left image doubles as the unsaved-data marker and a save button:
     * refreshSaveIndicator toggles its visibility, and onClick treats a tap on it like the right
     * save title.
     */
    private ImageView titleBarLeftImg, titleBarCenterLeftImg;
    private TextView titleBarCenterTitle, titleBarRightTitle;
    private RecyclerView itemNumRecyclerView;
    /**
     * Navigation list built over pageState.getCheckItemPojoList(); a tap jumps to that index and a
     * long press offers to clear the item's recorded data.
     */
    private CheckSceneNumAdapter itemNumAdapter;

    private LinearLayout oneLayout, projectCodeLayout, checkTypeLayout, twoLayout, projectTypeLayout, threeLayout, checkProjectLayout, fourLayout, fiveLayout, sixLayout;
    private TextView projectCodeTitle, checkTypeTitle, projectTypeTitle, checkProjectTitle, detailRequestTitle, checkMethodTitle, referenceStandardTitle;
    /**
     * Expandable text views hold the possibly long detail-request and check-method texts.
     */
    private BL_ExpandableTextView detailRequestText, checkMethodText;
    private TextView projectCode, checkType, projectType, checkProjectText, referenceStandardText;

    private LinearLayout resultArea;
    private TextView resultTitle;
    private RecyclerView resultRecyclerView;
    /**
     * Two-column grid of possible answers. A tap selects one answer and a long press revokes the
     * selected one, and both paths run Lua scripts before the stored result changes.
     */
    private FilterListAdapter resultAdapter;

    private LinearLayout configureArea;
    private TextView configureTitle;
    private RecyclerView configureRecyclerView;
    /**
     * Single-choice configuration grid. Items whose code is "2" take a full row; the selected code
     * is stored through refreshIsConfig.
     */
    private FilterListAdapter configureAdapter;

    private LinearLayout riskKindConfigLayout;
    private TextView riskKindConfigTitle;
    private RecyclerView riskKindConfigRecyclerView;
    /**
     * Four-column grid of risk-level configuration values. Choosing one recalculates severity,
     * probability level and risk kind through CheckTaskUtil.refreshSPIRKAuto.
     */
    private FilterListAdapter riskKindConfigAdapter;

    private LinearLayout severityLayout;
    private TextView severityTitle;
    private RecyclerView severityRecyclerView;
    /**
     * Severity grid; each choice also recomputes the stored risk kind through refreshRiskKind.
     */
    private FilterListAdapter severityAdapter;

    private LinearLayout probabilityLevelLayout;
    private TextView probabilityLevelTitle;
    private RecyclerView probabilityLevelRecyclerView;
    /**
     * Probability-level grid; it recomputes the risk kind the same way the severity grid does.
     */
    private FilterListAdapter probabilityLevelAdapter;

    private LinearLayout riskKindLayout;
    private TextView riskKindTitle;
    private RecyclerView riskKindRecyclerView;
    /**
     * Risk-kind grid. It is display only: it is always disabled, has no click listener, and its
     * selection comes from the stored value.
     */
    private FilterListAdapter riskKindAdapter;

    private RecyclerView extraInputRecyclerView;
    /**
     * Renders extra input fields for the current item and log detail through changeItemData; it is
     * shown only when CheckTaskUtil.showExtraInput allows it.
     */
    private ExtraInputAdapter<AL_CheckLogDetailPojo> extraInputAdapter;

    private LinearLayout checkLayerLayout, noQualifiedLayerLayout; // 评估层站布局
    private TextView checkLayerTitle, noQualifiedLayerTitle;
    private LinearLayout checkLayerContentLayout, noQualifiedLayerContentLayout;
    private EditText checkLayerEdit, noQualifiedLayerEdit;
    private ImageView checkLayerSelectIcon, noQualifiedLayerSelectIcon;
    /**
     * Each dialog is created on its first tap and then reused. Every show() resets its edit flag
     * and default choice from the current log detail.
     */
    private CheckLayerSelectDialog checkLayerDialog, noQualifiedLayerDialog; // 层站展示的dialog

    /**
     * Reform date and reform remark belong to pageState.getCheckBackUpDetailPojo(), not to the log
     * detail. They are saved through AL_CheckBackUpUtil and shown only when
     * pageState.showBackUpInfo() is true.
     */
    private LinearLayout reformDateArea, reformDateLayout, reformRemarkArea, reformRemarkLayout; // 整改日期布局和整改说明布局
    private TextView reformDateTitle, reformDateText, reformRemarkTitle;
    private ImageView reformDateChooseIcon;
    private EditText reformRemarkEdit;

    private LinearLayout hiddenDangerLevelLayout; // 隐患等级布局
    /**
     * Shows the "hazard_level" dictionary value of the stored danger level; the picker stores the
     * dictionary key.
     */
    private TextView hiddenDangerLevelTitle, hiddenDangerLevelText;

    private LinearLayout noQualifiedReasonLayout; // 不合格原因布局
    private TextView noQualifiedReasonTitle, noQualifiedReasonText;

    //备注布局
    private LinearLayout remarkLayout;
    private TextView remarkTitle;
    /**
     * Its title switches between "说明:" and "备注:" and between red and gray, depending on the result
     * and the tenant or template flags (see refreshRemarkView).
     */
    private EditText remarkEdit;

    // 拓展备注布局
    private LinearLayout extraRemarkArea;
    /**
     * Free text saved as extraRemark; the area is visible only when the template enables it.
     */
    private EditText extraRemarkEdit;

    private RecyclerView attachmentRecyclerView;
    private LinearLayout attachmentLayout;
    /**
     * Attachment grid with a cap of 15, which is also reapplied in onCheckFailed and used by the
     * album picker.
     */
    private LaFileEditAdapter annexAdapter;

    //风险后果布局
    private LinearLayout consequenceArea, consequenceLayout, consequenceRemarkLayout;
    private TextView consequenceTitle, consequenceText;
    private ImageView consequenceChooseIcon;
    /**
     * The consequence choice stores only the picked name, while its remark edit stores free text.
     */
    private EditText consequenceRemarkEdit;

    //整改建议布局
    private LinearLayout suggestArea, suggestLayout, suggestRemarkLayout;
    private TextView suggestTitle, suggestText;
    private ImageView suggestChooseIcon;
    /**
     * The suggestion choice stores both the picker code (as a long) and the name.
     */
    private EditText suggestRemarkEdit;

    //检查人
    private LinearLayout checkByArea, checkByLayout;
    private TextView checkByTitle, checkByText;
    /**
     * Visible only when the check group is open; picking a person goes through the presenter
     * rather than a local save.
     */
    private ImageView checkByChooseIcon;


    // 底部按钮
    private LinearLayout operateLayout, operateLastStepLayout, operateNextStepLayout;
    /**
     * The listeners sit on the two TextViews, while refreshOperateBar hides or shows their parent
     * layouts.
     */
    private TextView operateLastStepText, operateNextStepText;

    /**
     * Every field used by bindListeners, setupAdapters and the refresh methods is assigned here,
     * so this lookup has to finish before initData touches them.
     */
    @Override
    protected void initView() {
        // 页面控件
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        titleBarLeftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        titleBarLeftImg = findViewById(R.id.bl_iha_left_img);
        titleBarCenterTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        titleBarCenterLeftImg = findViewById(R.id.bl_iha_center_left_img);
        titleBarCenterTitle = findViewById(R.id.bl_iha_center_title);
        titleBarRightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        titleBarRightTitle = findViewById(R.id.bl_iha_right_title);

        itemNumRecyclerView = findViewById(R.id.bmp_comm_acsd_item_num_recyclerview);

        oneLayout = findViewById(R.id.bmp_comm_acsd_one_layout);
        projectCodeLayout = findViewById(R.id.bmp_comm_acsd_project_code_layout);
        projectCodeTitle = findViewById(R.id.bmp_comm_acsd_project_code_title);
        projectCode = findViewById(R.id.bmp_comm_acsd_project_code);
        checkTypeLayout = findViewById(R.id.bmp_comm_acsd_check_type_layout);
        checkTypeTitle = findViewById(R.id.bmp_comm_acsd_check_type_title);
        checkType = findViewById(R.id.bmp_comm_acsd_check_type);
        twoLayout = findViewById(R.id.bmp_comm_acsd_two_layout);
        projectTypeLayout = findViewById(R.id.bmp_comm_acsd_project_type_layout);
        projectTypeTitle = findViewById(R.id.bmp_comm_acsd_project_type_title);
        projectType = findViewById(R.id.bmp_comm_acsd_project_type);
        threeLayout = findViewById(R.id.bmp_comm_acsd_three_layout);
        checkProjectLayout = findViewById(R.id.bmp_comm_acsd_check_project_layout);
        checkProjectTitle = findViewById(R.id.bmp_comm_acsd_check_project_title);
        checkProjectText = findViewById(R.id.bmp_comm_acsd_check_project);
        fourLayout = findViewById(R.id.bmp_comm_acsd_four_layout);
        detailRequestTitle = findViewById(R.id.bmp_comm_acsd_detail_request_title);
        detailRequestText = findViewById(R.id.bmp_comm_acsd_detail_request);
        fiveLayout = findViewById(R.id.bmp_comm_acsd_five_layout);
        checkMethodTitle = findViewById(R.id.bmp_comm_acsd_check_method_title);
        checkMethodText = findViewById(R.id.bmp_comm_acsd_check_method);
        sixLayout = findViewById(R.id.bmp_comm_acsd_six_layout);
        referenceStandardTitle = findViewById(R.id.bmp_comm_acsd_reference_standard_title);
        referenceStandardText = findViewById(R.id.bmp_comm_acsd_reference_standard);

        resultArea = findViewById(R.id.bmp_comm_acsd_result_area);
        resultTitle = findViewById(R.id.bmp_comm_acsd_result_title);
        resultRecyclerView = findViewById(R.id.bmp_comm_acsd_result_recyclerview);

        configureArea = findViewById(R.id.bmp_comm_acsd_configure_area);
        configureTitle = findViewById(R.id.bmp_comm_acsd_configure_title);
        configureRecyclerView = findViewById(R.id.bmp_comm_acsd_configure_recyclerView);

        riskKindConfigLayout = findViewById(R.id.bmp_comm_acsd_risk_kind_config_layout);
        riskKindConfigTitle = findViewById(R.id.bmp_comm_acsd_risk_kind_config_title);
        riskKindConfigRecyclerView = findViewById(R.id.bmp_comm_acsd_risk_kind_config_recyclerview);

        severityLayout = findViewById(R.id.bmp_comm_acsd_severity_layout);
        severityTitle = findViewById(R.id.bmp_comm_acsd_severity_title);
        severityRecyclerView = findViewById(R.id.bmp_comm_acsd_severity_recyclerview);

        probabilityLevelLayout = findViewById(R.id.bmp_comm_acsd_probability_level_layout);
        probabilityLevelTitle = findViewById(R.id.bmp_comm_acsd_probability_level_title);
        probabilityLevelRecyclerView = findViewById(R.id.bmp_comm_acsd_probability_level_recyclerview);

        riskKindLayout = findViewById(R.id.bmp_comm_acsd_risk_kind_layout);
        riskKindTitle = findViewById(R.id.bmp_comm_acsd_risk_kind_title);
        riskKindRecyclerView = findViewById(R.id.bmp_comm_acsd_risk_kind_recyclerview);

        extraInputRecyclerView = findViewById(R.id.bmp_comm_acsd_extra_input_recyclerview);

        checkLayerLayout = findViewById(R.id.bmp_comm_acsd_check_layer_layout);
        checkLayerTitle = findViewById(R.id.bmp_comm_acsd_check_layer_title);
        checkLayerContentLayout = findViewById(R.id.bmp_comm_acsd_check_layer_content_layout);
        checkLayerEdit = findViewById(R.id.bmp_comm_acsd_check_layer);
        checkLayerSelectIcon = findViewById(R.id.bmp_comm_acsd_check_layer_select_icon);
        noQualifiedLayerLayout = findViewById(R.id.bmp_comm_acsd_no_qualified_layer_layout);
        noQualifiedLayerTitle = findViewById(R.id.bmp_comm_acsd_no_qualified_layer_title);
        noQualifiedLayerContentLayout = findViewById(R.id.bmp_comm_acsd_no_qualified_layer_content_layout);
        noQualifiedLayerEdit = findViewById(R.id.bmp_comm_acsd_no_qualified_layer);
        noQualifiedLayerSelectIcon = findViewById(R.id.bmp_comm_acsd_no_qualified_layer_select_icon);

        reformDateArea = findViewById(R.id.bmp_comm_acsd_reform_date_area);
        reformDateLayout = findViewById(R.id.bmp_comm_acsd_reform_date_layout);
        reformDateTitle = findViewById(R.id.bmp_comm_acsd_reform_date_title);
        reformDateText = findViewById(R.id.bmp_comm_acsd_reform_date);
        reformDateChooseIcon = findViewById(R.id.bmp_comm_acsd_reform_date_choose);
        reformRemarkArea = findViewById(R.id.bmp_comm_acsd_reform_remark_area);
        reformRemarkLayout = findViewById(R.id.bmp_comm_acsd_reform_remark_layout);
        reformRemarkTitle = findViewById(R.id.bmp_comm_acsd_reform_remark_title);
        reformRemarkEdit = findViewById(R.id.bmp_comm_acsd_reform_remark);

        hiddenDangerLevelLayout = findViewById(R.id.bmp_comm_acsd_hidden_danger_level_layout);
        hiddenDangerLevelTitle = findViewById(R.id.bmp_comm_acsd_hidden_danger_level_title);
        hiddenDangerLevelText = findViewById(R.id.bmp_comm_acsd_hidden_danger_level);

        noQualifiedReasonLayout = findViewById(R.id.bmp_comm_acsd_no_qualified_reason_layout);
        noQualifiedReasonTitle = findViewById(R.id.bmp_comm_acsd_no_qualified_reason_title);
        noQualifiedReasonText = findViewById(R.id.bmp_comm_acsd_no_qualified_reason);

        remarkLayout = findViewById(R.id.bmp_comm_acsd_remark_layout);
        remarkTitle = findViewById(R.id.bmp_comm_acsd_remark_title);
        remarkEdit = findViewById(R.id.bmp_comm_acsd_remark);

        extraRemarkArea = findViewById(R.id.bmp_comm_acsd_extra_remark_area);
        extraRemarkEdit = findViewById(R.id.bmp_comm_acsd_extra_remark);

        consequenceArea = findViewById(R.id.bmp_comm_acsd_consequence_area);
        consequenceLayout = findViewById(R.id.bmp_comm_acsd_consequence_layout);
        consequenceTitle = findViewById(R.id.bmp_comm_acsd_consequence_title);
        consequenceText = findViewById(R.id.bmp_comm_acsd_consequence);
        consequenceChooseIcon = findViewById(R.id.bmp_comm_acsd_consequence_choose);
        consequenceRemarkLayout = findViewById(R.id.bmp_comm_acsd_consequence_remark_layout);
        consequenceRemarkEdit = findViewById(R.id.bmp_comm_acsd_consequence_remark);

        suggestArea = findViewById(R.id.bmp_comm_acsd_suggest_area);
        suggestLayout = findViewById(R.id.bmp_comm_acsd_suggest_layout);
        suggestTitle = findViewById(R.id.bmp_comm_acsd_suggest_title);
        suggestText = findViewById(R.id.bmp_comm_acsd_suggest);
        suggestChooseIcon = findViewById(R.id.bmp_comm_acsd_suggest_choose);
        suggestRemarkLayout = findViewById(R.id.bmp_comm_acsd_suggest_remark_layout);
        suggestRemarkEdit = findViewById(R.id.bmp_comm_acsd_suggest_remark);

        checkByArea = findViewById(R.id.bmp_comm_acsd_check_by_area);
        checkByLayout = findViewById(R.id.bmp_comm_acsd_check_by_layout);
        checkByTitle = findViewById(R.id.bmp_comm_acsd_check_by_title);
        checkByText = findViewById(R.id.bmp_comm_acsd_check_by);
        checkByChooseIcon = findViewById(R.id.bmp_comm_acsd_check_by_choose);

        attachmentLayout = findViewById(R.id.bmp_comm_acsd_attachment_layout);
        attachmentRecyclerView = findViewById(R.id.bmp_comm_acsd_attachment_recyclerview);

        operateLayout = findViewById(R.id.bmp_comm_acsd_operate_layout);
        operateLastStepLayout = findViewById(R.id.bmp_comm_acsd_operate_last_step_layout);
        operateLastStepText = findViewById(R.id.bmp_comm_acsd_operate_last_step);
        operateNextStepLayout = findViewById(R.id.bmp_comm_acsd_operate_next_step_layout);
        operateNextStepText = findViewById(R.id.bmp_comm_acsd_operate_next_step);
    }

    /**
     * Single click dispatcher for every view registered with this activity. clearEtFocus runs
     * before any branch, so no branch starts while an edit field still holds focus.
     */
    @Override
    public void onClick(View v) {
        // 1.清空EditView输入事件
        clearEtFocus();

        // 2.校验前两个标题按钮的点击事件
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Back leaves without a prompt; every edit has already been saved locally when it was
            // made.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            // Save is ignored when the page is read-only or no scene was passed in, so the code
            // after it can use getScenePojo() without a null check.
            if (!isEditable()) {
                return;
            }

            if (pageState.getScenePojo() == null) {
                return;
            }

            // The save-and-exit flow starts only after the user confirms; onSaveAndExitConfirmed
            // holds the steps.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", o -> onSaveAndExitConfirmed(o));
        } else if (v.getId() == R.id.bmp_comm_acsd_check_layer_select_icon) {
            if (checkLayerDialog == null) {
                createCheckLayerDialog();
            }

            // The dialog is preset with the stored check layer; toValidStr turns a null stored
            // value into a valid string before it is handed to the dialog.
            checkLayerDialog.setEdit(isEditable()).setLayersDefaultChoose(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_acsd_no_qualified_layer_select_icon) {
            if (noQualifiedLayerDialog == null) {
                createNoQualifiedLayerDialog();
            }

            noQualifiedLayerDialog.setEdit(isEditable()).setLayersDefaultChoose(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getNoCheckLayer())).show();
        } else if (v.getId() == R.id.bmp_comm_acsd_reform_date_layout) {
            // The picked date goes to onReformDateSelected, which stores it with a time part.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", date -> onReformDateSelected(date));
        } else if (v.getId() == R.id.bmp_comm_acsd_hidden_danger_level_layout) {
            // Options come from the "hazard_level" dictionary, and the picked key is written to
            // the log detail.
            AL_DialogUtil.showDictPicker(getBindActivity(), "hazard_level", dictKeyValuePojo -> onHiddenDangerLevelPicked(dictKeyValuePojo));
        } else if (v.getId() == R.id.bmp_comm_acsd_no_qualified_reason_layout) {
            // The three multi-line pickers take their options from lists held in pageState, loaded
            // elsewhere.
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择不合格原因", pageState.getNgReasonData(), biliaoPojo -> applyNgReasonPick(biliaoPojo));
        } else if (v.getId() == R.id.bmp_comm_acsd_consequence_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择风险后果", pageState.getConsequenceData(), biliaoPojo -> applyConsequencePick(biliaoPojo));
        } else if (v.getId() == R.id.bmp_comm_acsd_suggest_layout) {
            AL_DialogUtil.showPojoPickerMulLine(getBindActivity(), "请选择整改建议", pageState.getSuggestData(), biliaoPojo -> applySuggestPick(biliaoPojo));
        } else if (v.getId() == R.id.bmp_comm_acsd_check_by_layout) {
            // Only the "other" check person list is offered.
            AL_DialogUtil.showPojoPicker(getBindActivity(), pageState.getCheckPersonPojoListOther(), biliaoPojo -> assignCheckPerson(biliaoPojo));
        } else if (v.getId() == R.id.bmp_comm_acsd_operate_last_step) {
            // Both step buttons need a presenter, because item switching and any saving before it
            // happen in goToItem.
            if (mPresenter == null) {
                return;
            }

            // No bounds check here. The previous button's layout is hidden on index 0, so -1 is
            // not reachable through the visible button.
            mPresenter.goToItem(isEditable(), pageState.getCurrentItemIndex() - 1);
        } else if (v.getId() == R.id.bmp_comm_acsd_operate_next_step) {
            if (mPresenter == null) {
                return;
            }

            // On the last item this passes the list size (index 4 of 5 items gives 5).
            // refreshOperateBar labels the button finish or close for that case, and goToItem
            // decides what happens next.
            mPresenter.goToItem(isEditable(), pageState.getCurrentItemIndex() + 1);
        }
    }

    /**
     * 改变风险后果
     *
     */
    private void applyConsequencePick(BL_PickerPojo riskLevelPickerPojo) {
        // A null pick makes no change.
        if (riskLevelPickerPojo == null) {
            return;
        }

        // Only the picked name is stored, unlike the suggestion and not-qualified reason pickers,
        // which also store a parsed code.
        pageState.getCurrentCheckLogDetailPojo().refreshRiskConsequence(LbStrUtil.toValidStr(riskLevelPickerPojo.getPickerName()), true);
        // Saved right away so that a later presenter query for unsubmitted data, which drives
        // refreshSaveIndicator, can see the change.
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshRiskView();
    }


    /**
     * 改变整改建议
     *
     */
    private void applySuggestPick(BL_PickerPojo riskLevelPickerPojo) {
        if (riskLevelPickerPojo == null) {
            return;
        }

        // The picker code string is parsed to a long through LbStrUtil.getLongFromStr and stored
        // next to the display name.
        pageState.getCurrentCheckLogDetailPojo().refreshSuggest(LbStrUtil.getLongFromStr(riskLevelPickerPojo.getPickerCode()), LbStrUtil.toValidStr(riskLevelPickerPojo.getPickerName()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshSuggestView();
    }

    /**
     * 改变检查人
     */
    private void assignCheckPerson(AL_CheckPersonPojo checkPersonPojo) {
        // A person without a user id is ignored, so blank ids never reach updateCheckBy.
        if (checkPersonPojo == null || LbStrUtil.isBlank(checkPersonPojo.getCheckUserId())) {
            return;
        }

        if (mPresenter == null) {
            return;
        }

        // The current item's plan-detail id is turned into a string by concatenation; the
        // presenter performs the change, and no local save happens here.
        mPresenter.updateCheckBy("" + pageState.getCurrentCheckItemPojo().getCheckPlanDetailId(), checkPersonPojo.getCheckUserId());
    }

    /**
     * 创建不合格层站dialog
     */
    private void createNoQualifiedLayerDialog() {
        // The dialog is sized to 95% of screen width and 90% of height, truncated by the int cast.
        // A 1080x2340 px screen gives 1026x2106.
        noQualifiedLayerDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9), (layerNameTemp, customCodesTemp) -> onNoQualifiedLayerSelected(layerNameTemp, customCodesTemp));
    }

    /**
     * 改变不合格层站
     *
     */
    private void onNoQualifiedLayerSelected(String layerName, List<AL_CheckItemPojo> customCodesList) {
        // A blank selection is stored as AL_Constant.NOT_EXISTS_CHAR instead of an empty string,
        // the same substitution used when the field is typed by hand.
        pageState.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(!LbStrUtil.isNotBlank(layerName) ? AL_Constant.NOT_EXISTS_CHAR : layerName, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshNoQualifiedLayerView();
        refreshCheckItemDetail();
        // The dialog closes only after the value is saved and the views are redrawn;
        // refreshCheckItemDetail asks the presenter to reload the item's detail list.
        noQualifiedLayerDialog.close();
    }

    /**
     * 创建选择层站的dialog
     */
    private void createCheckLayerDialog() {
        // Same sizing as the not-qualified layer dialog; the selection goes to
        // onCheckLayerSelected.
        checkLayerDialog = new CheckLayerSelectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.9), (layerNameTemp, customCodesTemp) -> onCheckLayerSelected(layerNameTemp, customCodesTemp));
    }

    /**
     * 改变层站
     *
     */
    private void onCheckLayerSelected(String layerName, List<AL_CheckItemPojo> customCodesList) {
        // A blank layer name becomes NOT_EXISTS_CHAR, which matches onCheckLayerTextChanged, so
        // picking and typing store the same form.
        pageState.getCurrentCheckLogDetailPojo().refreshCheckLayer(!LbStrUtil.isNotBlank(layerName) ? AL_Constant.NOT_EXISTS_CHAR : layerName, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshCheckLayerView();
        refreshCheckItemDetail();
        checkLayerDialog.close();
    }

    /**
     * 创建不合格原因数据
     */
    private void applyNgReasonPick(BL_PickerPojo riskLevelPickerPojo) {
        // A null pick is ignored, as in the other picker handlers.
        if (riskLevelPickerPojo == null) {
            return;
        }

        // Stores the reason code (parsed with getLongFromStr) and its name together on the current
        // log detail.
        pageState.getCurrentCheckLogDetailPojo().refreshNgReason(LbStrUtil.getLongFromStr(riskLevelPickerPojo.getPickerCode()), LbStrUtil.toValidStr(riskLevelPickerPojo.getPickerName()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshNgReasonView();
    }

    /**
     * 保存整改日期
     */
    private void onReformDateSelected(Date s) {
        // The picker works at day precision, but the value is stored as "yyyy-MM-dd HH:mm:ss";
        // refreshReformView formats it back to "yyyy-MM-dd" for display.
        pageState.getCheckBackUpDetailPojo().refreshReformDate(BL_DateUtil.longToDateString(s.getTime(), "yyyy-MM-dd HH:mm:ss"), true);
        // The backup pojo has its own store, so this goes through AL_CheckBackUpUtil and not
        // AL_CheckLogDetailUtil.
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pageState.getCheckBackUpDetailPojo());
        refreshSaveIndicator();
        refreshReformView();
    }

    /**
     * 提示框中 点击确定按钮后的动作
     *
     */
    private void onSaveAndExitConfirmed(Object object) {
        // Without a presenter nothing is saved and the page stays open.
        if (mPresenter == null) {
            return;
        }

        // 1.保存数据(数据校验在presenter内部)
        if (!mPresenter.validateAndSave(false)) {
            // validateAndSave(false) both validates and saves; when it returns false the page
            // stays open so the user can correct the data.
            return;
        }

        // 2.开始上传数据
        List<AL_CheckLogDetailPojo> uploadDetailPojoList = AL_CheckItemUtil.getInstance().getUnSubmittedCheckLogDetailData(pageState.getScenePojo().getCheckPlanId(), pageState.getScenePojo().getSceneType());
        // Collects the log details of this plan and scene type not yet submitted; the null and
        // empty checks skip the upload call when there is nothing to send.
        if (uploadDetailPojoList != null && !uploadDetailPojoList.isEmpty()) {
            // Only the upload call is made here; the page closes right after it returns.
            mPresenter.saveAndUploadCheckLogs(uploadDetailPojoList);
        }

        // 3.关闭页面
        killMyself();
        // The page closes whether or not anything was uploaded, once validation has passed.
        AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
    }

    /**
     * 执行模板的Lua脚本,按结果回调
     */
    public void runLuaScript(String actionType, Object nowData, LbConsumer nextAction, LbConsumer completeAction, LbConsumer errorAction) {
        // The activity itself is the only extra parameter given to the script, which gives the
        // script a reference to this activity.
        List<Object> extralParamList = new ArrayList<>();
        extralParamList.add(this);
        Map<String, Object> globelParamMap = new HashMap<>();
        globelParamMap.put("checkItemPojo", pageState.getCurrentCheckItemPojo());
        globelParamMap.put("checkLogDetailPojo", pageState.getCurrentCheckLogDetailPojo());
        // The script is chosen by scope "temp", the template id as a string and actionType ("9"
        // and "10" in this class). The current item and log detail are exposed under the keys
        // "checkItemPojo" and "checkLogDetailPojo".
        AL_LuaScriptManager.getInstance().init("temp", "" + pageState.getTemplateId(), actionType, globelParamMap, extralParamList, new LaLuaScriptCallBack() {
            @Override
            public void onNext() {
                // Each callback forwards null and is skipped when its consumer is null, so callers
                // may pass only the outcomes they care about.
                if (nextAction != null) {
                    nextAction.onAccept(null);
                }
            }

            @Override
            public void onComplete() {
                if (completeAction != null) {
                    completeAction.onAccept(null);
                }
            }

            @Override
            public void onError() {
                if (errorAction != null) {
                    errorAction.onAccept(null);
                }
            }
        }).execute();
    }

    /**
     * 读取Intent传递的参数
     */
    private void readIntentExtras() {
        // Without an Intent, pageState keeps whatever defaults it was injected with.
        if (getIntent() == null) {
            return;
        }

        // The scene is taken only when the extra exists, is non-null and is an
        // AL_InspectionScenePojo; otherwise getScenePojo() stays as injected, which disables
        // saving in onClick.
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_InspectionScenePojo) {
            pageState.setScenePojo((AL_InspectionScenePojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }

        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }

        if (getIntent().hasExtra("checkPlanId")) {
            // Each extra is applied only when present. Long extras fall back to -1L and booleans
            // to false, which are also the values Intent returns when the extra has a different
            // type.
            pageState.setCheckPlanId(getIntent().getLongExtra("checkPlanId", -1L));
        }

        if (getIntent().hasExtra("templateId")) {
            pageState.setTemplateId(getIntent().getLongExtra("templateId", -1L));
        }

        if (getIntent().hasExtra("itemAnswerGroupId")) {
            pageState.setComplexAnswerGroupId(getIntent().getLongExtra("itemAnswerGroupId", -1L));
        }

        if (getIntent().hasExtra("bl_page_can_edit")) {
            pageState.setEdit(getIntent().getBooleanExtra("bl_page_can_edit", false));
        }

        if (getIntent().hasExtra("bl_is_check")) {
            pageState.setCheck(getIntent().getBooleanExtra("bl_is_check", false));
        }


        if (getIntent().hasExtra("showHiddenDangerLevel")) {
            pageState.setShowHiddenDangerLevel(getIntent().getBooleanExtra("showHiddenDangerLevel", false));
        }

        if (getIntent().hasExtra("isNewLawsSzze")) {
            pageState.setNewLawsSzze(getIntent().getBooleanExtra("isNewLawsSzze", false));
        }

        if (getIntent().hasExtra("isAp")) {
            pageState.setAp(getIntent().getBooleanExtra("isAp", false));
        }

        if (getIntent().hasExtra("isCheckGroupOpen")) {
            pageState.setCheckGroupOpen(getIntent().getBooleanExtra("isCheckGroupOpen", false));
        }

        if (getIntent().hasExtra("isSwitchShowMine")) {
            pageState.setSwitchShowMine(getIntent().getBooleanExtra("isSwitchShowMine", false));
        }

        if (getIntent().hasExtra("isMainCheck")) {
            pageState.setMainCheck(getIntent().getBooleanExtra("isMainCheck", false));
        }
    }

    /**
     * 初始化Adapter
     */
    private void setupAdapters() {
        // Clears the item list before the navigation adapter is built over it, so the list starts
        // empty until the presenter fills it.
        pageState.getCheckItemPojoList().clear();
        // 导航栏的adapter
        itemNumAdapter = new CheckSceneNumAdapter(getBindActivity(), pageState.getCheckItemPojoList());
        // The navigation adapter uses pageState.isEdit() from the Intent, while the other adapters
        // use isEditable() from the presenter; the two flags can differ.
        itemNumAdapter.setEdit(pageState.isEdit()).setCheckGroupInfo(pageState.isCheckGroupOpen(), pageState.isSwitchShowMine(), AL_UserUtil.getInstance().getUserId(), pageState.isMainCheck());
        // Tapping a number jumps straight to that index through goToItem; a long press asks
        // whether to clear that item.
        itemNumAdapter.setOnItemViewClickListener((view, position, pojo) -> onItemNumClick(view, position, pojo));
        itemNumAdapter.setOnItemViewLongClickListener((view, position, pojo) -> onItemNumLongClick(view, position, pojo));
        itemNumRecyclerView.setAdapter(itemNumAdapter);
        itemNumRecyclerView.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        itemNumRecyclerView.setNestedScrollingEnabled(false);

        // 评估结果
        resultAdapter = new FilterListAdapter(getBindActivity(), pageState.getResultsData());
        // This enabled state is taken at setup time, when isEditable() may still be false;
        // refreshResultView sets it again on every redraw.
        resultAdapter.setEnabled(isEditable());
        resultAdapter.setTextSize(15);
        resultAdapter.setOnItemClickListener((view, pojo) -> onResultItemClick(view, pojo));
        resultAdapter.setOnItemLongClickListener((view, pojo) -> onResultItemRevoke(view, pojo));
        // Two answers per row.
        resultRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 2));
        resultRecyclerView.setNestedScrollingEnabled(false);
        resultRecyclerView.setAdapter(resultAdapter);

        // 评估配置
        configureAdapter = new FilterListAdapter(getBindActivity(), pageState.getConfigureData());
        configureAdapter.setEnabled(isEditable());
        configureAdapter.setOnItemClickListener((view, pojo) -> onConfigureItemClick(view, pojo));
        configureRecyclerView.setAdapter(configureAdapter);
        configureRecyclerView.setNestedScrollingEnabled(false);
        // A separate reference is kept because the span lookup below needs getSpanCount().
        BL_GridLayoutManager configureLayoutManager = new BL_GridLayoutManager(getBindActivity(), 2);
        // 编码为"2"的配置项独占一行
        configureLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Out-of-range positions and null items take one span. With codes "1","2","3" the
                // spans are 1, 2, 1: "1" sits alone on the first row, "2" fills the second and "3"
                // starts the third.
                if (position >= 0 && position <= pageState.getConfigureData().size() - 1) {
                    if (pageState.getConfigureData().get(position) != null) {
                        return pageState.getConfigureData().get(position).getCode().equals("2") ? configureLayoutManager.getSpanCount() : 1;
                    }
                }

                return 1;
            }
        });
        configureRecyclerView.setLayoutManager(configureLayoutManager);

        // 等级配置
        riskKindConfigAdapter = new FilterListAdapter(getBindActivity(), pageState.getRiskKindConfigData());
        // Four columns. Enabled state and blue style both follow isApSPIRKEdit at setup;
        // refreshRiskKindSection later switches this grid to isApRiskKindConfigEdit.
        riskKindConfigAdapter.setTextSize(11).setEnabled(pageState.isApSPIRKEdit()).setBlueStyle(pageState.isApSPIRKEdit()).setOnItemClickListener((view, pojo) -> onRiskKindConfigItemClick(view, pojo));
        riskKindConfigRecyclerView.setAdapter(riskKindConfigAdapter);
        riskKindConfigRecyclerView.setNestedScrollingEnabled(false);
        riskKindConfigRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));

        // 安全隐患严重程度
        severityAdapter = new FilterListAdapter(getBindActivity(), pageState.getSeverityData());
        severityAdapter.setTextSize(11).setEnabled(pageState.isApSPIRKEdit()).setBlueStyle(pageState.isApSPIRKEdit()).setOnItemClickListener((view, pojo) -> onSeverityItemClick(view, pojo));
        severityRecyclerView.setAdapter(severityAdapter);
        severityRecyclerView.setNestedScrollingEnabled(false);
        severityRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));

        // 发生概率级别
        probabilityLevelAdapter = new FilterListAdapter(getBindActivity(), pageState.getProbabilityLevelData());
        probabilityLevelAdapter.setTextSize(11).setEnabled(pageState.isApSPIRKEdit()).setBlueStyle(pageState.isApSPIRKEdit()).setOnItemClickListener((view, pojo) -> onProbabilityLevelItemClick(view, pojo));
        probabilityLevelRecyclerView.setAdapter(probabilityLevelAdapter);
        probabilityLevelRecyclerView.setNestedScrollingEnabled(false);
        probabilityLevelRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));

        // 风险分级
        riskKindAdapter = new FilterListAdapter(getBindActivity(), pageState.getRiskKindData());
        // A null listener plus the disabled state keep the risk-kind grid read-only; its value
        // only changes through the other three grids.
        riskKindAdapter.setTextSize(11).setEnabled(false).setBlueStyle(false).setOnItemClickListener(null);
        riskKindRecyclerView.setAdapter(riskKindAdapter);
        riskKindRecyclerView.setNestedScrollingEnabled(false);
        riskKindRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 4));

        // 拓展录入
        extraInputAdapter = new ExtraInputAdapter<>(getBindActivity());
        extraInputRecyclerView.setAdapter(extraInputAdapter);
        extraInputRecyclerView.setNestedScrollingEnabled(false);
        extraInputRecyclerView.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));

        // 图片列表
        annexAdapter = new LaFileEditAdapter(getBindActivity(), pageState.getAnnexListData()).setShowTitle(false).setMaxSize(15).setEdit(isEditable()).setOnClickListener((view, position, pojo) -> onAnnexItemClick(view, position, pojo));
        attachmentRecyclerView.setLayoutManager(new BL_GridLayoutManager(getBindActivity(), 3));
        attachmentRecyclerView.setNestedScrollingEnabled(false);
        attachmentRecyclerView.setAdapter(annexAdapter);
    }

    /**
     * 图片类型列表的点击事件
     */
    private void onAnnexItemClick(View view, int position, LaFilePojo annexPojo) {
        // Clears focus first, as the other click handlers do, so no edit field is left focused
        // when a dialog or the viewer opens.
        clearEtFocus();

        if (annexPojo == null) {
            return;
        }

        // The delete icon removes the file remotely through CommFileUtil; the local record and
        // list entry are removed only in the success callback.
        if (view.getId() == R.id.al_ife_file_delete) {
            // The loading indicator is hidden again in both the success and the error callback.
            showLoading();
            // 删除附件
            CommFileUtil.removeAttachmentWithResult(annexPojo.toAttachment(), pojo -> onAttachmentDeleted(annexPojo, pojo), error -> onAttachmentDeleteError(error));
        } else if (view.getId() == R.id.al_ife_file_cutdown) {
            // The FILE_TAG_ADD tile opens the camera/album menu. Any other tile opens the viewer,
            // which gets request code 40002 only in edit mode so a replaced file can come back
            // through onFileEditResult; null means view only.
            if (annexPojo.getFileEditTag() == LaFilePojo.FILE_TAG_ADD) {
                // 文件上传,最大张数验证
                if (annexAdapter.getMaxSize() != -1 && annexAdapter.getMaxSize() < annexAdapter.getItemCount()) {
                    AL_DialogUtil.showToast(getBindActivity(), String.format("最多允许上传%s个附件", annexAdapter.getMaxSize()));
                    // Stops before the camera/album menu is shown.
                    return;
                }

                // 文件上传,使用底部dialog实现
                BottomMenu.build(getBindActivity()).setMenuTextList(Arrays.asList(new CharSequence[]{"拍照", "请相册选择"})).setOnMenuItemClickListener((text, index) -> onPhotoSourceChosen(text, index)).show();
            } else {
                // 文件浏览（可替换照片）
                viewFile(pageState.getAnnexListData(), position, isEditable() ? Integer.valueOf(40002) : null);
            }
        }
    }

    /**
     * 刷新附件列表
     *
     */
    private void onAttachmentDeleted(LaFilePojo filePojo, LaAttachmentPojo attachmentPojo) {
        // Runs only after a successful remote delete, so local and remote state change together.
        hideLoading();
        // Removes the local attachment record before the list entry goes away.
        AL_AttachmentUtil.getInstance().deleteAttachment(attachmentPojo);
        pageState.getAnnexListData().remove(filePojo);
        // onCheckFailed rebuilds the attachment tiles, including the add tile, for the current
        // edit mode and the cap of 15.
        onCheckFailed();
        AL_DialogUtil.showToast(getBindActivity(), "删除成功");
    }

    /**
     * 删除附件失败
     *
     */
    private void onAttachmentDeleteError(Throwable throwable) {
        // On failure the list is left as it was and only redrawn, and the error is shown as a
        // message converted from the throwable.
        hideLoading();
        onCheckFailed();

        // BL_NetErrorMsg.convertStatusCode turns the throwable into a message for the toast.
        AL_DialogUtil.showToast(getBindActivity(), BL_NetErrorMsg.convertStatusCode(getBindActivity(), throwable));
    }

    /**
     * 拍照或相册选择的回调
     */
    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> selectedFileList) {
        // A cancelled camera or album result makes no change.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only the album (40000) and camera (40001) request codes started in onPhotoSourceChosen
        // are handled here.
        if (!(requestCode == 40000 || requestCode == 40001)) {
            return;
        }

        // An empty selection does nothing.
        if (selectedFileList == null || selectedFileList.isEmpty()) {
            return;
        }

        // Blank paths and files that no longer exist on disk are skipped one by one, so a partly
        // unusable selection still adds the valid files.
        for (String file : selectedFileList) {
            if (LbStrUtil.isBlank(file)) {
                continue;
            }

            // Existence is checked on disk before a record is created.
            File fileTemp = new File(file);
            if (!fileTemp.exists()) {
                continue;
            }

            // Each file is tied to the current item's plan-detail id for its network info and to
            // the tenant and plan id for its other info. Its tag depends on whether the page is
            // editable when the result arrives.
            LaFilePojo filePojo = new LaFilePojo(isEditable() ? LaFilePojo.FILE_TAG_EDIT : LaFilePojo.FILE_TAG_VIEW).resetNetInfo("" + pageState.getCurrentCheckItemPojo().getCheckPlanDetailId(), "4").reInitOtherInfo(AL_UserUtil.getInstance().getTenantId(), "" + pageState.getCheckPlanId(), "0").resetLocalInfo(file, true);
            // Added to the in-memory list and saved locally; no upload starts here.
            pageState.getAnnexListData().add(filePojo);
            AL_AttachmentUtil.getInstance().saveAttachment(filePojo);
        }

        // Redrawn once after the loop, not once per file.
        onCheckFailed();
    }

    /**
     * 文件编辑(替换)返回结果
     */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo resultFilePojo) {
        // A null result is ignored before any field is touched.
        if (resultFilePojo == null) {
            return;
        }

        // The plan id is set as busHelpId before the result code is checked, so the returned pojo
        // carries it in every case.
        resultFilePojo.setBusHelpId("" + pageState.getCheckPlanId());
        if (resultCode == RESULT_OK) {
            // Only the replacement request from the viewer (40002) is forwarded, and only when the
            // result is OK.
            if (requestCode == 40002) {
                if (mPresenter == null) {
                    return;
                }

                // The presenter performs the replacement.
                mPresenter.replaceAnnex(resultFilePojo);
            }
        }
    }

    /**
     * 调起照相机和相册
     */
    private void onPhotoSourceChosen(String text, int index) {
        // The option is matched by its label text "拍照", not by index; any other entry opens the
        // album.
        if (text.equals("拍照")) {
            // Watermarking is a per-template setting read from TempUtil.
            openCamera(40001, new LaPhotoCameraConfig(false, TempUtil.isPhotoAddWatermark("" + pageState.getTemplateId())));
        } else {
            // The album may add only what is left under the adapter's limit of 15.
            int existing = AL_FileUtil.countFiles(pageState.getAnnexListData());
            // With 12 files already present the album allows 3 more. With 15 or more it still
            // allows 1 because of Math.max.
            choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(Math.max(1, 15 - existing), MimeType.ofAll())));
        }
    }

    /**
     * 注册监听事件
     */
    private void bindListeners() {
        // Only the views handled in onClick are registered here; the title bar is wired in
        // setupTitleBar and the grids and attachments in setupAdapters.
        checkLayerSelectIcon.setOnClickListener(this);
        noQualifiedLayerSelectIcon.setOnClickListener(this);
        reformDateLayout.setOnClickListener(this);
        consequenceLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        checkByLayout.setOnClickListener(this);
        hiddenDangerLevelLayout.setOnClickListener(this);
        noQualifiedReasonLayout.setOnClickListener(this);
        // The listeners sit on the step TextViews, matching the ids onClick checks and the
        // performClick calls after a qualified result.
        operateLastStepText.setOnClickListener(this);
        operateNextStepText.setOnClickListener(this);

        // EditView监听事件（焦点变化事件）
        BL_AppUtil.setTextChangedOnFocusListener(checkLayerEdit, editText -> onCheckLayerTextChanged(editText));
        // Every edit field follows the same pattern: update the pojo, save it locally and update
        // the save indicator. The two layer fields and the reform remark also store a blank value
        // as NOT_EXISTS_CHAR.
        BL_AppUtil.setTextChangedOnFocusListener(noQualifiedLayerEdit, editText -> onNoCheckLayerTextChanged(editText));
        BL_AppUtil.setTextChangedOnFocusListener(reformRemarkEdit, editText -> onReformRemarkTextChanged(editText));
        BL_AppUtil.setTextChangedOnFocusListener(remarkEdit, editText -> onRemarkTextChanged(editText));
        BL_AppUtil.setTextChangedOnFocusListener(extraRemarkEdit, editText -> onExtraRemarkTextChanged(editText));
        BL_AppUtil.setTextChangedOnFocusListener(consequenceRemarkEdit, editText -> onConsequenceRemarkTextChanged(editText));
        BL_AppUtil.setTextChangedOnFocusListener(suggestRemarkEdit, editText -> onSuggestRemarkTextChanged(editText));
    }

    /**
     * 改变抽查层站
     *
     */
    private void onCheckLayerTextChanged(Editable s) {
        // Blank text becomes NOT_EXISTS_CHAR, as when a layer is picked from the dialog. The
        // presenter then reloads the item's detail list, because the layer belongs to it.
        pageState.getCurrentCheckLogDetailPojo().refreshCheckLayer(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshCheckItemDetail();
    }

    /**
     * 改变不合格层站
     *
     */
    private void onNoCheckLayerTextChanged(Editable s) {
        // Same handling as the check layer, applied to the not-qualified layer field.
        pageState.getCurrentCheckLogDetailPojo().refreshNoCheckLayer(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshCheckItemDetail();
    }

    /**
     * 改变整改说明
     *
     */
    private void onReformRemarkTextChanged(Editable s) {
        // Uses the backup pojo and its own store, as the reform date does.
        pageState.getCheckBackUpDetailPojo().refreshReformRemark(LbStrUtil.isNotBlank(s.toString()) ? s.toString() : AL_Constant.NOT_EXISTS_CHAR, true);
        AL_CheckBackUpUtil.getInstance().saveCldbuPojo(pageState.getCheckBackUpDetailPojo());
        refreshSaveIndicator();
        // 刷新色值
        reformRemarkTitle.setTextColor(BL_ColorUtil.getResColor(isEditable() && LbStrUtil.isBlank(pageState.getCheckBackUpDetailPojo().getReformRemark()) ? R.color.bl_tc_blue : R.color.bl_tc_gray));
    }

    /**
     * 改变备注
     *
     */
    private void onRemarkTextChanged(Editable s) {
        // Remarks keep the text as typed, with toValidStr guarding null, and no NOT_EXISTS_CHAR
        // substitution.
        pageState.getCurrentCheckLogDetailPojo().refreshRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
    }

    /**
     * 改变拓展备注
     *
     */
    private void onExtraRemarkTextChanged(Editable s) {
        // Same handling as the plain remark, stored as extraRemark.
        pageState.getCurrentCheckLogDetailPojo().refreshExtraRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
    }

    /**
     * Saves the free-text remark for the risk consequence; the value comes from the text passed in
     * by the listener.
     */
    private void onConsequenceRemarkTextChanged(Editable s) {
        pageState.getCurrentCheckLogDetailPojo().refreshRiskConsequenceRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
    }

    /**
     * Saves the free-text remark for the suggestion, in the same way as the consequence remark.
     */
    private void onSuggestRemarkTextChanged(Editable s) {
        pageState.getCurrentCheckLogDetailPojo().refreshSuggestRemark(LbStrUtil.toValidStr(s.toString()), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
    }

    /**
     * 隐患等级回调
     *
     */
    private void onHiddenDangerLevelPicked(AL_DictDataPojo dictPojo) {
        // Also guards a missing current log detail, which the other picker handlers do not check.
        if (dictPojo == null || pageState.getCurrentCheckLogDetailPojo() == null) {
            return;
        }

        // The dictionary key is stored as a string; refreshHiddenDangerLevelView maps it back to
        // its "hazard_level" value.
        pageState.getCurrentCheckLogDetailPojo().refreshDangerLevel("" + dictPojo.getDictKey(), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        refreshHiddenDangerLevelView();
    }

    /**
     * 点击评估结果，改变数据
     *
     */
    private void onResultItemClick(View view, BL_FilterListPojo pojo) {
        // Results change only in edit mode and only through the script chain below.
        clearEtFocus();

        if (pojo == null || !isEditable()) {
            return;
        }

        // 点击已选中的项,不取消;结果合格时直接进入下一步
        if (pojo.isCheckd()) {
            // Tapping the selected answer never clears it. If that answer is not a not-qualified
            // one, the tap acts as "next step".
            if (!CheckTaskUtil.isResultNoQualified(pageState.getChooseResult())) {
                operateNextStepText.performClick();
            }

            return;
        }

        // Script "9" must succeed before anything changes. Its completion callback does nothing,
        // and an error shows a message and redraws the grid.
        runLuaScript("9", pageState.getCurrentCheckLogDetailPojo(), o -> onResultItemConfirmed(pojo, o), o -> Functions.emptyConsumer(), o -> onScriptFailedRefresh(o));
    }

    /**
     * 脚本执行失败其他处理
     *
     */
    private void onScriptFailedRefresh(Object object) {
        // The message is shown and the grid redrawn from the unchanged selection flags.
        showMessage("必须脚本执行失败!请联系管理员!");
        // Redraws the result grid from the selection flags, which stay as they were when script
        // "9" fails.
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 长按评估结果，取消选择
     *
     */
    private void onResultItemRevoke(View view, BL_FilterListPojo pojo) {
        // Long-press revoke of the selected answer; it uses the same script gate as a normal
        // selection.
        clearEtFocus();

        if (pojo == null) {
            return;
        }

        // 已经是不可操作模式不可点击事件
        if (!isEditable()) {
            return;
        }

        // 只有已选中的项可取消
        if (!pojo.isCheckd()) {
            return;
        }

        // After script "9" succeeds, onResultItemUnchecked clears the flag and runs script "10".
        runLuaScript("9", pageState.getCurrentCheckLogDetailPojo(), o -> onResultItemUnchecked(pojo, o), o -> Functions.emptyConsumer(), o -> onScriptFailedRefreshResult(o));
    }

    /**
     * 脚本执行失败,刷新评估结果
     *
     */
    private void onScriptFailedRefreshResult(Object object) {
        // Same handling as onScriptFailedRefresh: show the message, then redraw the result grid.
        showMessage("必须脚本执行失败!请联系管理员!");
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 评估结果取消
     *
     */
    private void onResultItemUnchecked(BL_FilterListPojo pojo, Object object) {
        // Checked again because this runs later, from a script callback, by which time edit mode
        // may have changed.
        if (pojo == null || !isEditable()) {
            return;
        }

        // 更新页面
        pojo.setCheckd(false);
        // The flag is cleared before script "10" runs. If that script fails, onConfirmScriptFailed
        // calls onCheckPassed, and refreshResultView restores the selection from the stored
        // checkReason.
        resultAdapter.notifyDataSetChanged();

        // 执行脚本
        runLuaScript("10", pageState.getCurrentCheckLogDetailPojo(), o -> onClearResultConfirmed(o), o -> Functions.emptyConsumer(), o -> onConfirmScriptFailed(o));
    }

    /**
     * 必须脚本执行失败
     *
     */
    private void onConfirmScriptFailed(Object object) {
        // Nothing stored has changed at this point, so a full redraw returns the screen to the
        // saved state.
        showMessage("必须脚本执行失败!请联系管理员!");
        // onCheckPassed rebuilds every grid from the stored data, undoing the optimistic change
        // made before the script ran.
        onCheckPassed();
    }

    /**
     * 清空评估结果的相关数据
     *
     */
    private void onClearResultConfirmed(Object object) {
        // 清空与评估结果相关的数据
        CheckTaskUtil.clearCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        // A null answer tells dataChangeWhenCheckItemAnswerChange that no result is chosen. Here
        // isZJ() is passed unconditionally, unlike onResultConfirmed, which also requires a
        // not-qualified old or new result.
        CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(pageState.getCurrentCheckItemPojo(), null, pageState.getNgReasonData(), pageState.getRiskKindConfigData(), pageState.getCurrentCheckLogDetailPojo(), pageState.getCheckBackUpDetailPojo(), isApMode(), AL_UserUtil.getInstance().isZJ());
        // Redraws everything, because many sections (reason, consequence, suggestion, remark)
        // depend on whether a result is not-qualified.
        onCheckPassed();
        refreshCheckItemDetail();
    }

    /**
     * 评估结果选择
     *
     */
    private void onResultItemConfirmed(BL_FilterListPojo pojo, Object object) {
        // Checked again because this runs after script "9" completes.
        if (pojo == null || !isEditable()) {
            return;
        }

        // 更新页面
        boolean oldNoqualified = LbStrUtil.toValidStr(pageState.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);

        // Clears every selection first, skipping null entries, so exactly one answer ends up
        // selected.
        for (int index = 0; index < pageState.getResultsData().size(); index++) {
            if (pageState.getResultsData().get(index) == null) {
                continue;
            }

            pageState.getResultsData().get(index).setCheckd(false);
        }

        // oldNoqualified was read before the flags changed and nowNoqualified is read after, so
        // together they show whether the chosen answer was the NOT_EXISTS_CHAR answer before and
        // after this tap.
        pojo.setCheckd(true);
        // Second read of the chosen answer, now that the new flag is set.
        boolean nowNoqualified = LbStrUtil.toValidStr(pageState.getChooseResult().getAnswer()).equals(AL_Constant.NOT_EXISTS_CHAR);

        // Shows the new selection before script "10" runs; a failure redraws from storage and
        // hides it again.
        resultAdapter.notifyDataSetChanged();

        // 执行脚本
        runLuaScript("10", pageState.getCurrentCheckLogDetailPojo(), o -> onResultConfirmed(oldNoqualified, nowNoqualified, o), o -> Functions.emptyConsumer(), o -> onScriptFailedFinish(o));
    }

    /**
     * 脚本执行失败,直接收尾
     *
     */
    private void onScriptFailedFinish(Object object) {
        showMessage("必须脚本执行失败!请联系管理员!");
        onCheckPassed();
    }

    /**
     * 脚本执行成功,执行回调数据
     *
     */
    private void onResultConfirmed(boolean oldNoqualified, boolean nowNoqualified, Object object) {
        // 评估结果变化时更新相关数据
        if (pageState.getCurrentCheckLogDetailPojo().getCheckReason() != pageState.getChooseResult().getItemAnswerId()) {
            // Runs only when the stored checkReason differs from the chosen answer's id. The last
            // flag is isZJ() and (old or new not-qualified): a user with isZJ() going from a
            // qualified to a not-qualified answer gives true, and qualified to qualified gives
            // false.
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(pageState.getCurrentCheckItemPojo(), pageState.getChooseResult(), pageState.getNgReasonData(), pageState.getRiskKindConfigData(), pageState.getCurrentCheckLogDetailPojo(), pageState.getCheckBackUpDetailPojo(), isApMode(), AL_UserUtil.getInstance().isZJ() && (oldNoqualified || nowNoqualified));
        }

        // Redraws first so the page shows the new result before any automatic move to the next
        // item.
        onCheckPassed();
        refreshCheckItemDetail();

        // 结果合格时直接进入下一步
        if (!CheckTaskUtil.isResultNoQualified(pageState.getChooseResult())) {
            // A qualified answer moves straight to the next item through the same click path as
            // the button.
            operateNextStepText.performClick();
        }
    }

    /**
     * 评估配置改变
     *
     */
    private void onConfigureItemClick(View view, BL_FilterListPojo filterListPojo) {
        // Configuration changes need no script and are not limited by edit mode here; the
        // adapter's enabled state controls whether taps arrive.
        clearEtFocus();

        // Null items are ignored.
        if (filterListPojo == null) {
            return;
        }

        // 1.页面状态变更
        boolean isChoose = !filterListPojo.isCheckd();
        // 单选模式,选择一个即可
        for (int index = 0; index < pageState.getConfigureData().size(); index++) {
            // isChoose was read before this loop, so tapping the selected item leaves nothing
            // selected. That works as a toggle, unlike the result grid.
            pageState.getConfigureData().get(index).setCheckd(false);
        }
        // Re-applies the new state to the tapped item after all items were cleared.
        filterListPojo.setCheckd(isChoose);
        // 2.数据变更
        pageState.getCurrentCheckLogDetailPojo().refreshIsConfig(pageState.getChooseConfigure().getDictKey() > 0 ? pageState.getChooseConfigure().getDictKey() + "" : "", true);
        // A chosen dictionary key of 0 or less was stored as an empty string just before this
        // save.
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        refreshSaveIndicator();
        // 3.刷新配置
        refreshConfigureView();
    }

    /**
     * 风险等级配置改变
     */
    private void onRiskKindConfigItemClick(View view, BL_FilterListPojo filterListPojo) {
        // Focus is cleared first, as in the other grid handlers.
        clearEtFocus();

        if (filterListPojo == null) {
            return;
        }

        // 评估结果为不合格,不满足的不能切换.
        if (CheckTaskUtil.isResultNoQualified(pageState.getChooseResult()) && LbStrUtil.toValidStr(filterListPojo.getCode()).equals("0")) {
            // With a not-qualified result, the code "0" entry is rejected before any state
            // changes.
            showMessage("评估结果为不合格时,不满足程度不能切换为\"满足\"");
            return;
        }

        // 1.页面状态变更
        boolean isChoose = !filterListPojo.isCheckd();
        // 单选模式,选择一个即可
        for (int index = 0; index < pageState.getRiskKindConfigData().size(); index++) {
            // Same toggle as the configuration grid: the tapped item's old state is inverted after
            // all items are cleared.
            pageState.getRiskKindConfigData().get(index).setCheckd(false);
        }
        // The new state is set only on the tapped item.
        filterListPojo.setCheckd(isChoose);
        // 2.数据变更
        pageState.getCurrentCheckLogDetailPojo().refreshRiskKindConfig(LbStrUtil.toValidStr(pageState.getChooseRiskKindConfig().getConfigValue()), true);
        // 自动更新安全隐患严重程度和发生概率级别，以及风险分级
        CheckTaskUtil.refreshSPIRKAuto(pageState.getCurrentCheckItemPojo(), pageState.getCurrentCheckLogDetailPojo(), pageState.getChooseResult(), pageState.getChooseRiskKindConfig(), isApMode(), pageState.isRiskKindConfigValid());
        // refreshSPIRKAuto has already filled severity, probability and risk kind on the log
        // detail, so this one save stores all of them together.
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        // The page-level risk-kind selection is refreshed from the updated pojo before
        // refreshRiskKindSection redraws the four grids.
        pageState.refreshRiskKindChoose();
        refreshSaveIndicator();
        // 3.刷新配置
        refreshRiskKindSection();
    }

    /**
     * 安全隐患严重程度
     *
     */
    private void onSeverityItemClick(View view, BL_FilterListPojo filterListPojo) {
        // Same single-choice toggle as the other grids; the tapped item's old state decides the
        // new one.
        clearEtFocus();

        if (filterListPojo == null) {
            return;
        }

        // 1.页面状态变更
        boolean isChoose = !filterListPojo.isCheckd();
        // 单选模式,选择一个即可
        for (int index = 0; index < pageState.getSeverityData().size(); index++) {
            // All severity flags are cleared before the tapped item is set.
            pageState.getSeverityData().get(index).setCheckd(false);
        }
        // Re-applies the tapped item's new state after the reset.
        filterListPojo.setCheckd(isChoose);
        // 2.数据变更
        pageState.getCurrentCheckLogDetailPojo().refreshSeverity(pageState.getChooseSeverity().getDictKey() > 0 ? pageState.getChooseSeverity().getDictKey() + "" : "", true);
        // The risk kind is recomputed right after severity changes and before saving, so the
        // stored pair stays consistent.
        pageState.getCurrentCheckLogDetailPojo().refreshRiskKind(pageState.isApSPIRKEdit(), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        // Refreshes the page-level risk-kind selection before the grids are redrawn.
        pageState.refreshRiskKindChoose();
        refreshSaveIndicator();
        // 3.刷新配置
        refreshRiskKindSection();
    }

    /**
     * 发生概率级别
     *
     */
    private void onProbabilityLevelItemClick(View view, BL_FilterListPojo filterListPojo) {
        // Same handling as severity, applied to the probability level.
        clearEtFocus();

        if (filterListPojo == null) {
            return;
        }

        // 1.页面状态变更
        boolean isChoose = !filterListPojo.isCheckd();
        // 单选模式,选择一个即可
        for (int index = 0; index < pageState.getProbabilityLevelData().size(); index++) {
            pageState.getProbabilityLevelData().get(index).setCheckd(false);
        }
        filterListPojo.setCheckd(isChoose);
        // 2.数据变更
        pageState.getCurrentCheckLogDetailPojo().refreshProbabilityLevel(pageState.getChooseProbabilityLevel().getDictKey() > 0 ? pageState.getChooseProbabilityLevel().getDictKey() + "" : "", true);
        // The risk kind is recomputed from the new probability before saving.
        pageState.getCurrentCheckLogDetailPojo().refreshRiskKind(pageState.isApSPIRKEdit(), true);
        AL_CheckLogDetailUtil.getInstance().saveCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
        // Same order as the severity handler: save, then refresh the risk-kind selection, then
        // redraw.
        pageState.refreshRiskKindChoose();
        refreshSaveIndicator();
        // 3.刷新配置
        refreshRiskKindSection();
    }


    /**
     * 点击检验项数字直接跳转过去
     *
     */
    private void onItemNumClick(View view, int itemNo, AL_CheckItemPojo item) {
        // Focus is cleared before the jump, as with the step buttons.
        clearEtFocus();

        if (mPresenter == null) {
            return;
        }

        // The tapped index goes unchanged to goToItem, the same call the step buttons make with -1
        // and +1.
        mPresenter.goToItem(isEditable(), itemNo);
    }

    /**
     * 长按检验项数字则显示是否清空当前检验项
     *
     */
    private void onItemNumLongClick(View view, int itemNo, AL_CheckItemPojo item) {
        // Focus is cleared before any dialog opens.
        clearEtFocus();

        // Rejects out-of-range indexes (valid is 0 to size-1) and null items before asking.
        if (itemNo < 0 || itemNo > pageState.getCheckItemPojoList().size() - 1 || item == null) {
            return;
        }

        // Clearing is offered only in edit mode.
        if (!isEditable()) {
            return;
        }

        // The actual clearing happens only after the user confirms, in onClearItemConfirmed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除该检验项的相关数据?", o -> onClearItemConfirmed(itemNo, item, o));
    }

    /**
     * 点击确认清除检验项
     *
     */
    private void onClearItemConfirmed(int itemNo, AL_CheckItemPojo item, Object object) {
        // 1.当前项
        if (pageState.getCurrentItemIndex() == itemNo) {
            // 2.清空当前项的评估检验项
            CheckTaskUtil.clearCheckLogDetailPojo(pageState.getCurrentCheckLogDetailPojo());
            // 3.在数据变动的时候将数据进行更新
            CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(pageState.getCurrentCheckItemPojo(), null, pageState.getNgReasonData(), pageState.getRiskKindConfigData(), pageState.getCurrentCheckLogDetailPojo(), pageState.getCheckBackUpDetailPojo(), isApMode(), AL_UserUtil.getInstance().isZJ());
            // 4.页面处理
            onCheckPassed();
        } else {
            // 2.其他项
            AL_CheckLogDetailPojo backUpDetailPojo = AL_CheckLogDetailUtil.getInstance().getCheckLogDetailPojoByPlanDetailId("" + item.getCheckPlanDetailId());
            // For an item that is not shown, its log detail, backup record and risk-kind config
            // list are loaded from local storage by plan and plan-detail id.
            AL_CheckLogDetailBackUpPojo cldbuPojoTemp = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + pageState.getCheckPlanId(), "" + item.getCheckPlanDetailId());
            // The risk-kind config list for that item comes from the template and item id, because
            // pageState holds only the current item's list.
            List<BL_FilterListPojo> riskKindConfigListFilterTemp = LaCheckRiskKindConfigUtil.getInstance().getCheckRiskKindConfigListFilter("" + pageState.getTemplateId(), "" + item.getItemId(), "");
            // 本地有该项记录时才清空并上传
            if (backUpDetailPojo != null && backUpDetailPojo.getCheckPlanDetailId() > 0) {
                // 2.清空当前项的评估检验项
                CheckTaskUtil.clearCheckLogDetailPojo(backUpDetailPojo);
                // 3.在数据变动的时候将数据进行更新
                CheckTaskUtil.dataChangeWhenCheckItemAnswerChange(item, null, null, riskKindConfigListFilterTemp, backUpDetailPojo, cldbuPojoTemp, isApMode(), AL_UserUtil.getInstance().isZJ());
                // 更新平台服务器
                List<AL_CheckLogDetailPojo> uploadDetailList = new ArrayList<>();
                // Only the cleared item is uploaded, and only when a local record with a positive
                // plan-detail id exists.
                uploadDetailList.add(backUpDetailPojo);

                // Without a presenter the local record is still cleared but not uploaded.
                if (mPresenter != null) {
                    mPresenter.saveAndUploadCheckLogs(uploadDetailList);
                }
            }

            // A non-current item only changes its navigation state, so the indicator and the
            // number list are redrawn instead of the whole page.
            refreshSaveIndicator();
            refreshItemNumView();
        }

        // Both branches end by asking the presenter to reload the current item's detail list.
        refreshCheckItemDetail();
    }

    /**
     * 页面逻辑处理以及初始化操作
     *
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 获取路由参数
        readIntentExtras();

        //监听
        bindListeners();

        //相关adapter的初始化
        setupAdapters();

        //设置标题栏
        setupTitleBar();

        //数据的加载
        if (mPresenter != null) {
            // Runs last: readIntentExtras must fill pageState before setupAdapters and
            // setupTitleBar read its flags and title, and the adapters must exist before loaded
            // data reaches them.
            mPresenter.loadData();
        }
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        // 左边返回按钮
        titleBarLeftImgLayout.setVisibility(View.VISIBLE);
        // The back layout goes to onClick, which closes the page without saving.
        titleBarLeftImgLayout.setOnClickListener(this);
        // Sets the back arrow icon for the left title button.
        titleBarLeftImg.setImageResource(R.mipmap.bl_icon_left_back);
        // 中间标题
        titleBarCenterTitleLayout.setVisibility(View.VISIBLE);
        // Starts hidden; refreshSaveIndicator shows it once the presenter reports unsubmitted
        // data, and tapping it starts save-and-exit.
        titleBarCenterLeftImg.setVisibility(View.GONE);
        // Listener and icon are set now so the indicator is ready whenever it becomes visible.
        titleBarCenterLeftImg.setOnClickListener(this);
        titleBarCenterLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        // A blank Intent title falls back to the bmp_comm_check_scene string.
        titleBarCenterTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_check_scene));
        // Long titles are shortened in the middle so both ends stay readable.
        titleBarCenterTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // 右边保存按钮
        titleBarRightTitleLayout.setVisibility(!isEditable() ? View.GONE : View.VISIBLE);
        // The save title is hidden when not editable; its visibility is decided only here, at init
        // time.
        titleBarRightTitleLayout.setOnClickListener(this);
        titleBarRightTitle.setText(R.string.bl_save);
    }

    /**
     * 刷新附件列表
     */
    @Override
    public void onCheckFailed() {
        // Despite its name, this only redraws the attachment section; it is called after every
        // change to the attachment list and at the end of onCheckPassed.
        attachmentLayout.setVisibility(View.VISIBLE);
        // Resets the cap to 15 on every redraw, so a different value set elsewhere does not last.
        annexAdapter.setMaxSize(15);
        // changeFileList reworks pageState's annex list for the current edit mode and cap before
        // the adapter redraws it.
        AL_FileUtil.changeFileList(isEditable(), annexAdapter.getMaxSize(), pageState.getAnnexListData());
        // The adapter's edit flag is reset so delete and replace follow the current edit mode.
        annexAdapter.setEdit(isEditable()).notifyDataSetChanged();
    }

    /**
     * 刷新页面全部内容
     */
    @Override
    public void onCheckPassed() {
        // Redraws every section from pageState and the stored pojos; used after loading, after
        // result changes and after script failures.
        refreshSaveIndicator();
        refreshItemNumView();
        refreshProjectInfo();
        refreshRiskKindSection();
        refreshResultView();
        refreshConfigureView();
        refreshHiddenDangerLevelView();
        refreshExtraInputView();
        refreshCheckLayerView();
        refreshNoQualifiedLayerView();
        refreshReformView();
        refreshNgReasonView();
        refreshRemarkView();
        refreshExtraRemarkView();
        refreshRiskView();
        refreshSuggestView();
        refreshCheckByView();

        // Attachments are redrawn after the other sections.
        onCheckFailed();

        // The step bar is set last because its labels depend on the current index and edit mode.
        refreshOperateBar();
    }

    /**
     * 刷新底部操作栏
     */
    public void refreshOperateBar() {
        // The bar itself is always visible.
        operateLayout.setVisibility(View.VISIBLE);
        // The previous button is hidden on the first item, so its click never sends index -1.
        operateLastStepLayout.setVisibility(pageState.getCurrentItemIndex() != 0 ? View.VISIBLE : View.GONE);
        operateLastStepText.setText(R.string.bl_last_step);
        operateNextStepLayout.setVisibility(View.VISIBLE);
        // With 5 items, index 4 shows "finish" when editable and "close" when read-only; any other
        // index shows "next".
        if (pageState.getCurrentItemIndex() == pageState.getCheckItemPojoList().size() - 1) {
            operateNextStepText.setText(isEditable() ? R.string.bl_finish_check : R.string.bl_close_page);
        } else {
            operateNextStepText.setText(R.string.bl_next_step);
        }
    }

    /**
     * 通知presenter刷新当前检验项
     */
    public void refreshCheckItemDetail() {
        // Without a presenter there is nothing to reload.
        if (mPresenter == null) {
            return;
        }

        // The presenter reloads the current item's detail list for the plan id.
        mPresenter.refreshCheckDetailList(pageState.getCurrentCheckItemPojo(), pageState.getCheckPlanId());
    }

    /**
     * 刷新检验人
     */
    private void refreshCheckByView() {
        // With the check group closed, the area is hidden and nothing else is computed.
        if (!pageState.isCheckGroupOpen()) {
            checkByArea.setVisibility(View.GONE);
            return;
        }

        checkByArea.setVisibility(View.VISIBLE);
        // A null checkBy gives an empty id, so the looked-up name, after toValidStr, feeds the
        // "has value" check below.
        checkByText.setText(LbStrUtil.toValidStr(pageState.getCheckPersonName(pageState.getCurrentCheckItemPojo().getCheckBy() != null ? "" + pageState.getCurrentCheckItemPojo().getCheckBy().longValue() : "")));
        // 布局的控制
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pageState.canCheckPersonChange(isEditable()), LbStrUtil.isNotBlank(checkByText.getText().toString()), checkByTitle, checkByLayout, checkByText, checkByChooseIcon);
    }

    /**
     * 刷新整改建议
     */
    private void refreshSuggestView() {
        // The suggestion area appears only for a not-qualified result, and only when the template
        // enables suggestions or AP mode is on.
        boolean isShowSuggest = CheckTaskUtil.isResultNoQualified(pageState.getChooseResult()) && (TempUtil.isOpenSuggest("" + pageState.getTemplateId()) || isApMode());
        if (!isShowSuggest) {
            suggestArea.setVisibility(View.GONE);
            return;
        }

        suggestArea.setVisibility(View.VISIBLE);
        suggestLayout.setEnabled(isEditable());
        // AP mode uses separate title and hint strings.
        suggestTitle.setText(isApMode() ? R.string.bmp_comm_suggest_tips_ap : R.string.bmp_comm_suggest_tips);
        suggestText.setHint(isApMode() ? R.string.bmp_comm_suggest_choose_hint_ap : R.string.bmp_comm_suggest_choose_hint);
        suggestText.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getSuggest()));
        suggestRemarkEdit.setEnabled(isEditable());
        suggestRemarkEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getSuggestRemark()));
    }

    /**
     * 刷新风险后果说明和选项
     */
    private void refreshRiskView() {
        // 1.必要性校验
        if (!CheckTaskUtil.isResultNoQualified(pageState.getChooseResult()) || !isApMode()) {
            // The consequence area needs both a not-qualified result and AP mode; otherwise it is
            // hidden.
            consequenceArea.setVisibility(View.GONE);
            return;
        }

        //2.页面呈现
        consequenceArea.setVisibility(View.VISIBLE);
        // The consequence layout and remark follow edit mode.
        consequenceLayout.setEnabled(isEditable());
        consequenceText.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getRiskConsequence()));
        consequenceRemarkEdit.setEnabled(isEditable());
        consequenceRemarkEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getRiskConsequenceRemark()));
    }

    /**
     * 刷新风险等级配置、严重程度、发生概率级别和风险分级
     */
    private void refreshRiskKindSection() {
        // 1.必要性校验
        if (!CheckTaskUtil.showSPlRK(isApMode(), pageState.getCurrentCheckItemPojo())) {
            // When showSPlRK says no, all four grading sections are hidden at once.
            riskKindConfigLayout.setVisibility(View.GONE);
            severityLayout.setVisibility(View.GONE);
            probabilityLevelLayout.setVisibility(View.GONE);
            riskKindLayout.setVisibility(View.GONE);
            return;
        }

        // 2.等级配置布局
        riskKindConfigLayout.setVisibility(pageState.isRiskKindConfigValid() ? View.VISIBLE : View.GONE);
        // 3.设置选中
        boolean isChoose = false;
        // Selection is rebuilt by comparing each item's code to the stored riskKindConfig string.
        // Just after this loop the adapter is enabled by isApRiskKindConfigEdit, replacing the
        // isApSPIRKEdit value set in setupAdapters.
        for (BL_FilterListPojo pojo : pageState.getRiskKindConfigData()) {
            if (pojo == null) {
                continue;
            }
            // An item is selected only when its code matches the stored string exactly.
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getRiskKindConfig());
            pojo.setCheckd(isChoose);
        }
        // 4.设定UI
        riskKindConfigAdapter.setTextSize(11).setEnabled(pageState.isApRiskKindConfigEdit()).setBlueStyle(pageState.isApRiskKindConfigEdit()).notifyDataSetChanged();

        // 5.严重程度布局
        severityLayout.setVisibility(View.VISIBLE);
        // 6.设置选中
        isChoose = false;
        // Severity selection matches codes against the stored severity string.
        for (BL_FilterListPojo pojo : pageState.getSeverityData()) {
            if (pojo == null) {
                continue;
            }
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getSeverity());
            pojo.setCheckd(isChoose);
        }
        // 7.设定UI
        severityAdapter.setTextSize(11).setEnabled(pageState.isApSPIRKEdit()).setBlueStyle(pageState.isApSPIRKEdit()).notifyDataSetChanged();

        // 8.发生概率级别布局
        probabilityLevelLayout.setVisibility(View.VISIBLE);
        // 9.设置选中
        isChoose = false;
        // Probability selection matches codes against the stored probability level.
        for (BL_FilterListPojo pojo : pageState.getProbabilityLevelData()) {
            if (pojo == null) {
                continue;
            }
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getProbabilityLevel());
            pojo.setCheckd(isChoose);
        }
        // 10.设定UI
        probabilityLevelAdapter.setTextSize(11).setEnabled(pageState.isApSPIRKEdit()).setBlueStyle(pageState.isApSPIRKEdit()).notifyDataSetChanged();

        // 11.风险分级布局
        riskKindLayout.setVisibility(View.VISIBLE);
        // 12.设置选中
        isChoose = false;
        // Risk-kind selection comes from the stored riskKind; the adapter is then set disabled
        // again, so it stays read-only.
        for (BL_FilterListPojo pojo : pageState.getRiskKindData()) {
            if (pojo == null) {
                continue;
            }
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getRiskKind());
            pojo.setCheckd(isChoose);
        }
        // 13.设定UI
        riskKindAdapter.setTextSize(11).setEnabled(false).setBlueStyle(false).notifyDataSetChanged();
    }

    /**
     * 刷新检查项目和检查要求
     */
    private void refreshProjectInfo() {
        // Fills the read-only description block of the current item.
        AL_CheckItemPojo itemPojo = pageState.getCurrentCheckItemPojo();
        // The first row, with project code and check type, is always visible.
        oneLayout.setVisibility(View.VISIBLE);
        // 1.项目编号
        projectCodeLayout.setVisibility(View.VISIBLE);
        // Sets the project code label.
        projectCodeTitle.setText(R.string.bmp_comm_project_code_tips);
        // 2.检验类型
        checkTypeLayout.setVisibility(isApMode() ? View.GONE : View.VISIBLE);
        checkTypeTitle.setText(R.string.bmp_comm_check_type_tips);
        // 4.项目编号和检验类型统一考量
        StringBuilder builder = new StringBuilder();
        // A letter prefix is added only in check mode and when the item number starts with a
        // digit: ownerType 2 gives "A", 3 gives "B", 1 gives "C", and any other value gives none.
        // Item "3.1" with ownerType 3 shows "B3.1".
        if (pageState.isCheck() && LbStrUtil.isNotBlank(itemPojo.getItemNo()) && LbStrUtil.isNumeric(itemPojo.getItemNo().charAt(0))) {
            // The prefix letter depends on ownerType alone.
            if (itemPojo.getOwnerType() == 2L) {
                builder.append("A");
            } else if (itemPojo.getOwnerType() == 3L) {
                builder.append("B");
            } else if (itemPojo.getOwnerType() == 1L) {
                builder.append("C");
            }
        }
        // The item number is appended after the optional prefix.
        projectCode.setText(builder.append(LbStrUtil.toValidStr(itemPojo.getItemNo())).toString());

        // 检验类型的显示
        AL_CheckPlanPojo checkPlanPojo;
        // Looks up the plan by id to choose the check-type label.
        checkPlanPojo = AL_CheckPlanUtil.getInstance().getCheckPlanPojoByPlanId("" + pageState.getCheckPlanId());
        // False without a plan. True when the plan's isJyTips() is false. Otherwise true only if
        // the plan was created in or after the year constant in this line.
        boolean isCheckOpenJyjs = checkPlanPojo == null ? false : (!checkPlanPojo.isJyTips() ? true : BL_DateUtil.getYear(checkPlanPojo.getCreateTime()) >= 2024);
        // Check type 1 uses the type-B label, with a tenant-specific variant.
        if (isCheckOpenJyjs && itemPojo.getCheckType() == 1L) {
            // One specific tenant id gets the alternate type-B string.
            checkType.setText("270929".equals(checkPlanPojo.getTenantId()) ? R.string.bl_inspection_type_b_jltj : R.string.bl_inspection_type_b);
        } else if (isCheckOpenJyjs && itemPojo.getCheckType() == 2L) {
            // Check type 2 uses the type-C label.
            checkType.setText(R.string.bl_inspection_type_c);
        } else {
            // Otherwise the label comes from the tenant's "item_type" dictionary.
            checkType.setText(AL_DictDataUtil.getInstance().getDictValueByKeyWithTenant("item_type", "" + itemPojo.getCheckType(), itemPojo.getTenantId()));
        }

        // 5.项目类别
        twoLayout.setVisibility(View.VISIBLE);

        // AP mode changes only the labels in this block, not the values.
        projectTypeLayout.setVisibility(View.VISIBLE);
        projectTypeTitle.setText(isApMode() ? R.string.bmp_comm_project_type_tips_ap : R.string.bmp_comm_project_type_tips);
        projectType.setText(LbStrUtil.toValidStr(itemPojo.getItemType()));

        // 6.检查项目
        threeLayout.setVisibility(View.VISIBLE);

        // Shows the check project name, with an AP-specific label.
        checkProjectLayout.setVisibility(View.VISIBLE);
        checkProjectTitle.setText(isApMode() ? R.string.bmp_comm_check_project_tips_ap : R.string.bmp_comm_check_project_tips);
        checkProjectText.setText(LbStrUtil.toValidStr(itemPojo.getItemName()));

        // 7.详细要求
        fourLayout.setVisibility(View.VISIBLE);
        // Shows the detailed requirement text, with an AP-specific label.
        detailRequestTitle.setText(isApMode() ? R.string.bmp_comm_detail_request_tips_ap : R.string.bmp_comm_detail_request_tips);
        detailRequestText.setText(LbStrUtil.toValidStr(itemPojo.getItemDesc()));

        // 8.检查方法
        fiveLayout.setVisibility(LbStrUtil.isNotBlank(itemPojo.getCheckMethod()) ? View.VISIBLE : View.GONE);
        // The check method row is hidden when the method is blank.
        checkMethodTitle.setText(R.string.bmp_comm_check_method_tips);
        checkMethodText.setText(LbStrUtil.toValidStr(itemPojo.getCheckMethod()));

        // 9.参考标准
        sixLayout.setVisibility(!itemPojo.isReferenceStandardShow() ? View.GONE : View.VISIBLE);
        // The reference standard row follows the item's isReferenceStandardShow flag, not whether
        // the text is blank.
        referenceStandardTitle.setText(R.string.bmp_comm_reference_standard_tips);
        referenceStandardText.setText(LbStrUtil.toValidStr(itemPojo.getReferenceStandard()));
    }

    /**
     * 刷新检验结果
     */
    private void refreshResultView() {
        // The result area is always shown.
        resultArea.setVisibility(View.VISIBLE);

        // AP mode uses its own result title.
        resultTitle.setText(isApMode() ? R.string.bmp_comm_check_result_tips_ap : R.string.bmp_comm_check_result_tips);
        boolean isChoose = false;
        // Selection is derived from storage: a stored checkReason of 12 selects the item whose
        // code is "12".
        for (BL_FilterListPojo pojo : pageState.getResultsData()) {
            if (pojo == null) {
                continue;
            }
            // 设置选中
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getCheckReason() + "");
            // Sets every item's flag, so only matching items stay selected.
            pojo.setCheckd(isChoose);
        }
        // Enabled state is reapplied on every redraw, replacing the setup-time value.
        resultAdapter.setEnabled(isEditable()).notifyDataSetChanged();
    }

    /**
     * 刷新检验结果配置
     */
    private void refreshConfigureView() {
        // 是否显示配置
        configureArea.setVisibility(pageState.getCurrentCheckItemPojo().showConfig() ? View.VISIBLE : View.GONE);
        // 设置选中
        boolean isChoose = false;
        // Visibility comes from the item's showConfig(); selection matches codes against the
        // stored isConfig string.
        for (BL_FilterListPojo pojo : pageState.getConfigureData()) {
            if (pojo == null) {
                continue;
            }
            // An empty stored isConfig matches no item, so nothing is selected.
            isChoose = LbStrUtil.toValidStr(pojo.getCode()).equals(pageState.getCurrentCheckLogDetailPojo().getIsConfig());
            pojo.setCheckd(isChoose);
        }

        // Enabled state follows current edit mode.
        configureAdapter.setEnabled(isEditable()).notifyDataSetChanged();
    }

    /**
     * 刷新不合格原因
     */
    private void refreshNgReasonView() {
        // The not-qualified reason is shown only when the chosen result is not-qualified.
        noQualifiedReasonLayout.setVisibility(CheckTaskUtil.isResultNoQualified(pageState.getChooseResult()) ? View.VISIBLE : View.GONE);
        noQualifiedReasonLayout.setEnabled(isEditable());
        noQualifiedReasonTitle.setText(isApMode() ? R.string.bmp_comm_no_qualified_reason_tips_ap : R.string.bmp_comm_no_qualified_reason_tips);
        // Shows the stored reason name.
        noQualifiedReasonText.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getNgReason()));
    }

    /**
     * 刷新整改信息
     */
    private void refreshReformView() {
        // Date and remark areas both depend on pageState.showBackUpInfo().
        if (!pageState.showBackUpInfo()) {
            reformDateArea.setVisibility(View.GONE);
            reformRemarkArea.setVisibility(View.GONE);
            return;
        }

        // 1.整改日期
        reformDateArea.setVisibility(View.VISIBLE);
        // The stored value includes a time; only the date part is shown.
        reformDateText.setText(BL_DateUtil.formatDateTime(pageState.getCheckBackUpDetailPojo().getReformDate(), "yyyy-MM-dd"));
        // 布局的控制
        BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isEditable(), BL_DateUtil.isValidDateString(pageState.getCheckBackUpDetailPojo().getReformDate()), reformDateTitle, reformDateLayout, reformDateText, reformDateChooseIcon);

        // 2.整改说明
        reformRemarkArea.setVisibility(View.VISIBLE);
        // Setting the text here can trigger the edit field's listener; onReformRemarkTextChanged
        // recolors the title with the same rule as the next line.
        reformRemarkEdit.setText(LbStrUtil.toValidStr(pageState.getCheckBackUpDetailPojo().getReformRemark()));
        // 刷新色值
        reformRemarkTitle.setTextColor(BL_ColorUtil.getResColor(isEditable() && LbStrUtil.isBlank(pageState.getCheckBackUpDetailPojo().getReformRemark()) ? R.color.bl_tc_blue : R.color.bl_tc_gray));
    }

    /**
     * 不合格层站是否显示
     */
    private void refreshNoQualifiedLayerView() {
        // Hidden when CheckTaskUtil.showCheckNoLayer rejects the current item.
        if (!CheckTaskUtil.showCheckNoLayer(pageState.getCurrentCheckItemPojo())) {
            noQualifiedLayerLayout.setVisibility(View.GONE);
            return;
        }

        noQualifiedLayerLayout.setVisibility(View.VISIBLE);
        // The label comes from the template when set, otherwise the default "不符合层站"; a colon is
        // appended either way.
        String noQualifiedLayerContent = TempUtil.getNoLayerTitle("" + pageState.getTemplateId());
        // Formats the label with a trailing colon.
        noQualifiedLayerTitle.setText(String.format("%s:", LbStrUtil.isNotBlank(noQualifiedLayerContent) ? noQualifiedLayerContent : "不符合层站"));
        noQualifiedLayerEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getNoCheckLayer()));
        // 布局的控制
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), isEditable(), true, noQualifiedLayerTitle, noQualifiedLayerContentLayout, noQualifiedLayerEdit, noQualifiedLayerSelectIcon);
    }

    /**
     * 刷新抽查层站
     */
    private void refreshCheckLayerView() {
        // Hidden when CheckTaskUtil.showCheckLayer rejects the current item.
        if (!CheckTaskUtil.showCheckLayer(pageState.getCurrentCheckItemPojo())) {
            checkLayerLayout.setVisibility(View.GONE);
            return;
        }

        checkLayerLayout.setVisibility(View.VISIBLE);
        // A template-provided label wins over every default.
        String checkLayerContent = TempUtil.getLayerTitle("" + pageState.getTemplateId());
        // A non-blank template label is used with a trailing colon.
        if (LbStrUtil.isNotBlank(checkLayerContent)) {
            checkLayerTitle.setText(String.format("%s:", checkLayerContent));
        } else {
            // Later checks override earlier ones: isZT() beats check mode, which beats isZJ(). A
            // user with isZT() in check mode sees "符合楼层：".
            checkLayerTitle.setText("抽查层站:");
            if (AL_UserUtil.getInstance().isZJ()) {
                checkLayerTitle.setText("抽查楼层：");
            }
            if (pageState.isCheck()) {
                checkLayerTitle.setText("不符合楼层：");
            }

            // This check runs last, so it has the final say over the label.
            if (AL_UserUtil.getInstance().isZT()) {
                checkLayerTitle.setText("符合楼层：");
            }
        }

        checkLayerEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getCheckLayer()));
        // 布局的控制
        BL_AppUtil.changeEditLayoutInfoWithImgShow(getBindActivity(), isEditable(), true, checkLayerTitle, checkLayerContentLayout, checkLayerEdit, checkLayerSelectIcon);
    }

    /**
     * 隐患等级
     */
    private void refreshHiddenDangerLevelView() {
        // Visibility is decided by CheckTaskUtil from the Intent flag, the not-qualified state and
        // the item together.
        boolean hdlVisiable = CheckTaskUtil.isShowHiddenDangerLevel(pageState.isShowHiddenDangerLevel(), CheckTaskUtil.isResultNoQualified(pageState.getChooseResult()), pageState.getCurrentCheckItemPojo());
        hiddenDangerLevelLayout.setVisibility(hdlVisiable ? View.VISIBLE : View.GONE);
        hiddenDangerLevelLayout.setEnabled(isEditable());
        hiddenDangerLevelTitle.setText(R.string.bmp_comm_hidden_danger_level_tips);
        // Shows the dictionary value of the stored key, the reverse of what
        // onHiddenDangerLevelPicked stores.
        hiddenDangerLevelText.setText(AL_DictDataUtil.getInstance().getDictValueByKey("hazard_level", LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getDangerLevel())));
    }

    /**
     * 刷新拓展录入字段
     */
    private void refreshExtraInputView() {
        // Hidden when the current item has no extra inputs.
        if (!CheckTaskUtil.showExtraInput(pageState.getCurrentCheckItemPojo())) {
            extraInputRecyclerView.setVisibility(View.GONE);
            return;
        }

        extraInputRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is given the current item, log detail and edit mode before each redraw.
        extraInputAdapter.changeItemData(pageState.getCurrentCheckItemPojo(), pageState.getCurrentCheckLogDetailPojo(), isEditable()).notifyDataSetChanged();
    }

    /**
     * 刷新拓展备注
     */
    private void refreshExtraRemarkView() {
        // Hidden unless the template enables the extra remark.
        if (!TempUtil.isShowExtraRemark("" + pageState.getTemplateId())) {
            extraRemarkArea.setVisibility(View.GONE);
            return;
        }

        extraRemarkArea.setVisibility(View.VISIBLE);
        // Enabled state follows edit mode before the stored text is set.
        extraRemarkEdit.setEnabled(isEditable());
        extraRemarkEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getExtraRemark()));
    }

    /**
     * 刷新备注信息
     */
    private void refreshRemarkView() {
        // 1.可能取消备注或者说明字段的显示
        if (CheckTaskUtil.isResultNoQualified(pageState.getChooseResult())) {
            // Not-qualified: always visible with a red title, labelled "说明:" when the tenant or
            // template enables it and "备注:" otherwise.
            if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways("" + pageState.getTemplateId())) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            } else {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }
        } else {
            // Qualified or none: visible with a gray "说明:" only when the tenant or template
            // enables it; otherwise hidden.
            if (AL_TenantUtil.isCheckItemEditRemark() || TempUtil.isShowRemarkAlways("" + pageState.getTemplateId())) {
                remarkLayout.setVisibility(View.VISIBLE);
                remarkTitle.setText("说明:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
            } else {
                remarkLayout.setVisibility(View.GONE);
                remarkTitle.setText("备注:");
                remarkTitle.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
            }

        }

        // 2.编辑状态和内容
        remarkEdit.setEnabled(isEditable());
        // The stored remark is reloaded after the edit mode is set.
        remarkEdit.setText(LbStrUtil.toValidStr(pageState.getCurrentCheckLogDetailPojo().getRemark()));
    }

    /**
     * 刷新标题栏数据保存状态
     */
    private void refreshSaveIndicator() {
        // Depends on the presenter's view of unsubmitted data, which is why every local save is
        // followed by a call to this method.
        boolean unsubmitted = mPresenter != null && mPresenter.hasUnsubmittedData();
        if (unsubmitted) {
            titleBarCenterLeftImg.setVisibility(View.VISIBLE);
            titleBarCenterLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            titleBarCenterLeftImg.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新检验项导航数据及状态
     */
    private void refreshItemNumView() {
        // 设置选择
        itemNumAdapter.setSelectedIndex(pageState.getCurrentItemIndex()).setEdit(pageState.isEdit()).setCheckGroupInfo(pageState.isCheckGroupOpen(), pageState.isSwitchShowMine(), AL_UserUtil.getInstance().getUserId(), pageState.isMainCheck()).notifyDataSetChanged();
    }

    /**
     * 是否为AP模式
     */
    private boolean isApMode() {
        // False when no presenter is attached, so AP-only sections stay hidden.
        return mPresenter != null && mPresenter.isAp();
    }

    @Override
    protected int getLayoutResource() {
        // Layout holding every widget looked up in initView.
        return R.layout.bmp_comm_activity_check_scene_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this view, then injects the @Inject
        // field pageState.
        CheckSceneDetailComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 当前页面是否是可编辑状态
     */
    private boolean isEditable() {
        // Delegates to the presenter, so the result can change when the current item changes;
        // views read it again on each refresh, while the title bar's save button does not.
        return mPresenter != null && mPresenter.isCurCheckByEdit();
    }
}
