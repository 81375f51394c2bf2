/*
 * Drives a single expense-claim detail screen whose mode comes from the launch intent: an add or
 * edit mode that allows input, approval and confirmation modes that only show reject and adopt
 * actions, and any other tag, which shows no action bar. The injected ExpenseDetailPagePojo holds
 * the shared state: the claim header, its fee items and the project list. The adapter, the item
 * dialog and the presenter all read and change that same object. User input writes into the object
 * first and then calls a refresh method to redraw from it. initData must read the intent before
 * building the list, because the editable flag that isAllSelected derives from pageTag is applied
 * to the adapter during that step.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.ExpenseItemAdapter;
import com.project.bmp_a_top.mvp.view.ActionView;
import com.project.bmp_a_top.di.DaggerExpenseDetailComponent;
import com.project.bmp_a_top.mvp.presenter.ExpenseDetailPresenter;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.network.pojo.ExpenseProjectPojo;
import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;
import com.project.bmp_a_top.widget.ExpenseItemDialog;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.extend.LaBaseFileActivity;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Each view field is bound by findViewById in initView, so none of them may be used before that
 * runs; mPresenter comes from the base class and is set by the Dagger injection below.
 */
public class ExpenseDetailActivity extends LaBaseFileActivity<ExpenseDetailPresenter> implements ActionView {


    //标题栏
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    //业务信息模块
    private LinearLayout businessDetailArea;
    private LinearLayout businessDetailOneLayout;
    private LinearLayout startDateArea;
    private TextView startDateTitleView;
    private LinearLayout startDateDetailLayout;
    private TextView startDateView;
    private LinearLayout endDateArea;
    private TextView endDateTitleView;
    private LinearLayout endDateDetailLayout;
    private TextView endDateView;
    private LinearLayout businessDetailTwoLayout;
    private LinearLayout provinceCityArea;
    private TextView provinceCityTitle;
    private LinearLayout provinceCityLayout;
    private TextView provinceCityView;
    private LinearLayout deptArea;
    private TextView deptTitle;
    private LinearLayout deptLayout;
    private TextView deptView;
    //基本信息模块
    private LinearLayout baseInfoArea;
    private LinearLayout baseInfoOneLayout;
    private TextView totalAmountTitle;
    private LinearLayout businessInfoAmountLayout;
    private TextView totalAmountText;
    private LinearLayout baseInfoTwoLayout;
    private TextView feeNumTitle;
    private LinearLayout feeNumLayout;
    private TextView feeNumText;
    private LinearLayout baseInfoThreeLayout;
    private TextView projectTitle;
    private LinearLayout projectLayout;
    private TextView projectText;
    private ImageView projectChooseIcon;
    private LinearLayout baseInfoFourLayout;
    private TextView startDateTitle;
    private LinearLayout startDateLayout;
    private TextView startDateText;
    private ImageView startDateChooseIcon;
    private LinearLayout baseInfoFiveLayout;
    private TextView endDateTitle;
    private LinearLayout endDateLayout;
    private TextView endDateText;
    private ImageView endDateChooseIcon;
    private LinearLayout remarkArea;
    private TextView remarkTitle;
    private EditText remarkEditText;
    //费用列表模块
    private LinearLayout feeListArea;
    private LinearLayout feeAddLayout;
    private TextView feeAddText;
    private RecyclerView feeRecyclerView;
    //操作栏
    private LinearLayout operateLayout;
    private TextView saveButton;
    private TextView deleteButton;
    private TextView submitButton;
    private TextView approvalRejectButton;
    private TextView approvalAdoptButton;
    private TextView sureRejectButton;
    private TextView sureAdoptButton;

    //进入页面的数据
    @Inject
    ExpenseDetailPagePojo detailPojo;
    private String pageTitle = "";
    /**
     * Holds the full extra values such as "bl_page_add" or "bl_page_approval", not the short names
     * in the comment above; any value other than add, edit, approval or sure leaves the action bar
     * hidden and the page read-only.
     */
    private String pageTag = "bl_page_view";//页面当前状态 add,edit,approval,sure,view

    //类对象
    private ExpenseItemAdapter expenseItemAdapter;
    /**
     * Stays null until refreshActions builds it, which is how onClick tells whether the project
     * list has been loaded yet.
     */
    private OptionsPickerView<ExpenseProjectPojo> projectPicker;
    private ExpenseItemDialog itemDialog;


    /**
     * Each extra is applied only if present, so a missing extra keeps the field default, for
     * example pageTag "bl_page_view". The claim object is taken only when it is an
     * ExpenseListPojo; otherwise detailPojo keeps whatever expense it already had, possibly null,
     * and refreshBaseInfo then creates an empty one.
     */
    private void readIntentExtras(){
        if(getIntent() != null && getIntent().hasExtra("bl_page_pojo") &&
                getIntent().getSerializableExtra("bl_page_pojo") != null &&
                getIntent().getSerializableExtra("bl_page_pojo") instanceof ExpenseListPojo){
            detailPojo.setExpensePojo((ExpenseListPojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        if(getIntent() != null && getIntent().hasExtra("bl_page_title"))
            pageTitle = getIntent().getStringExtra("bl_page_title");
        if(getIntent() != null && getIntent().hasExtra("bl_page_tag"))
            pageTag = getIntent().getStringExtra("bl_page_tag");
    }

    /**
     * Builds the item dialog lazily on first use and then reuses the same instance, so it keeps
     * its callback across opens. Its width is 90% of the screen width truncated to int, so a 1080
     * px wide screen gives 972 px, and its height wraps its content.
     */
    private ExpenseItemDialog getItemDialog(){
        if(itemDialog == null) {
            AppCompatActivity bindActivity = getBindActivity();
            int dialogWidth = (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9);
            ExpenseItemDialog.ExpenseItemDialogCallBack dialogCallBack = new ExpenseItemDialog.ExpenseItemDialogCallBack() {
                // Validation runs in a fixed order: amount greater than zero, then start date,
                // then end date, then charge type. The first failure shows a message and returns
                // with the dialog still open. A null item only closes the dialog.
                @Override
                public void onSureBtnClick(int position, ExpenseItemPojo data) {
                    if (data == null) {
                        itemDialog.close();
                        return;
                    }
                    if (data.getChargeAmount() <= 0) {
                        showMessage("请录入费用金额");
                        return;
                    }
                    if (!BL_StringUtil.isValidString(data.getStartDate())) {
                        showMessage("请录入费用起始时间");
                        return;
                    }
                    if (!BL_StringUtil.isValidString(data.getEndDate())) {
                        showMessage("请录入费用截止时间");
                        return;
                    }
                    if (!BL_StringUtil.isValidString(data.getChargeType())) {
                        showMessage("请录入费用类型");
                        return;
                    }
                    //刷新列表 刷新基础信息，业务信息不需要需要刷新基础信息的费用数相关数据
                    //修改，刷新列表单个view
                    if (position >= 0 && position <= detailPojo.getExpenseItemList().size()) {
                        // A non-negative position is the edit path, where the item already sits in
                        // the shared list and only that row is redrawn. Add calls pass -1 and fall
                        // through to appending the new item.
                        expenseItemAdapter.notifyItemChanged(position);
                    } else {//添加，刷新列表
                        detailPojo.getExpenseItemList().add(data);
                        expenseItemAdapter.notifyDataSetChanged();
                    }
                    // Item count and total amount on the base panel depend on the item list, so
                    // they are redrawn after every add or edit.
                    refreshBaseInfo();
                    //关闭dialog，
                    itemDialog.close();
                }

                @Override
                public void addAnnexByCamera() {
                    // Request code 40100 is matched in onFileResult, which hands the captured file
                    // back to this dialog.
                    openCamera(40100);
                }

                @Override
                public void addAnnexByAlbum() {
                    // Album picks use request code 40000 with a config built from the number 6;
                    // onFileResult treats this code the same way as the camera code.
                    choosePicture(40000, new LaPhotoAlbumConfig(new LaMatisseConfig(6)));
                }
            };
            // Built with the activity from getBindActivity, so the dialog's context is this
            // screen.
            itemDialog = new ExpenseItemDialog(bindActivity, dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, dialogCallBack);
        }
        return itemDialog;
    }

    /**
     * Routes every tappable header and action view to onClick on this activity, which tells them
     * apart by view id. The remark field instead writes its text straight into the model, so it
     * needs no save step.
     */
    private void bindClickListeners(){
        //项目选择
        projectLayout.setOnClickListener(this);
        //开始时间选择
        startDateLayout.setOnClickListener(this);
        //结束时间选择
        endDateLayout.setOnClickListener(this);
        //费用说明
        BL_AppUtil.setTextChangedOnFocusListener(remarkEditText, new BL_Consumer<Editable>() {
            // Each reported change copies the current remark text into the claim via
            // onExpenseExplainChanged.
            @Override
            public void onAccept(Editable object) {
                onExpenseExplainChanged(object);
            }
        });
        //费用列表添加
        feeAddLayout.setOnClickListener(this);
        /**
         * 操作栏
         */
        saveButton.setOnClickListener(this);
        // The buttons get listeners here whatever the mode; updateOperateButtons decides which
        // ones can be seen and therefore tapped.
        deleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        sureRejectButton.setOnClickListener(this);
        sureAdoptButton.setOnClickListener(this);
    }

    /**
     * The adapter is given the very list object held by detailPojo, so later add and remove calls
     * on that list followed by notify calls are what update the rows.
     */
    private void setupExpenseList(){
        //列表
        if(detailPojo.getExpenseItemList() == null) detailPojo.setExpenseItemList(new ArrayList<>());
        // Any items already in the model are dropped at startup. For a saved claim, rows come back
        // through loadExpenseDetailList instead.
        detailPojo.getExpenseItemList().clear();
        // From here on the adapter and detailPojo share one list object; replacing the list
        // instead of changing it would leave the adapter showing the old one.
        expenseItemAdapter = new ExpenseItemAdapter(getBindActivity(), detailPojo.getExpenseItemList());
        //是否显示添加按钮
        expenseItemAdapter.setShowAddButton(isAllSelected());
        // The adapter's click events for add, delete and row taps all go to onItemClick, which
        // splits them by view id.
        expenseItemAdapter.setClickListener((view, position, expenseItemPojo) -> onItemClick(view, position, expenseItemPojo));
        // Nested scrolling is turned off so the list scrolls together with the outer page.
        feeRecyclerView.setNestedScrollingEnabled(false);//禁止recyclerview 滑动
        feeRecyclerView.setAdapter(expenseItemAdapter);
        feeRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * Only the first wheel index is used. It must fall in 0..size-1, so with three projects only
     * 0, 1 or 2 are accepted, and any other index or a null entry changes nothing.
     */
    private void onProjectSelected(int options1, int options2, int options3, View v){
        if(detailPojo.getExpenseProjectList() != null && options1 >= 0 && options1 <= detailPojo.getExpenseProjectList().size() - 1){
            if(detailPojo.getExpenseProjectList().get(options1) != null){
                ExpenseProjectPojo projectPojo = detailPojo.getExpenseProjectList().get(options1);
                // Only the project id and name are copied onto the claim; both go through
                // toValidString before they are stored.
                detailPojo.getExpensePojo().setItemId(BL_StringUtil.toValidString(projectPojo.getItemId()));
                detailPojo.getExpensePojo().setItemName(BL_StringUtil.toValidString(projectPojo.getItemName()));
                refreshBaseInfo();
            }
        }
    }

    /**
     * The picked date is stored with a time part ("yyyy-MM-dd HH:mm:ss") even though the screen
     * shows only "yyyy-MM-dd".
     */
    private void onStartDateSelected(Date date){
        detailPojo.getExpensePojo().setStartDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
        refreshBaseInfo();
    }

    /**
     * Same storage format as the start date, so the two strings can be compared and parsed the
     * same way in onClick.
     */
    private void onEndDateSelected(Date date){
        detailPojo.getExpensePojo().setEndDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"));
        refreshBaseInfo();
    }

    /**
     * Writes the remark into the claim at once; saveExpense later sends whatever is in the model
     * at that moment.
     */
    private void onExpenseExplainChanged(Editable editable){
        detailPojo.getExpensePojo().setExpenseExplain(BL_StringUtil.toValidString(editable.toString()));
    }

    /**
     * Asks the presenter to delete the whole claim and passes the current header object. The
     * confirm dialog's argument is ignored.
     */
    private void onDeleteConfirmed(Object arg){
        if(mPresenter != null) mPresenter.removeExpenseList(detailPojo.getExpensePojo());
    }

    /**
     * Removes the item only from the local list, then redraws the rows and the count and total on
     * the base panel.
     */
    private void removeExpenseItem(ExpenseItemPojo data){
        //只是前台删除
        detailPojo.getExpenseItemList().remove(data);
        // A full refresh is used because the removed row's position is not known here.
        expenseItemAdapter.notifyDataSetChanged();
        refreshBaseInfo();
    }

    //隶属费用列表部分
    private void onItemClick(View view, int position, ExpenseItemPojo data){
        // The adapter's own add row opens the dialog at position -1 with a new item. The item
        // carries the claim id when the claim already exists on the server; otherwise it is empty.
        if(view.getId() == R.id.bmp_comm_ia_item_layout){//添加 对话框
            // Editing is allowed in the dialog here whenever the page mode allows input.
            getItemDialog().changePageInfo(-1, BL_StringUtil.isValidString(detailPojo.getExpensePojo().getExpensesId())
                            ? (new ExpenseItemPojo(detailPojo.getExpensePojo().getExpensesId()))
                            : new ExpenseItemPojo(),
                            isAllSelected()).changePageShow().show();
        }else{
            // An existing row can only be edited when the page allows input and its charge type is
            // not "1". For example, in edit mode a type "2" row gives true and a type "1" row
            // gives false.
            boolean canDelete = isAllSelected() && !BL_StringUtil.toValidString(data.getChargeType()).equals("1");
            // The delete callback is shared by both branches below, so a local removal and a
            // server-confirmed removal redraw the screen the same way.
            if(view.getId() == R.id.bmp_top_ieil_delete_layout){//删除
                BL_Consumer<ExpenseItemPojo> removeExpenseCallback = new BL_Consumer<ExpenseItemPojo>() {
                    @Override
                    public void onAccept(ExpenseItemPojo object) {
                        removeExpenseItem(object);
                    }
                };
                // An item with no detail id has never been stored on the server, so it is removed
                // from the list straight away. A null item also takes this branch.
                if(data == null || (!BL_StringUtil.isValidString(data.getExpensesDetailId()))){//非远端/列表中的费用
                    removeExpenseCallback.onAccept(data);
                }else {
                    // An item that is stored on the server is removed locally only when the
                    // presenter calls back the consumer, which then calls removeExpenseItem.
                    mPresenter.removeExpenseItem(data, removeExpenseCallback);
                }
            }else{//修改，编辑是否展示
                // Edits open the dialog at the row's real position, so onSureBtnClick takes the
                // notifyItemChanged path instead of appending.
                getItemDialog().changePageInfo(position, data, canDelete).changePageShow().show();
            }
        }
    }

    /**
     * 审批
     */
    //审批-驳回
    private void auditReject(String approvalRemark){
        // Audit requests carry a one-element list of claim ids under "expensesIds"; a missing id
        // is normalised by toValidString before it is added.
        Map<String,Object> params = new HashMap();
        List<String> expenseIds = new ArrayList<>();
        expenseIds.add(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getExpensesId()));
        params.put("expensesIds", expenseIds);
        // "2" is the reject result. The typed remark from the input dialog goes in "auditRemark".
        params.put("auditResult","2");
        params.put("auditRemark", BL_StringUtil.toValidString(approvalRemark));
        mPresenter.auditExpense(params);
    }
    //审批-通过
    private void auditAdopt(Object arg){
        // Same request shape as the reject path, but with result "1" and a fixed remark. The
        // confirm dialog's argument is not used.
        Map<String,Object> params = new HashMap();
        List<String> expenseIds = new ArrayList<>();
        expenseIds.add(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getExpensesId()));
        params.put("expensesIds", expenseIds);
        // "1" is the adopt result, the counterpart of "2" in auditReject.
        params.put("auditResult","1");
        params.put("auditRemark","审核通过");
        mPresenter.auditExpense(params);
    }

    /**
     * 确认
     */
    //确认-驳回
    private void confirmReject(String approvalRemark){
        // Builds the same parameter map and calls the same presenter method as auditReject. Only
        // the dialog that leads here differs.
        Map<String,Object> params = new HashMap();
        List<String> expenseIds = new ArrayList<>();
        expenseIds.add(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getExpensesId()));
        params.put("expensesIds", expenseIds);
        params.put("auditResult","2");
        params.put("auditRemark", BL_StringUtil.toValidString(approvalRemark));
        mPresenter.auditExpense(params);
    }
    //确认-通过
    private void confirmAdopt(Object arg){
        // Same request as auditAdopt apart from the fixed remark text.
        Map<String,Object> params = new HashMap();
        List<String> expenseIds = new ArrayList<>();
        expenseIds.add(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getExpensesId()));
        params.put("expensesIds", expenseIds);
        params.put("auditResult","1");
        params.put("auditRemark","确认通过");
        mPresenter.auditExpense(params);
    }

    /**
     * Shows one button set per mode: save and submit for add, plus delete for edit, reject and
     * adopt for approval, and the confirm pair for sure. The bar is hidden first, so any other
     * tag, including the default view tag, leaves it hidden.
     */
    public void updateOperateButtons(){
        // Hiding the bar first means a mode that matches no branch never shows a stale button set.
        operateLayout.setVisibility(View.GONE);
        // The comparisons need the full "bl_page_" values; the short words listed next to pageTag
        // would match nothing.
        if(pageTag.equals("bl_page_add")){
            operateLayout.setVisibility(View.VISIBLE);
            //第一个
            saveButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            //第二个-审批专用
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            //第三个-确认专用
            sureRejectButton.setVisibility(View.GONE);
            sureAdoptButton.setVisibility(View.GONE);
        }else if(pageTag.equals("bl_page_edit")){
            operateLayout.setVisibility(View.VISIBLE);
            //第一个
            saveButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            //第二个-审批专用
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            //第三个-确认专用
            sureRejectButton.setVisibility(View.GONE);
            sureAdoptButton.setVisibility(View.GONE);
        }else if(pageTag.equals("bl_page_approval")){
            operateLayout.setVisibility(View.VISIBLE);
            //第一个
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            //第二个-审批专用
            approvalRejectButton.setVisibility(View.VISIBLE);
            approvalAdoptButton.setVisibility(View.VISIBLE);
            //第三个-确认专用
            sureRejectButton.setVisibility(View.GONE);
            sureAdoptButton.setVisibility(View.GONE);
        }else if(pageTag.equals("bl_page_sure")){
            operateLayout.setVisibility(View.VISIBLE);
            //第一个
            saveButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            //第二个-审批专用
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            //第三个-确认专用
            sureRejectButton.setVisibility(View.VISIBLE);
            sureAdoptButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the base panel from the model and sets each picker row to choosable or read-only
     * through isAllSelected. It runs after every edit that changes the total, the count, the
     * project or the dates.
     */
    public void refreshBaseInfo(){
        // Creates an empty claim when none was passed in, so the setters in the pickers and the
        // remark listener always have a target.
        if(detailPojo.getExpensePojo() == null) detailPojo.setExpensePojo(new ExpenseListPojo());
        baseInfoArea.setVisibility(View.VISIBLE);
        //第一个费用总额
        baseInfoOneLayout.setVisibility(View.VISIBLE);
        // The total comes from detailPojo's own calculation and is formatted with a "￥" prefix.
        totalAmountText.setText(BL_FormatUtil.getAmountFormatString(detailPojo.getExpenseTotalAmount(), "￥"));
        //第二个费用总数
        baseInfoTwoLayout.setVisibility(View.VISIBLE);
        // Shows the item count, so three items read "共 3 笔".
        feeNumText.setText("共 " + detailPojo.getExpenseItemList().size() + " 笔");
        //第三个项目选择
        baseInfoThreeLayout.setVisibility(View.VISIBLE);
        projectText.setText(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getItemName()));
        // The project row becomes tappable or read-only depending on the page mode; the remaining
        // true flag is passed to the helper unchanged.
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), isAllSelected(), true, projectTitle, projectLayout, projectText, projectChooseIcon);
        //第四个开始时间
        if(mPresenter.isExpenseTypeOne()){
            // For claims that isExpenseTypeOne accepts, the dates are shown read-only in the
            // business panel instead, so the editable start row is hidden here.
            baseInfoFourLayout.setVisibility(View.GONE);
        }else{
            baseInfoFourLayout.setVisibility(View.VISIBLE);
            startDateText.setText(BL_DateUtil.formatDateTime(detailPojo.getExpensePojo().getStartDate(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isAllSelected(), true, startDateTitle, startDateLayout, startDateText, startDateChooseIcon);
        }
        //第五个结束时间
        if(mPresenter.isExpenseTypeOne()){
            baseInfoFiveLayout.setVisibility(View.GONE);
        }else{
            baseInfoFiveLayout.setVisibility(View.VISIBLE);
            endDateText.setText(BL_DateUtil.formatDateTime(detailPojo.getExpensePojo().getEndDate(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), isAllSelected(), true, endDateTitle, endDateLayout, endDateText, endDateChooseIcon);
        }
        //第六个
        remarkArea.setVisibility(View.VISIBLE);
        // The remark box can only be typed in when the page mode allows input.
        remarkEditText.setEnabled(isAllSelected());
        // The remark text is rewritten from the model on every refresh, so the model's value
        // replaces whatever the field showed before.
        remarkEditText.setText(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getExpenseExplain()));
    }

    /**
     * Fills the read-only business panel. It is shown only when a claim exists and the presenter
     * reports type one, and it is hidden otherwise.
     */
    public void refreshBusinessInfo(){
        // Hiding and returning early keeps the region and department lookups from running on a
        // null claim.
        if(detailPojo.getExpensePojo() == null || (!mPresenter.isExpenseTypeOne())){//业务信息仅在 isExpenseTypeOne 时显示
            businessDetailArea.setVisibility(View.GONE);
            return;
        }
        businessDetailArea.setVisibility(View.VISIBLE);
        startDateView.setText(BL_DateUtil.formatDateTime(detailPojo.getExpensePojo().getStartDate(), "yyyy-MM-dd"));
        endDateView.setText(BL_DateUtil.formatDateTime(detailPojo.getExpensePojo().getEndDate(), "yyyy-MM-dd"));

        // Province, city and area codes are each looked up in the shared region table. A code that
        // is not found gives null.
        AL_RegionPojo provincePojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailPojo.getExpensePojo().getProvinceCode());
        AL_RegionPojo cityPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailPojo.getExpensePojo().getCityCode());
        AL_RegionPojo areaPojo = AL_RegionUtil.getInstance().getRegionPojoByKey(detailPojo.getExpensePojo().getAreaCode());

        // A region that was not found turns into an empty title, so the merged place text simply
        // leaves that part out.
        String provinceTitle = provincePojo == null ? "" : provincePojo.getTitle();
        String cityTitle = cityPojo == null ? "" : cityPojo.getTitle();
        String areaTitle = areaPojo == null ? "" : areaPojo.getTitle();
        // The three titles are passed to mergeStr in province, city, area order, with an empty
        // first argument.
        provinceCityView.setText(BL_StringUtil.mergeStr("", new String[]{provinceTitle, cityTitle, areaTitle}));
        deptView.setText(BL_StringUtil.toValidString(detailPojo.getExpensePojo().getDeptName()));
    }

    /**
     * Shows the fee section and shows or hides both the header add button and the adapter's own
     * add row, based on the page mode.
     */
    public void refreshFeeList(){
        feeListArea.setVisibility(View.VISIBLE);
        // Read-only modes hide the add control, so only add and edit can create items from here.
        feeAddLayout.setVisibility(isAllSelected() ? View.VISIBLE : View.GONE);
        expenseItemAdapter.setShowAddButton(isAllSelected()).notifyDataSetChanged();
    }

    /**
     * Input is allowed only for the add and edit tags; every editable flag on the screen comes
     * from this test.
     */
    @Override
    public boolean isAllSelected() {
        return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
    }

    /**
     * Redraws all four sections in a fixed order from the model. It is called directly for a new
     * claim and, through ActionView, when the presenter needs it.
     */
    @Override
    public void refreshView() {
        //经营业务信息
        refreshBusinessInfo();
        //基础信息
        refreshBaseInfo();
        //费用列表
        refreshFeeList();
        //操作栏
        updateOperateButtons();
    }

    /**
     * The layout must contain every id that initView looks up.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_expense_detail;
    }

    /**
     * Runs the setup in order: status bar, intent extras, list, listeners, title bar, then data
     * loading.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Ties immersive status bar styling to the title bar view and uses light status bar text.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //第一步 获取跳转参数
        readIntentExtras();
        //第二步 初始化列表
        setupExpenseList();
        //第三步 配置点击事件
        bindClickListeners();
        //第四步 配置布局
        leftImgLayout.setVisibility(View.VISIBLE);
        // The back arrow goes through onClick, which closes the screen and plays the return
        // animation.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // The title taken from the intent wins; otherwise a default title is shown.
        if(BL_StringUtil.isValidString(pageTitle)){
            centerTitle.setText(pageTitle);
        }else{
            centerTitle.setText("报销明细");
        }
        //第五步 请求网络 刷新数据
        if(detailPojo.getExpensePojo() != null && BL_StringUtil.isValidString(detailPojo.getExpensePojo().getExpensesId())){
            // A claim that has a server id is loaded from the presenter instead of being drawn at
            // once, so the screen is not redrawn from here on this path.
            mPresenter.loadExpenseDetailList(detailPojo.getExpensePojo().getExpensesId());
        }else{
            // A new claim has nothing to load, so the screen is drawn straight from the model as
            // it stands.
            refreshView();
        }
    }

    /**
     * Binds every view field by id from the layout; the other methods assume all of these are set.
     */
    @Override
    protected void initView() {
        //标题栏
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        //业务信息模块
        businessDetailArea = findViewById(R.id.bmp_top_aed_business_detail_area);
        businessDetailOneLayout = findViewById(R.id.bmp_top_aed_bd_one_layout);
        startDateArea = findViewById(R.id.bmp_top_aed_bd_start_date_area);
        startDateTitleView = findViewById(R.id.bmp_top_aed_bd_start_date_title);
        startDateDetailLayout = findViewById(R.id.bmp_top_aed_bd_start_date_layout);
        startDateView = findViewById(R.id.bmp_top_aed_bd_start_date);
        endDateArea = findViewById(R.id.bmp_top_aed_bd_end_date_area);
        endDateTitleView = findViewById(R.id.bmp_top_aed_bd_end_date_title);
        endDateDetailLayout = findViewById(R.id.bmp_top_aed_bd_end_date_layout);
        endDateView = findViewById(R.id.bmp_top_aed_bd_end_date);
        businessDetailTwoLayout = findViewById(R.id.bmp_top_aed_bd_two_layout);
        provinceCityArea = findViewById(R.id.bmp_top_aed_bd_province_city_area);
        provinceCityTitle = findViewById(R.id.bmp_top_aed_bd_province_city_title);
        provinceCityLayout = findViewById(R.id.bmp_top_aed_bd_province_city_layout);
        provinceCityView = findViewById(R.id.bmp_top_aed_bd_province_city);
        deptArea = findViewById(R.id.bmp_top_aed_bd_dept_area);
        deptTitle = findViewById(R.id.bmp_top_aed_bd_dept_title);
        deptLayout = findViewById(R.id.bmp_top_aed_bd_dept_layout);
        deptView = findViewById(R.id.bmp_top_aed_bd_dept);

        //基本信息模块
        baseInfoArea = findViewById(R.id.bmp_top_aed_base_info_area);
        baseInfoOneLayout = findViewById(R.id.bmp_top_aed_bi_one_layout);
        totalAmountTitle = findViewById(R.id.bmp_top_aed_bi_total_amount_title);
        businessInfoAmountLayout = findViewById(R.id.bmp_top_aed_bi_total_amount_layout);
        totalAmountText = findViewById(R.id.bmp_top_aed_bi_total_amount);
        baseInfoTwoLayout = findViewById(R.id.bmp_top_aed_bi_two_layout);
        feeNumTitle = findViewById(R.id.bmp_top_aed_bi_fee_num_title);
        feeNumLayout = findViewById(R.id.bmp_top_aed_bi_fee_num_layout);
        feeNumText = findViewById(R.id.bmp_top_aed_bi_fee_num);
        baseInfoThreeLayout = findViewById(R.id.bmp_top_aed_bi_three_layout);
        projectTitle = findViewById(R.id.bmp_top_aed_bi_project_title);
        projectLayout = findViewById(R.id.bmp_top_aed_bi_project_layout);
        projectText = findViewById(R.id.bmp_top_aed_bi_project);
        projectChooseIcon = findViewById(R.id.bmp_top_aed_bi_project_choose);
        baseInfoFourLayout = findViewById(R.id.bmp_top_aed_bi_four_layout);
        startDateTitle = findViewById(R.id.bmp_top_aed_bi_start_date_title);
        startDateLayout = findViewById(R.id.bmp_top_aed_bi_start_date_layout);
        startDateText = findViewById(R.id.bmp_top_aed_bi_start_date);
        startDateChooseIcon = findViewById(R.id.bmp_top_aed_bi_start_date_choose);
        baseInfoFiveLayout = findViewById(R.id.bmp_top_aed_bi_five_layout);
        endDateTitle = findViewById(R.id.bmp_top_aed_bi_end_date_title);
        endDateLayout = findViewById(R.id.bmp_top_aed_bi_end_date_layout);
        endDateText = findViewById(R.id.bmp_top_aed_bi_end_date);
        endDateChooseIcon = findViewById(R.id.bmp_top_aed_bi_end_date_choose);
        remarkArea = findViewById(R.id.bmp_top_aed_bi_remark_area);
        remarkTitle = findViewById(R.id.bmp_top_aed_bi_remark_title);
        remarkEditText = findViewById(R.id.bmp_top_aed_bi_remark);

        //费用列表模块
        feeListArea = findViewById(R.id.bmp_top_aed_fee_list_area);
        feeAddLayout = findViewById(R.id.bmp_top_aed_fl_add_layout);
        feeAddText = findViewById(R.id.bmp_top_aed_fl_add);
        feeRecyclerView = findViewById(R.id.bmp_top_aed_fl_recyclerview);
        //操作栏
        operateLayout = findViewById(R.id.bmp_top_aed_operate_layout);
        saveButton = findViewById(R.id.bmp_top_aed_operate_save);
        deleteButton = findViewById(R.id.bmp_top_aed_operate_delete);
        submitButton = findViewById(R.id.bmp_top_aed_operate_submit);
        approvalRejectButton = findViewById(R.id.bmp_top_aed_operate_approval_reject);
        approvalAdoptButton = findViewById(R.id.bmp_top_aed_operate_approval_adopt);
        sureRejectButton = findViewById(R.id.bmp_top_aed_operate_sure_reject);
        sureAdoptButton = findViewById(R.id.bmp_top_aed_operate_sure_adopt);
    }

    /**
     * Dispatches every click registered on this activity by view id. Pickers and dialogs write
     * into the model through the handler methods above, and the action buttons go to the
     * presenter.
     */
    @Override
    public void onClick(View view) {
        // The screen is closed before the transition animation is started for the previous screen.
        if(view.getId() == R.id.bl_iha_left_img_layout){
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }else if(view.getId() == R.id.bmp_top_aed_bi_project_layout){
            // The first tap only starts loading the project list. The picker does not exist until
            // refreshActions builds it, so a second tap is needed only if that callback never
            // comes.
            if(projectPicker == null) {//首次先加载项目列表
                mPresenter.loadExpenseProjectList();
                return;
            }
            // On later taps the picker is reused but given the current project list again before
            // it is shown.
            projectPicker.setPicker(detailPojo.getExpenseProjectList());
            projectPicker.show();
        }else if(view.getId() == R.id.bmp_top_aed_bi_start_date_layout){
            // The current end date, when it parses, is passed as the fifth argument of the
            // start-date dialog, and the fourth argument is left null.
            Date initDate = null;
            if(BL_DateUtil.isValidDateString(detailPojo.getExpensePojo().getEndDate()))
                initDate = BL_DateUtil.dateStringToDate(detailPojo.getExpensePojo().getEndDate());
            // Both date dialogs show "yyyy-MM-dd" and return a Date, which the handlers store with
            // a time part.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择起始时间", "yyyy-MM-dd", null, initDate, false,
                    new BL_Consumer<Date>() {
                        @Override
                        public void onAccept(Date object) {
                            onStartDateSelected(object);
                        }
                    });
        }else if(view.getId() == R.id.bmp_top_aed_bi_end_date_layout){
            // Mirrors the start branch: here the current start date goes in the fourth argument
            // and the fifth is null.
            Date initDate = null;
            if(BL_DateUtil.isValidDateString(detailPojo.getExpensePojo().getStartDate()))
                initDate = BL_DateUtil.dateStringToDate(detailPojo.getExpensePojo().getStartDate());
            // The chosen date goes to onEndDateSelected, which stores it and redraws the base
            // panel.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择截止时间", "yyyy-MM-dd", initDate, null, false,
                    new BL_Consumer<Date>() {
                        @Override
                        public void onAccept(Date object) {
                            onEndDateSelected(object);
                        }
                    });
        }else if(view.getId() == R.id.bmp_top_aed_fl_add_layout){//添加 对话框
            // The header add button opens the dialog exactly like the adapter's add row, with
            // position -1 and the claim id when there is one.
            getItemDialog().changePageInfo(-1, BL_StringUtil.isValidString(detailPojo.getExpensePojo().getExpensesId())
                            ? (new ExpenseItemPojo(detailPojo.getExpensePojo().getExpensesId()))
                            : new ExpenseItemPojo(),
                    isAllSelected()).changePageShow().show();
        }else if(view.getId() == R.id.bmp_top_aed_operate_save){
            // Save sends the claim with no checks; the false flag tells it apart from submit.
            mPresenter.saveExpense(false);
        }else if(view.getId() == R.id.bmp_top_aed_operate_delete){
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否删除该报销单据?", new BL_Consumer<Object>() {
                @Override
                public void onAccept(Object object) {
                    onDeleteConfirmed(object);
                }
            });
        }else if(view.getId() == R.id.bmp_top_aed_operate_submit){
            // Start and end dates are required for submit only on claims that are not type one;
            // type one claims show their dates read-only in the business panel.
            if(!mPresenter.isExpenseTypeOne()){
                if(!BL_StringUtil.isValidString(detailPojo.getExpensePojo().getStartDate())){
                    showMessage("请录入起始时间");
                    return;
                }
                if(!BL_StringUtil.isValidString(detailPojo.getExpensePojo().getEndDate())){
                    showMessage("请录入截止时间");
                    return;
                }
            }
            // Submit also needs at least one fee item. A null list is treated the same as an empty
            // one.
            if(detailPojo.getExpenseItemList() == null || detailPojo.getExpenseItemList().size() <= 0){
                showMessage("请录入费用明细");
                return;
            }
            // Submit goes through the same presenter save method as the save button, with true.
            mPresenter.saveExpense(true);
        }else if(view.getId() == R.id.bmp_top_aed_operate_approval_reject){
            // Rejection asks for a text remark, which becomes the audit remark.
            AL_DialogUtil.showInputDialog(getBindActivity(), "审核驳回", new BL_Consumer<String>() {
                @Override
                public void onAccept(String object) {
                    auditReject(object);
                }
            });
        }else if(view.getId() == R.id.bmp_top_aed_operate_approval_adopt){
            // Approval only asks for a yes or no confirmation; the remark is fixed.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否审核通过?", new BL_Consumer<Object>() {
                @Override
                public void onAccept(Object object) {
                    auditAdopt(object);
                }
            });
        }else if(view.getId() == R.id.bmp_top_aed_operate_sure_reject){
            // Same reject flow as approval, sent through confirmReject.
            AL_DialogUtil.showInputDialog(getBindActivity(), "确认驳回", new BL_Consumer<String>() {
                @Override
                public void onAccept(String object) {
                    confirmReject(object);
                }
            });
        }else if(view.getId() == R.id.bmp_top_aed_operate_sure_adopt){
            // Same adopt flow as approval, sent through confirmAdopt.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否确认通过?", new BL_Consumer<Object>() {
                @Override
                public void onAccept(Object object) {
                    confirmAdopt(object);
                }
            });
        }
    }

    //文件回调
    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> fileResultPaths) {
        // Only successful results for the two codes used by the item dialog are handled; anything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // In this file these two codes are only requested from the item dialog's callbacks, so
            // itemDialog has already been created when they arrive.
            if (requestCode == 40000 || requestCode == 40100) {
                // An empty or null result returns without touching the dialog.
                if(fileResultPaths == null || fileResultPaths.isEmpty()) return;
                List<LaFilePojo> filePojos = new ArrayList<>();
                for(String itemPath : fileResultPaths){
                    if(!BL_StringUtil.isValidString(itemPath)) continue;
                    File outputPath = new File(itemPath);
                    // Blank paths and files that do not exist on disk are skipped, so the
                    // attachment list can be shorter than the result list.
                    if(!outputPath.exists()) continue;
                    // Every attachment gets this fixed business type.
                    String busType = "37";
                    // The constructor value depends on the page mode: 1002 when the page allows
                    // input, 1003 otherwise. Each file is then marked with its local path.
                    filePojos.add(new LaFilePojo(isAllSelected() ? 1002 : 1003)
                            .setFileBusType(busType).resetLocalInfo(itemPath, true));
                }
                // The files are handed to the dialog with false as the second argument, and the
                // dialog is shown again.
                itemDialog.changeAnnexData(filePojos, false).show();
            }
        }
    }

    /**
     * Builds the Dagger component with this screen as the view and injects it, which is what sets
     * detailPojo and the presenter here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        // The app-wide component supplies the shared dependencies to this screen's component.
        DaggerExpenseDetailComponent.builder()
                .appComponent(activityComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Builds a new single-column project picker on every call. It does not loop, closes on an
     * outside tap and starts on the first entry. Its selection goes to onProjectSelected.
     */
    @Override
    public void refreshActions() {
        //项目选择器
        projectPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getBindActivity(),
                (options1, options2, options3, v) -> onProjectSelected(options1, options2, options3, v))
                .setTitleText("请选择对应项目").setCyclic(false, false, false).setOutSideCancelable(true).setSelectOptions(0).build();
        // The picker is filled from the model's project list at the moment it is built and is
        // shown straight away.
        projectPicker.setPicker(detailPojo.getExpenseProjectList());
        projectPicker.show();
    }
}
