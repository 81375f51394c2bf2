/*
 * Shows a report correction sheet as a PDF and, depending on the page tag it was opened with,
 * offers edit, approval or ratification actions for the correction sheets passed in. initData
 * reads the intent extras into reportList, pageTag, pageTitle and the injected filePojo, wires the
 * clicks, then asks for storage permission. The permission callback either renders the local file
 * through refreshPage or asks the presenter to open the report file. Button clicks check
 * reportList, then build request bodies in submitCorrect, submitAdopt or submitReject and hand
 * them to the presenter. The adopt and reject dialogs are created on first use and reused
 * afterwards.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckReportReviseDetailComponent;
import com.project.bmp_business.contract.PageRefreshView;
import com.project.bmp_business.mvp.presenter.CheckReportReviseDetailPresenter;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.widget.ApprovalAdoptDialogCorrect;
import com.project.bmp_z_comm.widget.ApprovalRejectDialogCorrect;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojoCorrect;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojoCorrect;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.widget.AL_WaterMark;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_PdfUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 报告修正单详情
 */
public class CheckReportReviseDetailActivity extends BL_Activity<CheckReportReviseDetailPresenter> implements PageRefreshView {
    //区域
    private LinearLayout titleLayout;
    /**
     * Header and operation views are bound in initView; initData, onClick and
     * updateButtonVisibility dereference them, so they stay null until initView has run.
     */
    private LinearLayout leftLayout;
    private LinearLayout centerTitleLayout;
    private ImageView leftImage;
    private TextView centerTitle;
    private PDFView pdfView;
    private LinearLayout operateLayout;
    private TextView deleteButton;
    private TextView submitButton;
    private TextView approvalRejectButton;
    private TextView approvalAdoptButton;
    private TextView ratifyRejectButton;
    private TextView ratifyAdoptButton;
    //对象
    @Inject LaFilePojo filePojo;
    /**
     * Both dialogs are built lazily on the first reject or adopt click and then reused, and each
     * click replaces their content through changePageInfo.
     */
    private ApprovalRejectDialogCorrect rejectDialog;
    private ApprovalAdoptDialogCorrect adoptDialog;
    //变量
    private String pageTitle = "";
    /**
     * Selects the button group in updateButtonVisibility: bl_page_edit, bl_page_approval or
     * bl_page_ratify. Any other value, including the empty default, hides the whole operation bar.
     */
    private String pageTag = "";
    /**
     * Starts as an empty list and is only cleared or appended to, so the null checks on it in
     * onClick never trigger; emptiness is the case that matters.
     */
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();

    //=============================================================================================初始化相关

    @Override
    protected int getLayoutResource() {
        // Supplies the content view that holds every id looked up in initView.
        return R.layout.bmp_activity_check_report_revise_detail;
    }

    public void prepare() {

    }

    /**
     * Parsing the intent comes before the title so pageTitle is set, and the permission request
     * comes last because its callback reads filePojo and, through refreshPage, pageTag.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //是否显示水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // Overlays a watermark with the current user's name only when the user setting enables
            // it.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }
        //传递属性
        parseIntentData();
        //点击事件
        setClickListeners();
        //显示
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        //标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        // A blank or missing title falls back to the generic file-view string resource.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));
        //权限
        askPm(LbPmUtil.PM_EXTERNAL,
                7001,
                new LbPmTips("查看报告", "存储"),
                this::onStoragePermission);
    }

    /**
     * 解析传递进来的参数
     */
    private void parseIntentData() {
        //传递属性
        if (getIntent() == null) {
            // With no intent all defaults remain: the empty tag hides the operation bar, the title
            // falls back and reportList stays empty.
            return;
        }

        //页面标识
        if (getIntent().hasExtra("bl_page_tag")) {
            // The tag decides which actions the page offers, so a caller opening this page must
            // pass one of the three recognised values.
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }

        //标题
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        //数据
        if (getIntent().hasExtra("bl_page_pojo_list")) {
            // Elements are filtered by type, so nulls and foreign objects are dropped silently;
            // for example a list [pojoA, null, "x"] leaves reportList holding only pojoA.
            if (getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof List) {
                //类型转换
                List<?> tempList = (List<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
                // Clearing first keeps a repeated parse from duplicating sheets.
                reportList.clear();
                //遍历处理
                for (Object temp : tempList) {
                    if (temp != null && temp instanceof AL_CheckReportListPojo) {
                        reportList.add((AL_CheckReportListPojo) temp);
                    }
                }
            }
        }
        //数据
        if (getIntent().hasExtra("bl_page_pojo")) {
            // The passed file is copied into the injected instance with init instead of replacing
            // it. Without this extra the injected object keeps its own state, and the permission
            // callback then goes through presenter.openReportFile unless it already reports a
            // valid local file.
            if (getIntent().getSerializableExtra("bl_page_pojo") != null && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
                //类型转换
                LaFilePojo tempPojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
                //赋值
                filePojo.init(tempPojo);
            }
        }
    }

    /**
     * 初始化同意弹窗
     */
    private void initAdoptDialog() {
        //构建
        adoptDialog = new ApprovalAdoptDialogCorrect(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        //返回值
        adoptDialog.setCallBack((dialog, pojo) -> CheckReportReviseDetailActivity.this.submitAdopt(dialog, pojo));
    }

    /**
     * 初始化不同意弹窗
     */
    private void initRejectDialog() {
        //构建
        rejectDialog = new ApprovalRejectDialogCorrect(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        //返回值
        rejectDialog.setCallBack((dialog, pojo) -> CheckReportReviseDetailActivity.this.submitReject(dialog, pojo));
    }

    /**
     * 点击事件
     */
    private void setClickListeners() {
        //点击
        deleteButton.setOnClickListener(this);
        // Every action button routes to onClick, which tells them apart by view id.
        submitButton.setOnClickListener(this);
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        ratifyRejectButton.setOnClickListener(this);
        ratifyAdoptButton.setOnClickListener(this);
    }

    //=============================================================================================事件相关

    /**
     * 同意弹窗确定
     */
    private void submitAdopt(LbDialog dialog, ApprovalAdoptPojoCorrect pojo) {
        //非空校验
        if (pojo == null || pojo.getReportList().isEmpty()) {
            // Guards against a missing pojo or an empty sheet list before any request is built.
            showToast("操作失败,关键信息为空");
            return;
        }
        //构建
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("reportIds", CommReportUtil.getCorrectIdListFromReport(pojo.getReportList()));
        parameter.put("correctIds", CommReportUtil.getCorrectIdListFromReport(pojo.getReportList()));
        // The value 1 marks adopt and submitReject sends 2; the endpoint is chosen separately by
        // isRatify.
        parameter.put("auditResult", "1");
        // A single current status is sent for all sheets. onClick only opens this dialog after
        // isCorrectStatusSame passes, so every sheet shares it.
        parameter.put("currStatus", CommReportUtil.getSameCorrectStatus(pojo.getReportList()));
        //日期
        if (BL_DateUtil.isValidDateString(pojo.getApprovalDate())) {
            // A valid chosen date is reformatted to the server pattern. An invalid or empty one is
            // replaced by the current time, so auditDate is always present.
            parameter.put("auditDate", BL_DateUtil.formatDateTime(pojo.getApprovalDate(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            parameter.put("auditDate", BL_DateUtil.formatDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        //审核意见
        parameter.put("auditRemark", LbStrUtil.toValidStr(pojo.getApprovalRemark()));
        //指定审批人
        if (!pojo.isRatify() && pojo.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pojo.getAdoptPerson())) {
            // A designated approver is sent only on the approval step, when the pojo flag is on
            // and a person was picked. The flag comes from the tenant setting in onClick.
            parameter.put("specifyApprovalBy", pojo.getAdoptPerson());
        }
        //报告编号修改 仅签发有
        if (pojo.isRatify() && pojo.isReportNoChange()) {
            // The report number change is only sent on ratification, and only when the user asked
            // for it.
            parameter.put("reportNoModification", LbStrUtil.toValidStr(pojo.getReportNoCode()));
            //编号方式为3时附带自定义内容
            if (LbStrUtil.toValidStr(pojo.getReportNoCode()).equals("3")) {
                // Only number mode 3 adds the free text, which goes under the key textarea.
                parameter.put("textarea", LbStrUtil.toValidStr(pojo.getReportNoDefine()));
            }
        }
        //提交
        if (pojo.isRatify()) {
            // Ratify and approve share the same parameter shape and differ only in the presenter
            // call.
            mPresenter.ratifyReport(BL_NetUtil.mapToJsonBody(parameter));
        } else {
            mPresenter.approveReport(BL_NetUtil.mapToJsonBody(parameter));
        }
        //关闭弹窗
        adoptDialog.close();
    }

    /**
     * 驳回弹窗确定
     */
    private void submitReject(LbDialog dialog, ApprovalRejectPojoCorrect pojo) {
        //非空校验
        if (pojo == null || pojo.getReportList().isEmpty()) {
            // Same guard as the adopt path.
            showToast("操作失败,关键信息为空");
            return;
        }
        //构建
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("reportIds", CommReportUtil.getCorrectIdListFromReport(pojo.getReportList()));
        parameter.put("correctIds", CommReportUtil.getCorrectIdListFromReport(pojo.getReportList()));
        // The value 2 marks reject, as opposed to 1 in submitAdopt.
        parameter.put("auditResult", "2");
        // Relies on the same status consistency check in onClick as the adopt path.
        parameter.put("currStatus", CommReportUtil.getSameCorrectStatus(pojo.getReportList()));
        //日期
        parameter.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        //原因
        parameter.put("rejectStatus", LbStrUtil.toValidStr(pojo.getRejectStatus()));
        //审核意见
        parameter.put("auditRemark", LbStrUtil.toValidStr(pojo.getRejectReason()));
        //提交
        if (pojo.isRatify()) {
            // As in submitAdopt, isRatify picks the presenter call, so a ratify reject and an
            // approval reject send the same body to different calls.
            mPresenter.ratifyReport(BL_NetUtil.mapToJsonBody(parameter));
        } else {
            mPresenter.approveReport(BL_NetUtil.mapToJsonBody(parameter));
        }
        //关闭弹框
        rejectDialog.close();
    }

    /**
     * 存储权限
     */
    private void onStoragePermission(int resultCode) {
        // resultCode is not read, so this branch runs however the permission request ended. An
        // already valid local file is rendered at once; otherwise the file is fetched through the
        // presenter.
        if (filePojo != null && filePojo.isFileLocalValid()) {
            refreshPage();
        } else {
            if (mPresenter != null) {
                // The presenter can be null here, so the call is guarded.
                mPresenter.openReportFile();
            }
        }
    }

    /**
     * 修正内容提交
     */
    private void submitCorrect(AL_CheckPersonListPojo pojo) {
        //存储
        List<Map<String, String>> list = new ArrayList<>();
        //遍历
        for (AL_CheckReportListPojo item : reportList) {
            //非空校验
            if (item == null || item.getReportCorrectVO() == null || LbStrUtil.isBlank(item.getReportCorrectVO().getCorrectId())) {
                // Sheets without a correction id are skipped. With three sheets where one has a
                // blank correctId, two maps are sent.
                continue;
            }
            //构建信息
            Map<String, String> temp = new HashMap<>();
            temp.put("reportId", LbStrUtil.toValidStr(item.getReportId()));
            temp.put("reportNo", LbStrUtil.toValidStr(item.getReportNo()));
            temp.put("correctId", LbStrUtil.toValidStr(item.getReportCorrectVO().getCorrectId()));
            //指定审核人
            if (pojo != null) {
                // The auditor key is present only when a person was picked. The plain confirm path
                // passes null and omits it.
                temp.put("specifyAuditBy", LbStrUtil.toValidStr(pojo.getId()));
            }
            temp.put("correctType", LbStrUtil.toValidStr(item.getReportCorrectVO().getCorrectType()));
            temp.put("correctCause", LbStrUtil.toValidStr(item.getReportCorrectVO().getCorrectCause()));
            temp.put("correctContent", LbStrUtil.toValidStr(item.getReportCorrectVO().getCorrectContent()));
            temp.put("correctNum", LbStrUtil.toValidStr(item.getReportCorrectVO().getCorrectNum()));
            // All correction fields are copied from the sheet's correction object as strings, so
            // the body is a JSON array of flat string maps.
            temp.put("contentJsonObj", LbStrUtil.toValidStr(item.getReportCorrectVO().getContentJsonObj()));
            //存储
            list.add(temp);
        }
        //转为JSON后提交
        mPresenter.saveReport(true, BL_NetUtil.objToJsonBody(list));
    }

    //=============================================================================================功能相关

    /**
     * 显示选人列表
     */
    private void showPersonPicker(LbConsumer<AL_CheckPersonListPojo> personConsumer, List<AL_CheckPersonListPojo> personList) {
        // The picked person goes to the consumer built in onClick, which calls submitCorrect.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", personList, personConsumer);
    }

    /**
     * 删除
     */
    private void deleteReports(Object object) {
        //获取修正单ID
        String correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
        //请求
        mPresenter.deleteReport(correctIds);
    }

    //=============================================================================================加载相关

    /**
     * 加载PDF
     */
    public void loadPdf() {
        //非法返回
        if (!filePojo.isFileLocalValid()) {
            // A missing or invalid local file stops here with a message, so loadPdf is only useful
            // after the file is available locally.
            showMessage("无效的本地文件!");
            return;
        }
        //加载
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    /**
     * 按钮的可见性
     */
    public void updateButtonVisibility() {
        //编辑
        if (pageTag.equals("bl_page_edit")) {
            // Edit mode shows only delete and submit.
            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            ratifyRejectButton.setVisibility(View.GONE);
            ratifyAdoptButton.setVisibility(View.GONE);
        //审批
        } else if (pageTag.equals("bl_page_approval")) {
            // Approval mode shows only the approval reject and adopt pair.
            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalRejectButton.setVisibility(View.VISIBLE);
            approvalAdoptButton.setVisibility(View.VISIBLE);
            ratifyRejectButton.setVisibility(View.GONE);
            ratifyAdoptButton.setVisibility(View.GONE);
        //签发
        } else if (pageTag.equals("bl_page_ratify")) {
            // Ratify mode shows only the ratify reject and adopt pair.
            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            ratifyRejectButton.setVisibility(View.VISIBLE);
            ratifyAdoptButton.setVisibility(View.VISIBLE);
        } else {
            // Any unknown tag hides the bar and every button, so no action can be triggered.
            operateLayout.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            ratifyRejectButton.setVisibility(View.GONE);
            ratifyAdoptButton.setVisibility(View.GONE);
        }
    }

    //=============================================================================================重写相关

    @Override
    public void refreshPage() {
        // The PDF loads before the buttons are updated; both read state set by parseIntentData.
        prepare();
        loadPdf();
        updateButtonVisibility();
    }

    @Override
    protected void initView() {
        //区域
        titleLayout = findViewById(R.id.bl_iha_layout);
        // The header ids come from the shared title bar layout that ImmersionBar also targets in
        // initData.
        leftLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        // The PDF view receives the file in loadPdf.
        pdfView = findViewById(R.id.bmp_acrrd_pdfview);
        operateLayout = findViewById(R.id.bmp_acrrd_operate_layout);
        deleteButton = findViewById(R.id.bmp_acrrd_operate_delete);
        submitButton = findViewById(R.id.bmp_acrrd_operate_submit);
        approvalRejectButton = findViewById(R.id.bmp_acrrd_operate_approval_reject);
        approvalAdoptButton = findViewById(R.id.bmp_acrrd_operate_approval_adopt);
        ratifyRejectButton = findViewById(R.id.bmp_acrrd_operate_ratify_reject);
        ratifyAdoptButton = findViewById(R.id.bmp_acrrd_operate_ratify_adopt);
    }

    @Override
    public void onClick(View view) {
        // The back arrow simply closes the page.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if (view.getId() == R.id.bmp_acrrd_operate_submit) {
            //非空校验
            if (mPresenter == null) {
                // Submitting needs the presenter both to load users and to save, so the click does
                // nothing without it.
                return;
            }
            //非空校验
            if (reportList == null || reportList.isEmpty()) {
                showToast("操作失败,关键信息(修正单清单...等)为空");
                return;
            }
            // Both branches below end in this consumer, so submission runs through submitCorrect
            // either way.
            LbConsumer<AL_CheckPersonListPojo> personConsumer = pojo -> CheckReportReviseDetailActivity.this.submitCorrect(pojo);
            //校验
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                // When the tenant requires a designated auditor, users with role report_audit are
                // loaded for picking. Otherwise a confirm dialog submits with a null person.
                mPresenter.loadUserListByRole("report_audit", personList -> CheckReportReviseDetailActivity.this.showPersonPicker(personConsumer, personList));
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否提交该报告修正单?", item -> personConsumer.onAccept(null));
            }
        } else if (view.getId() == R.id.bmp_acrrd_operate_delete) {
            // Deletion runs only after confirmation; deleteReports ignores the dialog's argument
            // and sends the correction ids that CommReportUtil joins into one string.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否删除该报告修正单?", CheckReportReviseDetailActivity.this::deleteReports);
        } else if (view.getId() == R.id.bmp_acrrd_operate_approval_reject || view.getId() == R.id.bmp_acrrd_operate_ratify_reject) {
            //非空校验
            if (reportList == null || reportList.isEmpty()) {
                // With no sheets there is nothing to reject.
                showMessage("操作失败,对应数据为空");
                return;
            }
            //校验
            if (!CommReportUtil.isCorrectStatusSame(reportList)) {
                // Mixed statuses are refused here because the request sends one currStatus for all
                // sheets.
                showMessage("操作失败,存在报告修正状态不一致的数据");
                return;
            }
            // One handler serves both reject buttons; isRatify records which one was pressed.
            boolean isRatify = view.getId() == R.id.bmp_acrrd_operate_ratify_reject;
            //弹框
            if (rejectDialog == null) {
                // The dialog is created once and reused on later clicks.
                initRejectDialog();
            }
            //弹框显示
            rejectDialog
                    .changePageInfo(new ApprovalRejectPojoCorrect(isRatify, reportList))
                    .show();
        } else if (view.getId() == R.id.bmp_acrrd_operate_approval_adopt || view.getId() == R.id.bmp_acrrd_operate_ratify_adopt) {
            //非空校验
            if (reportList == null || reportList.isEmpty()) {
                // Same empty check as the reject path.
                showMessage("操作失败,对应数据为空");
                return;
            }
            //校验
            if (!CommReportUtil.isCorrectStatusSame(reportList)) {
                // Same status check as the reject path, for the same reason.
                showMessage("操作失败,存在报告修正状态不一致的数据");
                return;
            }
            // isRatify later decides between ratifyReport and approveReport in submitAdopt.
            boolean isRatify = view.getId() == R.id.bmp_acrrd_operate_ratify_adopt;
            //弹框
            if (adoptDialog == null) {
                // The dialog is created once and reused on later clicks.
                initAdoptDialog();
            }
            //弹框显示
            adoptDialog
                    .changePageInfo(new ApprovalAdoptPojoCorrect(isRatify, reportList).setSpecifyReportApprovalBy(isRatify || !AL_TenantUtil.getInstance().isSpecifyReportApprovalBy() ? false : true))
                    .show();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills filePojo and, through the builder's view binding, the presenter used
        // throughout this activity.
        DaggerCheckReportReviseDetailComponent
                .builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
