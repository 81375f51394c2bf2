package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.adapter.DrumBrakeCheckAdapter;
import com.project.bmp_business.adapter.ReportAnnotationAdapter;
import com.project.bmp_business.adapter.ConditionListAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputColumnAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputRowAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for a check task. It shows the plan's check items, appendix tables, conditions,
 * results, files and action buttons, and also handles long clicks.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {
    private RecyclerView annotationRecordRecyclerview;
    private ReportAnnotationAdapter annotationAdapter;
    private LinearLayout conditionLayout;
    private VideoDeviceAdapter videoDeviceAdapter;
    private RecyclerView checkDetailRecycler;
    private DrumBrakeCheckAdapter checkListAdapter;
    private ConditionListAdapter chooseListAdapter;
    private LinearLayout bottomLayout;
    private CheckDetailListAdapter checkDetailAdapter;
    private RecyclerView dynamicParamOneRecyclerview;
    private AL_PageGroupAdapter dynamicGroupAdapterOne;
    private RecyclerView cdlRecyclerview;
    private RecyclerView dynamicParamTwoRecyclerview;
    private AL_PageGroupAdapter pageGroupAdapter;
    private CheckLayerListAdapter checkLayerAdapter;
    private CheckLayerListAdapter layerListAdapter;
    private AL_ChooseListAdapter cngConfirmAdapter;
    private RecyclerView reformRemarkRecycler;
    private AL_ChooseListAdapter wmcResultAdapter;
    private AL_ChooseListAdapter cngResultAdapter;
    private AL_ChooseCbListAdapter chooseCheckboxAdapter;
    private AL_ChooseCbListAdapter appendixAdapter;
    private AL_TableInputAdapter<AL_CheckFlexTablePojo> tableInputAdapter;
    private DictDataAdapter dictDataAdapter;
    private AL_AppBtnAdapter appButtonAdapter;
    private LaFileEditAdapter gzsFileAdapter;
    private LaFileEditAdapter fileEditAdapter;
    private RecyclerView drumBrakeCheckRecyclerview;
    private TextView titleText;
    private EditText balanceEdit;
    private LinearLayout contentLayout;
    private ImageView backImage;
    private TextView subtitleText;
    private ImageView moreImage;
    private RecyclerView annexTwoRecycler;
    private ImageView expandImage;
    private TextView statusText;
    private TextView cddVideoInfo;
    private RecyclerView gzsFileRecycler;
    private TextView nameText;
    private RecyclerView mediaList;
    private TextView timeText;
    private RecyclerView wmcResultRecycler;
    private RecyclerView operateBtnRecycler;
    private RecyclerView wmcConditionCbRecycler;
    private RecyclerView attachRecycler;
    private LinearLayout deviceTechnologyLayout;
    private RecyclerView checkLayerNoRecycler;
    private TextView hintText;
    private CheckBox checkAllBox;
    private RecyclerView checkItemRecyclerView;
    private ImageView statusImage;
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private RecyclerView wmcConditionRecycler;
    private RecyclerView cngConfirmRecycler;
    private RecyclerView cngResultRecycler;
    /**
     * Condition options shared by the checkbox list and the condition list.
     */
    private List<AL_ChooseListPojo> chooseItems = new ArrayList<>();
    private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();

    /**
     * Builds every list adapter on the page. Each backing list in pagePojo is emptied first, so
     * the lists start with no rows and a repeated call keeps none from an earlier load. pagePojo
     * and its check plan must already be set.
     */
    private void initAdapters() {
        // 审阅记录
        pagePojo.getReportAnnotationList().clear();
        annotationAdapter = new ReportAnnotationAdapter(getBindActivity(), pagePojo.getReportAnnotationList());
        annotationRecordRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is off because these lists sit inside a scrolling page and should move
        // with it.
        annotationRecordRecyclerview.setNestedScrollingEnabled(false);
        annotationRecordRecyclerview.setAdapter(annotationAdapter);


        // 联动设备
        pagePojo.getVideoDeviceList().clear();
        videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), pagePojo.getVideoDeviceList());
        // A tap and a long press on a linked device take different actions.
        videoDeviceAdapter.setOnItemViewClickListener((view, position, pojo) -> onVideoItemClick(view, position, pojo));
        videoDeviceAdapter.setOnItemViewLongClickListener((view, position, pojo) -> gotoVideoDeviceConnect(view, position, pojo));
        cdlRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        cdlRecyclerview.setNestedScrollingEnabled(false);
        cdlRecyclerview.setAdapter(videoDeviceAdapter);

        // 附表2录入
        pagePojo.getAnnexTwoList().clear();
        // The horizontal template check picks the adapter here and the layout orientation below.
        // Both must use the same test, or a column adapter would sit in a vertical list.
        if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
            tableInputAdapter = new AL_TableInputColumnAdapter<>(getBindActivity(), pagePojo.getAnnexTwoList());
        } else {
            tableInputAdapter = new AL_TableInputRowAdapter<>(getBindActivity(), pagePojo.getAnnexTwoList());
        }
        tableInputAdapter.setOnInputTextChangeListener((rowIndex, columnIndex, value, pojo) -> updateFlexTableItem(rowIndex, columnIndex, value, pojo));
        tableInputAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener<AL_CheckFlexTablePojo>() {
            // Deletes the entry at rowIndex - 1 from every flex table of the plan, so all columns
            // keep the same number of entries. Clicked index 1 removes content entry 0. The data
            // argument from the dialog is not used.
            private void removeColumn(int rowIndex, Object data) {
                // The numeric plan id is turned into a string because the table store is keyed by
                // text.
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                // A null table list counts as empty. Nothing is removed, but the views are still
                // refreshed.
                if (null == checkFlexTableList) {
                    checkFlexTableList = new ArrayList<>();
                }
                for (AL_CheckFlexTablePojo tempPojo : checkFlexTableList) {
                    // The second argument is true here and when adding, so both directions go
                    // through the same form of the table call.
                    tempPojo.removeContentItem(rowIndex - 1, true);
                    // Each table is saved as soon as it changes, so the presenter reload below
                    // reads the new contents.
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(tempPojo);
                }
                // The order is save, then reload, then refresh the views. Refreshing before the
                // reload would redraw the old rows.
                if (null != mPresenter) {
                    mPresenter.reloadFlexTableData();
                }
                refreshAppendixTwo();
                refreshHeaderState();
            }

            @Override
            public void OnAddLayoutClick() {
                // Focus leaves any input box before the table contents change under it.
                clearEtFocus();
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
                if (null == checkFlexTableList) {
                    checkFlexTableList = new ArrayList<>();
                }
                for (AL_CheckFlexTablePojo tempPojo : checkFlexTableList) {
                    tempPojo.addContentItem("", true);
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(tempPojo);
                }
                if (null != mPresenter) {
                    mPresenter.reloadFlexTableData();
                }
                refreshAppendixTwo();
                refreshHeaderState();
            }

            @Override
            public void OnItemViewClick(View v, int rowIndex, int colIndex, AL_CheckFlexTablePojo pojo) {
                clearEtFocus();
                if (null == pojo) {
                    return;
                }
                // Deletion only happens after the user confirms the dialog. A null pojo returns
                // earlier without asking.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该列数据?", data -> removeColumn(rowIndex, data));
            }
        });
        // The add control appears only when the page is editable.
        tableInputAdapter.setShowAdd(pagePojo.isPageEdit());
        if (TempUtil.isAppendixTwoHor(pagePojo.getTemplatePojo())) {
            annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.VERTICAL, false));
        }
        annexTwoRecycler.setNestedScrollingEnabled(false);
        annexTwoRecycler.setAdapter(tableInputAdapter);


        pagePojo.getCheckLayerList().clear();
        // The attachment layers and the layer number list use separate adapters and separate
        // selection dialogs.
        checkLayerAdapter = new CheckLayerListAdapter(getBindActivity(), pagePojo.getCheckLayerList()).setEdit(pagePojo.isPageEdit());
        checkLayerAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> showCheckLayerDialog(view, position, pojo));
        attachRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        attachRecycler.setNestedScrollingEnabled(false);
        attachRecycler.setAdapter(checkLayerAdapter);

        pagePojo.getCheckLayerNoList().clear();
        layerListAdapter = new CheckLayerListAdapter(getBindActivity(), pagePojo.getCheckLayerNoList()).setEdit(pagePojo.isPageEdit());
        layerListAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> showLayerSelectDialog(view, position, pojo));
        checkLayerNoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        checkLayerNoRecycler.setNestedScrollingEnabled(false);
        checkLayerNoRecycler.setAdapter(layerListAdapter);


        // 整改要求
        pagePojo.getReformRemarkList().clear();
        appendixAdapter = new AL_ChooseCbListAdapter(getBindActivity(), pagePojo.getReformRemarkList());
        appendixAdapter.setEdit(pagePojo.isPageEdit());
        appendixAdapter.setOnItemViewClickListener((view, pojo) -> onReformRemarkClick(view, pojo));
        // Special items get one callback that builds their data and another that clears their
        // binding.
        appendixAdapter.setSpecialCallBack(data -> buildSpecialItemPojo(data), data -> clearSpecialItemBind(data));
        reformRemarkRecycler.setAdapter(appendixAdapter);
        reformRemarkRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));


        // This adapter starts from its own empty list, not a list held in pagePojo.
        dictDataAdapter = new DictDataAdapter(new ArrayList<>());
        dictDataAdapter.setClickListener(list -> applyTipsList(list));
        dictDataAdapter.setSpecialChangeListener(map -> applyCheckLogMap(map));
        checkItemRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        checkItemRecyclerView.setNestedScrollingEnabled(false);
        checkItemRecyclerView.setAdapter(dictDataAdapter);

        drumBrakeCheckList.clear();
        // The drum brake rows are rebuilt from the default list on each call, so earlier entries
        // in this field are dropped.
        drumBrakeCheckList.addAll(CheckTaskUtil.initDrumBrakeNoteList());
        checkListAdapter = new DrumBrakeCheckAdapter(this, drumBrakeCheckList);
        checkListAdapter.setOnSaveListener(() -> saveDrumBrakeChecks());
        // Drum brake rows can be edited only when the page is editable. Saving goes through
        // saveDrumBrakeChecks.
        checkListAdapter.setEditable(pagePojo.isPageEdit());
        drumBrakeCheckRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        drumBrakeCheckRecyclerview.setAdapter(checkListAdapter);

        pagePojo.getWmcResultList().clear();
        // Code "2" (not conforming) is added before "1" (conforming). With two grid columns, "2"
        // sits on the left.
        pagePojo.getWmcResultList().add(new AL_ChooseListPojo("2", "不符合"));
        pagePojo.getWmcResultList().add(new AL_ChooseListPojo("1", "符合"));
        wmcResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getWmcResultList());
        wmcResultAdapter.setEdit(pagePojo.isPageEdit());
        wmcResultAdapter.setOnItemViewClickListener((view, pojo) -> onConditionResultChosen(view, pojo));
        wmcResultRecycler.setAdapter(wmcResultAdapter);
        wmcResultRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        chooseItems.clear();
        // The condition options depend on the plan's check type. Both adapters below are built
        // over this one list, so it is filled before either is created.
        chooseItems.addAll(CheckTaskUtil.initWmcConditionData(pagePojo.getCheckPlanPojo().getCheckType()));
        chooseCheckboxAdapter = new AL_ChooseCbListAdapter(getBindActivity(), chooseItems).setEdit(pagePojo.isPageEdit());
        chooseCheckboxAdapter.setOnItemViewClickListener((view, pojo) -> onChooseItemToggled(view, pojo));
        wmcConditionCbRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        wmcConditionCbRecycler.setAdapter(chooseCheckboxAdapter);

        chooseListAdapter = new ConditionListAdapter(getBindActivity(), chooseItems).setEditable(pagePojo.isPageEdit());
        chooseListAdapter.setItemClickListener((view, pojo) -> onChooseItemClick(view, pojo));
        wmcConditionRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        wmcConditionRecycler.setAdapter(chooseListAdapter);


        // 检查细则
        pagePojo.getCheckDetailList().clear();
        // The check detail list uses the item edit flag, not the page edit flag, and is never in
        // reform mode here.
        checkDetailAdapter = new CheckDetailListAdapter(getBindActivity(), pagePojo.getCheckPlanPojo().getCheckPlanId(), pagePojo.getCheckDetailList());
        checkDetailAdapter.setAp(pagePojo.getCheckPlanPojo().isAp());
        checkDetailAdapter.setReform(false);
        checkDetailAdapter.setEdit(pagePojo.isItemEdit());

        // Group mode settings and the current user id decide which items this user sees and may
        // edit.
        checkDetailAdapter.setCheckGroupInfo(pagePojo.isItemGroupModeOpen(), pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(),pagePojo.isPersonMain());
        checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View v, int position, CheckDetailPojo pojo) {
                clearEtFocus();
                if (pojo == null || pojo.getCheckItemList().isEmpty()) {
                    return;
                }
                if (pojo.getCheckItemList().size() == 1) {
                    onItemSingleClick(v, position, 0, pojo.getCheckItemList().get(0));
                    return;
                }
                Intent intent = new Intent(getBindActivity(), CheckItemMulActivity.class);
                intent.putExtra("bl_page_pojo_list", pojo.getCheckItemList());
                // The title shows the item name with its count, e.g. name "Brake" and 3 items
                // gives "Brake(3)".
                intent.putExtra("bl_page_title", String.format("%s(%s)", pojo.getItemName(), pojo.getCheckItemList().size()));
                intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                intent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                // itemAnswerGroupId is put only for complex plans whose template group id parses
                // to a number above 0. Otherwise the extra is absent.
                if (null != pagePojo.getCheckPlanPojo() && pagePojo.isComplex() && null != pagePojo.getTemplatePojo() && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                    intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                }
                intent.putExtra("bl_page_can_edit", pagePojo.isItemEdit());
                intent.putExtra("bl_is_check", pagePojo.isJc());
                intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()));
                intent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                intent.putExtra("isAp", pagePojo.getCheckPlanPojo().isAp());

                intent.putExtra("isCheckGroupOpen", pagePojo.isItemGroupModeOpen());
                intent.putExtra("isSwitchShowMine", pagePojo.isItemGroupShowMine());
                intent.putExtra("isMainCheck", pagePojo.isPersonMain());
                startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
            }

            @Override
            public void onItemSingleClick(View v, int position, int cPosition, AL_CheckItemPojo pojo) {
                clearEtFocus();
                if (pojo == null) {
                    return;
                }
                AL_CheckLogDetailPojo checkDetailPojo = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo.getCheckPlanDetailId());
                if (null == checkDetailPojo || checkDetailPojo.getCheckPlanDetailId() < 0) {
                    checkDetailPojo = CheckTaskUtil.newCheckLogDetail(pagePojo.getCheckPlanPojo().getCheckPlanId(), pojo, true);
                }

                // Whether the dialog can edit depends on the item edit flag, group mode, the
                // current user and whether this person is the main checker, not only on page edit.
                boolean isCanEdit = CheckTaskUtil.isCurCheckByEdit(pojo, pagePojo.isItemEdit(), pagePojo.isItemGroupModeOpen(), AL_UserUtil.getInstance().getUserId(), pagePojo.isPersonMain());
                // 回显设置
                AL_CheckLogDetailBackUpPojo cldbPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo("" + pagePojo.getCheckPlanPojo().getCheckPlanId(), "" + pojo.getCheckPlanDetailId());
                // The backup record for the same plan and detail id is handed to the dialog to
                // refill earlier input.
                getCheckItemDialog().changeEdit(isCanEdit).changePagePojo(position, cPosition, pagePojo.isItemGroupModeOpen(), CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()), pagePojo.getCheckPlanPojo().isAp(), pagePojo.isComplex(),pagePojo.isNewLawsSzze(), pagePojo.getTemplatePojo(), pojo, checkDetailPojo, cldbPojo).show();
                // The presenter is told about the selection after the dialog has been shown.
                mPresenter.onCheckItemSelected(pojo);
            }

            @Override
            public void onSceneClick(View view, int position, AL_InspectionScenePojo pojo) {
                clearEtFocus();
                if (pojo == null) {
                    return;
                }
                // Only a click on the whole scene item layout opens the scene page. Clicks on
                // other views of the row are ignored.
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    Intent intent = new Intent(getBindActivity(), CheckSceneDetailActivity.class);
                    intent.putExtra("bl_page_pojo", pojo);
                    intent.putExtra("bl_page_title", LbStrUtil.toValidStr(pojo.getSceneTypeName()));
                    intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent.putExtra("templateId", pagePojo.getTemplatePojo().getId());
                    if (null != pagePojo.getCheckPlanPojo() && pagePojo.isComplex() && null != pagePojo.getTemplatePojo() && LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                        intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                    }
                    intent.putExtra("bl_page_can_edit", pagePojo.isItemEdit());
                    intent.putExtra("bl_is_check", pagePojo.isJc());
                    intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(pagePojo.getCheckPlanPojo()));
                    intent.putExtra("isNewLawsSzze", pagePojo.isNewLawsSzze());
                    intent.putExtra("isAp", pagePojo.getCheckPlanPojo().isAp());

                    intent.putExtra("isCheckGroupOpen", pagePojo.isItemGroupModeOpen());
                    intent.putExtra("isSwitchShowMine", pagePojo.isItemGroupShowMine());
                    intent.putExtra("isMainCheck", pagePojo.isPersonMain());
                    startActivity(intent);
                    AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                }
            }
        });
        checkDetailRecycler.setAdapter(checkDetailAdapter);
        checkDetailRecycler.setNestedScrollingEnabled(false);
        checkDetailRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));


        // 根据模板配置生成字段
        pagePojo.getDynamicListOne().clear();
        // The two dynamic groups come from the template. Each has its own special-item,
        // value-change and click handlers, so they must not be swapped.
        dynamicGroupAdapterOne = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListOne());
        dynamicGroupAdapterOne.setSpecialCallBack(data -> getSpecialItemPojo(data), data -> saveSpecialItemBinding(data));
        dynamicGroupAdapterOne.setOnValueChangeCallBack((rowIndex, colIndex, data) -> saveBoundObject(rowIndex, colIndex, data));
        dynamicGroupAdapterOne.setOnItemViewClickListener((view, position, data) -> onDynamicParamClick(view, position, data));
        dynamicParamOneRecyclerview.setAdapter(dynamicGroupAdapterOne);
        dynamicParamOneRecyclerview.setNestedScrollingEnabled(false);
        dynamicParamOneRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 根据模板配置生成字段
        pagePojo.getDynamicListTwo().clear();
        pageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), pagePojo.getDynamicListTwo());
        pageGroupAdapter.setSpecialCallBack(data -> getSpecialItemPojo2(data), data -> saveSpecialItemValue(data));
        pageGroupAdapter.setOnValueChangeCallBack((rowIndex, colIndex, data) -> saveEditedData(rowIndex, colIndex, data));
        pageGroupAdapter.setOnItemViewClickListener((view, position, data) -> onDynamicItemClick(view, position, data));
        dynamicParamTwoRecyclerview.setAdapter(pageGroupAdapter);
        dynamicParamTwoRecyclerview.setNestedScrollingEnabled(false);
        dynamicParamTwoRecyclerview.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        pagePojo.getCngConfirmList().clear();
        // Confirmation options: "1" for documents confirmed, "2" for on-site check confirmed.
        pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("1", "资料确认符合"));
        pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("2", "现场核查符合"));
        cngConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getCngConfirmList());
        cngConfirmAdapter.setEdit(pagePojo.isPageEdit());
        cngConfirmAdapter.setOnItemViewClickListener((view, pojo) -> toggleCngChoose(view, pojo));
        cngConfirmRecycler.setAdapter(cngConfirmAdapter);
        cngConfirmRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        pagePojo.getCngResultList().clear();
        // Result options: "1" for pass, "2" for fail, shown side by side in two columns.
        pagePojo.getCngResultList().add(new AL_ChooseListPojo("1", "合格"));
        pagePojo.getCngResultList().add(new AL_ChooseListPojo("2", "不合格"));
        cngResultAdapter = new AL_ChooseListAdapter(getBindActivity(), pagePojo.getCngResultList());
        cngResultAdapter.setEdit(pagePojo.isPageEdit());
        cngResultAdapter.setOnItemViewClickListener((view, pojo) -> chooseCheckResult(view, pojo));
        cngResultRecycler.setAdapter(cngResultAdapter);
        cngResultRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        gzsFileAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getGzsUploadFiles());
        // This upload allows one file and stays editable even when the page is read-only.
        gzsFileAdapter.setShowTitle(true).setMaxSize(1).setEdit(true);
        gzsFileAdapter.setOnClickListener((view, pos, data) -> onFileItemClick(view, pos, data));
        gzsFileRecycler.setAdapter(gzsFileAdapter);
        gzsFileRecycler.setNestedScrollingEnabled(false);
        gzsFileRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 3));

        // 证物资料
        fileEditAdapter = new LaFileEditAdapter(getBindActivity(), pagePojo.getWitnessDataUploadFiles());
        // Evidence files allow up to 100 entries in five columns and are editable only when the
        // page is.
        fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit());
        fileEditAdapter.setOnClickListener((view, pos, data) -> onFileItemAction(view, pos, data));
        mediaList.setAdapter(fileEditAdapter);
        mediaList.setNestedScrollingEnabled(false);
        mediaList.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));

        // 功能操作
        pagePojo.getOperateBtnPojoList().clear();
        appButtonAdapter = new AL_AppBtnAdapter(getBindActivity(), pagePojo.getOperateBtnPojoList());
        operateBtnRecycler.setAdapter(appButtonAdapter);
        operateBtnRecycler.setNestedScrollingEnabled(false);
        operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

}
