/*
 * Lists check reports on five tabbed ReportChooseFragment pages, with a search bar and a filter
 * drawer, and collects the reports the user picks into chooseMap, keyed by report id. With pageTag
 * 1 the selection goes back to the caller as the activity result; with pageTag 0 it feeds a batch
 * operation picked from operationNames, such as upload, file regeneration or withdrawal. initData
 * reads the intent first, then builds filterBundle and the filter panel, then the tabs, which get
 * that same bundle as their arguments. Search, filter and event-bus refreshes all send
 * BL_FRAGMENT_REFRESH_ALL to every fragment. currentOperation is the shared mode flag:
 * refreshChooseViews syncs the header, the bottom choose area and each fragment's choose mode to
 * it, and each batch completion callback resets it to empty and clears the selection.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.ReportListComponentImpl;
import com.project.bmp_a_top.callback.ApplyFormChooseCallback;
import com.project.bmp_a_top.applyform.ReportChooseFragment;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenter;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.widget.ReportUndoDialog;
import com.project.bmp_z_comm.widget.pojo.ReportUndoPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.adapter.FilterAdapter;
import com.project.zz_baselibrary.common.BL_Configure;
import com.project.zz_baselibrary.common.callback.LbTabRefreshCb;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.BL_PickerPojo;
import com.project.zz_baselibrary.pojo.LbTabItemPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterDateChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterInputPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterRegionChoosePojo;
import com.project.zz_baselibrary.util.LbSpanUtil;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 检测报告列表查询Tab页面
 */
public class ReportChooseTabActivity extends BL_Activity<ReportListPresenter> implements CheckReportView, TabLayout.OnTabSelectedListener, LbTabRefreshCb, ApplyFormChooseCallback<AL_CheckReportListPojo> {

    /**
     * Injected by the Dagger component, but initFilterPanel clears this list and rebuilds it, so
     * only the instance is kept, not its contents.
     */
    @Inject
    List<BL_FilterBasePojo> filterList;
    /**
     * Menu entries for both the batch and the single-item BottomMenu. The chosen text is stored as
     * currentOperation and compared against fixed labels in onClick and dispatchOperation, so an
     * entry only triggers an action if its text matches one of those labels exactly.
     */
    @Inject
    List<CharSequence> operationNames;

    private LinearLayout headLayout;
    private LinearLayout leftBackLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightImgLayout;
    private ImageView leftBackImg;
    private TextView centerTitle;
    /**
     * Shown while an operation is active; tapping the right header then leaves the operation mode.
     */
    private ImageView rightExitImg;
    /**
     * Shown when no operation is active; tapping the right header then opens the operation menu.
     */
    private ImageView rightMoreImg;

    private DrawerLayout drawerLayout;
    private TabLayout tabLayout;
    private BL_ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept in the same order as tabItems; refreshTab pairs tab i with tabItems entry i.
     */
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<LbTabItemPojo> tabItems = new ArrayList<>();//选项卡展示内容的标题、选中背景图片、未选中背景图片、选中文本颜色、未选中文本颜色

    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchImg;
    private ImageView searchClear;
    private ImageView filterButton;
    private RecyclerView filterRecyclerView;
    private FilterAdapter filterAdapter;
    private TextView filterReset;
    private TextView filterSure;
    /**
     * The same instance is given to every fragment as arguments and to every filter item, so edits
     * from search and the drawer land in one shared Bundle.
     */
    private Bundle filterBundle = new Bundle();//传递的筛选内容集合

    private String pageTitle = "";//页面标题
    /**
     * 0 enables operations and the menu-button load, 1 starts in choose-confirm mode, and any
     * other value builds no tabs or filters and hides the search bar.
     */
    private int pageTag = 0;//页面标识

    private LinearLayout chooseShowArea;
    private LinearLayout chooseTitleLayout;
    private TextView chooseTitle;
    private TextView chooseTips;
    private TextView chooseSure;
    /**
     * An empty string means no operation mode; otherwise it holds the menu text of the active
     * operation, or the choose-confirm label when pageTag is 1.
     */
    private String currentOperation = "";

    /**
     * Keyed by report id, so picking the same report again replaces its entry instead of adding a
     * second one.
     */
    private Map<String, AL_CheckReportListPojo> chooseMap = new HashMap<>();

    /**
     * Created lazily on the first withdrawal and reused afterwards; changePageInfo reloads its
     * content each time.
     */
    private ReportUndoDialog undoDialog;

    /**
     * Recreates the map if it was nulled, so callers such as refreshChooseViews can call size,
     * clear or values without a null check.
     */
    @Override
    public Map<String, AL_CheckReportListPojo> getChooseMap() {
        if (chooseMap == null) {
            chooseMap = new HashMap<>();
        }
        return chooseMap;
    }


    // 页面布局资源id
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_report_choose_tab;
    }


    // 初始化页面数据
    @Override
    public void initData(@Nullable Bundle bundle) {
        // 注册订阅者
        EventBus.getDefault().register(this);

        // readIntentExtras must come first because pageTag, pageTitle and the preselected reports
        // drive every later step. initFilterState fills filterBundle before initTabs hands it to
        // the fragments.
        readIntentExtras();
        initChooseSure();
        initFilterState();
        initTabs();
        centerTitleLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_report_list));

        rightImgLayout.setOnClickListener(this);
        // The first right-hand header image is hidden; only the exit and more images are used on
        // this page.
        findViewById(R.id.bl_iha_right_img).setVisibility(View.GONE);
        rightExitImg.setImageResource(R.drawable.bl_vector_exit_white);
        rightMoreImg.setImageResource(R.drawable.bl_vector_more_white);

        // In choose-confirm mode, the bottom choose area and the fragments' choose mode are active
        // from the start.
        if (pageTag == 1) {
            currentOperation = "选择确认";
        }
        // Runs after initTabs so the fragments exist to receive setChooseMode.
        refreshChooseViews(true);
        applyPageIndex();
        // The menu-button callback re-runs refreshChooseViews without touching fragments, so
        // hasOperationList is checked again once the load returns.
        if (pageTag == 0) {
            if (mPresenter != null) {
                mPresenter.loadMenuButtons("query_check", o -> {
                    onQueryRefresh(o);
                });
            }
        }
    }


    // 绑定布局控件
    @Override
    protected void initView() {
        // initData dereferences these fields, so they must be bound before it runs.
        headLayout = findViewById(R.id.bl_iha_layout);
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftBackImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightExitImg = findViewById(R.id.bl_iha_right_img2);
        rightMoreImg = findViewById(R.id.bl_iha_right_img3);

        drawerLayout = findViewById(R.id.bmp_top_arct_drawer_layout);
        tabLayout = findViewById(R.id.bmp_top_arct_tablayout);
        viewPager = findViewById(R.id.bmp_top_arct_viewpager);

        searchLayout = findViewById(R.id.bmp_comm_ihs_search_layout);
        searchInput = findViewById(R.id.bmp_comm_ihs_search_input);
        searchImg = findViewById(R.id.bmp_comm_ihs_search_img);
        searchClear = findViewById(R.id.bmp_comm_ihs_search_clear);
        filterButton = findViewById(R.id.bmp_comm_ihs_filter);
        filterRecyclerView = findViewById(R.id.bmp_comm_ifc_recyclerview);
        filterReset = findViewById(R.id.bmp_comm_ifc_reset);
        filterSure = findViewById(R.id.bmp_comm_ifc_sure);
        chooseShowArea = findViewById(R.id.bmp_top_arct_choose_show_area);
        chooseTitleLayout = findViewById(R.id.bmp_top_arct_choose_title_layout);
        chooseTitle = findViewById(R.id.bmp_top_arct_choose_title);
        chooseTips = findViewById(R.id.bmp_top_arct_choose_tips);
        chooseSure = findViewById(R.id.bmp_top_arct_choose_sure);
    }


    // 刷新筛选列表
    @Override
    public void refreshData() {
        // Redraws the filter drawer list, for example once the presenter has supplied filter data
        // after loadFilterData.
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseChange() {
        // Called when a fragment's selection changes. Only the header and the count are updated;
        // the fragments already know their own choose state.
        refreshChooseViews(false);
    }

    /**
     * Syncs the header icons, the choose area, the selection count and, if asked, each fragment's
     * choose mode to currentOperation and chooseMap.
     */
    private void refreshChooseViews(boolean needRefreshFragment) {
        // The right header exists only when operations are offered. Within it, exactly one of the
        // exit icon (operation active) or the more icon (idle) is visible.
        rightImgLayout.setVisibility(hasOperationList() ? View.VISIBLE : View.GONE);
        rightExitImg.setVisibility(hasCurrentOperation() ? View.VISIBLE : View.GONE);
        rightMoreImg.setVisibility(hasCurrentOperation() ? View.GONE : View.VISIBLE);

        chooseShowArea.setVisibility(hasCurrentOperation() ? View.VISIBLE : View.GONE);
        // Choose-confirm is not a batch operation, so like the idle state it shows no "current
        // operation" title row.
        if ((currentOperation.equals("") || currentOperation.equals("选择确认"))) {
            chooseTitleLayout.setVisibility(View.GONE);
        } else {
            chooseTitleLayout.setVisibility(View.VISIBLE);
            chooseTitle.setText("当前操作:" + currentOperation);
        }
        // Only the number is colored. With 3 selected the text is "已选择 3 条数据"; startIndex is 0 + 4
        // = 4 and endIndex is 5, so the span covers just "3". With 12 selected the span runs from
        // 4 to 6.
        String showStr = "已选择 " + getChooseMap().size() + " 条数据";
        int startIndex = showStr.indexOf("已选择 ") + "已选择 ".length();
        int endIndex = showStr.indexOf(" 条数据");
        chooseTips.setText(LbSpanUtil.toColorSpan(new SpannableString(showStr), startIndex, endIndex, BL_ColorUtil.getResColor(R.color.bl_tc_blue)));

        // The flag is true after a mode change so every ReportChooseFragment is told whether
        // choosing is on; other fragment types are skipped.
        if (needRefreshFragment) {
            List<BL_Fragment> fragmentsList = fragments == null ? new ArrayList<>() : fragments;
            for (BL_Fragment lbFragment : fragmentsList) {
                if (lbFragment == null) continue;
                if (lbFragment instanceof ReportChooseFragment) {
                    ((ReportChooseFragment) lbFragment).setChooseMode(hasCurrentOperation(), true);
                }
            }
        }
    }

    /**
     * 收到90904事件时清空已选数据并刷新各页面数据
     *
     * @param messageEvent 事件对象
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent messageEvent) {
        // Ignores null events and events without an id.
        if (messageEvent == null) return;
        if (LbStrUtil.isBlank(messageEvent.getMessageId())) return;
        if (messageEvent.getMessageId().equals(AL_Constant.AL_EB_CHECK_REPORT_REFRESH)) {
            // The selection is dropped before the pages reload, so the counts in the choose area
            // start from zero. onUndoDone and onUndoCancel post this same event, and it reaches
            // this subscriber too while it is registered.
            getChooseMap().clear();

            List<BL_Fragment> fragmentsList = fragments == null ? new ArrayList<>() : fragments;
            for (BL_Fragment lbFragment : fragmentsList) {
                if (lbFragment == null) continue;
                lbFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
    }


    // 选中选项卡时更新自定义视图状态
    @Override
    public void onTabSelected(TabLayout.Tab item) {
        // Marks the custom tab view's children as selected so their state-based drawables switch.
        // The custom view comes from refreshTab. applyPageIndex also calls this directly.
        item.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(true);
        item.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(true);
        item.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(true);
    }


    /**
     * 点击事件统一管理
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        //点击事件统一管理
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // Finishes the activity, then plays the return transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_img_layout) {//右侧标题栏
            // Tapping while an operation is active only leaves the mode; chooseMap is not cleared
            // here, so the count carries over into the next operation.
            if (!hasOperationList()) return;
            if (hasCurrentOperation()) {
                currentOperation = "";
                refreshChooseViews(true);
            } else {
                // With no active operation, asks which batch operation to enter; the pick is
                // handled by onOperationSelected.
                BottomMenu.build(getBindActivity())
                        .setTitle("请选择批量操作类型")
                        .setMenuTextList(operationNames)
                        .setOnMenuItemClickListener((text, index) -> {
                            onOperationSelected(text, index);
                        })
                        .setCancelButtonText(R.string.bl_cancle)
                        .show();
            }
        } else if (view.getId() == R.id.bmp_top_arct_choose_sure) {
            // Every confirm path needs at least one chosen report; otherwise only a prompt is
            // shown.
            if (getChooseMap() != null && !getChooseMap().isEmpty()) {
                Collection<AL_CheckReportListPojo> chooseCollection = getChooseMap().values();

                // Returns the selection under "bl_page_pojo_list", the same key readIntentExtras
                // reads, so a caller can pass the result back in to preselect.
                if (currentOperation.equals("选择确认")) {
                    Intent data = new Intent();
                    ArrayList<AL_CheckReportListPojo> objectsList = new ArrayList<>();
                    objectsList.addAll(getChooseMap().values());
                    data.putExtra("bl_page_pojo_list", objectsList);
                    setResult(RESULT_OK, data);
                    killMyself();
                } else if (currentOperation.equals("上传报告到监管")) {

                    if (mPresenter == null) return;
                    // Upload is refused unless CommReportUtil accepts the whole selection. The
                    // message wording switches on whether more than one report is selected.
                    if (!CommReportUtil.isReportCanDetectUpload(chooseCollection)) {
                        showMessage(chooseCollection.size() > 1 ? "所选数据存在未批准的报告\n不能上传至监管平台" : "该报告尚未批准\n不能上传至监管平台");
                        return;
                    }
                    // On completion, onUploadDone leaves the mode and clears the selection.
                    mPresenter.detectUploadFile(CommReportUtil.getReportIdsFromReport(chooseCollection), o -> {
                        onUploadDone(o);
                    });
                } else if (currentOperation.equals("刷新标志")) {

                    if (mPresenter == null) return;
                    // Regenerates the report files for the chosen ids; onBatchRefreshDone resets
                    // the mode afterwards.
                    mPresenter.generateReportFiles(CommReportUtil.getReportIdsFromReport(chooseCollection), o -> {
                        onBatchRefreshDone(o);
                    });
                } else if (currentOperation.equals("刷新记录") ||
                        currentOperation.equals("刷新报告") ||
                        currentOperation.equals("刷新告知书") ||
                        currentOperation.equals("刷新备忘录")) {

                    if (mPresenter == null) return;
                    // The four refresh labels share one path: the label picks the file business
                    // type, and that type decides which ids are taken from each report.
                    String fileBusType = CommReportUtil.getFileBusTypeFromChooseMode(currentOperation);
                    String fileBusIds = CommReportUtil.getFileBusIdsFromReport(fileBusType, chooseCollection);
                    mPresenter.requestFileGeneration(fileBusType, fileBusIds, 1, o -> {
                        onBatchDone(o);
                    });
                } else if (currentOperation.equals("撤回")) {

                    // Batch withdrawal needs every chosen report to have the same status, because
                    // the allowed target statuses are looked up from that one shared status.
                    if (!CommReportUtil.isReportStatusSame(chooseCollection)) {
                        showMessage("所选数据存在报告状态不一致的数据\n不能批量撤回");
                        return;
                    }
                    List<BL_FilterListPojo> undoStatusList = CommReportUtil.getUndoReportStatusList(CommReportUtil.getSameReportStatus(chooseCollection));
                    if (undoStatusList == null || undoStatusList.isEmpty()) {
                        showMessage("所选数据对应报告状态不允许撤回");
                        return;
                    }

                    // The dialog is built once and reused; the submit callback sends the request
                    // through submitUndo.
                    if (undoDialog == null) {
                        createUndoDialog();
                    }
                    undoDialog.changePageInfo(new ReportUndoPojo(chooseCollection))
                            .setCallBack((dialog, undoPojo) -> {
                                submitUndo(dialog, undoPojo);
                            }).show();
                }
            } else {
                showMessage("请选择至少一条数据");
            }
        }
    }


    // 页面销毁时解除订阅
    @Override
    public void onDestroy() {
        // 解除订阅者注册
        EventBus.getDefault().unregister(this);
        // Unregisters before super.onDestroy so no refresh event reaches a destroyed activity.
        super.onDestroy();
    }


    /**
     * dagger2构建
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects filterList and
        // operationNames.
        ReportListComponentImpl.builder()
                .appComponent(appComponent)
                .reportListView(this)
                .build()
                .injectReportChooseTabActivity(this);
    }

    private void initChooseSure() {
        chooseSure.setOnClickListener(this);
    }

    private void createUndoDialog() {
        // The dialog is 90% of the screen width with wrap-content height; on a 720 px screen that
        // is (int) 648.0 = 648 px.
        undoDialog = new ReportUndoDialog(getBindActivity(), (int) ((BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9d)), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // 刷新选项卡的自定义视图
    @Override
    public void refreshTab() {
        // Gives every tab a custom view, inflating one where missing, and styles it from the
        // tabItems entry at the same index. A tab without an entry gets the "unknown" title and no
        // icon or line.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            for (int currentIndex = 0; currentIndex < tabLayout.getTabCount(); currentIndex++) {
                TabLayout.Tab tabItem = tabLayout.getTabAt(currentIndex);
                if (tabItem != null) {
                    View itemView = tabItem.getCustomView();
                    if (itemView == null) {
                        itemView = LayoutInflater.from(getBindActivity()).inflate(R.layout.bl_item_head_tab, null);
                        tabItem.setCustomView(itemView);
                    }

                    LbTabItemPojo pageItem = (tabItems != null && currentIndex >= 0 && currentIndex <= tabItems.size() - 1) ? tabItems.get(currentIndex) : null;

                    ImageView tabImg = itemView.findViewById(R.id.bl_iht_tab_img);
                    if (tabImg != null) {
                        tabImg.setVisibility((pageItem != null && pageItem.isIconShow()) ? View.VISIBLE : View.GONE);
                        // A hidden icon still gets a placeholder image, so a reused view keeps no
                        // stale icon.
                        tabImg.setImageResource((pageItem != null && pageItem.isIconShow()) ? pageItem.getIconResId() : R.drawable.bl_image_none);
                    }

                    TextView tabTitle = itemView.findViewById(R.id.bl_iht_tab_title);
                    if (tabTitle != null) {
                        tabTitle.setVisibility(View.VISIBLE);
                        tabTitle.setText((pageItem != null && LbStrUtil.isNotBlank(pageItem.getTitleShow())) ? pageItem.getTitleShow() : LbStrUtil.getResStr(R.string.bl_unknown));
                        // Color and size are only overridden when the item defines them; otherwise
                        // the inflated layout's defaults stay.
                        if (pageItem != null && pageItem.isTitleTxtDefine()) {
                            tabTitle.setTextColor(BL_ColorUtil.getResColor(pageItem.getTitleTxtColorResIdDefine()));
                            tabTitle.setTextSize(pageItem.getTitleTxtSizeSpDefine());
                        }
                    }

                    View tabLine = itemView.findViewById(R.id.bl_iht_tab_line);
                    if (tabLine != null) {
                        tabLine.setVisibility((pageItem != null && pageItem.isLineShow()) ? View.VISIBLE : View.GONE);
                        // A hidden line still gets a fallback background, for the same reason as
                        // the icon.
                        tabLine.setBackgroundResource((pageItem != null && pageItem.isLineShow()) ? pageItem.getLineResId() : R.drawable.bl_checked_translate_blue);
                    }
                }
            }
        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab item) {
    }


    // 取消选中时恢复选项卡状态
    @Override
    public void onTabUnselected(TabLayout.Tab item) {
        // Undoes the selected state set in onTabSelected.
        item.getCustomView().findViewById(R.id.bl_iht_tab_img).setSelected(false);
        item.getCustomView().findViewById(R.id.bl_iht_tab_title).setSelected(false);
        item.getCustomView().findViewById(R.id.bl_iht_tab_line).setSelected(false);
    }

    @Override
    public void showApprovalRecords(List<AL_ApprovalRecordListPojo> recordList) {
    }

    @Override
    public void finishLoad(boolean success, boolean hasMore) {

    }

    @Override
    public void removeReport(int position) {

    }


    /**
     * Opens the page given by "bl_page_index", defaulting to 0. The tab selected listener is added
     * only after setup, so the initial tab never fired onTabSelected. For index 0 the viewPager is
     * already on 0, so the else branch marks tab 0 by hand. For index 2 with five pages,
     * setCurrentItem(2) triggers the listener instead.
     */
    private void applyPageIndex() {
        int pageIndex = 0;
        if (getIntent() != null && getIntent().hasExtra("bl_page_index")) {
            pageIndex = getIntent().getIntExtra("bl_page_index", 0);
        }
        if (fragments.size() > pageIndex && viewPager.getCurrentItem() != pageIndex) {
            viewPager.setCurrentItem(pageIndex);
        } else {
            onTabSelected(tabLayout.getTabAt(pageIndex));
        }
    }


    /**
     * Reads the title, the tag and any preselected reports. Entries that are null, not
     * AL_CheckReportListPojo or have a blank report id are skipped, and a repeated id keeps the
     * later entry.
     */
    private void readIntentExtras() {
        if (getIntent() == null) return;
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = getIntent().getIntExtra("bl_page_tag", 0);
        }
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
            for (Object obj : (List<?>) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                if (obj == null) continue;
                if (obj instanceof AL_CheckReportListPojo) {
                    AL_CheckReportListPojo pageItem = (AL_CheckReportListPojo) obj;
                    if (LbStrUtil.isNotBlank(pageItem.getReportId())) {
                        getChooseMap().put(pageItem.getReportId(), pageItem);
                    }
                }
            }
        }
    }


    /**
     * Filter data is only requested for the two tags that build a filter panel.
     */
    private void loadListData() {
        if (pageTag == 0 || pageTag == 1) {
            if (mPresenter != null) {
                mPresenter.loadFilterData();
            }
        }
    }


    /**
     * Rebuilds filterBundle from the caller's "bl_page_filter" bundle by copying its entries, so
     * edits here leave the caller's bundle alone.
     */
    private void initFilterState() {
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        filterBundle.clear();

        if (getIntent() != null && getIntent().hasExtra("bl_page_filter") && getIntent().getBundleExtra("bl_page_filter") != null) {
            filterBundle.putAll(getIntent().getBundleExtra("bl_page_filter"));
        }
        // initSearchBar then overwrites any "likeValue" from the caller with the input's current
        // text.
        initSearchBar();
        initFilterPanel();
        loadListData();
    }


    private void initSearchBar() {
        // Keeps "likeValue" in the bundle equal to the input and updates the clear icon.
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);

        // Each text change copies the text into the bundle; the lists only reload on the keyboard
        // search action.
        BL_AppUtil.setTextChangedOnFocusListener(searchInput, s -> {
            onSearchTextChanged(s);
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        searchClear.setOnClickListener(this::onClearSearch);
        filterButton.setOnClickListener(this::onFilterClick);

        // The search bar is shown only for the two list tags.
        if (pageTag == 0 || pageTag == 1) {
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.setHint(R.string.bmp_comm_headsearch_hint_check_report_list);
        } else {
            searchLayout.setVisibility(View.GONE);
            searchInput.setHint(R.string.bl_input_hint);
        }
    }


    /**
     * Adds filter items bound to filterBundle by their keys, in display order, only for pageTag 0
     * or 1. The dictionary-backed items start with no option selected.
     */
    private void buildFilterList(List<BL_FilterBasePojo> filterList, Bundle filterBundle) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        if (filterBundle == null) {
            filterBundle = new Bundle();
        }
        if (pageTag == 0 || pageTag == 1) {
            List<AL_DictDataPojo> dictList = AL_UserUtil.getInstance().getBusinessScopeList();
            // The business-scope choice only appears when the user has more than one scope; with a
            // single scope there is nothing to choose.
            if (dictList != null && dictList.size() > 1) {
                BL_FilterItemChoosePojo item = new BL_FilterItemChoosePojo("deviceSpecies", filterBundle);
                item.setItemChooseTitle("业务范围");
                item.setItemChooseMul(true);
                item.getItemChooseListData().clear();
                for (AL_DictDataPojo dictItem : dictList) {
                    if (dictItem == null) continue;
                    // The dictionary key is turned into a string for the option value, with the
                    // dictionary value as the label.
                    item.getItemChooseListData().add(new BL_FilterListPojo(dictItem.getDictKey() + "", dictItem.getDictValue(), false));
                }
                filterList.add(item);
            }

            BL_FilterInputPojo item = new BL_FilterInputPojo("useCompany", filterBundle);
            item.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_use_company));
            item.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_use_company_input_hint));
            filterList.add(item);

            item = new BL_FilterInputPojo("villageName", filterBundle);
            item.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_village));
            item.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_village_input_hint));
            filterList.add(item);

            item = new BL_FilterInputPojo("deviceCode", filterBundle);
            item.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_device_code));
            item.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_device_code_hint));
            filterList.add(item);

            item = new BL_FilterInputPojo("productNo", filterBundle);
            item.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_product_no));
            item.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_product_no_hint));
            filterList.add(item);

            item = new BL_FilterInputPojo("reportNo", filterBundle);
            item.setInputTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_no));
            item.setInputHint(LbStrUtil.getResStr(R.string.bmp_comm_report_no_hint));
            filterList.add(item);

            // One date-range item writes its start and end under two separate keys.
            BL_FilterDateChoosePojo item1 = new BL_FilterDateChoosePojo("preCheckDate0", "preCheckDate1", filterBundle);
            item1.setDateChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_check_time));
            filterList.add(item1);

            if (pageTag == 0 || pageTag == 1) {
                BL_FilterRegionChoosePojo region = new BL_FilterRegionChoosePojo("provinceCode", "cityCode", "areaCode", filterBundle);
                region.setRegionChooseTitle(LbStrUtil.getResStr(R.string.bl_region));
                ArrayList<BL_PickerPojo> provincePojoList = new ArrayList<>();
                ArrayList<List<BL_PickerPojo>> cityPojoList = new ArrayList<>();
                ArrayList<List<List<BL_PickerPojo>>> areaPojoList = new ArrayList<>();
                // The three lists are passed in empty and filled by initRegionList; their nesting
                // follows province, then city, then area.
                AL_AppUtil.initRegionList(getBindActivity(), provincePojoList, cityPojoList, areaPojoList);
                region.setProvincePojoList(provincePojoList);
                region.setCityPojoList(cityPojoList);
                region.setAreaPojoList(areaPojoList);
                filterList.add(region);
            }

            BL_FilterItemChoosePojo chooseItem = new BL_FilterItemChoosePojo("reportStatus", filterBundle);
            chooseItem.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_status));
            chooseItem.setItemChooseMul(true);
            chooseItem.getItemChooseListData().clear();
            // Report status options come from the "report_status" dictionary at level "2".
            List<AL_DictDataPojo> dataPojoList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "report_status", "2");
            if (dataPojoList == null) dataPojoList = new ArrayList<>();
            for (AL_DictDataPojo pageItem : dataPojoList) {
                if (pageItem == null) continue;
                chooseItem.getItemChooseListData().add(new BL_FilterListPojo(pageItem.getDictKey() + "", pageItem.getDictValue(), false));
            }
            filterList.add(chooseItem);

            chooseItem = new BL_FilterItemChoosePojo("reportResult", filterBundle);
            chooseItem.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_report_result));
            chooseItem.setItemChooseMul(true);
            chooseItem.getItemChooseListData().clear();
            dataPojoList = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevel(getBindActivity(), "check_result", "2");
            if (dataPojoList == null) dataPojoList = new ArrayList<>();
            for (AL_DictDataPojo pageItem : dataPojoList) {
                if (pageItem == null) continue;
                if (pageItem.getDictKey() == 3) continue;//不展示字典值为3的检测结果
                chooseItem.getItemChooseListData().add(new BL_FilterListPojo(pageItem.getDictKey() + "", pageItem.getDictValue(), false));
            }
            filterList.add(chooseItem);

            // The creator choice gets no options here.
            chooseItem = new BL_FilterItemChoosePojo("createUser", filterBundle);
            chooseItem.setItemChooseTitle(LbStrUtil.getResStr(R.string.bmp_comm_format_person));
            chooseItem.setItemChooseMul(true);
            filterList.add(chooseItem);
        }
    }


    /**
     * Locked closed, so the drawer cannot be swiped open; onFilterClick opens it from code.
     */
    private void initFilterPanel() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // Cleared before rebuilding so that a repeat call does not duplicate the items.
        filterList.clear();
        buildFilterList(filterList, filterBundle);
        filterAdapter = new FilterAdapter(getBindActivity(), filterList);
        filterAdapter.setValueListener((view, key, value) -> Functions.emptyConsumer());

        // Nested scrolling is turned off for the list inside the drawer.
        filterRecyclerView.setNestedScrollingEnabled(false);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        filterRecyclerView.setAdapter(filterAdapter);

        // Reset only rewrites the items; Sure closes the drawer and reloads the pages.
        filterReset.setOnClickListener(this::onFilterReset);
        filterSure.setOnClickListener(this::onFilterSure);
    }


    /**
     * For pageTag 0 or 1, builds five ReportChooseFragment pages with pageType 0 to 4, in tab
     * order. Each page shares filterBundle and reports choices back through this activity. Any
     * other tag yields no pages.
     */
    private void initTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (tabItems == null) {
            tabItems = new ArrayList<>();
        }
        tabItems.clear();

        if (pageTag == 0 || pageTag == 1) {
            ReportChooseFragment f1 = new ReportChooseFragment();
            f1.setArguments(filterBundle);
            f1.setPageType(0);
            f1.setItemCallback(this);
            fragments.add(f1);
            tabItems.add(new LbTabItemPojo(R.string.bmp_comm_format_ing));

            ReportChooseFragment f2 = new ReportChooseFragment();
            f2.setArguments(filterBundle);
            f2.setPageType(1);
            f2.setItemCallback(this);
            fragments.add(f2);
            tabItems.add(new LbTabItemPojo(R.string.bmp_comm_approval_ing));

            ReportChooseFragment f3 = new ReportChooseFragment();
            f3.setArguments(filterBundle);
            f3.setPageType(2);
            f3.setItemCallback(this);
            fragments.add(f3);
            tabItems.add(new LbTabItemPojo(R.string.bmp_comm_ratify_ing));

            ReportChooseFragment f6 = new ReportChooseFragment();
            f6.setArguments(filterBundle);
            f6.setPageType(3);
            f6.setItemCallback(this);
            fragments.add(f6);
            tabItems.add(new LbTabItemPojo(R.string.bmp_comm_ratify_has));

            ReportChooseFragment f4 = new ReportChooseFragment();
            f4.setArguments(filterBundle);
            f4.setPageType(4);
            f4.setItemCallback(this);
            fragments.add(f4);
            tabItems.add(new LbTabItemPojo(R.string.bmp_comm_print_has));
        }

        // setupWithViewPager creates one tab per page, so refreshTab must run after it to style
        // them.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Five pages exceed four, so the list tags get scrollable tabs; zero pages gives fixed
        // mode.
        tabLayout.setTabMode(fragments.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        refreshTab();

        // Added last, so the setup's initial selection never reaches this listener; applyPageIndex
        // covers that case.
        tabLayout.addOnTabSelectedListener(this);
    }


    private void onSearchTextChanged(Editable s) {
        filterBundle.putString("likeValue", searchInput.getText().toString());
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), null, searchClear);
    }


    /**
     * Only the keyboard search action is consumed: it hides the keyboard and reloads every page.
     * Other actions return false and keep their default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean viewHandle = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewHandle = true;
            //关闭键盘
            BL_AppUtil.hideKeyboard(getBindActivity(), searchInput);

            List<BL_Fragment> fragmentsList = fragments == null ? new ArrayList<>() : fragments;
            for (BL_Fragment lbFragment : fragmentsList) {
                if (lbFragment == null) continue;
                lbFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
            }
        }
        return viewHandle;
    }


    /**
     * Resets "likeValue" to empty; the lists are not reloaded until the next search or filter
     * confirm.
     */
    private void onClearSearch(View view) {
        filterBundle.putString("likeValue", "");
        BL_AppUtil.changeInputClearShow(filterBundle.getString("likeValue", ""), searchInput, searchClear);
    }


    /**
     * Opens the drawer from the end edge, if it is not already open.
     */
    private void onFilterClick(View view) {
        if (!drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }


    /**
     * Each item resets its values through the shared bundle, then the list is redrawn; the pages
     * reload only on Sure.
     */
    private void onFilterReset(View view) {
        if (filterList != null && !filterList.isEmpty()) {
            for (BL_FilterBasePojo itemFilter : filterList) {
                if (itemFilter == null) continue;
                itemFilter.resetWithBundle();
            }
        }
        filterAdapter.notifyDataSetChanged();
    }


    /**
     * Closes the drawer, then has every page reload with the current contents of filterBundle.
     */
    private void onFilterSure(View view) {
        drawerLayout.closeDrawers();

        List<BL_Fragment> fragmentsList = fragments == null ? new ArrayList<>() : fragments;
        for (BL_Fragment lbFragment : fragmentsList) {
            if (lbFragment == null) continue;
            lbFragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }


    private boolean hasCurrentOperation() {
        return !currentOperation.equals("");
    }


    /**
     * Only pageTag 0 with a non-empty operation list offers operations, so in choose-confirm mode
     * the right header stays hidden and onItemChosen returns early.
     */
    private boolean hasOperationList() {
        return pageTag == 0 && operationNames != null && !operationNames.isEmpty();
    }


    /**
     * The callback argument is ignored; finishing leaves the mode, drops the selection and turns
     * off choose mode in the fragments.
     */
    private void onUploadDone(Object o) {
        currentOperation = "";
        getChooseMap().clear();
        refreshChooseViews(true);
    }


    /**
     * Also closes the dialog and broadcasts the refresh event. Its handler clears the already
     * empty selection and reloads every page.
     */
    private void onUndoDone(Object o) {
        if (undoDialog != null) {
            undoDialog.close();
        }
        currentOperation = "";
        getChooseMap().clear();
        refreshChooseViews(true);
        EventBus.getDefault().post(new BL_MessageEvent<>(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
    }


    private void onBatchDone(Object o) {
        currentOperation = "";
        getChooseMap().clear();
        refreshChooseViews(true);
    }


    private void onBatchRefreshDone(Object o) {
        currentOperation = "";
        getChooseMap().clear();
        refreshChooseViews(true);
    }


    /**
     * Only the menu text is used; it becomes the label that onClick compares against.
     */
    private void onOperationSelected(String text, int index) {
        currentOperation = text;
        refreshChooseViews(true);
    }


    /**
     * Re-evaluates the header without changing the fragments' choose mode.
     */
    private void onQueryRefresh(Object o) {
        refreshChooseViews(false);
    }


    /**
     * Builds the withdrawal request from the dialog's result. "reportNoModification" is only sent
     * when the report number changes, and "textarea" only when that code is "3".
     */
    private void submitUndo(LbDialog lbDialog, ReportUndoPojo undoPojo) {
        if (mPresenter == null || undoPojo == null) return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("reportIds", CommReportUtil.getReportIdsFromReport(undoPojo.getReportList()));
        paramsMap.put("undoStatus", LbStrUtil.toValidStr(undoPojo.getUndoStatus()));
        paramsMap.put("withdrawRemark", LbStrUtil.toValidStr(undoPojo.getUndoRemark()));

        if (undoPojo.isReportNoChange()) {
            paramsMap.put("reportNoModification", LbStrUtil.toValidStr(undoPojo.getReportNoCode()));
            if (LbStrUtil.toValidStr(undoPojo.getReportNoCode()).equals("3")) {
                paramsMap.put("textarea", LbStrUtil.toValidStr(undoPojo.getReportNoDefine()));
            }
        }

        // On success, onUndoDone resets the batch mode and selection.
        mPresenter.undoCheckReport(paramsMap, o -> {
            onUndoDone(o);
        });
    }


    /**
     * Used by the single-report path. It sends the same parameters but finishes with onUndoCancel,
     * which closes the dialog and broadcasts a refresh without touching currentOperation.
     */
    private void submitUndoDialog(LbDialog lbDialog, ReportUndoPojo undoPojo) {
        if (mPresenter == null || undoPojo == null) return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("reportIds", CommReportUtil.getReportIdsFromReport(undoPojo.getReportList()));
        paramsMap.put("undoStatus", LbStrUtil.toValidStr(undoPojo.getUndoStatus()));
        paramsMap.put("withdrawRemark", LbStrUtil.toValidStr(undoPojo.getUndoRemark()));

        if (undoPojo.isReportNoChange()) {
            paramsMap.put("reportNoModification", LbStrUtil.toValidStr(undoPojo.getReportNoCode()));
            if (LbStrUtil.toValidStr(undoPojo.getReportNoCode()).equals("3")) {
                paramsMap.put("textarea", LbStrUtil.toValidStr(undoPojo.getReportNoDefine()));
            }
        }

        mPresenter.undoCheckReport(paramsMap, o -> {
            onUndoCancel(o);
        });
    }


    /**
     * The broadcast clears chooseMap and reloads every page through this activity's own
     * subscriber.
     */
    private void onUndoCancel(Object o) {
        if (undoDialog != null) {
            undoDialog.close();
        }
        EventBus.getDefault().post(new BL_MessageEvent<>(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
    }


    /**
     * Single-report counterpart of the batch branches in onClick, using the menu text directly.
     * The presenter calls get a null callback, so no local state is reset afterwards.
     * Choose-confirm has no branch here.
     */
    private void dispatchOperation(List<AL_CheckReportListPojo> checkReportList, String text, int index) {
        if (text.equals("上传报告到监管")) {
            if (mPresenter == null) return;
            if (!CommReportUtil.isReportCanDetectUpload(checkReportList)) {
                showMessage(checkReportList.size() > 1 ? "所选数据存在未批准的报告\n不能上传至监管平台" : "该报告尚未批准\n不能上传至监管平台");
                return;
            }
            mPresenter.detectUploadFile(CommReportUtil.getReportIdsFromReport(checkReportList), null);
        } else if (text.equals("刷新标志")) {
            if (mPresenter == null) return;
            mPresenter.generateReportFiles(CommReportUtil.getReportIdsFromReport(checkReportList), null);
        } else if (text.equals("刷新记录") ||
                text.equals("刷新报告") ||
                text.equals("刷新告知书") ||
                text.equals("刷新备忘录")) {
            if (mPresenter == null) return;
            String fileBusType = CommReportUtil.getFileBusTypeFromChooseMode(text);
            String fileBusIds = CommReportUtil.getFileBusIdsFromReport(fileBusType, checkReportList);
            mPresenter.requestFileGeneration(fileBusType, fileBusIds, 1, null);
        } else if (text.equals("撤回")) {

            if (!CommReportUtil.isReportStatusSame(checkReportList)) {
                showMessage("所选数据存在报告状态不一致的数据\n不能批量撤回");
                return;
            }
            List<BL_FilterListPojo> undoStatusList = CommReportUtil.getUndoReportStatusList(CommReportUtil.getSameReportStatus(checkReportList));
            // An empty or null list of target statuses means the shared status allows no
            // withdrawal.
            if (undoStatusList == null || undoStatusList.size() <= 0) {
                showMessage("所选数据对应报告状态不允许撤回");
                return;
            }

            if (undoDialog == null) {
                createUndoDialog();
            }
            undoDialog.changePageInfo(new ReportUndoPojo(checkReportList))
                    .setCallBack((dialog, undoPojo) -> {
                        submitUndoDialog(dialog, undoPojo);
                    }).show();
        }
    }


    /**
     * 单条数据的操作类型选择
     *
     * @param reportPojo Item数据项Pojo对象
     */
    @Override
    public void onItemChosen(AL_CheckReportListPojo reportPojo) {
        // Ignored without a report or when no operations are offered. The report is wrapped in a
        // one-item list so the batch helpers in CommReportUtil can be reused.
        if (reportPojo == null || !hasOperationList()) return;
        List<AL_CheckReportListPojo> checkReportList = new ArrayList<>();
        checkReportList.add(reportPojo);
        BottomMenu.build(getBindActivity())
                .setTitle("请选择操作类型")
                .setMenuTextList(operationNames)
                .setOnMenuItemClickListener((text, index) -> {
                    dispatchOperation(checkReportList, text, index);
                })
                .setCancelButtonText(R.string.bl_cancle)
                .show();
    }


}
