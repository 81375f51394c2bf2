/*
 * Shows one or more inspection reports, passed in through the intent, as a PDF, and lets the user
 * switch between the report, correction, original and supervision files and run edit, approval or
 * ratify actions on them. initData reads the extras, and loadReportIds turns reportList into
 * joined id strings. It then asks for storage permission: if the current file already has a valid
 * local copy it is displayed at once, otherwise the presenter opens it. The presenter calls back
 * refreshReport, which redraws the icon, the PDF and the buttons. The injected filePojo always
 * describes the file on screen; switching views copies a cached descriptor from filePojoMap into
 * it with init instead of replacing the field.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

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
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.CheckReportView;
import com.project.bmp_liftNormal.di.component.DaggerReportDetailLfnComponent;
import com.project.bmp_liftNormal.mvp.presenter.ReportDetailPresenterLfn;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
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

/**
 * Implements CheckReportView so the presenter can call refreshReport after it has fetched or
 * reloaded a file; the generic parameter ties mPresenter to ReportDetailPresenterLfn.
 */
public class ReportDetailLfnActivity extends BL_Activity<ReportDetailPresenterLfn> implements CheckReportView {

    /* ----------------------------------变量--------------------------------------*/
    private String pageTitle = "";
    /**
     * Chooses the report action buttons in updateButtonVisibility: "bl_page_edit",
     * "bl_page_approval" or "bl_page_ratify"; any other value, including the empty default, shows
     * none of them.
     */
    private String pageTag = "";

    /**
     * Only AL_CheckReportListPojo elements from the intent are kept; every id string below is
     * derived from this list, and the reject and adopt dialogs receive it whole.
     */
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();
    /**
     * When true, updateButtonVisibility shows the pull button.
     */
    private boolean syncFromPlatform = false;

    /**
     * Comma-joined ids built by CommReportUtil in loadReportIds; they stay "" when the list is
     * empty, and a non-blank correctIds makes the correction view the default report view.
     */
    private String checkLogIds = "";
    private String checkPlanIds = "";
    private String reportIds = "";
    private String correctIds = "";
    private String reportNos = "";
    private String checkType = "";
    /**
     * A blank value gives the gyb button a gray background, and a click on it then only shows a
     * message instead of switching files.
     */
    private String gybBusType = "";

    /**
     * Caches one descriptor per view tag ("view_report", "view_correct", "view_origin",
     * "view_gyb"), so returning to a view reuses its bus id and local path instead of building
     * them again.
     */
    private Map<String, LaFilePojo> filePojoMap = new HashMap<>();
    /**
     * Injected by Dagger in setupActivityComponent; this class never reassigns the field, it only
     * re-initializes it, so it must be injected before loadIntentExtras calls init on it.
     */
    @Inject
    LaFilePojo filePojo;

    /* -----------------------------------控件--------------------------------------*/
    private LinearLayout rootLayout;
    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightImgLayout;

    private ImageView leftImg;
    private ImageView rightImg;
    private ImageView rightImg2;
    private ImageView rightImg3;

    private TextView centerTitle;
    
    private PDFView pdfView;
    private LinearLayout operateLayout;
    private TextView deleteButton;
    private TextView submitButton;

    private TextView gybButton;
    private TextView pdfPullButton;
    private TextView approvalRejectButton;
    private TextView approvalAdoptButton;
    private TextView ratifyRejectButton;
    private TextView ratifyAdoptButton;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfn_activity_report_detail;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        rightImg2 = findViewById(R.id.bl_iha_right_img2);
        rightImg3 = findViewById(R.id.bl_iha_right_img3);
        pdfView = findViewById(R.id.bmp_lfn_ard_pdfview);
        operateLayout = findViewById(R.id.bmp_lfn_ard_operate_layout);
        deleteButton = findViewById(R.id.bmp_lfn_ard_operate_delete);
        submitButton = findViewById(R.id.bmp_lfn_ard_operate_submit);
        approvalRejectButton = findViewById(R.id.bmp_lfn_ard_operate_approval_reject);
        approvalAdoptButton = findViewById(R.id.bmp_lfn_ard_operate_approval_adopt);
        ratifyRejectButton = findViewById(R.id.bmp_lfn_ard_operate_ratify_reject);
        ratifyAdoptButton = findViewById(R.id.bmp_lfn_ard_operate_ratify_adopt);
        gybButton = findViewById(R.id.bmp_lfn_ard_operate_gyb);
        pdfPullButton = findViewById(R.id.bmp_lfn_ard_operate_pdf_pull);
    }

    /**
     * The order matters: extras are read before the title is set, because pageTitle comes from
     * them, and before the permission request, whose callback relies on filePojo and the id
     * strings.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化沉浸式工具栏
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        //水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // The watermark text is the current user's name, shown only when the user setting asks
            // for it.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        // extra
        loadIntentExtras();

        //点击事件
        bindClickListeners();

        //初始化控件
        leftImgLayout.setVisibility(View.VISIBLE);
        // The back area closes the activity through onClick.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to a generic file-view title when the extra was missing or blank.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));
        rightImgLayout.setVisibility(View.VISIBLE);
        // rightImg triggers refreshFile(true), which asks the presenter to load the current file
        // again with the reload flag set.
        rightImg.setImageResource(R.drawable.ic_gf_rotate);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);
        // rightImg2's icon is set later by updateRightIcon; it toggles between the report or
        // correction file and the original file.
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setOnClickListener(this);
        rightImg3.setImageResource(R.drawable.al_pdf_share);
        // The share icon is hidden entirely when the tenant setting forbids sharing reports.
        rightImg3.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        rightImg3.setOnClickListener(this);

        //权限
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("查看报告", "存储"), (currentPm) -> onPermissionResult(currentPm));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with this activity as the view and injects the @Inject
        // fields, including filePojo.
        DaggerReportDetailLfnComponent
                .builder()
                .appComponent(appComponent)
                .reportDetailView(this)
                .build()
                .inject(this);
    }

    /* ------------------------------业务-------------------------------*/
    private void loadIntentExtras() {
        // Without an intent every field keeps its default: empty strings, an empty list and an
        // uninitialized filePojo.
        if (getIntent()==null) {
            return;
        }

        if (getIntent().hasExtra("bl_page_tag")) {
            // toValidStr is used so that pageTag can be compared with equals later without a null
            // check.
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        // The extra is used only when it is an ArrayList; each element is then checked on its own,
        // so a list of [report, null, String] yields a reportList of one.
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            // Clears the field-initialized list before filling it.
            reportList.clear();

            for (Object pojo : (ArrayList) (getIntent().getSerializableExtra("bl_page_pojo_list"))) {
                if (pojo ==null || !(pojo instanceof AL_CheckReportListPojo)) {
                    continue;
                }
                reportList.add((AL_CheckReportListPojo) pojo);
            }
        }

        // Must run before the single-file extra below, because the non-blank check on correctIds
        // decides which cache key that file is stored under.
        loadReportIds();

        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            LaFilePojo currentFilePojo = (LaFilePojo)(getIntent().getSerializableExtra("bl_page_pojo"));
            // Stores the passed file under the correction tag if any correction id exists, else
            // under the report tag, the same choice onClick makes for rightImg2.
            filePojoMap.put(LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report", currentFilePojo);
            // Copies the passed descriptor into the injected instance, so switchFileView later
            // compares against this file's bus type.
            filePojo.init(currentFilePojo);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves the header icons and every operate button, dispatching on the view
        // id.
        if (view.getId()==R.id.bl_iha_left_img_layout) {
            finish();
        } else if (view.getId()==R.id.bl_iha_right_img) {
            refreshFile(true);
        } else if (view.getId()==R.id.bl_iha_right_img2) {
            // If the file on screen is neither report nor correction (original or supervision), go
            // to the correction or report view; otherwise go to the original. Example: showing
            // type "3" switches to "view_origin"; showing type "2" with blank correctIds switches
            // to "view_report".
            switchFileView(!isReportFile() && !isCorrectFile() ? (LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report") : "view_origin");
        } else if (view.getId()==R.id.bl_iha_right_img3) {
            // Supervision files are shared at once; every other file first asks the server whether
            // the reports in reportIds may be shared.
            if (isGybFile()) {//监管文件
                shareFile();
            } else {
                // The loading indicator stays up until either the success or the error callback
                // hides it.
                showLoading();

                //分享前限制
                CommShareUtil.isReportAllowShare(reportIds, (Boolean result) -> {
                    hideLoading();

                    if (result) {
                        shareFile();
                    } else {
                        AL_DialogUtil.showToast(R.string.al_error_share);
                    }
                }, (Throwable e) -> {
                    hideLoading();
                    showMessage(e.getMessage());
                });
            }
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_gyb) {
            // Blank means CommReportUtil found no single supervision bus type for the list, so
            // there is no file to switch to.
            if (LbStrUtil.isBlank(gybBusType)) {
                showMessage("文件业务类型存在冲突,无法使用此按钮");
                return;
            }
            switchFileView("view_gyb");
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_pdf_pull) {
            // Pulling is limited to a single report; a null or one-element list passes.
            if (reportList !=null && reportList.size()>1) {
                showMessage("暂不支持批量拉取,请单条处理");
                return;
            }
            // After the user confirms, pullMonitorFile asks the presenter to fetch with reportIds.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定拉取监管文件?", value -> pullMonitorFile(value));
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_submit) {//上报
            // Both branches end in this consumer; when no auditor is specified it receives null,
            // and the request then has no specifyAuditBy entry.
            LbConsumer<AL_CheckPersonListPojo> consumer = (pojo) -> submitWithAuditor(pojo);

            // When the tenant requires a named auditor, the presenter first loads candidates under
            // the "report_audit" key and the user picks one from a list.
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                mPresenter.fetchUserList("report_audit", (userList) -> {
                    showAuditorPicker(consumer, userList);
                });
            } else {
                consumer.onAccept(null);
            }
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_delete) {//退回
            // After confirmation the reports are sent back through deleteCheckReport with both
            // reportIds and checkPlanIds.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?", (answer)->deleteReport(answer));
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_approval_reject || view.getId()==R.id.bmp_lfn_ard_operate_ratify_reject) {
            // The reject dialog is created on first use and reused; changePageInfo fills it again
            // each time with the current reportList and the ratify flag.
            if (rejectDialog ==null) {
                createRejectDialog();
            }
            // The same dialog serves both stages; only this flag tells approval from ratify
            // rejection.
            boolean ratify = view.getId() == R.id.bmp_lfn_ard_operate_ratify_reject;
            rejectDialog.changePageInfo(new ApprovalRejectPojo(reportList).reInitRatify(ratify)).show();
        } else if (view.getId()==R.id.bmp_lfn_ard_operate_approval_adopt || view.getId()==R.id.bmp_lfn_ard_operate_ratify_adopt) {
            boolean ratify = view.getId()==R.id.bmp_lfn_ard_operate_ratify_adopt;
            if (mPresenter ==null) {
                return;
            }
            // The adopt dialog opens only after the presenter returns a default adopt date; with
            // no presenter the click does nothing.
            mPresenter.fetchCorrectReportDate(reportList, ratify, (adoptDate) -> showAdoptDialog(ratify, adoptDate));
        }
    }

    private void bindClickListeners() {
        deleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        ratifyRejectButton.setOnClickListener(this);
        ratifyAdoptButton.setOnClickListener(this);
        gybButton.setOnClickListener(this);
        pdfPullButton.setOnClickListener(this);
    }

    /**
     * Skipped for a null or empty list, so the id strings keep their "" defaults and
     * syncFromPlatform stays false.
     */
    private void loadReportIds() {
        if (reportList != null && reportList.size()>0) {
            syncFromPlatform = CommReportUtil.isSyncFromSupervisoryPlatformFromReport(reportList);
            checkLogIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
            checkPlanIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
            reportIds = CommReportUtil.getReportIdsFromReport(reportList);
            correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
            reportNos = CommReportUtil.getReportNosFromReport(reportList);
            checkType = CommReportUtil.getCheckTypeFromReport(reportList);
            gybBusType = CommReportUtil.getGybFileBusType(reportList);
        }
    }

    //分享文件
    private void shareFile() {
        // Sharing needs the file on disk; isFileLocalValid decides that from the descriptor.
        if (!filePojo.isFileLocalValid()) {
            showMessage("分享失败,无效的本地文件!");
            return;
        }

        // For users where isJz is true, a picker offers an upload option and a share option; any
        // choice other than the upload label goes to sharing.
        if (AL_UserUtil.getInstance().isJz()) {
            List<String> menuList = new ArrayList<>();
            menuList.add("上传监管平台");
            menuList.add("分享");

            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", menuList, (menuStr)->{
                if (LbStrUtil.toValidStr(menuStr).equals("上传监管平台")) {
                    showMessage("已进入上传队列");
                } else {
                    // Passes the current descriptor's bus id and bus type with the local file to
                    // CommShareUtil.
                    CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
                }
            });
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    //切换附件查看
    public void switchFileView(String tag) {
        // A blank tag is ignored.
        if (LbStrUtil.isBlank(tag)) {
            return;
        }

        // Maps the current bus type back to a view tag; if it already equals the requested tag,
        // nothing is reloaded.
        if (filePojo !=null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(tag)) {//没变化
            return;
        }

        // A cached view is copied into filePojo; it is displayed at once when its local file is
        // valid, otherwise the presenter is asked to fetch it without a forced reload.
        if (filePojoMap.containsKey(tag) && filePojoMap.get(tag)!=null) {
            filePojo.init(filePojoMap.get(tag));

            if (filePojo.isFileLocalValid()) {
                refreshReport();
            } else {
                refreshFile(false);
            }
        } else {
            // A new descriptor starts as a copy of the current one, then gets its own bus id and
            // type, cleared network info and a local path in the data directory named from
            // reportNos. Example: "view_report" uses bus id reportIds, type "3" and the file name
            // from getCpRnFileName(reportNos).
            if (tag.equals("view_report")) {
                LaFilePojo currentFilePojo = new LaFilePojo()
                        .init(filePojo)
                        .setFileBusId(reportIds)
                        .setFileBusType("3")
                        .resetNetInfo()
                        .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));
                filePojoMap.put("view_report", currentFilePojo);
                filePojo.init(currentFilePojo);
            } else if (tag.equals("view_correct")) {
                // The correction view uses correctIds with bus type "20".
                LaFilePojo currentFilePojo = new LaFilePojo()
                        .init(filePojo)
                        .setFileBusId(correctIds)
                        .setFileBusType("20")
                        .resetNetInfo()
                        .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));
                filePojoMap.put("view_correct", currentFilePojo);
                filePojo.init(currentFilePojo);
            } else if (tag.equals("view_origin")) {
                // The original view uses checkLogIds with bus type "2" and an empty first name
                // argument.
                LaFilePojo currentFilePojo = new LaFilePojo()
                        .init(filePojo)
                        .setFileBusId(checkLogIds)
                        .setFileBusType("2")
                        .resetNetInfo()
                        .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));
                filePojoMap.put("view_origin", currentFilePojo);
                filePojo.init(currentFilePojo);
            } else if (tag.equals("view_gyb")) {
                // The supervision view also uses checkLogIds, with the bus type taken from the
                // reports; the file name depends on that type.
                LaFilePojo currentFilePojo = new LaFilePojo()
                        .init(filePojo)
                        .setFileBusId(checkLogIds)
                        .setFileBusType(gybBusType)
                        .resetNetInfo()
                        .resetLocalInfo(AL_FileUtil.getDataFile(CommGybUtil.getGybRnFileNameByBt(gybBusType, "", reportNos), false));
                filePojoMap.put("view_gyb", currentFilePojo);
                filePojo.init(currentFilePojo);
            }

            // Runs for every uncached tag, so a new descriptor is always fetched through the
            // presenter; an unrecognized tag builds nothing and only refreshes the file already
            // shown.
            refreshFile(false);
        }
    }

    //加载PDF
    public void loadPdf() {
        // An invalid local file leaves the previous PDF on screen and shows a message.
        if (!filePojo.isFileLocalValid()) {
            showMessage("无效的本地文件!");
            return;
        }

        //加载
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    //控制按钮显示
    public void updateButtonVisibility() {
        //全部隐藏
        operateLayout.setVisibility(View.GONE);
        // Everything is hidden first, then each section below may turn its buttons and the shared
        // layout back on, so the layout shows if any section applies.
        gybButton.setVisibility(View.GONE);
        pdfPullButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        approvalRejectButton.setVisibility(View.GONE);
        approvalAdoptButton.setVisibility(View.GONE);
        ratifyRejectButton.setVisibility(View.GONE);
        ratifyAdoptButton.setVisibility(View.GONE);

        //监管文件
        if (!"2276".equals(checkType)) {
            // The gyb button shows for every checkType except the literal "2276"; a null checkType
            // also shows it, since the literal is the receiver of equals.
            operateLayout.setVisibility(View.VISIBLE);
            gybButton.setVisibility(View.VISIBLE);
            gybButton.setText(CommGybUtil.getGybBtnTitleByBt(gybBusType));
            // An orange clickable background marks a known bus type and gray a blank one; the
            // click is still handled and rejected in onClick.
            gybButton.setBackgroundResource(LbStrUtil.isNotBlank(gybBusType) ? R.drawable.bl_clicked_orangelittle : R.color.bl_bg_gray);
        }

        //上级平台文件
        if (syncFromPlatform) {
            // Reports synced from the supervisory platform get the pull button.
            operateLayout.setVisibility(View.VISIBLE);
            pdfPullButton.setVisibility(View.VISIBLE);
        }

        //报告相关操作
        if (pageTag.equals("bl_page_edit")) {
            // The edit page shows return and submit; the approval and ratify pages below each show
            // their own reject and adopt pair.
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

    //更新右侧图标
    public void updateRightIcon() {
        // The icon advertises the view the next click will switch to: report when the original or
        // a supervision file is shown, original otherwise.
        rightImg2.setImageResource((!isReportFile() && !isCorrectFile()) ? R.drawable.al_pdf_report : R.drawable.al_pdf_origin);
    }

    //刷新附件
    public void refreshFile(boolean reload) {
        // Dispatches on the current bus type to the matching presenter call and passes reload
        // through; a type matching none of the six checks does nothing, and a blank type shows a
        // failure message.
        if (filePojo !=null && !LbStrUtil.isBlank(filePojo.getFileBusType())) {
            if (isReportFile()) {
                mPresenter.viewReportFile(reload);
            } else if (isCorrectFile()) {
                mPresenter.viewCorrectFile(reload);
            } else if (isOriginFile()) {
                mPresenter.viewOriginalFile(reload);
            } else if (CommGybUtil.isBusTypeBwl(filePojo.getFileBusType())) {
                mPresenter.viewBwlFile(reload);
            } else if (CommGybUtil.isBusTypeGzs(filePojo.getFileBusType())) {
                mPresenter.viewGzsFile(reload);
            } else if (CommGybUtil.isBusTypeYjtzs(filePojo.getFileBusType())) {
                mPresenter.viewYjtzsFile(reload);
            }
        } else {
            showMessage("刷新失败,未知的附件类型");
        }
    }

    /* ----------------------------工具-----------------------------*/
    private boolean isReportFile() {
        // toValidStr turns a null bus type into "", so a descriptor without a type counts as none
        // of these kinds.
        return filePojo !=null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    private boolean isCorrectFile() {
        return filePojo !=null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    private boolean isOriginFile() {
        return filePojo !=null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    private boolean isGybFile() {
        // Whether a bus type counts as a supervision file is decided by CommGybUtil, not by a
        // literal here.
        return filePojo !=null && CommGybUtil.isBusTypeGyb(LbStrUtil.toValidStr(filePojo.getFileBusType()));
    }

    /* --------------------------------权限--------------------------------*/
    private void onPermissionResult(int result) {
        // Runs after the permission request, whatever the returned value: an existing local file
        // is shown directly, otherwise the presenter opens the report file.
        if (filePojo !=null && filePojo.isFileLocalValid()) {//本地文件已存在
            refreshReport();
        } else if (mPresenter !=null) {
            mPresenter.openReportFile();
        }
    }

    /* --------------------------------回调--------------------------------*/
    @Override
    public void refreshReport() {
        // Called by the presenter and by the activity once a file is ready; the icon, the PDF and
        // the buttons are all redrawn from the current filePojo and the id strings.
        updateRightIcon();
        loadPdf();
        updateButtonVisibility();
    }

    /* -------------------------------弹窗-----------------------------------*/
    //创建拒绝弹窗
    private ApprovalRejectDialog rejectDialog;
    private void createRejectDialog() {
        // The dialog is 90% of the screen width in pixels, so a 1080 px screen gives 972 px, with
        // its height wrapping the content.
        rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Confirming in the dialog routes to onRejectConfirm with the dialog and its filled pojo.
        rejectDialog.setCallBack((dialog, pojo)->onRejectConfirm(dialog, pojo));
    }

    //创建采纳弹窗
    private ApprovalAdoptDialog adoptDialog;
    private void createAdoptDialog() {
        // Same sizing as the reject dialog; confirming routes to onAdoptConfirm.
        adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((dialog, pojo)->onAdoptConfirm(dialog, pojo));
    }

    //点击->拉取监管
    private void pullMonitorFile(Object target) {
        if (mPresenter ==null) {
            return;
        }
        // The confirmation value is not needed; the fetch is keyed only by reportIds.
        mPresenter.fetchScReport(reportIds);
    }

    //点击->提交审核
    private void submitWithAuditor(AL_CheckPersonListPojo auditor) {
        // reportIds is always sent.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("reportIds", reportIds);
        if (auditor !=null) {
            // Added only when an auditor was picked.
            paramMap.put("specifyAuditBy", auditor.getId());
        }

        mPresenter.submitCheckReport(paramMap);
    }

    //显示->审核人选择
    private void showAuditorPicker(LbConsumer<AL_CheckPersonListPojo> consumer, List<AL_CheckPersonListPojo> userList) {
        // The picker hands the chosen user to the consumer, which calls submitWithAuditor.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", userList, consumer);
    }

    //删除报告
    private void deleteReport(Object target) {
        if (mPresenter ==null) {
            return;
        }
        // Both the report ids and the check plan ids are sent so the presenter can act on each.
        mPresenter.deleteCheckReport(reportIds, checkPlanIds);
    }

    //显示->采纳意见弹窗
    private void showAdoptDialog(boolean ratify, String adoptDate) {
        if (adoptDialog ==null) {
            createAdoptDialog();
        }
        // The dialog is filled again on every open; a specific approver can be chosen only in the
        // approval stage, when ratify is false, and only when the tenant setting asks for it.
        adoptDialog.changePageInfo(new ApprovalAdoptPojo(reportList).setRatify(ratify).setAdoptDate(adoptDate).setSpecifyReportApprovalBy(!ratify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy())).show();
    }

    //拒绝确认
    private void onRejectConfirm(LbDialog dialog, ApprovalRejectPojo pojo) {
        // A null pojo returns without submitting or closing the dialog.
        if (pojo==null) {
            return;
        }

        //data
        Map<String, Object> paramMap = new HashMap<>();
        // Ids are taken from the dialog's own report list rather than from the joined reportIds
        // string.
        paramMap.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        // A rejection is dated with the current time in "yyyy-MM-dd HH:mm:ss" form.
        paramMap.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("rejectStatus", LbStrUtil.toValidStr(pojo.getRejectStatus()));
        paramMap.put("auditRemark", LbStrUtil.toValidStr(pojo.getRejectReason()));

        //提交
        if (mPresenter !=null) {
            // The ratify flag tells the presenter which stage is rejecting.
            mPresenter.rejectCheckReport(paramMap, pojo.isRatify());
        }

        //close
        if (dialog !=null) {
            dialog.close();
        }
    }

    //采纳确认
    private void onAdoptConfirm(LbDialog dialog, ApprovalAdoptPojo pojo) {
        // As with rejection, a null pojo leaves the dialog open and sends nothing.
        if (pojo==null) {
            return;
        }

        //data
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        // The adopt date chosen in the dialog is reformatted to "yyyy-MM-dd HH:mm:ss" before it is
        // sent.
        paramMap.put("auditDate", BL_DateUtil.formatDateTime(pojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        paramMap.put("auditRemark", LbStrUtil.toValidStr(pojo.getAdoptRemark()));
        // A named approver is sent only in the approval stage, when the dialog offered that choice
        // and a person was actually picked.
        if (!pojo.isRatify() && pojo.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pojo.getAdoptPerson())) {
            paramMap.put("specifyApprovalBy", pojo.getAdoptPerson());
        }
        // isUpload and isQueue are sent only in the ratify stage and only when non-blank.
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsUpload())) {
            paramMap.put("isUpload", pojo.getIsUpload());
        }
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsQueue())) {
            paramMap.put("isQueue", pojo.getIsQueue());
        }

        //校验
        if (!pojo.isRatify()) {
            //提交
            if (mPresenter !=null) {
                // Approval-stage adoption is submitted at once, with no date check, and the dialog
                // closes.
                mPresenter.adoptCheckReport(paramMap, false);
            }
            //close
            if (dialog !=null) {
                dialog.close();
            }
            return;
        } else {
            // In the ratify stage each report's audit date is compared with the adopt date; the
            // first report for which compareTwoDays returns more than 10 stops the loop. For
            // example, a result of 12 for any one report asks for confirmation instead of
            // submitting.
            boolean satisfy = true;
            for(AL_CheckReportListPojo reportPojo : pojo.getReportList()) {
                if (reportPojo==null) {
                    continue;
                }
                if (BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(reportPojo.getAuditDate()), BL_DateUtil.dateStringToDate(pojo.getAdoptDate()))>10) {
                    satisfy = false;
                    break;
                }
            }

            if (satisfy) {
                //提交
                if (mPresenter !=null) {
                    mPresenter.adoptCheckReport(paramMap, true);
                }
            } else {
                // The wording depends on whether there is one report or several; confirming calls
                // confirmSubmit with the same paramMap. The dialog is closed below in both ratify
                // branches, before the user answers this question.
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s,是否继续批准?", (pojo.getReportList().size()==1 ? "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告")), (answer)->{
                    confirmSubmit(paramMap, answer);
                });
            }
        }

        //close
        dialog.close();
    }

    /**
     * Submits a ratify-stage adoption once the user confirms the date warning; the answer value
     * itself is not checked.
     */
    private void confirmSubmit(Map<String, Object> paramMap, Object answer) {
        //提交
        if (mPresenter !=null) {
            mPresenter.adoptCheckReport(paramMap, true);
        }
    }
}
