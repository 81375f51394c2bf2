/*
 * Shows one incoming-payment record and lets the user attach apply forms to it, enter an amount
 * per form, and submit the split. initData reads the intent into the injected pagePojo and the
 * pageTag mode, binds the adapter to pagePojo's apply list, then calls refreshAll to redraw the
 * record, apply-form and operate areas. Forms are added through a chooser started with request
 * code 40100; onActivityResult merges the returned forms by checkDocId and redraws. Amount edits
 * in a row call back into onApplyListChanged, which recomputes the remaining and total amounts.
 * Only the add and edit modes show the add, total and submit controls.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.PayIncomeApplyListAdapter;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordView;
import com.project.bmp_a_top.di.DaggerPayIncomeDetailComponent;
import com.project.bmp_a_top.mvp.presenter.PayIncomeDetailPresenter;
import com.project.bmp_a_top.network.pojo.PayIncomeApplyListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;
import com.project.bmp_a_top.widget.RecordHistoryDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbMathUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 按照指定的数据来进行列表的展示,主要包括头部区域、明细部分、合计部分和提交按钮等操作区
 */
public class PayIncomeDetailActivity extends BL_Activity<PayIncomeDetailPresenter> implements PayIncomeRecordView {

    private LinearLayout       titleBarLayout;
    //返回区域位置
    private LinearLayout       leftImgLayout;
    private LinearLayout       centerTitleLayout;
    private ImageView          leftImage;
    private TextView           centerTitle;
    //页面公用部分
    private LinearLayout       payIncomeInfoArea;

    private LinearLayout incomeUnitArea;
    private TextView     bapTag;
    private TextView     incomeUnitTitle;
    private LinearLayout incomeUnitLayout;
    private TextView     incomeUnit;
    private LinearLayout serialNumArea;
    private TextView     serialNumTitle;
    private LinearLayout serialNumLayout;
    private TextView     serialNum;
    private LinearLayout threeLayout;
    private LinearLayout incomeAmountArea;
    private TextView     incomeAmountTitle;
    private LinearLayout incomeAmountLayout;
    private TextView     incomeAmount;
    private LinearLayout incomeTimeArea;
    private TextView     incomeTimeTitle;
    private LinearLayout incomeTimeLayout;
    private TextView     incomeTime;
    private LinearLayout recordableAmountArea;
    private TextView     recordableAmountTitle;
    private LinearLayout recordableAmountLayout;
    private TextView     recordableAmount;
    private LinearLayout recordedDetailLayout;
    private TextView     recordedDetail;
    private LinearLayout incomeRemarkArea;
    private TextView     incomeRemarkTitle;
    private TextView     incomeRemark;
    private LinearLayout remarkArea;
    private TextView     remarkTitle;
    private EditText     remarkEdit;

    private LinearLayout applyFormInfoArea;

    private LinearLayout addLayout;
    private TextView     remainAmount;
    private TextView     addText;
    //列表展示区、操作区、合计区、提交区
    private RecyclerView   applyRecyclerView;
    private LinearLayout   operateLayout;
    private LinearLayout   totalLayout;
    private TextView       totalAmount;
    private TextView       submitButton;
    /**
     * Injected by Dagger in setupActivityComponent. It holds the income record and the apply list
     * that the adapter shares, so every change to that list must go through pagePojo.
     */
    @Inject
    PayIncomeDetailPagePojo pagePojo;
    /**
     * Built in initApplyList over the same list object as pagePojo, so adds and removes on that
     * list show up after notifyDataSetChanged.
     */
    private PayIncomeApplyListAdapter adapter;

    //弹窗
    private RecordHistoryDialog recordHistoryDialog;
    //页面标题信息
    private String              pageTitle = "";
    /**
     * The default "bl_page_view" is neither "bl_page_add" nor "bl_page_edit", so the page stays
     * read-only unless the intent sets a mode.
     */
    private String              pageTag   = "bl_page_view";

    /**
     * 解析当前跳转携带过来的相关参数
     */
    private void parsePageIntent() {
        // With no intent the income record stays unset here, and fillPayIncomeInfo later puts an
        // empty record in its place.
        if (getIntent() == null) {
            return;
        }
        //获取列表信息
        if (getIntent().hasExtra("bl_page_pojo")
            && getIntent().getSerializableExtra("bl_page_pojo") != null
            && getIntent().getSerializableExtra("bl_page_pojo") instanceof PayIncomeListPojo) {
            // The extra is used only when it is a PayIncomeListPojo; any other type is ignored and
            // the record stays as injected.
            pagePojo.setPayIncomeInfoPojo((PayIncomeListPojo) getIntent().getSerializableExtra("bl_page_pojo"));
        }
        // 获取页面标题
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = getIntent().getStringExtra("bl_page_title");
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            // The value decides isAddOrEditMode, which shows or hides the add, total and submit
            // controls and the remark editing.
            pageTag = getIntent().getStringExtra("bl_page_tag");
        }

    }

    /**
     * 新增申请单数据
     */
    private void startApplyFormChoose() {
        //跳转到选择申请单页面
        Intent intent = new Intent(getBindActivity(), ApplyFormChooseTabActivity.class);
        intent.putExtra("bl_page_tag", 1);
        // The tenant id of the current income record is passed so the chooser can work within that
        // tenant.
        intent.putExtra("bl_tenant_id", pagePojo.getPayIncomeInfoPojo().getTenantId());
        //传入已选中的数据
        intent.putExtra("bl_page_pojo_list", pagePojo.getApplyListHasChoosed());

        // The filter is added only when the payer is not blank. likeValue joins the payer and the
        // recordable amount with "||"; for example, payer "A" and amount 1200.0 give "A||1200.0".
        if (pagePojo.getPayIncomeInfoPojo() != null && LbStrUtil.isNotBlank(pagePojo.getPayIncomeInfoPojo().getPayer())) {
            //筛选条件
            Bundle bundle = new Bundle();
            bundle.putString("likeValue",
                             String.format("%s||%s",
                                           pagePojo.getPayIncomeInfoPojo().getPayer(),
                                           pagePojo.getPayIncomeInfoPojo().getCanEnteringAmount() + ""));
            intent.putExtra("bl_page_filter", bundle);
        }

        // The request code 40100 is the one that onActivityResult checks before it merges the
        // chosen forms.
        startActivityForResult(intent, 40100);
    }

    /**
     * 当前页面的一些监听事件
     */
    private void setListeners() {
        // The activity itself is the listener, and onClick routes each click by view id.
        recordedDetailLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 展示明细列表弹窗
     */
    private void initRecordDialog() {
        AppCompatActivity activity = getBindActivity();
        // The dialog takes 90% of the screen width and 80% of the height. On a 1080x1920 screen
        // this gives 972x1536 after the int casts.
        double widthDialog = BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9;
        double heightDialog = BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.8;
        ArrayList<PayIncomeRecordPojo> datas = new ArrayList<>();
        // The dialog starts with an empty list; showPayIncomeRecords fills it through
        // changePageInfo each time it is shown.
        recordHistoryDialog = new RecordHistoryDialog(activity, (int) widthDialog, (int) heightDialog, datas);
    }

    /**
     * 初始化申请单相关数据
     */
    private void initApplyList() {
        // The list is made non-null and then cleared, so the page always starts with no attached
        // forms. The adapter below keeps this same list instance.
        if (pagePojo.getPayIncomeApplyListPojoList() == null) {
            pagePojo.setPayIncomeApplyListPojoList(new ArrayList<>());
        }
        pagePojo.getPayIncomeApplyListPojoList().clear();

        adapter = new PayIncomeApplyListAdapter(getBindActivity(), pagePojo.getPayIncomeApplyListPojoList());
        // The add button row inside the list appears only in add or edit mode.
        adapter.setShowAddButton(isAddOrEditMode());
        //支付结果改变监听
        adapter.setOnPayAmountChangedListener(((pojo) -> {
            this.onApplyListChanged(pojo);
        }));
        //设置 item和item中的内容 的点击监听
        adapter.setOnItemClickListener(((view, position, pojo) -> {
            this.onApplyItemClick(view, position, pojo);
        }));
        applyRecyclerView.setNestedScrollingEnabled(false);
        applyRecyclerView.setAdapter(adapter);
        applyRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 申请单列表数据有改变时触发
     */
    private void onApplyListChanged(PayIncomeApplyListPojo pojo) {
        // Only the summary views are updated here. The rows are not rebound, so the field being
        // edited keeps its state.
        refreshRemainAmount();
        refreshOperateArea();
    }

    /**
     * 具体申请单项的点击事件
     */
    private void onApplyItemClick(View view, int position, PayIncomeApplyListPojo pojo) {
        // The row is removed by its adapter position. refreshAll then rebinds the whole list
        // through notifyDataSetChanged in showApplyFormArea.
        if (view.getId() == R.id.bmp_top_ipial_delete_layout) {
            //删除申请单
            pagePojo.getPayIncomeApplyListPojoList().remove(position);
            refreshAll();
        } else if (view.getId() == R.id.bmp_comm_ia_item_layout) {
            //新增数据
            startApplyFormChoose();
        }
    }

    /**
     * 正式提交数据部分
     */
    private void submitPayIncome() {
        //校验
        if (pagePojo.getPayIncomeApplyListPojoList() == null || pagePojo.getPayIncomeApplyListPojoList().size() <= 0) {
            // Submission needs at least one attached form; a null or empty list stops here.
            showMessage("请先选择申请单信息");
            return;
        }
        // A false result stops submission until every attached form has an amount for this
        // payment.
        if (!pagePojo.isApplyPojoHasPayAmount()) {
            showMessage("当前选择的数据中存在未录入本次到款金额的数据,请为其录入本次到款金额");
            return;
        }
        // The total may equal the recordable amount but not exceed it. For example, with 1000
        // recordable, rows of 600 and 500 (total 1100) are rejected, while 600 and 400 pass.
        if (pagePojo.getCurrentPayAmountTotal() > pagePojo.getPayIncomeInfoPojo().getCanEnteringAmount()) {
            showMessage("录入的本次到款金额的合计不得超过可录金额");
            return;
        }
        //获取单据数据
        List<Map<String, Object>> applyProceedsList = new ArrayList<>();
        // Rows with no form or a blank checkDocId are skipped without a message, so the request
        // can hold fewer entries than the rows shown.
        for (PayIncomeApplyListPojo pojo : pagePojo.getPayIncomeApplyListPojoList()) {
            if (pojo == null || pojo.getApplyFormListPojo() == null || !LbStrUtil.isNotBlank(pojo.getApplyFormListPojo()
                                                                                                  .getCheckDocId())) {
                continue;
            }
            Map<String, Object> map = new HashMap<>();
            // Every entry carries the same proceedsRecordId of the income record, paired with its
            // own form id and entered amount.
            map.put("proceedsRecordId", LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo().getProceedsRecordId()));
            map.put("checkDocId", LbStrUtil.toValidStr(pojo.getApplyFormListPojo().getCheckDocId()));
            map.put("enteringAmount", pojo.getCurrentPayAmount());
            applyProceedsList.add(map);
        }
        //是否是银行流水账户
        String bankAccountPrimary = pagePojo.getPayIncomeInfoPojo().isBankAccountPrimary() ? "1" : "0";
        // The presenter gets the record, the flag, the remark text and the entries serialized as a
        // JSON request body.
        mPresenter.submitPayIncome(pagePojo.getPayIncomeInfoPojo(),
                                   bankAccountPrimary,
                                   LbStrUtil.toValidStr(remarkEdit.getText().toString()),
                                   BL_NetUtil.objToJsonBody(applyProceedsList));
    }

    /**
     * 判断是不是新增、编辑模式，如果是的话将执行额外操作
     */
    private boolean isAddOrEditMode() {
        // The match is exact and case-sensitive, so any other tag value means read-only mode.
        return pageTag.equals("bl_page_add") || pageTag.equals("bl_page_edit");
    }

    /**
     * 刷新剩余金额部分
     */
    public void refreshRemainAmount() {
        // The value is the recordable amount minus the entered total. For example, 1000 - 600 =
        // 400 is shown as a formatted amount, and 1000 - 1100 = -100 shows "已超过" instead.
        double remain = LbMathUtil.sub(pagePojo.getPayIncomeInfoPojo().getCanEnteringAmount(),
                                       pagePojo.getCurrentPayAmountTotal());
        remainAmount.setVisibility(isAddOrEditMode() ? View.VISIBLE : View.GONE);
        remainAmount.setText(String.format("(可录金额剩余:%s)",
                                           remain >= 0 ?
                                                   BL_FormatUtil.getAmountFormatString(remain,
                                                                                       "\uffe5") :
                                                   "已超过"));
        // The add area is hidden outside add or edit mode, so the chooser cannot be opened from
        // here.
        addLayout.setVisibility(isAddOrEditMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示申请单相关数据
     */
    public void showApplyFormArea() {
        applyFormInfoArea.setVisibility(View.VISIBLE);
        refreshRemainAmount();
        // setShowAddButton returns the adapter, so the chain refreshes every row after the list
        // changes.
        adapter.setShowAddButton(isAddOrEditMode()).notifyDataSetChanged();
    }

    /**
     * 展示合计区域
     */
    public void refreshOperateArea() {
        // In view mode the whole operate area is hidden, which leaves no way to submit.
        if (!isAddOrEditMode()) {
            operateLayout.setVisibility(View.GONE);
            return;
        }
        operateLayout.setVisibility(View.VISIBLE);
        totalLayout.setVisibility(View.VISIBLE);
        totalAmount.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getCurrentPayAmountTotal(),
                                                                "\uffe5"));
        // The button label depends on the bank-account flag, which also decides the "1"/"0" sent
        // on submit.
        submitButton.setText(pagePojo.getPayIncomeInfoPojo().isBankAccountPrimary() ? "提交审核" : "提交");
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * 显示到款信息
     */
    public void fillPayIncomeInfo() {
        // An empty record is put in place so that the getters below and later refreshes never read
        // a null record.
        if (pagePojo.getPayIncomeInfoPojo() == null) {
            pagePojo.setPayIncomeInfoPojo(new PayIncomeListPojo());
        }
        payIncomeInfoArea.setVisibility(View.VISIBLE);
        bapTag.setVisibility(pagePojo.getPayIncomeInfoPojo().isBankAccountPrimary() ? View.VISIBLE : View.GONE);
        incomeUnitArea.setVisibility(View.VISIBLE);
        incomeUnit.setText(LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo().getPayer()));
        serialNumArea.setVisibility(View.VISIBLE);
        serialNum.setText(LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo().getSerialNumber()));
        threeLayout.setVisibility(View.VISIBLE);
        incomeAmountArea.setVisibility(View.VISIBLE);
        incomeAmount.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getPayIncomeInfoPojo().getPayAmount(),
                                                                 "\uffe5"));
        incomeTimeArea.setVisibility(View.VISIBLE);
        incomeTime.setText(BL_DateUtil.formatDateTime(LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo()
                                                                                  .getPayDate()), "yyyy-MM-dd"));
        recordableAmountArea.setVisibility(View.VISIBLE);
        recordableAmount.setText(BL_FormatUtil.getAmountFormatString(pagePojo.getPayIncomeInfoPojo()
                                                                             .getCanEnteringAmount(),
                                                                     "\uffe5"));
        // The history link shows only when the record already has entries.
        recordedDetailLayout.setVisibility(pagePojo.getPayIncomeInfoPojo().isExistEnteringRecord() ? View.VISIBLE :
                                                   View.GONE);
        incomeRemarkArea.setVisibility(View.VISIBLE);
        incomeRemark.setText(LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo().getPayRemark()));
        remarkArea.setVisibility(View.VISIBLE);
        remarkEdit.setText(LbStrUtil.toValidStr(pagePojo.getPayIncomeInfoPojo().getEnteringRemark()));
        // The remark can be edited only in add or edit mode; submitPayIncome reads this field's
        // current text.
        remarkEdit.setEnabled(isAddOrEditMode());
    }

    /**
     * 展示已经存在的录入明细
     */
    @Override
    public void showPayIncomeRecords(List<PayIncomeRecordPojo> historyList) {
        // A null or empty history shows a message and opens no dialog.
        if (historyList == null || historyList.size() <= 0) {
            showMessage("未获取到录入明细!");
            return;
        }
        // The dialog is created on first use and then reused for later calls.
        if (recordHistoryDialog == null) {
            initRecordDialog();
        }
        recordHistoryDialog.changePageInfo(historyList).show();
    }

    /**
     * 展示完整的到款相关信息
     */
    public void refreshAll() {
        // fillPayIncomeInfo runs first because it guarantees a non-null income record, which the
        // two later calls read.
        fillPayIncomeInfo();
        showApplyFormArea();
        refreshOperateArea();
    }

    /**
     * 布局layout
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_top_activity_pay_income_detail;
    }

    /**
     * parsePageIntent must come before initApplyList and refreshAll, because the mode and record
     * it sets decide the add button and amounts. initApplyList must come before refreshAll,
     * because showApplyFormArea uses the adapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is laid out around the title bar view and given light status icons.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        //获取页面中的数据
        parsePageIntent();

        //初始化申请单列表
        initApplyList();

        //设置监听器
        setListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // A blank or missing title falls back to "来款录入".
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : "来款录入");

        //刷新整体页面
        refreshAll();
    }

    /**
     * Binds every view field used by the other methods, so it must run before initData touches
     * them.
     */
    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        payIncomeInfoArea = findViewById(R.id.bmp_top_apid_pay_income_info_area);

        bapTag = findViewById(R.id.bmp_top_apid_pii_bap_tag);
        incomeUnitArea = findViewById(R.id.bmp_top_apid_pii_income_unit_area);
        incomeUnitTitle = findViewById(R.id.bmp_top_apid_pii_income_unit_title);
        incomeUnitLayout = findViewById(R.id.bmp_top_apid_pii_income_unit_layout);
        incomeUnit = findViewById(R.id.bmp_top_apid_pii_income_unit);
        serialNumArea = findViewById(R.id.bmp_top_apid_pii_serial_num_area);
        serialNumTitle = findViewById(R.id.bmp_top_apid_pii_serial_num_title);
        serialNumLayout = findViewById(R.id.bmp_top_apid_pii_serial_num_layout);
        serialNum = findViewById(R.id.bmp_top_apid_pii_serial_num);
        threeLayout = findViewById(R.id.bmp_top_apid_pii_three_layout);
        incomeAmountArea = findViewById(R.id.bmp_top_apid_pii_income_amount_area);
        incomeAmountLayout = findViewById(R.id.bmp_top_apid_pii_income_amount_layout);
        incomeAmountTitle = findViewById(R.id.bmp_top_apid_pii_income_amount_title);
        incomeAmount = findViewById(R.id.bmp_top_apid_pii_income_amount);
        incomeTimeArea = findViewById(R.id.bmp_top_apid_pii_income_time_area);
        incomeTimeLayout = findViewById(R.id.bmp_top_apid_pii_income_time_layout);
        incomeTimeTitle = findViewById(R.id.bmp_top_apid_pii_income_time_title);
        incomeTime = findViewById(R.id.bmp_top_apid_pii_income_time);
        recordableAmountArea = findViewById(R.id.bmp_top_apid_pii_recordable_amount_area);
        recordableAmountLayout = findViewById(R.id.bmp_top_apid_pii_recordable_amount_layout);
        recordableAmountTitle = findViewById(R.id.bmp_top_apid_pii_recordable_amount_title);
        recordableAmount = findViewById(R.id.bmp_top_apid_pii_recordable_amount);
        recordedDetailLayout = findViewById(R.id.bmp_top_apid_pii_recorded_detail_layout);
        recordedDetail = findViewById(R.id.bmp_top_apid_pii_recorded_detail);
        incomeRemarkArea = findViewById(R.id.bmp_top_apid_pii_income_remark_area);
        incomeRemarkTitle = findViewById(R.id.bmp_top_apid_pii_income_remark_title);
        incomeRemark = findViewById(R.id.bmp_top_apid_pii_income_remark);
        remarkArea = findViewById(R.id.bmp_top_apid_pii_remark_area);
        remarkTitle = findViewById(R.id.bmp_top_apid_pii_remark_title);
        remarkEdit = findViewById(R.id.bmp_top_apid_pii_remark);
        applyFormInfoArea = findViewById(R.id.bmp_top_apid_apply_form_info_area);

        remainAmount = findViewById(R.id.bmp_top_apid_af_remain_amount);
        addLayout = findViewById(R.id.bmp_top_apid_af_add_layout);
        addText = findViewById(R.id.bmp_top_apid_af_add);
        applyRecyclerView = findViewById(R.id.bmp_top_apid_af_recyclerview);

        operateLayout = findViewById(R.id.bmp_top_apid_operate_layout);
        totalLayout = findViewById(R.id.bmp_top_apid_total_layout);
        totalAmount = findViewById(R.id.bmp_top_apid_total_amount);
        submitButton = findViewById(R.id.bmp_top_apid_operate_submit);
    }

    /**
     * 选择申请单返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 40100 that carries a non-null ArrayList is merged;
        // anything else goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == 40100
            && data != null && data.hasExtra("bl_page_pojo_list")
            && data.getSerializableExtra("bl_page_pojo_list") != null
            && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            //获取列表数据
            ArrayList itemDatas = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
            //放入数据是防止重复放入
            for (int i = 0; i < itemDatas.size(); i++) {
                // Null entries and entries that are not AL_ApplyFormListBean are skipped.
                if (itemDatas.get(i) == null || !(itemDatas.get(i) instanceof AL_ApplyFormListBean)) {
                    continue;
                }
                AL_ApplyFormListBean bean = (AL_ApplyFormListBean) itemDatas.get(i);
                // A form is skipped when its checkDocId is blank or already attached. For example,
                // if form A is on the page and the chooser returns A and B, only B is added.
                if (bean == null || LbStrUtil.isBlank(bean.getCheckDocId())
                    || pagePojo.isItemInApplyList(bean.getCheckDocId())) {
                    continue;
                }
                // Each accepted form becomes a new row appended after the existing ones.
                pagePojo.getPayIncomeApplyListPojoList().add(new PayIncomeApplyListPojo(bean));
            }
            refreshAll();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back closes the page and plays the return animation. The history link needs a non-blank
     * proceedsRecordId before asking the presenter for the history, and the add area and submit
     * button go to their own methods.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_top_apid_pii_recorded_detail_layout) {
            //查看到款详情
            if (pagePojo.getPayIncomeInfoPojo() == null || LbStrUtil.isBlank(pagePojo.getPayIncomeInfoPojo()
                                                                                     .getProceedsRecordId())) {
                // A missing record or a blank id shows a message and no request is sent.
                showMessage("无效的记录ID");
                return;
            }
            mPresenter.loadPayIncomeHistory(pagePojo.getPayIncomeInfoPojo());
        } else if (v.getId() == R.id.bmp_top_apid_af_add_layout) {
            //新增申请单
            startApplyFormChoose();
        } else if (v.getId() == R.id.bmp_top_apid_operate_submit) {
            //提交
            submitPayIncome();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayIncomeDetailComponent
                //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .payIncomeDetailView(this)
                .build()
                .injectPayIncomeDetailActivity(this);
    }


}
