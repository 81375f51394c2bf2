package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.CheckDetailListAdapter;
import com.project.bmp_z_comm.adapter.CheckLayerListAdapter;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.adapter.VideoDeviceAdapter;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.pojo.CheckDetailPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputColumnAdapter;
import com.project.zz_applibrary.adapter.AL_TableInputRowAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_InspectionScenePojo;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckFlexTableUtil;
import com.project.zz_applibrary.db.util.AL_CheckItemUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.BL_LinearLayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Check task detail screen. All lists on the page are kept in the injected pagePojo and shown
 * through the adapters set up in initAdapters.
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

    /**
     * Must be injected before initAdapters runs, since every list and flag used there comes from
     * it.
     */
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;//数据管理类
    private PlayerView playerView;//播放
    private TextView checkTypeText;
    private RecyclerView annotationList;//报告批注列表
    private RecyclerView annexTwoRecycler;//附录二
    private RecyclerView checkLayerRecycler;
    private RecyclerView checkLayerNoRecycler;
    private RecyclerView witnessFileRecycler;//文件附件
    private RecyclerView operateBtnRecycler;//操作按钮
    private CheckLayerSelectDialog layerSelectDialog;//选择框


    private RecyclerView completeInfoRecycler;
    private RecyclerView changeConfirmRecyclerView;
    private RecyclerView changeResultRecyclerView;
    private RecyclerView dynamicListOneRecycler;
    private RecyclerView dynamicListTwoRecycler;

    private RecyclerView checkDetailRecycler;
    private RecyclerView evnConfirmRecycler;
    /**
     * Holds the tool confirmation choices.
     */
    private RecyclerView recyclerView;


    private AL_ChooseListAdapter chooseListAdapter;
    private AL_ChooseListAdapter secondChooseListAdapter;


    private AL_ChooseListAdapter evnConfirmAdapter;
    private AL_ChooseListAdapter toolConfirmAdapter;

    private LinearLayout checkLayout;

    private VideoDeviceAdapter videoDeviceAdapter;
    private RecyclerView pageRecycler;


    private ImageView cngConfirmDateIcon;
    private ImageView cameraIcon;

    private AL_PageGroupAdapter pageGroupAdapter;
    private AL_PageGroupAdapter pageGroupAdapter2;

    private LinearLayout changeResultLayout;
    private LinearLayout backLayout;

    private AL_PageItemAdapter<AL_CheckLogPojo> checkLogItemAdapter;

    private CheckDetailListAdapter checkDetailAdapter;

    /**
     * Adapter for the check layer list.
     */
    private CheckLayerListAdapter checkLayerAdapter;
    /**
     * Adapter for the numbered check layer list, kept apart from the one above.
     */
    private CheckLayerListAdapter checkLayerListAdapter;

    private ReportAnnotationListAdapter annotationListAdapter;


    private AL_TableInputAdapter<AL_CheckFlexTablePojo> flexTableAdapter;

    private DictDataAdapter dictDataAdapter;
    private RecyclerView dictDataRecycler;

    private LaFileEditAdapter fileEditAdapter;

    private AL_AppBtnAdapter appBtnAdapter;


    /**
     * Binds every list on the page to its adapter. Each pagePojo list is cleared before its
     * adapter is built, so running this again starts from empty instead of adding to earlier rows.
     */
    private void initAdapters() {
        this.pagePojo.getReportAnnotationList().clear();
        // 报告批注列表
        this.annotationListAdapter = new ReportAnnotationListAdapter(getBindActivity(), this.pagePojo.getReportAnnotationList());
        this.annotationList.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.annotationList.setNestedScrollingEnabled(false);
        this.annotationList.setAdapter(this.annotationListAdapter);
        this.pagePojo.getVideoDeviceList().clear();
        // 视频设备列表
        this.videoDeviceAdapter = new VideoDeviceAdapter(getBindActivity(), this.pagePojo.getVideoDeviceList());
        // A short tap on a device goes to handleDeviceItemClick; a long press goes to
        // onDeviceConnectClick.
        this.videoDeviceAdapter.setOnItemViewClickListener((view, position, pojo) ->
                this.handleDeviceItemClick(view, position, pojo));
        this.videoDeviceAdapter.setOnItemViewLongClickListener((view, pos, pojo) -> this.onDeviceConnectClick(view, pos, pojo));
        // Video devices scroll sideways in one row.
        this.pageRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.pageRecycler.setNestedScrollingEnabled(false);
        this.pageRecycler.setAdapter(this.videoDeviceAdapter);


        this.pagePojo.getAnnexTwoList().clear();
        // 附录二表格适配器
        if (TempUtil.isAppendixTwoHor(this.pagePojo.getTemplatePojo())) {
            this.flexTableAdapter = new AL_TableInputColumnAdapter<>(getBindActivity(), this.pagePojo.getAnnexTwoList());
        } else {
            this.flexTableAdapter = new AL_TableInputRowAdapter<>(getBindActivity(), this.pagePojo.getAnnexTwoList());
        }
        //保存表格内容
        this.flexTableAdapter.setOnInputTextChangeListener((position, column, value, tablePojo) ->
                this.saveTableItemContent(position, column, value, tablePojo));
        //新增与删除列
        this.flexTableAdapter.setOnItemViewClickListener(new AL_TableInputAdapter.OnItemViewClickListener<AL_CheckFlexTablePojo>() {
            @Override
            public void OnAddLayoutClick() {
                // Input focus is cleared first in each click handler here, before any table or
                // dialog work.
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                //新增一列
                List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                // A null result is treated as no rows: nothing is saved, but the rebuild and both
                // refreshes still run.
                if (checkFlexTableList == null) {
                    checkFlexTableList = new ArrayList<>();
                }
                // An empty cell is appended to every stored row of this plan's table, and each row
                // is saved, so all rows keep the same column count after the add.
                for (AL_CheckFlexTablePojo checkFlexTablePojo : checkFlexTableList) {
                    checkFlexTablePojo.addContentItem("", true);
                    AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(checkFlexTablePojo);
                }
                // Rows are saved before the presenter rebuilds appendix two, so the rebuild reads
                // the new column; the views are refreshed only after that.
                if (CheckTaskDetailLfsActivity.this.mPresenter != null) {
                    ((CheckTaskDetailPresenterLfs) CheckTaskDetailLfsActivity.this.mPresenter).buildAnnexTwoTable();
                }
                // The appendix two view is refreshed before the general refresh that follows a
                // table change.
                CheckTaskDetailLfsActivity.this.refreshAppendixTwo();
                CheckTaskDetailLfsActivity.this.refreshAfterTableChange();
            }

            @Override
            public void OnItemViewClick(View view, int pos, int colIndex, AL_CheckFlexTablePojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null) {
                    return;
                }
                //点击删除
                AL_DialogUtil.showMsgChooseDialog(CheckTaskDetailLfsActivity.this.getBindActivity(), "请确认是否删除该列数据?",
                        value -> {
                            // The rows are read again inside the confirm callback, so the removal
                            // applies to the stored table as it is when the user confirms, not
                            // when the dialog opened.
                            List<AL_CheckFlexTablePojo> checkFlexTableList = AL_CheckFlexTableUtil.getInstance().getCheckFlexTableList(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                            if (checkFlexTableList == null) {
                                checkFlexTableList = new ArrayList<>();
                            }
                            for (AL_CheckFlexTablePojo checkFlexTablePojo : checkFlexTableList) {
                                // The adapter position runs one ahead of the content item index,
                                // so it is shifted down by one before removal; for example, a tap
                                // at pos 3 removes content item 2 from every row.
                                checkFlexTablePojo.removeContentItem(pos - 1, true);
                                AL_CheckFlexTableUtil.getInstance().saveCheckFlexTablePojo(checkFlexTablePojo);
                            }
                            if (CheckTaskDetailLfsActivity.this.mPresenter != null) {
                                ((CheckTaskDetailPresenterLfs) CheckTaskDetailLfsActivity.this.mPresenter).buildAnnexTwoTable();
                            }
                            CheckTaskDetailLfsActivity.this.refreshAppendixTwo();
                            CheckTaskDetailLfsActivity.this.refreshAfterTableChange();
                        });
            }
        });
        // The add-column control is shown only when the page is editable.
        this.flexTableAdapter.setShowAdd(this.pagePojo.isPageEdit());
        // 附录二表格
        if (TempUtil.isAppendixTwoHor(this.pagePojo.getTemplatePojo())) {
            this.annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            this.annexTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity(), LinearLayoutManager.VERTICAL, false));
        }
        this.annexTwoRecycler.setNestedScrollingEnabled(false);
        this.annexTwoRecycler.setAdapter(this.flexTableAdapter);
        // 检查层级列表
        this.pagePojo.getCheckLayerList().clear();
        // The two layer lists use different selection dialogs: this one for the check layer list,
        // the next for the numbered layer list.
        this.checkLayerAdapter = new CheckLayerListAdapter(getBindActivity(), this.pagePojo.getCheckLayerList()).setEdit(this.pagePojo.isPageEdit());
        this.checkLayerAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> this.showLayerSelectDialog(view, position, pojo));
        this.checkLayerRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.checkLayerRecycler.setNestedScrollingEnabled(false);
        this.checkLayerRecycler.setAdapter(this.checkLayerAdapter);
        this.pagePojo.getCheckLayerNoList().clear();
        this.checkLayerListAdapter = new CheckLayerListAdapter(getBindActivity(), this.pagePojo.getCheckLayerNoList()).setEdit(this.pagePojo.isPageEdit());
        this.checkLayerListAdapter.setOnCheckItemViewClickListener((view, position, pojo) -> this.showLayerSelectDialogExtra(view, position, pojo));
        this.checkLayerNoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.checkLayerNoRecycler.setNestedScrollingEnabled(false);
        this.checkLayerNoRecycler.setAdapter(this.checkLayerListAdapter);
        // 字典数据列表
        this.dictDataAdapter = new DictDataAdapter(new ArrayList<>());
        this.dictDataAdapter.setClickListener(dictData -> {
            this.updateCheckTips(dictData);
        });

        this.dictDataAdapter.setSpecialChangeListener(paramMap -> {
            this.updateCheckLogFromMap(paramMap);
        });
        this.dictDataRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        this.dictDataRecycler.setNestedScrollingEnabled(false);
        this.dictDataRecycler.setAdapter(this.dictDataAdapter);
        // 环境确认结果列表
        this.pagePojo.getEvnConfirmResultList().clear();
        // Code "2" (不符合) is added before code "1" (符合), so in the two-column grid the
        // non-conforming choice sits on the left; the codes, not the order, carry the meaning.
        this.pagePojo.getEvnConfirmResultList().add(new AL_ChooseListPojo("2", "不符合"));
        this.pagePojo.getEvnConfirmResultList().add(new AL_ChooseListPojo("1", "符合"));
        this.evnConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getEvnConfirmResultList()).setEdit(this.pagePojo.isPageEdit());
        this.evnConfirmAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onEvnChooseClick(view, pojo));
        this.evnConfirmRecycler.setAdapter(this.evnConfirmAdapter);

        // Two columns put the two choices side by side in one row.
        this.evnConfirmRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 工具确认结果列表
        this.pagePojo.getToolConfirmResultList().clear();
        // Same codes and order as the environment choices above.
        this.pagePojo.getToolConfirmResultList().add(new AL_ChooseListPojo("2", "不符合"));
        this.pagePojo.getToolConfirmResultList().add(new AL_ChooseListPojo("1", "符合"));
        this.toolConfirmAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getToolConfirmResultList()).setEdit(this.pagePojo.isPageEdit());
        this.toolConfirmAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onToolChooseClick(view, pojo));
        this.recyclerView.setAdapter(this.toolConfirmAdapter);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));

        // 检查项列表
        this.pagePojo.getCheckDetailList().clear();
        // The adapter is given the plan id together with the plan's detail list.
        this.checkDetailAdapter = new CheckDetailListAdapter(getBindActivity(), this.pagePojo.getCheckPlanPojo().getCheckPlanId(), this.pagePojo.getCheckDetailList());
        // Reform mode is off on this page; editing follows item edit mode, not page edit mode.
        this.checkDetailAdapter.setAp(this.pagePojo.getCheckPlanPojo().isAp()).setReform(false).setEdit(this.pagePojo.isItemEdit()).
                setCheckGroupInfo(this.pagePojo.isItemGroupModeOpen(), this.pagePojo.isItemGroupShowMine(), AL_UserUtil.getInstance().getUserId(), this.pagePojo.isPersonMain());
        this.checkDetailAdapter.setOnItemViewClickListener(new CheckDetailListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemMulClick(View view, int position, CheckDetailPojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null || bindPojo.getCheckItemList().isEmpty()) {
                    return;
                }
                //只有一个检查项时直接打开
                if (bindPojo.getCheckItemList().size() == 1) {
                    this.onItemSingleClick(view, position, 0, bindPojo.getCheckItemList().get(0));
                    return;
                }
                //多个检查项，跳转页面
                Intent intent = new Intent(CheckTaskDetailLfsActivity.this.getBindActivity(), CheckItemMulActivity.class);
                intent.putExtra("bl_page_pojo_list", bindPojo.getCheckItemList());
                // The title carries the item count, for example "name(3)" for three items.
                intent.putExtra("bl_page_title", String.format("%s(%s)", bindPojo.getItemName(), bindPojo.getCheckItemList().size()));
                intent.putExtra("checkPlanId", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId());
                intent.putExtra("templateId", CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getId());
                //类型如果是复杂类型
                if (CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo() != null && CheckTaskDetailLfsActivity.this.pagePojo.isComplex() &&
                        CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                    intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                }
                intent.putExtra("bl_page_can_edit", CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit());
                intent.putExtra("bl_is_check", CheckTaskDetailLfsActivity.this.pagePojo.isJc());

                intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()));
                intent.putExtra("isNewLawsSzze", CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze());
                intent.putExtra("isAp", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp());
                //检查项分组模式
                intent.putExtra("isCheckGroupOpen", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen());
                //默认筛选自己的检查项
                intent.putExtra("isSwitchShowMine", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupShowMine());
                //是否是主要负责人
                intent.putExtra("isMainCheck", CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                CheckTaskDetailLfsActivity.this.startActivity(intent);
                AL_AppUtil.startGoToNextActivityAnim(CheckTaskDetailLfsActivity.this.getBindActivity());

            }

            @Override
            public void onItemSingleClick(View view, int position, int otherPos, AL_CheckItemPojo bindPojo) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (bindPojo == null) {
                    return;
                }
                //检查日志明细
                AL_CheckLogDetailPojo checkLogDetail = AL_CheckItemUtil.getInstance().getTbCheckLogDetailData(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId(), bindPojo.getCheckPlanDetailId());
                //为空新建
                if (checkLogDetail == null || checkLogDetail.getCheckPlanDetailId() < 0) {
                    checkLogDetail = CheckTaskUtil.newCheckLogDetail(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId(), bindPojo, true);
                }
                // Edit rights are worked out per item from page item-edit mode, group mode, the
                // current user id and whether that user is the main person, so one item can be
                // read-only on an editable page.
                boolean checkItemCanEdit = CheckTaskUtil.isCurCheckByEdit(bindPojo, CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit(), CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen(), AL_UserUtil.getInstance().getUserId(), CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                // The backup record for this plan and item is passed to the dialog together with
                // the current log detail.
                AL_CheckLogDetailBackUpPojo backUpPojo = AL_CheckBackUpUtil.getInstance().getCldbuPojo(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId() + "", bindPojo.getCheckPlanDetailId() + "");
                CheckTaskDetailLfsActivity.this.getCheckItemDialog().changeEdit(checkItemCanEdit).
                        changePagePojo(position, otherPos, CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen(), CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()), CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp(), CheckTaskDetailLfsActivity.this.pagePojo.isComplex(), CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze(), CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo(), bindPojo, checkLogDetail, backUpPojo).
                        show();
                // Attachments for the item are requested after the dialog is shown.
                CheckTaskDetailLfsActivity.this.mPresenter.loadItemAttachments(bindPojo);
            }

            @Override
            public void onSceneClick(View view, int position, AL_InspectionScenePojo checkScene) {
                CheckTaskDetailLfsActivity.this.clearEtFocus();
                if (checkScene == null) {
                    return;
                }
                //场景点击事件
                if (view.getId() == R.id.bmp_comm_icsl_item_layout) {
                    //进入场景详情页面
                    Intent intent = new Intent(CheckTaskDetailLfsActivity.this.getBindActivity(), CheckSceneDetailActivity.class);
                    // These extras match those sent to the multi-item page, so both pages get the
                    // same edit, group and template flags.
                    intent.putExtra("bl_page_pojo", checkScene);
                    intent.putExtra("bl_page_title", LbStrUtil.toValidStr(checkScene.getSceneTypeName()));

                    intent.putExtra("checkPlanId", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().getCheckPlanId());
                    intent.putExtra("templateId", CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getId());
                    //类型如果是复杂类型
                    if (CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo() != null && CheckTaskDetailLfsActivity.this.pagePojo.isComplex() &&
                            CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo() != null && LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()) > 0) {
                        intent.putExtra("itemAnswerGroupId", LbStrUtil.getLongFromStr(CheckTaskDetailLfsActivity.this.pagePojo.getTemplatePojo().getComplexAnswerGroupId()));
                    }
                    intent.putExtra("bl_page_can_edit", CheckTaskDetailLfsActivity.this.pagePojo.isItemEdit());
                    intent.putExtra("bl_is_check", CheckTaskDetailLfsActivity.this.pagePojo.isJc());

                    intent.putExtra("showHiddenDangerLevel", CheckTaskUtil.isShowHiddenDangerLevel(CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo()));
                    intent.putExtra("isNewLawsSzze", CheckTaskDetailLfsActivity.this.pagePojo.isNewLawsSzze());
                    intent.putExtra("isAp", CheckTaskDetailLfsActivity.this.pagePojo.getCheckPlanPojo().isAp());

                    //检查项分组模式
                    intent.putExtra("isCheckGroupOpen", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupModeOpen());
                    //默认筛选自己的检查项
                    intent.putExtra("isSwitchShowMine", CheckTaskDetailLfsActivity.this.pagePojo.isItemGroupShowMine());
                    //是否是主要负责人
                    intent.putExtra("isMainCheck", CheckTaskDetailLfsActivity.this.pagePojo.isPersonMain());
                    CheckTaskDetailLfsActivity.this.startActivity(intent);
                    AL_AppUtil.startGoToNextActivityAnim(CheckTaskDetailLfsActivity.this.getBindActivity());
                }
            }
        });
        this.checkDetailRecycler.setAdapter(this.checkDetailAdapter);
        this.checkDetailRecycler.setNestedScrollingEnabled(false);
        this.checkDetailRecycler.setLayoutManager(new BL_LinearLayoutManager(getBindActivity()));
        // 动态列表一
        this.pagePojo.getDynamicListOne().clear();
        this.pageGroupAdapter = new AL_PageGroupAdapter<>(getBindActivity(), this.pagePojo.getDynamicListOne());
        // List one and list two use different callbacks for special items, value changes and
        // clicks, so changes to one list are not handled by the other's handlers.
        this.pageGroupAdapter.setSpecialCallBack(tag -> this.getSpecialItem(tag), pojo1 -> this.saveSpecialItemBind(pojo1));
        this.pageGroupAdapter.setOnValueChangeCallBack((position, group, pageItemPojo) -> this.saveBoundPojo(position, group, pageItemPojo));
        this.pageGroupAdapter.setOnItemViewClickListener((view, position, pageItemPojo) -> this.onDynamicItemClick(view, position, pageItemPojo));
        this.dynamicListOneRecycler.setAdapter(this.pageGroupAdapter);
        this.dynamicListOneRecycler.setNestedScrollingEnabled(false);
        this.dynamicListOneRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 动态列表二
        this.pagePojo.getDynamicListTwo().clear();
        this.pageGroupAdapter2 = new AL_PageGroupAdapter<>(getBindActivity(), this.pagePojo.getDynamicListTwo());
        this.pageGroupAdapter2.setSpecialCallBack(pojo -> this.getSpecialItemPojo(pojo), pojo -> this.saveSpecialItem(pojo));
        this.pageGroupAdapter2.setOnValueChangeCallBack((position, group, pageItemPojo) -> this.savePojoAndRefresh(position, group, pageItemPojo));
        this.pageGroupAdapter2.setOnItemViewClickListener((view, position, pageItemPojo) -> this.openDynamicParamDetail(view, position, pageItemPojo));
        this.dynamicListTwoRecycler.setAdapter(this.pageGroupAdapter2);
        this.dynamicListTwoRecycler.setNestedScrollingEnabled(false);
        this.dynamicListTwoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));

        // 完成信息列表
        this.pagePojo.getCompleteInfoList().clear();
        // The complete-info rows are built from the page edit flag, so their editability is fixed
        // when this runs.
        this.pagePojo.getCompleteInfoList().addAll(CheckTaskUtil.initCompleteInfoList(this.pagePojo.isPageEdit()));

        this.checkLogItemAdapter = new AL_PageItemAdapter<>(getBindActivity(), this.pagePojo.getCompleteInfoList());
        //specialTag
        this.checkLogItemAdapter.setSpecialCallBack(tag -> this.getSpecialItemPojo2(tag), pojo -> this.saveSpecialItemValue(pojo));
        this.checkLogItemAdapter.setOnValueChangeCallBack((position, pageItemPojo) -> {
            // Only rows with a check log id above zero are written to the database; other value
            // changes stay in memory.
            if (pageItemPojo != null && pageItemPojo.getCheckLogId() > 0) {
                AL_CheckLogUtil.getInstance().saveCheckLogPojo(pageItemPojo, false);
            }
        });
        this.completeInfoRecycler.setAdapter(this.checkLogItemAdapter);
        this.completeInfoRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // 变更确认列表
        this.pagePojo.getCngConfirmList().clear();
        // Here code "1" comes first, unlike the environment and tool choices.
        this.pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("1", "资料确认符合"));
        this.pagePojo.getCngConfirmList().add(new AL_ChooseListPojo("2", "现场核查符合"));
        this.chooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getCngConfirmList());
        this.chooseListAdapter.setEdit(this.pagePojo.isPageEdit());
        this.chooseListAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onCngConfirmChoose(view, pojo));
        this.changeConfirmRecyclerView.setAdapter(this.chooseListAdapter);
        this.changeConfirmRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 变更结果列表
        this.pagePojo.getCngResultList().clear();
        this.pagePojo.getCngResultList().add(new AL_ChooseListPojo("1", "合格"));
        this.pagePojo.getCngResultList().add(new AL_ChooseListPojo("2", "不合格"));
        this.secondChooseListAdapter = new AL_ChooseListAdapter(getBindActivity(), this.pagePojo.getCngResultList());
        this.secondChooseListAdapter.setEdit(this.pagePojo.isPageEdit());
        this.secondChooseListAdapter.setOnItemViewClickListener((view, pojo) -> CheckTaskDetailLfsActivity.this.onCngResultChoose(view, pojo));
        this.changeResultRecyclerView.setAdapter(this.secondChooseListAdapter);
        this.changeResultRecyclerView.setLayoutManager(new GridLayoutManager(getBindActivity(), 2));
        // 文件列表

        this.fileEditAdapter = new LaFileEditAdapter(getBindActivity(), this.pagePojo.getWitnessDataUploadFiles());
        // The limit given to the file adapter is 100; editing follows page edit mode.
        this.fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(this.pagePojo.isPageEdit());
        this.fileEditAdapter.setOnClickListener((view, position, filePojo) -> {
            this.onFileEditItemClick(view, position, filePojo);// 文件处理
        });
        this.witnessFileRecycler.setAdapter(this.fileEditAdapter);
        this.witnessFileRecycler.setNestedScrollingEnabled(false);
        // Files are shown five to a row.
        this.witnessFileRecycler.setLayoutManager(new GridLayoutManager(getBindActivity(), 5));
        // 操作按钮列表
        this.pagePojo.getOperateBtnPojoList().clear();
        this.appBtnAdapter = new AL_AppBtnAdapter(getBindActivity(), this.pagePojo.getOperateBtnPojoList());
        this.operateBtnRecycler.setAdapter(this.appBtnAdapter);
        this.operateBtnRecycler.setNestedScrollingEnabled(false);
        this.operateBtnRecycler.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }
}
