/*
 * Shows a PDF of an inspection report, its change report or its original record, and runs the
 * edit, approval and ratify workflow for the reports passed in the intent. initData reads the
 * intent, fills reportList, derives the id strings, seeds fileMap and the injected filePojo, then
 * asks for storage permission. The permission callback either draws the local PDF through
 * refreshView or asks the presenter to open the file. The single filePojo instance is
 * re-initialised on every file switch, while fileMap keeps one LaFilePojo per view tag so repeat
 * switches reuse the earlier file info. Clicks go through onClick to dialogs and pickers, whose
 * callbacks build parameter maps for the presenter.
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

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
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.component.DaggerReportDetailComponent;
import com.project.bmp_vesselpressure.mvp.view.CheckReportView;
import com.project.bmp_vesselpressure.mvp.presenter.ReportDetailPresenterVps;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.util.CommShareUtil;
import com.project.bmp_z_comm.widget.ApprovalAdoptDialog;
import com.project.bmp_z_comm.widget.ApprovalRejectDialog;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojo;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojo;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.widget.AL_WaterMark;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_PdfUtil;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 报告详情
 */
public class ReportDetailVpsActivity extends BL_Activity<ReportDetailPresenterVps> implements CheckReportView{

    ///////////////////////////////////////////////////////////////////////////
    // 组件引用
    ///////////////////////////////////////////////////////////////////////////

    // 标题布局
    private LinearLayout titleLayout;       // 整个标题栏
    private LinearLayout leftImgLayout;     // 左侧按钮布局
    private ImageView leftImg;              // 左侧按钮
    private LinearLayout centerTitleLayout; // 中间标题布局
    private TextView titleText;             // 标题控件
    private LinearLayout rightImgLayout;    // 右侧按钮布局
    private ImageView rightImg;             // 右侧按钮
    /**
     * rightImg2 toggles between the report or change report and the original record, and
     * updateRightIcon sets its icon; rightImg forces a refresh and rightImg3 starts sharing.
     */
    private ImageView rightImg2;            // 右侧按钮2
    private ImageView rightImg3;            // 右侧按钮3

    // PdfView控件
    private PDFView pdfView;                // PDF浏览控件

    // 底部区域
    private LinearLayout operateLayout;                 // 底部操作按钮布局
    /**
     * These six buttons are shown or hidden only by updateOperateButtons, based on pageTag.
     */
    private TextView deleteButton;                      // 删除按钮
    private TextView submitButton;                      // 提交按钮
    private TextView approvalRejectButton;              // 审批驳回按钮
    private TextView approvalAdoptButton;               // 审批通过按钮
    private TextView ratifyRejectButton;                // 批准驳回按钮
    private TextView ratifyAdoptButton;                 // 批准通过按钮

    // 审批通过
    private ApprovalAdoptDialog adoptDialog;

    // 审批驳回
    private ApprovalRejectDialog rejectDialog;

    ///////////////////////////////////////////////////////////////////////////
    // 实体引用
    ///////////////////////////////////////////////////////////////////////////

    private String pageTitle = ""; // 标题
    /**
     * The values bl_page_edit, bl_page_approval and bl_page_ratify select the bottom buttons; any
     * other value, including this empty default, leaves the bottom bar hidden.
     */
    private String pageTag = "";   // tag

    // 报表List
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();

    ///////////////////////////////////////////////////////////////////////////
    // computed
    ///////////////////////////////////////////////////////////////////////////

    private String checkLogIds = "";     // 检查日志ids
    /**
     * These id strings are derived once from reportList in loadReportIds and stay empty when the
     * intent carries no reports; a non-blank correctIds is what makes the change-report view
     * reachable.
     */
    private String checkPlanIds = "";    // 检查计划ids
    private String reportIds = "";       // 报告ids
    private String correctIds = "";      // 变更ids
    private String reportNos = "";       // 报告编号
    private String gybFileBusType = "";

    ///////////////////////////////////////////////////////////////////////////
    // 附件管理
    ///////////////////////////////////////////////////////////////////////////

    // 更多的fileMap管理文件切换
    private Map<String, LaFilePojo> fileMap = new HashMap<>();

    // 实际的文件pojo
    @Inject
    LaFilePojo filePojo; // 文件pojo

    /**
     * 加载intent数据
     */
    private void initIntentData() {

        // With no intent, every field keeps its default and filePojo is never initialised from an
        // intent pojo.
        if (getIntent() == null) {
            return;
        }

        // tag
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }

        // 标题
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }

        // 报告list
        if (getIntent().hasExtra("bl_page_pojo_list") &&
                getIntent().getSerializableExtra("bl_page_pojo_list") != null &&
                getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            // Null entries and entries of any other type are dropped, so reportList holds only
            // AL_CheckReportListPojo items.
            reportList.clear();
            for (Object item : (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                if (item != null && item instanceof AL_CheckReportListPojo) {
                    reportList.add((AL_CheckReportListPojo) item);
                }
            }
        }

        // 加载报告相关ids
        this.loadReportIds();

        // 实际查看的文件Pojo
        if (getIntent().hasExtra("bl_page_pojo") &&
                getIntent().getSerializableExtra("bl_page_pojo") != null &&
                getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {

            // loadReportIds has already run, so correctIds is known here. The starting file is
            // stored under view_correct when the reports have change ids, otherwise under
            // view_report, so switchFileView can restore it instead of rebuilding it. filePojo
            // must already be injected before this init call.
            LaFilePojo laFilePojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");

            // 切换附件tag
            String switchTag = LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report";
            fileMap.put(switchTag, laFilePojo);

            // 实际的文件pojo
            filePojo.init(laFilePojo);
        }
    }

    /**
     * 点击分享
     */
    private void shareFile() {

        // 有效的本地路径
        if (!filePojo.isFileLocalValid()) {
            // Sharing needs a downloaded local copy; without one, only a message is shown.
            this.showMessage("分享失败,无效的本地文件!");
            return;
        }

        // 有监管平台,弹窗询问操作方式
        if (AL_UserUtil.getInstance().isJz()) {

            // Users for whom isJz is true choose between uploading and sharing, and the chosen
            // text is passed to handleShareOption.
            List<String> optionList = new ArrayList<>();
            optionList.add("上传监管平台");
            optionList.add("分享");

            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", optionList, option -> {
                this.handleShareOption(option);
            });

            // 直接分享
        } else {
            // Other users share straight away; the helper receives the file's business id and type
            // together with the local file.
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    /**
     * 创建审批通过弹窗
     */
    private void createAdoptDialog() {
        // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen;
        // showAdoptPicker creates it on first use and reuses it afterwards.
        this.adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((dialog, pojo) -> {
            this.onAdoptConfirm(dialog, pojo);
        });
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        ratifyRejectButton.setOnClickListener(this);
        ratifyAdoptButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * 加载reportIds
     */
    private void loadReportIds() {
        // With a null or empty list, all derived id fields keep their empty defaults.
        if (reportList == null || reportList.size() <= 0) {
            return;
        }
        this.checkLogIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
        this.checkPlanIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
        this.reportIds = CommReportUtil.getReportIdsFromReport(reportList);
        this.correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
        this.reportNos = CommReportUtil.getReportNosFromReport(reportList);
        this.gybFileBusType = CommReportUtil.getGybFileBusType(reportList);

    }

    /**
     * 创建驳回弹窗
     */
    private void createRejectDialog() {
        this.rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.rejectDialog.setCallBack((dialog, pojo) -> {
            this.onRejectConfirm(dialog, pojo);
        });
    }

    /**
     * 是否变更报告
     */
    private boolean isCorrectFile() {
        // Type code "20" marks a change report, "2" an original record and "3" a report, matching
        // the codes switchFileView assigns; a null filePojo counts as none of them.
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    /**
     * 是否原始记录
     */
    private boolean isOriginFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    /**
     * 是否报告
     */
    private boolean isReportFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    /**
     * 处理分享选择操作
     */
    private void handleShareOption(String option) {

        // The option is matched by its exact picker text, so this string must stay identical to
        // the one added in shareFile.
        if (LbStrUtil.toValidStr(option).equals("上传监管平台")) {
            this.showMessage("已进入上传队列");
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    /**
     * 审批通过弹窗确认回调
     */
    private void onAdoptConfirm(LbDialog dialog, ApprovalAdoptPojo pojo) {

        if (pojo == null) {
            return;
        }

        // The ids come from the dialog's own report list rather than the reportIds field, and the
        // audit date is the date picked in the dialog, formatted with seconds.
        Map params = new HashMap<>();
        params.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        params.put("auditDate", BL_DateUtil.formatDateTime(pojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        params.put("auditRemark", LbStrUtil.toValidStr(pojo.getAdoptRemark()));

        // 指定负责人 && 非批准
        if (!pojo.isRatify() && pojo.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pojo.getAdoptPerson())) {
            params.put("specifyApprovalBy", pojo.getAdoptPerson());
        }

        // 批准
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsUpload())) {
            params.put("isUpload", pojo.getIsUpload());
        }

        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsQueue())) {
            params.put("isQueue", pojo.getIsQueue());
        }

        // 审批直接执行
        if (!pojo.isRatify()) {
            // An approval is submitted at once with the ratify flag false and the dialog is
            // closed; the day check below applies only to a ratify.
            if (mPresenter != null) {
                mPresenter.approveReport(params, false);
            }
            if (dialog != null) {
                dialog.close();
            }
            return;
        }

        // 批准,检查是否超过10个工作日
        boolean valid = true;
        for (AL_CheckReportListPojo item : pojo.getReportList()) {
            if (item == null) {
                continue;
            }
            // Every report's audit date is compared with the ratify date. A count from
            // compareTwoDays of 11 makes valid false and stops the loop, while a count of exactly
            // 10 still passes.
            long days = BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(item.getAuditDate()), BL_DateUtil.dateStringToDate(pojo.getAdoptDate()));
            if (days > 10) {
                valid = false;
                break;
            }
        }

        // 不用特殊处理
        if (valid) {
            if (mPresenter != null) {
                mPresenter.approveReport(params, true);
            }

            // 需要提示是否继续
        } else {
            // The user must confirm first, with different wording for one report than for several.
            // Confirming submits the same params through submitAdoptForced, and the adopt dialog
            // is closed below in both cases.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s,是否继续批准?", pojo.getReportList().size() == 1 ? "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告"), o -> {
                this.submitAdoptForced(params, o);
            });
        }

        // 关闭弹窗
        dialog.close();
    }

    /**
     * 提交批准
     */
    private void submitAdoptForced(Map params, Object o) {
        // Reached only after the user confirmed a ratify whose dates fell outside the 10-day
        // range; it submits with the ratify flag true.
        if (mPresenter != null) {
            mPresenter.approveReport(params, true);
        }
    }

    /**
     * 权限通过回调
     */
    private void refreshOnPermission(int type) {
        // A file already on disk is drawn immediately; otherwise the presenter is asked to open
        // the report file.
        if (this.filePojo != null && this.filePojo.isFileLocalValid()) {
            this.refreshView();
        } else if (mPresenter != null) {
            mPresenter.openReportFile();
        }
    }

    /**
     * 驳回弹窗确定回调
     */
    private void onRejectConfirm(LbDialog dialog, ApprovalRejectPojo pojo) {

        if (pojo == null) {
            return;
        }

        Map params = new HashMap<>();
        params.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        // A reject uses the current time as its audit date, unlike an adopt, which uses the date
        // picked in the dialog; the pojo's ratify flag selects the presenter's approval or ratify
        // path.
        params.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        params.put("rejectStatus", LbStrUtil.toValidStr(pojo.getRejectStatus()));
        params.put("auditRemark", LbStrUtil.toValidStr(pojo.getRejectReason()));
        if (this.mPresenter != null) {
            mPresenter.rejectReport(params, pojo.isRatify());
        }

        if (dialog != null) {
            dialog.close();
        }
    }

    /**
     * 分享判定
     */
    private void onShareCheck(Boolean aBoolean) {
        // onClick showed the loading indicator before the share check, so both the result path and
        // the error path hide it.
        this.hideLoading();
        if (aBoolean) {
            this.shareFile();
        } else {
            AL_DialogUtil.showToast(R.string.al_error_share);
        }
    }

    /**
     * 分享判定错误
     */
    private void onShareError(Throwable throwable) {
        this.hideLoading();
        this.showMessage(throwable.getMessage());
    }

    /**
     * 提交审核人
     */
    private void submitAuditPerson(AL_CheckPersonListPojo pojo) {
        // When no auditor was picked (pojo is null), only reportIds is sent.
        Map<String, String> params = new HashMap<>();
        params.put("reportIds", reportIds);
        if (pojo != null) {
            params.put("specifyAuditBy", pojo.getId());
        }
        mPresenter.submitReport(params);
    }

    /**
     * 选择审核人
     */
    private void showAuditPersonPicker(LbConsumer callBack, List<AL_CheckPersonListPojo> list) {
        // The picked auditor goes to the callback, which onClick wires to submitAuditPerson.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", list, callBack);
    }

    /**
     * 退回报告
     */
    private void deleteReport(Object chooseTag) {
        if (mPresenter == null) {
            return;
        }
        // Sends the report and plan ids derived in loadReportIds.
        mPresenter.deleteReport(reportIds, checkPlanIds);
    }

    /**
     * 展示审批批准弹窗
     *
     * @param isRatify    是否批准
     * @param correctDate 通过日期
     */
    private void showAdoptPicker(boolean isRatify, String correctDate) {
        // The adopt dialog is built once and refilled on every call with the current reportList,
        // the ratify flag and the pre-fetched date. A named approver is offered only for an
        // approval, and only when the tenant setting asks for it.
        if (this.adoptDialog == null) {
            this.createAdoptDialog();
        }
        adoptDialog.changePageInfo(new ApprovalAdoptPojo(reportList)
                .setRatify(isRatify)
                .setAdoptDate(correctDate)
                .setSpecifyReportApprovalBy(!isRatify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy()))
                .show();
    }

    /**
     * Points filePojo at the file for view_report, view_correct or view_origin. A tag built
     * earlier is restored from fileMap and drawn if its local copy exists, otherwise downloaded. A
     * new tag starts from the current filePojo, resets its net and local info, and sets the
     * matching ids, type code and a local path derived from reportNos; it is then cached and
     * downloaded.
     */
    public void switchFileView(final String switchTag) {

        if (LbStrUtil.isBlank(switchTag)) {
            return;
        }

        // 当前文件类型和切换的文件类型一样,就不用切了
        if (filePojo != null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(switchTag)) {
            return;
        }

        // 切成功过,优先用之前的
        if (fileMap.containsKey(switchTag) && fileMap.get(switchTag) != null) {

            // 切换文件
            filePojo.init(fileMap.get(switchTag));

            // 有效
            if (filePojo.isFileLocalValid()) {
                this.refreshView();
            }

            // 刷新
            else {
                this.refreshFile(false);
            }
            return;
        }

        // 报告tag
        if (switchTag.equals("view_report")) {

            // The new pojo starts from the current filePojo's values; only the business id, type,
            // net info and local info are replaced, so the other fields carry over.
            LaFilePojo reportPojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(reportIds)
                    .setFileBusType("3")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));
            fileMap.put(switchTag, reportPojo);
            filePojo.init(reportPojo);
        }

        // 变更
        else if (switchTag.equals("view_correct")) {

            // Change files use correctIds and type "20"; their local name is derived from
            // reportNos.
            LaFilePojo correctPojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(correctIds)
                    .setFileBusType("20")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));
            this.fileMap.put(switchTag, correctPojo);
            filePojo.init(correctPojo);
        }

        // 原始
        else if (switchTag.equals("view_origin")) {

            // Original records use checkLogIds and type "2", so any change to the type codes must
            // also be made in isOriginFile.
            LaFilePojo originPojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(checkLogIds)
                    .setFileBusType("2")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));
            this.fileMap.put(switchTag, originPojo);
            filePojo.init(originPojo);
        }

        // 刷新文件
        this.refreshFile(false);
    }

    public void showPdf() {
        // A PDF is loaded only from a valid local path; otherwise only a message is shown.
        if (!filePojo.isFileLocalValid()) {
            this.showMessage("无效的本地文件!");
            return;
        }
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    public void updateOperateButtons() {

        // Every button is hidden first, so a pageTag that matches no branch leaves the whole bar
        // hidden.
        operateLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        approvalRejectButton.setVisibility(View.GONE);
        approvalAdoptButton.setVisibility(View.GONE);
        ratifyRejectButton.setVisibility(View.GONE);
        ratifyAdoptButton.setVisibility(View.GONE);

        // Edit shows delete and submit, approval shows the approval reject and adopt buttons, and
        // ratify shows the ratify reject and adopt buttons.
        if (pageTag.equals("bl_page_edit")) {

            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            ratifyRejectButton.setVisibility(View.GONE);
            ratifyAdoptButton.setVisibility(View.GONE);

        } else if (pageTag.equals("bl_page_approval")) {

            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalRejectButton.setVisibility(View.VISIBLE);
            approvalAdoptButton.setVisibility(View.VISIBLE);
            ratifyRejectButton.setVisibility(View.GONE);
            ratifyAdoptButton.setVisibility(View.GONE);

        } else if (pageTag.equals("bl_page_ratify")) {

            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            approvalRejectButton.setVisibility(View.GONE);
            approvalAdoptButton.setVisibility(View.GONE);
            ratifyRejectButton.setVisibility(View.VISIBLE);
            ratifyAdoptButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据文件类型加载图标
     */
    public void updateRightIcon() {

        // The icon shows where the toggle leads: while a report or change report is open it shows
        // the original-record icon, otherwise the report icon.
        int imgRes = R.drawable.al_pdf_report;
        if (isReportFile() || isCorrectFile()) {
            imgRes = R.drawable.al_pdf_origin;
        }

        this.rightImg2.setImageResource(imgRes);
    }

    public void refreshFile(boolean insureFileRefresh) {
        // A type other than the three known codes falls through every branch and does nothing. The
        // flag is passed to the presenter: true from the refresh button, false after a switch.
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            this.showMessage("刷新失败,未知的附件类型");

        } else if (this.isReportFile()) {
            mPresenter.downloadReportFile(insureFileRefresh);

        } else if (this.isCorrectFile()) {
            mPresenter.downloadCorrectFile(insureFileRefresh);

        } else if (this.isOriginFile()) {
            mPresenter.downloadOriginalFile(insureFileRefresh);
        }
    }

    @Override
    public void refreshView() {
        // The icon is set before the PDF loads, so it is updated even when showPdf stops on a
        // missing local file.
        this.updateRightIcon();
        this.showPdf();
        this.updateOperateButtons();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_vps_activity_report_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // 水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // The watermark text is the logged-in user's name.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        // The intent must be read before the title is set, because pageTitle comes from it; file
        // loading waits for the storage permission requested at the end of this method, with
        // request code 7001 and refreshOnPermission as the callback.
        this.initIntentData();
        this.bindClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // The intent's title is used when present; otherwise a default string resource is shown.
        titleText.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));

        rightImgLayout.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.ic_gf_rotate);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);

        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setOnClickListener(this);

        rightImg3.setImageResource(R.drawable.al_pdf_share);
        // The share button is hidden entirely when the tenant forbids report sharing, so onClick
        // never starts a share check.
        rightImg3.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        rightImg3.setOnClickListener(this);

        // 申请存储权限加载文件
        this.askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("查看报告", "存储"), this::refreshOnPermission);
    }

    @Override
    protected void initView() {
        // initData reads every field assigned here, so these assignments must run before it.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        titleText = (TextView) findViewById(R.id.bl_iha_center_title);
        rightImgLayout = (LinearLayout) findViewById(R.id.bl_iha_right_img_layout);
        rightImg = (ImageView) findViewById(R.id.bl_iha_right_img);
        rightImg2 = (ImageView) findViewById(R.id.bl_iha_right_img2);
        rightImg3 = (ImageView) findViewById(R.id.bl_iha_right_img3);

        pdfView = (PDFView) findViewById(R.id.bmp_vps_ard_pdfview);

        operateLayout = (LinearLayout) findViewById(R.id.bmp_vps_ard_operate_layout);
        deleteButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_delete);
        submitButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_submit);
        approvalRejectButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_approval_reject);
        approvalAdoptButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_approval_adopt);
        ratifyRejectButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_ratify_reject);
        ratifyAdoptButton = (TextView) findViewById(R.id.bmp_vps_ard_operate_ratify_adopt);
    }

    @Override
    public void onClick(View v) {
        // 关闭按钮
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            this.finish();
        }

        // 刷新
        else if (v.getId() == R.id.bl_iha_right_img) {
            // true makes the presenter fetch the file again rather than use what is cached.
            this.refreshFile(true);
        }

        // 切换状态,回调处理加载文件
        else if (v.getId() == R.id.bl_iha_right_img2) {

            // 报告/变更 -> 原始 -> 变更(有变更时)或报告
            String switchTag = "view_report";

            // From a report or change report the toggle goes to the original record; from the
            // original it goes to the change report when correctIds is set, otherwise to the
            // report. For example, with no change ids the cycle is report, original, report.
            if (this.isReportFile() || this.isCorrectFile()) {
                switchTag = "view_origin";
            } else if (LbStrUtil.isNotBlank(correctIds)) {
                switchTag = "view_correct";
            }

            this.switchFileView(switchTag);

            // 分享
        } else if (v.getId() == R.id.bl_iha_right_img3) {

            this.showLoading();
            // The share permission check runs with reportIds and a callback; the loading indicator
            // stays up until onShareCheck or onShareError runs.
            CommShareUtil.isReportAllowShare(reportIds, new BL_Consumer<Boolean>() {
                @Override
                public void onAccept(Boolean aBoolean) {
                    ReportDetailVpsActivity.this.onShareCheck(aBoolean);
                }
            }, throwable -> ReportDetailVpsActivity.this.onShareError(throwable));
        }

        // 提交
        else if (v.getId() == R.id.bmp_vps_ard_operate_submit) {

            // Both branches end in this callback, so submitAuditPerson always builds the request.
            final LbConsumer<AL_CheckPersonListPojo> callBack = pojo -> ReportDetailVpsActivity.this.submitAuditPerson(pojo);

            // 指定审核人
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                // When the tenant requires a named auditor, reviewers of kind report_audit are
                // loaded and picked first; otherwise the report is submitted with no auditor.
                mPresenter.loadReviewers("report_audit", list -> {
                    ReportDetailVpsActivity.this.showAuditPersonPicker(callBack, list);
                });

            } else {
                callBack.onAccept(null);
            }
        }

        // 退回
        else if (v.getId() == R.id.bmp_vps_ard_operate_delete) {

            // Returning the reports happens only after the user confirms.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?", o -> ReportDetailVpsActivity.this.deleteReport(o));
        }

        // 驳回
        else if (v.getId() == R.id.bmp_vps_ard_operate_approval_reject || v.getId() == R.id.bmp_vps_ard_operate_ratify_reject) {
            if (rejectDialog == null) {
                this.createRejectDialog();
            }
            // One reject dialog serves both approval and ratify; the pressed button's id sets the
            // ratify flag on a fresh ApprovalRejectPojo built from reportList.
            boolean ratify = v.getId() == R.id.bmp_vps_ard_operate_ratify_reject;
            ApprovalRejectPojo pojo = new ApprovalRejectPojo(reportList).reInitRatify(ratify);
            rejectDialog.changePageInfo(pojo).show();
        }

        // 通过
        else if (v.getId() == R.id.bmp_vps_ard_operate_approval_adopt || v.getId() == R.id.bmp_vps_ard_operate_ratify_adopt) {

            boolean ratify = v.getId() == R.id.bmp_vps_ard_operate_ratify_adopt;

            // 预先拉取变更日期
            if (mPresenter == null) {
                return;
            }
            // The presenter fetches the change report date first, and the adopt picker then opens
            // with that date preset.
            mPresenter.fetchCorrectReportDate(reportList, ratify, correctDate -> {
                this.showAdoptPicker(ratify, correctDate);
            });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component injects filePojo, which initIntentData calls init on, so this
        // injection must happen before initData runs.
        DaggerReportDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
