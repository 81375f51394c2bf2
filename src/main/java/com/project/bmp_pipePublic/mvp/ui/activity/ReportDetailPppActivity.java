/*
 * Shows a PDF tied to one or more inspection reports and lets the user switch between the report,
 * correction and original-record files, share the file, and run workflow actions: submit, return,
 * approve or reject, and ratify. initData reads the intent, derives joined id strings from the
 * report list, seeds the current file and a per-view cache, then asks for storage permission; the
 * permission callback either asks the presenter to open the file or redraws. All file handling
 * goes through the single injected filePojo, which is refilled in place with init(). Dialog
 * callbacks build request maps and hand them to the presenter.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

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
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.component.ReportDetailComponentImpl;
import com.project.bmp_pipePublic.mvp.contract.CheckReportView;
import com.project.bmp_pipePublic.mvp.presenter.ReportDetailPresenterPpp;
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

public class ReportDetailPppActivity extends BL_Activity<ReportDetailPresenterPpp> implements CheckReportView {

    /**
     * The file on screen. This reference is never replaced; other file objects are copied into it
     * with init(), so every helper and refresh reads this one instance.
     */
    @Inject
    LaFilePojo filePojo;

    /* * * * * * * * * * 布局 * * * * * * * * * */

    // 标题控件
    private LinearLayout headerLayout;
    private LinearLayout leftImgLayout, centerTitleLayout, rightImgLayout;
    private ImageView leftImg, rightImg, rightImg2, rightImg3;
    private TextView centerTitle;
    // 报告控件
    private PDFView pdfView;
    // 操作栏
    private LinearLayout operateLayout;
    private TextView deleteBtn, submitBtn, approvalRejectBtn, approvalAdoptBtn, ratifyRejectBtn, ratifyAdoptBtn;

    /* * * * * * * * * * 参数 * * * * * * * * * */

    private String pageTitle = "", pageTag = "";
    /**
     * Filled only from the intent; the id strings, the reject and adopt dialogs all work from this
     * list.
     */
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();

    // 报告集合上衍生的Ids
    private String checkLogIds = "", checkPlanIds = "", reportIds = "", correctIds = "", reportNos = "", gybFileBusType = "";

    /**
     * Caches one file object per view tag ("view_report", "view_correct", "view_origin"), so
     * switching back to a view reuses its id, type and local path.
     */
    private Map<String, LaFilePojo> filePojoMap = new HashMap<>();

    /* * * * * * * * * * 弹框 * * * * * * * * * */

    private ApprovalRejectDialog rejectDialog;
    /**
     * Both dialogs are built lazily on first use and reused afterwards, with fresh page data each
     * time they are shown.
     */
    private ApprovalAdoptDialog adoptDialog;

    /* * * * * * * * * * 处理过程 * * * * * * * * * */

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppp_activity_report_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component and injects filePojo; view(this) binds this activity as
        // the presenter's view.
        ReportDetailComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        // 初始化水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // Overlays the current user's name as a watermark when the user setting asks for it.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        // 读取上个页面传过来的参数
        readIntentExtras();

        // 初始化操作按钮
        setOperateClickListeners();

        // 标题栏
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // pageTitle is set only by readIntentExtras above, so that call must stay first; a blank
        // title falls back to the generic file-view string.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));

        rightImgLayout.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.ic_gf_rotate);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setOnClickListener(this);
        rightImg3.setImageResource(R.drawable.al_pdf_share);
        // The share icon is hidden entirely when the tenant forbids sharing reports.
        rightImg3.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        rightImg3.setOnClickListener(this);

        // Loading the file waits for the storage permission request (code 7001);
        // onPermissionResult continues the flow.
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("查看报告", "存储"), this::onPermissionResult);
    }

    @Override
    protected void initView() {
        // initData configures these views, so they must be looked up before it runs.
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        rightImg2 = findViewById(R.id.bl_iha_right_img2);
        rightImg3 = findViewById(R.id.bl_iha_right_img3);

        pdfView = findViewById(R.id.bmp_ppp_ard_pdfview);

        operateLayout = findViewById(R.id.bmp_ppp_ard_operate_layout);
        deleteBtn = findViewById(R.id.bmp_ppp_ard_operate_delete);
        submitBtn = findViewById(R.id.bmp_ppp_ard_operate_submit);
        approvalRejectBtn = findViewById(R.id.bmp_ppp_ard_operate_approval_reject);
        approvalAdoptBtn = findViewById(R.id.bmp_ppp_ard_operate_approval_adopt);
        ratifyRejectBtn = findViewById(R.id.bmp_ppp_ard_operate_ratify_reject);
        ratifyAdoptBtn = findViewById(R.id.bmp_ppp_ard_operate_ratify_adopt);
    }

    // 操作按钮的点击监听
    private void setOperateClickListeners() {
        deleteBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        approvalRejectBtn.setOnClickListener(this);
        approvalAdoptBtn.setOnClickListener(this);
        ratifyRejectBtn.setOnClickListener(this);
        ratifyAdoptBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if (v.getId() == R.id.bl_iha_right_img) {
            refreshFile(true);
        } else if (v.getId() == R.id.bl_iha_right_img2) {
            // Toggles between the original record and a report view. When the original (neither
            // type "3" nor "20") is showing, it goes to the correction if correctIds is non-blank,
            // else to the report. From the report or the correction it goes to the original.
            switchFileView(!isReportFile() && !isCorrectFile() ? (LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report") : "view_origin");
        } else if (v.getId() == R.id.bl_iha_right_img3) {
            showLoading();
            // The share check is asynchronous; the loading indicator shown here is hidden in both
            // the result and the error callback.
            CommShareUtil.isReportAllowShare(reportIds, this::onShareCheckResult, this::onShareCheckError);
        } else if (v.getId() == R.id.bmp_ppp_ard_operate_submit) {
            LbConsumer<AL_CheckPersonListPojo> consumer = this::submitWithAuditor;
            // When the tenant requires a named auditor, users for "report_audit" are loaded and
            // picked first. Otherwise submission goes ahead with null, so no specifyAuditBy is
            // sent.
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                mPresenter.loadUserList("report_audit", list -> showAuditorPicker(consumer, list));
            } else {
                consumer.onAccept(null);
            }
        } else if (v.getId() == R.id.bmp_ppp_ard_operate_delete) {
            // deleteReport only runs if the user confirms this dialog.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?", this::deleteReport);
        } else if (v.getId() == R.id.bmp_ppp_ard_operate_approval_reject || v.getId() == R.id.bmp_ppp_ard_operate_ratify_reject) {
            //审批拒绝，复审拒绝
            if (rejectDialog == null) {
                initRejectDialog();
            }
            boolean isReview = v.getId() == R.id.bmp_ppp_ard_operate_ratify_reject;
            // One reject dialog serves both first approval and ratification; the ratify flag
            // decides which presenter path submitReject takes.
            rejectDialog.changePageInfo(new ApprovalRejectPojo(reportList).reInitRatify(isReview)).show();
        } else if (v.getId() == R.id.bmp_ppp_ard_operate_approval_adopt || v.getId() == R.id.bmp_ppp_ard_operate_ratify_adopt) {
            //审批通过，复审通过
            if (mPresenter == null) return;
            boolean ratify = v.getId() == R.id.bmp_ppp_ard_operate_ratify_adopt;
            // The presenter supplies the default adopt date before the dialog opens, so the dialog
            // only appears once that callback fires.
            mPresenter.fetchCorrectReportDate(reportList, ratify, pagePojo -> showAdoptDialog(ratify, pagePojo));
        }
    }

    /**
     * 初始化拒绝的弹框
     */
    private void initRejectDialog() {
        // Dialog width is 90% of the screen, e.g. a 1080 px wide screen gives 972 px.
        rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        rejectDialog.setCallBack((dialog, rejectPojo) -> submitReject(dialog, rejectPojo));
    }

    // 拒绝
    private void submitReject(LbDialog dialog, ApprovalRejectPojo pagePojo) {
        if (pagePojo == null) return;

        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("reportIds", LbChooseUtil.getAllIdList(pagePojo.getReportList()));
        // The reject time is the device clock at the moment of submission, not a user-chosen date.
        bodyMap.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        bodyMap.put("rejectStatus", LbStrUtil.toValidStr(pagePojo.getRejectStatus()));
        bodyMap.put("auditRemark", LbStrUtil.toValidStr(pagePojo.getRejectReason()));

        if (mPresenter != null) {
            mPresenter.rejectReport(bodyMap, pagePojo.isRatify());
        }

        // The dialog closes whether or not a presenter was available to send the request.
        if (dialog != null) dialog.close();
    }

    /**
     * 初始化通过的弹框
     */
    private void initAdoptDialog() {
        // Same 90% width rule as the reject dialog.
        adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((dialog, adoptPojo) -> submitAdopt(dialog, adoptPojo));
    }

    // 通过
    private void submitAdopt(LbDialog dialog, ApprovalAdoptPojo pagePojo) {
        if (pagePojo == null) return;
        // 请求体
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("reportIds", LbChooseUtil.getAllIdList(pagePojo.getReportList()));
        bodyMap.put("auditDate", BL_DateUtil.formatDateTime(pagePojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        bodyMap.put("auditRemark", LbStrUtil.toValidStr(pagePojo.getAdoptRemark()));
        // An explicit approver is sent only on first approval, only when the tenant requires one,
        // and only if a person was actually chosen.
        if (!pagePojo.isRatify() && pagePojo.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pagePojo.getAdoptPerson())) {
            bodyMap.put("specifyApprovalBy", pagePojo.getAdoptPerson());
        }
        // isUpload and isQueue are sent only for ratification and only when set.
        if (pagePojo.isRatify() && LbStrUtil.isNotBlank(pagePojo.getIsUpload())) {
            bodyMap.put("isUpload", pagePojo.getIsUpload()); // 是否上传监管平台
        }
        if (pagePojo.isRatify() && LbStrUtil.isNotBlank(pagePojo.getIsQueue())) {
            bodyMap.put("isQueue", pagePojo.getIsQueue()); // 是否进入上传队列
        }

        // 审批，直接提交
        if (!pagePojo.isRatify()) {
            // First-level approval needs no date check and is sent at once.
            if (mPresenter != null) mPresenter.adoptReport(bodyMap, false);
            if (dialog != null) dialog.close();
            return;
        }

        // 复审，判断复审日期
        boolean isAllInTenDays = true;
        // Stops at the first report whose day count from its audit date to the adopt date exceeds
        // 10. A count of 11 asks for confirmation, exactly 10 does not. Null entries are skipped,
        // and an empty list counts as all within range.
        for (AL_CheckReportListPojo reportPojo : pagePojo.getReportList()) {
            if (reportPojo == null) continue;
            long dayDiff = BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(reportPojo.getAuditDate()), BL_DateUtil.dateStringToDate(pagePojo.getAdoptDate()));
            if (dayDiff > 10) {
                isAllInTenDays = false;
                break;
            }
        }

        // 复审，日期在10天内
        if (isAllInTenDays) {
            if (mPresenter != null) mPresenter.adoptReport(bodyMap, true);
            dialog.close();
            return;
        }

        // 复审，日期不在10天内
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                String.format("%s,是否继续批准?", pagePojo.getReportList().size() == 1 ? "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告"),
                o -> {
                    // The ratify request is sent only if the user confirms the out-of-range
                    // warning.
                    if (mPresenter != null) mPresenter.adoptReport(bodyMap, true);
                });

        // The adopt dialog closes as soon as the warning appears, so cancelling the warning sends
        // nothing and the dialog must be reopened.
        dialog.close();
    }

    /* * * * * * * * * * 读取 * * * * * * * * * */

    private void readIntentExtras() {
        // Without an intent, every parameter keeps its empty default and the report list stays
        // empty.
        if (getIntent() == null) return;

        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }

        // The list extra is used only when it is an ArrayList; elements that are null or not
        // report objects are dropped.
        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            reportList.clear();
            for (Object obj : (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                if (obj != null && obj instanceof AL_CheckReportListPojo) {
                    reportList.add((AL_CheckReportListPojo) obj);
                }
            }
        }

        // Ids are derived before the file extra is read, because correctIds decides which cache
        // key that file is stored under.
        loadReportIds();

        if (getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            LaFilePojo filePojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            // A passed-in file counts as the correction view when correction ids exist, otherwise
            // as the report view.
            filePojoMap.put(LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report", filePojo);
            // Copies the passed file into the injected instance instead of replacing the
            // reference.
            this.filePojo.init(filePojo);
        }
    }

    private void loadReportIds() {
        // An empty list leaves every id string as "", which later requests send as is.
        if (reportList != null && reportList.size() > 0) {
            checkLogIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
            checkPlanIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
            reportIds = CommReportUtil.getReportIdsFromReport(reportList);
            correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
            reportNos = CommReportUtil.getReportNosFromReport(reportList);
            gybFileBusType = CommReportUtil.getGybFileBusType(reportList);
        }
    }

    private void shareFile() {
        // Only a file already downloaded to local storage can be shared.
        if (!filePojo.isFileLocalValid()) {
            showMessage("分享失败,无效的本地文件!");
            return;
        }

        // For these users a picker offers upload or share first; everyone else goes straight to
        // sharing, which also records the share.
        if (AL_UserUtil.getInstance().isJz()) {
            List<String> list = new ArrayList<>();
            list.add("上传监管平台");
            list.add("分享");
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", list, (LbConsumer<String>) this::onSharePicked);
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    private void onSharePicked(String str) {
        if (LbStrUtil.toValidStr(str).equals("上传监管平台")) {
            showMessage("已进入上传队列");
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    /**
     * 分享检查成功
     */
    private void onShareCheckResult(Boolean isAllowed) {
        hideLoading();
        if (isAllowed) {
            shareFile();
        } else {
            AL_DialogUtil.showToast(R.string.al_error_share);
        }
    }

    /**
     * 分享检查失败
     */
    private void onShareCheckError(Throwable error) {
        hideLoading();
        showMessage(error.getMessage());
    }

    @Override
    public void refreshView() {
        // Updates the toggle icon, loads the PDF, then the buttons, all based on the current
        // filePojo and pageTag.
        updateRightImg();
        loadPdf();
        updateOperateButtons();
    }

    // 更新右边的按钮
    public void updateRightImg() {
        // The icon shows the view the toggle would switch to, matching the choice made in onClick.
        rightImg2.setImageResource(!isReportFile() && !isCorrectFile() ? R.drawable.al_pdf_report : R.drawable.al_pdf_origin);

    }

    // 刷新文件
    public void refreshFile(boolean isRequest) {
        // A file with no business type cannot be reloaded, because the type picks which presenter
        // call to make.
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            showMessage("刷新失败,未知的附件类型");
            return;
        }

        // Types "2", "3" and "20" map to original, report and correction; any other type does
        // nothing. isRequest is true from the rotate button and false when switching views.
        if (isOriginFile()) {
            mPresenter.viewOriginalFile(isRequest);
        } else if (isReportFile()) {
            mPresenter.viewReportFile(isRequest);
        } else if (isCorrectFile()) {
            mPresenter.viewCorrectFile(isRequest);
        }
    }

    // 加载Pdf
    public void loadPdf() {
        // Nothing is drawn if the local file is missing or invalid; only a message is shown.
        if (!filePojo.isFileLocalValid()) {
            showMessage("无效的本地文件!");
            return;
        }
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    // 切换文件显示
    public void switchFileView(String tag) {
        // A blank tag is ignored.
        if (LbStrUtil.isBlank(tag)) return;

        // 判断已经是当前选择中的
        if (filePojo != null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(tag)) {
            // The current file's type already maps to the requested tag, so nothing is reloaded.
            return;
        }

        // 不为空
        if (filePojoMap.containsKey(tag) && filePojoMap.get(tag) != null) {
            // A cached view is copied into the current file. It is shown at once when its local
            // file is valid, and otherwise the presenter is asked to load it.
            filePojo.init(filePojoMap.get(tag));
            if (filePojo.isFileLocalValid()) {
                refreshView();
            } else {
                refreshFile(false);
            }
            return;
        }

        // 报告
        if (tag.equals("view_report")) {
            // A new view entry starts from the current file, swaps in the ids and type for that
            // view, and clears the network info. Its local path points to a data file named from
            // the report numbers, so each view has its own local file.
            LaFilePojo localFilePojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(reportIds)
                    .setFileBusType("3")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));
            filePojoMap.put(tag, localFilePojo);
            filePojo.init(localFilePojo);
        }
        // 批量更正
        else if (tag.equals("view_correct")) {
            LaFilePojo localFilePojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(correctIds)
                    .setFileBusType("20")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));
            filePojoMap.put(tag, localFilePojo);
            filePojo.init(localFilePojo);
        }

        // 原始记录
        else if (tag.equals("view_origin")) {
            LaFilePojo localFilePojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(checkLogIds)
                    .setFileBusType("2")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));
            filePojoMap.put(tag, localFilePojo);
            filePojo.init(localFilePojo);
        }

        // Runs for newly built views and for unknown tags; with an unknown tag filePojo is
        // unchanged, so the current type is reloaded.
        refreshFile(false);
    }

    // 设置是否显示操作栏
    public void updateOperateButtons() {
        // Every action is hidden first. Then only the set matching pageTag is shown, so any other
        // tag leaves the bar hidden.
        operateLayout.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        approvalRejectBtn.setVisibility(View.GONE);
        approvalAdoptBtn.setVisibility(View.GONE);
        ratifyRejectBtn.setVisibility(View.GONE);
        ratifyAdoptBtn.setVisibility(View.GONE);

        // 编辑
        if (pageTag.equals("bl_page_edit")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        }

        // 审批
        else if (pageTag.equals("bl_page_approval")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.VISIBLE);
            approvalAdoptBtn.setVisibility(View.VISIBLE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        }

        // 复审
        else if (pageTag.equals("bl_page_ratify")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.VISIBLE);
            ratifyAdoptBtn.setVisibility(View.VISIBLE);
        }
    }

    // 提交就进行选择人员
    private void submitWithAuditor(AL_CheckPersonListPojo chooseUser) {
        // reportIds holds all listed reports joined into one string, so they are submitted
        // together; specifyAuditBy is added only when a user was picked.
        Map<String, String> partMap = new HashMap<>();
        partMap.put("reportIds", reportIds);
        if (chooseUser != null) {
            partMap.put("specifyAuditBy", chooseUser.getId());
        }
        mPresenter.submitReport(partMap);
    }

    // 展示选择人员
    private void showAuditorPicker(LbConsumer<AL_CheckPersonListPojo> consumer, List<AL_CheckPersonListPojo> result) {
        // The consumer receives the picked person and goes on to submitWithAuditor.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", result, consumer);
    }

    // 退回
    private void deleteReport(Object o) {
        if (mPresenter == null) return;
        // Returning sends both report and check-plan ids derived from the list.
        mPresenter.deleteReport(reportIds, checkPlanIds);
    }

    // 展示批准或者复审对话框
    private void showAdoptDialog(boolean ratify, String s) {
        if (adoptDialog == null) {
            initAdoptDialog();
        }
        // s is the adopt date from the presenter; choosing an approver applies only to first
        // approval, not ratification.
        ApprovalAdoptPojo pagePojo = new ApprovalAdoptPojo(reportList).setRatify(ratify).setAdoptDate(s);
        pagePojo.setSpecifyReportApprovalBy(!ratify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy());
        adoptDialog.changePageInfo(pagePojo).show();
    }

    /* * * * * * * * * * 判断 * * * * * * * * * */

    // 是否是原始记录文件
    private boolean isOriginFile() {
        // These three checks read the same type codes that switchFileView assigns: "2", "3" and
        // "20".
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    // 是否是报告文件
    private boolean isReportFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    // 是否是更正文件
    private boolean isCorrectFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    /* * * * * * * * * * 权限 * * * * * * * * * */

    private void onPermissionResult(int arg) {
        // With no valid local file, the presenter is asked to open one; otherwise the cached local
        // file is shown right away.
        if (filePojo == null || !filePojo.isFileLocalValid()) {
            if (mPresenter != null) mPresenter.openFile();
        } else {
            refreshView();
        }
    }

}
