/*
 * Shows the PDF for one or more check reports and lets the user switch between the report,
 * correction and original files, re-download the current file, share it, and run edit, approval or
 * ratify actions on the reports. initData reads the intent extras into reportList and the derived
 * id strings, then requests storage permission; the callback either renders a valid local PDF
 * through refreshPage or asks the presenter to open the report file. The injected filePojo always
 * describes the file on screen and is refilled in place with init(), while fileMap caches one
 * descriptor per view tag so switching back reuses it. Which operation buttons appear depends on
 * pageTag. The approve and reject dialogs are created on first use, and their callbacks build
 * parameter maps that go to the presenter.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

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
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckPlanView;
import com.project.bmp_liftSite.di.component.DaggerReportDetailComponent;
import com.project.bmp_liftSite.mvp.presenter.ReportDetailPresenterLfs;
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

public class ReportDetailLfsActivity extends BL_Activity<ReportDetailPresenterLfs> implements CheckPlanView {
    /**
     * Current-file descriptor supplied by injection; switching files copies values into this same
     * object with init() instead of replacing it.
     */
    @Inject
    LaFilePojo filePojo;
    private String pageTitle = "";
    private String pageTag = "";
    /**
     * Reports handed in by the caller. Null items and items of other types are dropped while
     * reading, and the list is passed to both the reject and the adopt dialogs.
     */
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();
    /**
     * These joined id and number strings are derived from reportList by loadReportIds and stay
     * empty when no list is passed. A non-blank correctIds decides that the toggle and the initial
     * cache key use the correction file rather than the report file.
     */
    private String checkLogIds = "";
    private String checkPlanIds = "";
    private String reportIds = "";
    private String correctIds = "";
    private String reportNos = "";
    private String gybFileBusType = "";
    /**
     * Cache keyed by "view_report", "view_correct" or "view_origin", so that returning to a file
     * reuses its descriptor instead of rebuilding its name and path.
     */
    private Map<String, LaFilePojo> fileMap = new HashMap<>();
    private LinearLayout rootLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightImgLayout;
    private ImageView rotateImg;
    private ImageView pdfTypeImg;
    private ImageView shareImg;
    private PDFView pdfView;
    private LinearLayout operateLayout;
    private TextView deleteBtn;
    private TextView submitBtn;
    private TextView approvalRejectBtn;
    private TextView approvalAdoptBtn;
    private TextView ratifyRejectBtn;
    private TextView ratifyAdoptBtn;
    private ApprovalRejectDialog rejectDialog;
    private ApprovalAdoptDialog adoptDialog;

    /**
     * The order of steps matters here: the report list is read and loadReportIds runs before the
     * incoming file is stored, because correctIds chooses the cache key it goes under.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        // The extra is fetched and type-checked before use, so a missing, null or non-ArrayList
        // extra leaves reportList as it was.
        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            reportList.clear();
            ArrayList<?> list = (ArrayList<?>) getIntent().getSerializableExtra("bl_page_pojo_list");
            for (Object item : list) {
                if (item == null || !(item instanceof AL_CheckReportListPojo)) {
                    continue;
                }
                reportList.add((AL_CheckReportListPojo) item);
            }
        }
        loadReportIds();
        if (getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            // This local variable shadows the injected field. The field keeps its own instance and
            // is only filled from this one through init.
            LaFilePojo filePojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            // Example: if the reports carry correction ids, the starting file is cached as
            // "view_correct"; otherwise it is cached as "view_report".
            fileMap.put(LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report", filePojo);
            this.filePojo.init(filePojo);
        }
    }

    /**
     * Reached only after the server check allows sharing. Users for whom isJz() is true get a
     * picker with an extra upload option; all other users go straight to the share call, which
     * also records the share.
     */
    private void shareLocalFile() {
        if (!filePojo.isFileLocalValid()) {
            showMessage("分享失败,无效的本地文件!");
            return;
        }
        if (AL_UserUtil.getInstance().isJz()) {
            List<String> options = new ArrayList<>();
            options.add("上传监管平台");
            options.add("分享");
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", options,
                    choice -> handleShareChoice(choice));
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    private void initAdoptDialog() {
        // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, and its
        // height wraps the content.
        adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((dialog, pojo) -> submitAdopt(dialog, pojo));
    }

    /**
     * The activity itself handles these clicks, and onClick dispatches on the view id.
     */
    private void setOperateClickListeners() {
        deleteBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        approvalRejectBtn.setOnClickListener(this);
        approvalAdoptBtn.setOnClickListener(this);
        ratifyRejectBtn.setOnClickListener(this);
        ratifyAdoptBtn.setOnClickListener(this);
    }

    private void loadReportIds() {
        // An empty or null list returns early, so every id string keeps its empty default.
        if (reportList == null || reportList.size() <= 0) {
            return;
        }
        checkLogIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
        checkPlanIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
        reportIds = CommReportUtil.getReportIdsFromReport(reportList);
        correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
        reportNos = CommReportUtil.getReportNosFromReport(reportList);
        gybFileBusType = CommReportUtil.getGybFileBusType(reportList);
    }

    private void initRejectDialog() {
        // Same sizing as the adopt dialog; its callback sends the rejection.
        rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        rejectDialog.setCallBack((dialog, pojo) -> submitReject(dialog, pojo));
    }

    /**
     * These three predicates classify the current file by its bus type: "20" means correction, "2"
     * means original and "3" means report. A null filePojo, or any other type, matches none of
     * them.
     */
    private boolean isCorrectFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    private boolean isOriginFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    private boolean isReportFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    /**
     * The upload option shows a queued message; any other choice shares the current local file.
     */
    private void handleShareChoice(String choice) {
        if (LbStrUtil.toValidStr(choice).equals("上传监管平台")) {
            showMessage("已进入上传队列");
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    /**
     * Builds the adopt request from the dialog's pojo. On the approval step the request is sent at
     * once and the dialog closes. On the ratify step each report's audit date is first compared
     * with the adopt date, and a confirmation is asked for if any gap is too large.
     */
    private void submitAdopt(LbDialog dialog, ApprovalAdoptPojo pojo) {
        if (pojo == null) {
            return;
        }
        Map paramMap = new HashMap<>();
        paramMap.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        paramMap.put("auditDate", BL_DateUtil.formatDateTime(pojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("auditRemark", LbStrUtil.toValidStr(pojo.getAdoptRemark()));
        // A specific approver is sent only on the approval step, and only when the tenant requires
        // one and a person was chosen.
        if (!pojo.isRatify() && pojo.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pojo.getAdoptPerson())) {
            paramMap.put("specifyApprovalBy", pojo.getAdoptPerson());
        }
        // The upload and queue flags apply only to ratification and are left out when blank.
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsUpload())) {
            paramMap.put("isUpload", pojo.getIsUpload());
        }
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsQueue())) {
            paramMap.put("isQueue", pojo.getIsQueue());
        }
        if (!pojo.isRatify()) {
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(paramMap, false);
            }
            if (dialog != null) {
                dialog.close();
            }
            return;
        }
        // 批准日期与审核日期相差超过10天时需再次确认
        boolean isValidAdopt = true;
        // Stops at the first report whose compareTwoDays value, from audit date to adopt date, is
        // above 10. For example, 10 passes and 11 triggers the confirmation; null reports are
        // skipped.
        for (AL_CheckReportListPojo checkReportListPojo : pojo.getReportList()) {
            if (checkReportListPojo == null) {
                continue;
            }
            if (BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(checkReportListPojo.getAuditDate()),
                    BL_DateUtil.dateStringToDate(pojo.getAdoptDate())) <= 10) {
                continue;
            }
            isValidAdopt = false;
            break;
        }
        if (isValidAdopt) {
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(paramMap, true);
            }
        } else {
            // The warning text depends on whether the dialog holds one report or several.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s,是否继续批准?", pojo.getReportList().size() == 1
                    ? "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告"),
                    option -> submitAdoptConfirmed(paramMap, option));
        }
        // The adopt dialog closes before the confirmation is answered, and the confirm callback
        // sends the paramMap that was already built.
        dialog.close();
    }

    /**
     * Runs when the user confirms. The chosen option is ignored and the request is sent as a
     * ratification.
     */
    private void submitAdoptConfirmed(Map paramMap, Object option) {
        if (mPresenter != null) {
            mPresenter.adoptCheckReport(paramMap, true);
        }
    }

    /**
     * Storage permission callback. If there is no valid local copy, the presenter is asked to open
     * the report file; otherwise the local PDF is rendered at once.
     */
    private void onPermissionResult(int i) {
        if (filePojo == null || !filePojo.isFileLocalValid()) {
            if (mPresenter != null) {
                this.mPresenter.openReportFile();
            }
            return;
        }
        refreshPage();
    }

    /**
     * A rejection stamps the current time as the audit date instead of a chosen date. The pojo's
     * ratify flag tells the presenter which step is being rejected.
     */
    private void submitReject(LbDialog dialog, ApprovalRejectPojo pojo) {
        if (pojo == null) {
            return;
        }
        Map paramMap = new HashMap<>();
        paramMap.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        paramMap.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("rejectStatus", LbStrUtil.toValidStr(pojo.getRejectStatus()));
        paramMap.put("auditRemark", LbStrUtil.toValidStr(pojo.getRejectReason()));
        if (mPresenter != null) {
            mPresenter.rejectCheckReport(paramMap, pojo.isRatify());
        }
        if (dialog != null) {
            dialog.close();
        }
    }

    /**
     * Every button is hidden first, then only the pair that matches pageTag is shown: delete and
     * submit for edit, approval reject and adopt for approval, ratify reject and adopt for ratify.
     * Any other tag leaves the whole bar hidden.
     */
    public void updateOperateButtons() {
        operateLayout.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        approvalRejectBtn.setVisibility(View.GONE);
        approvalAdoptBtn.setVisibility(View.GONE);
        ratifyRejectBtn.setVisibility(View.GONE);
        ratifyAdoptBtn.setVisibility(View.GONE);
        if (pageTag.equals("bl_page_edit")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_approval")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.VISIBLE);
            approvalAdoptBtn.setVisibility(View.VISIBLE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_ratify")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.VISIBLE);
            ratifyAdoptBtn.setVisibility(View.VISIBLE);
        }
    }

    public void updateRightImage() {
        // The icon shows where the toggle leads, not the current file: while a report or
        // correction is shown it offers the original; otherwise it offers the report.
        pdfTypeImg.setImageResource(isReportFile() || isCorrectFile() ? R.drawable.al_pdf_origin : R.drawable.al_pdf_report);
    }

    /**
     * Dispatches to the presenter download that matches the current file type. isNetRefresh is
     * true only from the rotate button. A non-blank type that none of the predicates recognise
     * does nothing.
     */
    public void refreshFile(boolean isNetRefresh) {
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            showMessage("刷新失败,未知的附件类型");
            return;
        }
        if (isReportFile()) {
            mPresenter.downloadReportFile(isNetRefresh);
            return;
        }
        if (isCorrectFile()) {
            mPresenter.downloadCorrectFile(isNetRefresh);
            return;
        }
        if (isOriginFile()) {
            mPresenter.downloadOriginalFile(isNetRefresh);
        }
    }

    /**
     * Re-renders the toggle icon, the PDF and the buttons from the current state; it is called
     * once a file is valid locally.
     */
    @Override
    public void refreshPage() {
        updateRightImage();
        loadPdf();
        updateOperateButtons();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component bound to this view and injects filePojo into this activity.
        DaggerReportDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_report_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // When the setting is on, the current user's name is laid over the screen as a watermark.
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }
        readIntentExtras();
        setOperateClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));
        rightImgLayout.setVisibility(View.VISIBLE);
        rotateImg.setImageResource(R.drawable.ic_gf_rotate);
        rotateImg.setVisibility(View.VISIBLE);
        rotateImg.setOnClickListener(this);
        pdfTypeImg.setVisibility(View.VISIBLE);
        pdfTypeImg.setOnClickListener(this);
        shareImg.setImageResource(R.drawable.al_pdf_share);
        // The share icon is hidden when the tenant forbids sharing reports.
        shareImg.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        shareImg.setOnClickListener(this);
        askPm(LbPmUtil.PM_EXTERNAL,
                7001,
                new LbPmTips("查看报告", "存储"),
                index -> onPermissionResult(index));
    }

    @Override
    protected void initView() {
        // Binds the header and operation-bar views that initData and updateOperateButtons later
        // use.
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rotateImg = findViewById(R.id.bl_iha_right_img);
        pdfTypeImg = findViewById(R.id.bl_iha_right_img2);
        shareImg = findViewById(R.id.bl_iha_right_img3);
        pdfView = findViewById(R.id.bmp_lfs_ard_pdfview);
        operateLayout = findViewById(R.id.bmp_lfs_ard_operate_layout);
        deleteBtn = findViewById(R.id.bmp_lfs_ard_operate_delete);
        submitBtn = findViewById(R.id.bmp_lfs_ard_operate_submit);
        approvalRejectBtn = findViewById(R.id.bmp_lfs_ard_operate_approval_reject);
        approvalAdoptBtn = findViewById(R.id.bmp_lfs_ard_operate_approval_adopt);
        ratifyRejectBtn = findViewById(R.id.bmp_lfs_ard_operate_ratify_reject);
        ratifyAdoptBtn = findViewById(R.id.bmp_lfs_ard_operate_ratify_adopt);
    }

    /**
     * Changes the shown file to the given tag. It returns early for a blank tag or when the tag
     * already matches the current file. A cached descriptor is reused and rendered if its local
     * copy is valid, or downloaded if not. Otherwise a new descriptor is derived from the current
     * one with the tag's business id and type, its network info cleared and a local path built
     * from the report numbers; it is then cached and fetched through refreshFile(false).
     */
    public void switchView(String fileTag) {
        if (LbStrUtil.isBlank(fileTag)) {
            return;
        }
        // 判断是否是同一个view
        if (filePojo != null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(fileTag)) {
            return;
        }
        if (fileMap.containsKey(fileTag) && fileMap.get(fileTag) != null) {
            filePojo.init(fileMap.get(fileTag));
            if (filePojo.isFileLocalValid()) {
                refreshPage();
            } else {
                refreshFile(false);
            }
            return;
        }
        // The branches differ only in business id, type and local file name. An unknown tag builds
        // nothing, and refreshFile then acts on the current file unchanged.
        if (fileTag.equals("view_report")) {
            LaFilePojo pojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(reportIds)
                    .setFileBusType("3")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));
            fileMap.put("view_report", pojo);
            filePojo.init(pojo);
        } else if (fileTag.equals("view_correct")) {
            LaFilePojo pojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(correctIds)
                    .setFileBusType("20")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));
            fileMap.put("view_correct", pojo);
            filePojo.init(pojo);
        } else if (fileTag.equals("view_origin")) {
            LaFilePojo pojo = new LaFilePojo()
                    .init(filePojo)
                    .setFileBusId(checkLogIds)
                    .setFileBusType("2")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));
            fileMap.put("view_origin", pojo);
            filePojo.init(pojo);
        }
        refreshFile(false);
    }

    /**
     * Renders only from the local path. An invalid local file shows a message and leaves the
     * viewer as it was.
     */
    public void loadPdf() {
        if (!filePojo.isFileLocalValid()) {
            showMessage("无效的本地文件!");
            return;
        }
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if (v.getId() == R.id.bl_iha_right_img) {
            refreshFile(true);
        } else if (v.getId() == R.id.bl_iha_right_img2) {
            // Picks the toggle target: from a report or correction it goes to the original; from
            // the original it goes to the correction when correction ids exist, and to the report
            // otherwise.
            String fileTag = isReportFile() || isCorrectFile()
                    ? "view_origin"
                    : LbStrUtil.isNotBlank(correctIds)
                    ? "view_correct" : "view_report";
            switchView(fileTag);
        } else if (v.getId() == R.id.bl_iha_right_img3) {
            // Sharing waits for a server check per report id, and both callbacks hide this loading
            // indicator.
            showLoading();
            CommShareUtil.isReportAllowShare(reportIds,
                    success -> onShareCheckResult(success),
                    error -> onShareCheckError(error));
        } else if (v.getId() == R.id.bmp_lfs_ard_operate_submit) {
            // When the tenant requires a chosen auditor, the presenter's "report_audit" person
            // list feeds a picker and the selection triggers the submit; otherwise the submit is
            // sent with no auditor.
            LbConsumer<AL_CheckPersonListPojo> consumer = pojo -> submitWithAuditor(pojo);
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                mPresenter.getPersonList("report_audit", list -> showAuditorPicker(consumer, list));
            } else {
                consumer.onAccept(null);
            }
        } else if (v.getId() == R.id.bmp_lfs_ard_operate_delete) {
            // The user must confirm before the delete call is made; the chosen option itself is
            // not used.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?", object -> deleteReport(object));
        } else if (v.getId() == R.id.bmp_lfs_ard_operate_approval_reject || v.getId() == R.id.bmp_lfs_ard_operate_ratify_reject) {
            // The reject dialog is created once and reused for both approval and ratify, which are
            // told apart by isRatify.
            if (rejectDialog == null) {
                initRejectDialog();
            }
            final boolean isRatify = v.getId() == R.id.bmp_lfs_ard_operate_ratify_reject;
            rejectDialog.changePageInfo(new ApprovalRejectPojo(reportList).reInitRatify(isRatify)).show();
        } else if (v.getId() == R.id.bmp_lfs_ard_operate_approval_adopt || v.getId() == R.id.bmp_lfs_ard_operate_ratify_adopt) {
            final boolean isRatify = v.getId() == R.id.bmp_lfs_ard_operate_ratify_adopt;
            if (mPresenter == null) {
                return;
            }
            // The adopt dialog opens only after the presenter supplies a date for these reports
            // through getCorrectDate.
            mPresenter.getCorrectDate(reportList, isRatify, date -> showAdoptDialog(isRatify, date));
        }
    }

    private void onShareCheckResult(Boolean isAllowShare) {
        // Ends the loading started in onClick before acting on the result.
        hideLoading();
        if (isAllowShare) {
            shareLocalFile();
        } else {
            AL_DialogUtil.showToast(R.string.al_error_share);
        }
    }

    private void onShareCheckError(Throwable throwable) {
        hideLoading();
        showMessage(throwable.getMessage());
    }

    private void submitWithAuditor(AL_CheckPersonListPojo checkPersonListPojo) {
        // Sends the joined report ids, plus the auditor's id when one was picked.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("reportIds", reportIds);
        if (checkPersonListPojo != null) {
            paramMap.put("specifyAuditBy", checkPersonListPojo.getId());
        }
        mPresenter.submitCheckReport(paramMap);
    }

    private void showAuditorPicker(LbConsumer<AL_CheckPersonListPojo> consumer, List list) {
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", list, consumer);
    }

    private void deleteReport(Object option) {
        if (mPresenter == null) {
            return;
        }
        // Sends both the report ids and the plan ids to the presenter's delete call.
        mPresenter.deleteCheckReport(reportIds, checkPlanIds);
    }

    private void showAdoptDialog(boolean isRatify, String adoptDate) {
        // The adopt dialog is created once and reused. Naming an approver is offered only on the
        // approval step, and only when the tenant enables it.
        if (adoptDialog == null) {
            initAdoptDialog();
        }
        adoptDialog.changePageInfo(new ApprovalAdoptPojo(reportList)
                .setRatify(isRatify)
                .setAdoptDate(adoptDate)
                .setSpecifyReportApprovalBy(!isRatify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy()))
                .show();
    }
}
