/*
 * Displays one check-report PDF at a time and lets the user switch between its file variants,
 * refresh it, share it, and act on the reports by submitting, returning, auditing or ratifying
 * them. Intent extras supply the page tag, the report list and the starting file. The report list
 * is reduced to id strings that serve as business ids and file names for every variant. The
 * injected filePojo is the single current file: showFile re-initialises it from fileCache or from
 * a newly built LaFilePojo, refreshFile asks the presenter to fetch it by business type, and
 * showCheckReportResult renders it and resets the buttons.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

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
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.CheckReportView;
import com.project.bmp_factoryCar.di.component.DaggerReportDetailComponent;
import com.project.bmp_factoryCar.mvp.presenter.ReportDetailPresenterFc;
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
 * 报告查看
 */
public class ReportDetailFcActivity extends BL_Activity<ReportDetailPresenterFc> implements CheckReportView {
    /**
     * The current file. The field is never reassigned; each switch calls init on this instance, so
     * the is*File checks, sharing and loadPdf always read the variant last chosen.
     */
    @Inject
    LaFilePojo filePojo;
    private String pageTitle = "";
    /**
     * Selects the operation buttons: bl_page_edit, bl_page_approval or bl_page_ratify. Any other
     * value, including the empty default, leaves only the gyb button visible.
     */
    private String pageTag = "";
    /**
     * Holds only AL_CheckReportListPojo entries taken from the intent. Every operation and dialog
     * acts on the whole list.
     */
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();
    /**
     * These id strings stay empty unless loadReportIds finds at least one report.
     */
    private String checkLogIds = "";
    private String checkPlanIds = "";
    private String reportIds = "";
    private String correctIds = "";
    private String reportNos = "";
    /**
     * When blank, the gyb button is drawn grey and its click only shows a message.
     */
    private String gybFileBusType = "";
    /**
     * Keyed by view_report, view_correct, view_origin and view_gyb, so a variant already built is
     * reused instead of rebuilt.
     */
    private Map<String, LaFilePojo> fileCache = new HashMap<>();

    private LinearLayout titleLayout;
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
    private TextView approvalRejectButton;
    private TextView approvalAdoptButton;
    private TextView ratifyRejectButton;
    private TextView ratifyAdoptButton;
    /**
     * Both dialogs are created on first use and then reused, with new page info each time.
     */
    private ApprovalRejectDialog rejectDialog;
    private ApprovalAdoptDialog adoptDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fc_activity_report_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // titleBar pads the bl_iha_layout header below the status bar, and the light status-bar
        // font suits the dark header.
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(R.id.bl_iha_layout);
        immersionBar.statusBarDarkFont(false).init();

        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        // 初始化intent传递的参数值
        initIntentData();
        // Uses the button fields bound in initView, so those views must be found before this runs.
        setOnClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Falls back to the generic file-view string when no title extra was given.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));
        rightImgLayout.setVisibility(View.VISIBLE);
        // This icon is the refresh action; its click calls refreshFile(true) to fetch the current
        // variant again.
        rightImg.setImageResource(R.drawable.ic_gf_rotate);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setOnClickListener(this);

        rightImg3.setImageResource(R.drawable.al_pdf_share);
        // Share is hidden entirely when the tenant forbids report sharing.
        rightImg3.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        rightImg3.setOnClickListener(this);

        // Nothing is displayed until storage permission is handled, because the PDF is read from a
        // local path.
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("查看报告", "存储"), (requestCode) -> {
            onPermissionResult(requestCode);
        }); // 查看报告,存储
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        rightImg2 = findViewById(R.id.bl_iha_right_img2);
        rightImg3 = findViewById(R.id.bl_iha_right_img3);
        pdfView = findViewById(R.id.bmp_fc_ard_pdfview);

        operateLayout = findViewById(R.id.bmp_fc_ard_operate_layout);
        deleteButton = findViewById(R.id.bmp_fc_ard_operate_delete);
        submitButton = findViewById(R.id.bmp_fc_ard_operate_submit);
        approvalRejectButton = findViewById(R.id.bmp_fc_ard_operate_approval_reject);
        approvalAdoptButton = findViewById(R.id.bmp_fc_ard_operate_approval_adopt);
        ratifyRejectButton = findViewById(R.id.bmp_fc_ard_operate_ratify_reject);
        ratifyAdoptButton = findViewById(R.id.bmp_fc_ard_operate_ratify_adopt);
        gybButton = findViewById(R.id.bmp_fc_ard_operate_gyb);
    }

    @Override
    public void onClick(View view) {
        // All header icons and operation buttons share this listener and are told apart by view
        // id.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if (view.getId() == R.id.bl_iha_right_img) {
            refreshFile(true);
        } else if (view.getId() == R.id.bl_iha_right_img2) {
            // 切换文件
            String newFileTag = "";
            // Toggles between the origin file and the report-type file. Example: showing type 3
            // opens view_origin; showing type 2 opens view_correct if correctIds is non-blank,
            // otherwise view_report. A gyb file also takes the else branch.
            if (isReportFile() || isCorrectFile()) {
                newFileTag = "view_origin";
            } else {
                newFileTag = LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report";
            }

            showFile(newFileTag);
        } else if (view.getId() == R.id.bl_iha_right_img3) {
            // Report variants need a server check on reportIds first, with loading shown until the
            // check result or error arrives. Gyb files are shared without the check.
            if (!isGybFile()) {
                showLoading();

                CommShareUtil.isReportAllowShare(reportIds, this::onShareCheckResult, this::onShareCheckError);
            } else {
                shareFile();
            }
        } else if (view.getId() == R.id.bmp_fc_ard_operate_gyb) {
            // A blank type comes from loadReportIds, and it also greys this button in
            // updateOperateButtons.
            if (LbStrUtil.isBlank(gybFileBusType)) {
                showMessage("文件业务类型存在冲突,无法使用此按钮");
                return;
            }

            showFile("view_gyb");
        } else if (view.getId() == R.id.bmp_fc_ard_operate_submit) {
            LbConsumer<AL_CheckPersonListPojo> consumer = (auditor) -> {
                onAuditorSelected(auditor);
            };

            // When the tenant requires a named auditor, the users with role alias report_audit are
            // fetched and a picker is shown. Otherwise the consumer gets null and the submit
            // carries no specifyAuditBy.
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                mPresenter.getUsersByRoleAlias("report_audit", (roleUserList) -> {
                    showAuditorPicker(consumer, roleUserList);
                });
            } else {
                consumer.onAccept(null);
            }
        } else if (view.getId() == R.id.bmp_fc_ard_operate_delete) {
            // The argument passed to the confirm callback is not used; confirming triggers the
            // return of all reports.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?", (_null) -> {
                onDeleteConfirmed(_null);
            });
        } else if (view.getId() == R.id.bmp_fc_ard_operate_approval_reject || view.getId() == R.id.bmp_fc_ard_operate_ratify_reject) {
            if (rejectDialog == null) createRejectDialog();
            // The same dialog serves both the audit reject and the ratify reject; the flag decides
            // which kind is built.
            boolean isRatify = view.getId() == R.id.bmp_fc_ard_operate_ratify_reject;

            rejectDialog.changePageInfo(new ApprovalRejectPojo(reportList).reInitRatify(isRatify)).show();
        } else if (view.getId() == R.id.bmp_fc_ard_operate_approval_adopt || view.getId() == R.id.bmp_fc_ard_operate_ratify_adopt) {
            boolean isRatify = view.getId() == R.id.bmp_fc_ard_operate_ratify_adopt;
            if (mPresenter == null) return;

            // The presenter first supplies a default adopt date, and only then does
            // onAdoptDateSelected open the adopt dialog.
            mPresenter.getCorrectReportDate(reportList, isRatify, (nextDefaultAdoptDate) -> {
                onAdoptDateSelected(isRatify, nextDefaultAdoptDate);
            });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportDetailComponent // 如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    //------------------------------------------private methods--------------------------------------------------------

    // 初始化intent传递的参数值
    private void initIntentData() {
        // Without an intent every field keeps its empty default.
        if (getIntent() == null) return;
//        界面类型
        if (getIntent().hasExtra("bl_page_tag")) {
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }
//        界面标题
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
//        报告批量
        if (getIntent().hasExtra("bl_page_pojo_list") && getIntent().getSerializableExtra("bl_page_pojo_list") != null && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            // The list is rebuilt from scratch, and null or foreign elements are skipped. For
            // example, [report, null, "x"] yields a single entry.
            reportList.clear();
            for (Object object : (ArrayList<?>) getIntent().getSerializableExtra("bl_page_pojo_list")) {
                if (object == null || !(object instanceof AL_CheckReportListPojo)) continue;
                reportList.add((AL_CheckReportListPojo) object);
            }
        }
//        报告ids
        loadReportIds();

        // 传递过来的文件是原本任务传递的文件,跟当前显示的文件可能不同,需要进行调整与缓存
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            // This runs after loadReportIds because the cache key depends on correctIds. The
            // intent file is cached as view_correct when correct ids exist, otherwise as
            // view_report, so toggling back to that tag reuses it.
            LaFilePojo oldFilePojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            fileCache.put(LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report", oldFilePojo);

            // 文件的基本信息都用传过来的
            filePojo.init(oldFilePojo);
        }
    }

    private void shareFile() {
        // Sharing needs a valid local file, which a successful refresh or a cached valid file
        // provides.
        if (!filePojo.isFileLocalValid()) {
            showMessage("分享失败,无效的本地文件!");
            return;
        }

        // For isJz users, a picker chooses between uploading and sharing. Others share directly,
        // and a share record is saved with the file's business id and type.
        if (AL_UserUtil.getInstance().isJz()) {
            List<String> strs = new ArrayList<>();
            strs.add("上传监管平台");
            strs.add("分享");
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", strs, (option) -> {
                shareOrUpload(option);
            });
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    private void createAdoptDialog() {
        // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, with its
        // height wrapping the content.
        adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((dialog, model) -> {
            onAdoptConfirm(dialog, model);
        });
    }

    private void setOnClickListeners() {
        deleteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        approvalRejectButton.setOnClickListener(this);
        approvalAdoptButton.setOnClickListener(this);
        ratifyRejectButton.setOnClickListener(this);
        ratifyAdoptButton.setOnClickListener(this);
        gybButton.setOnClickListener(this);
    }

    private void loadReportIds() {
        // With an empty list every id string keeps its previous value, which is empty when the
        // intent has no list.
        if (reportList != null && reportList.size() > 0) {
            checkLogIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
            checkPlanIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
            reportIds = CommReportUtil.getReportIdsFromReport(reportList);
            correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
            reportNos = CommReportUtil.getReportNosFromReport(reportList);
            gybFileBusType = CommReportUtil.getGybFileBusType(reportList);
        }
    }

    private void createRejectDialog() {
        rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        rejectDialog.setCallBack((dialog, model) -> {
            onRejectConfirm(dialog, model);
        });
    }

    private boolean isCorrectFile() {
        // toValidStr keeps equals from being called on null. Type 20 is the correct file, 2 the
        // origin file and 3 the report file, matching the values set in showFile.
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    private boolean isGybFile() {
        return filePojo != null && CommGybUtil.isBusTypeGyb(LbStrUtil.toValidStr(filePojo.getFileBusType()));
    }

    private boolean isOriginFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    private boolean isReportFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    private void onAdoptConfirm(LbDialog dialog, ApprovalAdoptPojo pojoFromDialog) {
        // The map carries the ids of every report in the dialog, the chosen adopt date formatted
        // to seconds, and the remark.
        if (pojoFromDialog == null) return;

        Map<String, Object> map = new HashMap<>();
        map.put("reportIds", LbChooseUtil.getAllIdList(pojoFromDialog.getReportList()));
        map.put("auditDate", BL_DateUtil.formatDateTime(pojoFromDialog.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        map.put("auditRemark", LbStrUtil.toValidStr(pojoFromDialog.getAdoptRemark()));
        // A named approver is sent only for an audit adopt, only when the dialog enabled that
        // option, and only when a person was actually picked.
        if (!pojoFromDialog.isRatify() && pojoFromDialog.isSpecifyReportApprovalBy() && LbStrUtil.isNotBlank(pojoFromDialog.getAdoptPerson())) {
            map.put("specifyApprovalBy", pojoFromDialog.getAdoptPerson());
        }
//        仅批准时传递上传标记
        if (pojoFromDialog.isRatify() && LbStrUtil.isNotBlank(pojoFromDialog.getIsUpload())) {
            map.put("isUpload", pojoFromDialog.getIsUpload());
        }
//        仅批准时传递队列标记
        if (pojoFromDialog.isRatify() && LbStrUtil.isNotBlank(pojoFromDialog.getIsQueue())) {
            map.put("isQueue", pojoFromDialog.getIsQueue());
        }

        // An audit adopt is sent at once with flag false and closes the dialog; the date check
        // below applies only to ratify.
        if (!pojoFromDialog.isRatify()) {
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(map, false);
            }

            if (dialog != null) dialog.close();
            return;
        }

        // 以下是批准处理
        boolean isLegalityAdoptDate = true;
        // Stops at the first report whose gap from its audit date to the chosen adopt date, as
        // compareTwoDays returns it, exceeds 10. A gap of 12 for any report triggers the prompt;
        // 10 or less for every report submits directly.
        for (AL_CheckReportListPojo reportPojo : pojoFromDialog.getReportList()) {
            if (reportPojo == null) continue;

            if (BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(reportPojo.getAuditDate()), BL_DateUtil.dateStringToDate(pojoFromDialog.getAdoptDate())) > 10) {
                isLegalityAdoptDate = false;
                break;
            }
        }

        // The prompt text depends on the count: one report gets the singular message, several get
        // the "some reports" message. Confirming submits with flag true through onAdoptConfirmed.
        if (!isLegalityAdoptDate) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("%s,是否继续批准?", pojoFromDialog.getReportList().size() == 1 ? "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告"), (_null) -> {
                onAdoptConfirmed(map, _null);
            });
        } else {
            if (mPresenter != null) {
                mPresenter.adoptCheckReport(map, true);
            }
        }

        dialog.close();
    }

    //------------------------------------------public methods--------------------------------------------------------

    public void showFile(String fileTag) {
        // Returns early when the requested tag is already shown, so repeated clicks never rebuild
        // or refetch the same variant.
        if (LbStrUtil.isBlank(fileTag)) return;
        if (filePojo != null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(fileTag)) return;

        // 初始化文件实例
        if (fileCache.containsKey(fileTag) && fileCache.get(fileTag) != null) {
            // A cached entry is shown at once if its local file is valid; otherwise it is fetched
            // without forcing a refresh.
            filePojo.init(fileCache.get(fileTag));
            if (filePojo.isFileLocalValid()) showCheckReportResult();
            else refreshFile(false);
            return;
        }

        if (fileTag.equals("view_report")) {
            // Each new variant copies the current file's base info, then sets its own business id
            // and type, clears the network info, and points the local path at a data file named
            // from reportNos. Report uses reportIds; correct uses correctIds; origin and gyb use
            // checkLogIds.
            LaFilePojo newFilePojo = (new LaFilePojo()).init(filePojo)
                    .setFileBusId(reportIds)
                    .setFileBusType("3")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));

            fileCache.put("view_report", newFilePojo);

            filePojo.init(newFilePojo);
        } else if (fileTag.equals("view_correct")) {
            LaFilePojo newFilePojo = (new LaFilePojo()).init(filePojo)
                    .setFileBusId(correctIds)
                    .setFileBusType("20")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));

            fileCache.put("view_correct", newFilePojo);

            filePojo.init(newFilePojo);
        } else if (fileTag.equals("view_origin")) {
            LaFilePojo newFilePojo = (new LaFilePojo()).init(filePojo)
                    .setFileBusId(checkLogIds)
                    .setFileBusType("2")
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));

            fileCache.put("view_origin", newFilePojo);

            filePojo.init(newFilePojo);
        } else if (fileTag.equals("view_gyb")) {
//            根据不同的业务类型使用对应的逻辑
            LaFilePojo newFilePojo = (new LaFilePojo()).init(filePojo)
                    .setFileBusId(checkLogIds)
                    .setFileBusType(gybFileBusType)
                    .resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommGybUtil.getGybRnFileNameByBt(gybFileBusType, "", reportNos), false));

            fileCache.put("view_gyb", newFilePojo);

            filePojo.init(newFilePojo);
        }

        // An unrecognised tag changes nothing and just refreshes the current file.
        refreshFile(false);
    }

    public void loadPdf() {
        // An invalid local file only shows a message and leaves the PDF view as it was.
        if (!filePojo.isFileLocalValid()) {
            showMessage("无效的本地文件!");
            return;
        }

        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    public void updateOperateButtons() {
        // Every optional button is hidden first, so only the buttons for the current pageTag
        // remain. The operate layout and the gyb button are then always shown.
        operateLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        approvalRejectButton.setVisibility(View.GONE);
        approvalAdoptButton.setVisibility(View.GONE);
        ratifyRejectButton.setVisibility(View.GONE);
        ratifyAdoptButton.setVisibility(View.GONE);

        operateLayout.setVisibility(View.VISIBLE);
        gybButton.setVisibility(View.VISIBLE);
        gybButton.setText(CommGybUtil.getGybBtnTitleByBt(gybFileBusType));
        // The orange clickable background marks a usable gyb type; grey marks a blank one.
        gybButton.setBackgroundResource(LbStrUtil.isNotBlank(gybFileBusType) ? R.drawable.bl_clicked_orangelittle : R.color.bl_bg_gray);
        if (pageTag.equals("bl_page_edit")) {
            operateLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        } else if (pageTag.equals("bl_page_approval")) {
            operateLayout.setVisibility(View.VISIBLE);
            approvalRejectButton.setVisibility(View.VISIBLE);
            approvalAdoptButton.setVisibility(View.VISIBLE);
        } else if (pageTag.equals("bl_page_ratify")) {
            operateLayout.setVisibility(View.VISIBLE);
            ratifyRejectButton.setVisibility(View.VISIBLE);
            ratifyAdoptButton.setVisibility(View.VISIBLE);
        }
    }

    public void updateRightImage() {
        // The icon shows the target of the toggle: the origin icon while a report or correct file
        // is shown, otherwise the report icon.
        rightImg2.setImageResource(isReportFile() || isCorrectFile() ? R.drawable.al_pdf_origin : R.drawable.al_pdf_report);
    }

    public void refreshFile(boolean refresh) {
        // A missing file or a blank business type cannot be routed to any presenter fetch.
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            showMessage("刷新失败,未知的附件类型");
            return;
        }

        // Dispatches by business type to the matching presenter fetch, passing the refresh flag
        // on; a type matching none of these does nothing.
        if (isReportFile()) {
            mPresenter.viewReportFile(refresh);
        } else if (isCorrectFile()) {
            mPresenter.viewCorrectFile(refresh);
        } else if (isOriginFile()) {
            mPresenter.viewOriginalFile(refresh);
        } else if (CommGybUtil.isBusTypeBwl(filePojo.getFileBusType())) {
            mPresenter.viewBwlFile(refresh);
        } else if (CommGybUtil.isBusTypeGzs(filePojo.getFileBusType())) {
            mPresenter.viewGzsFile(refresh);
        } else if (CommGybUtil.isBusTypeYjtzs(filePojo.getFileBusType())) {
            mPresenter.viewYjtzsFile(refresh);
        }
    }

    //------------------------------------------dialog logic interfaces--------------------------------------------------------

    private void showAuditorPicker(LbConsumer<AL_CheckPersonListPojo> consumer, List<AL_CheckPersonListPojo> roleUserList) {
        // Choosing an entry passes it to the consumer, which submits with that person as auditor.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", roleUserList, consumer);
    }

    private void onAdoptDateSelected(boolean isRatify, String nextDefaultAdoptDate) {
        if (adoptDialog == null) createAdoptDialog();

        // specifyReportApprovalBy is enabled only for an audit adopt under a tenant that requires
        // it, so a ratify never asks for an approver.
        adoptDialog.changePageInfo(
                new ApprovalAdoptPojo(reportList)
                        .setRatify(isRatify)
                        .setAdoptDate(nextDefaultAdoptDate)
                        .setSpecifyReportApprovalBy(!isRatify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy())
        ).show();
    }

    private void onDeleteConfirmed(Object _null) {
        if (mPresenter == null) return;
        // Sends both reportIds and checkPlanIds, taken from the same report list.
        mPresenter.deleteCheckReport(reportIds, checkPlanIds);
    }

    private void onAuditorSelected(@Nullable AL_CheckPersonListPojo auditor) {
        // reportIds is always sent; specifyAuditBy is added only when an auditor was picked.
        Map<String, String> map = new HashMap<>();
        map.put("reportIds", reportIds);
        if (auditor != null) {
            map.put("specifyAuditBy", auditor.getId());
        }

        // 提交
        mPresenter.submitCheckReport(map);
    }

    /**
     * Hides the loading started before the share check. Sharing continues only if the server
     * allows it; otherwise a toast is shown.
     */
    private void onShareCheckResult(@NonNull Boolean isAllow) {
        hideLoading();
        if (isAllow) {
            shareFile();
        } else {
            AL_DialogUtil.showToast(R.string.al_error_share);
        }
    }

    private void onShareCheckError(Throwable throwable) {
        hideLoading();
        // The throwable's message is shown as given, which may be null.
        showMessage(throwable.getMessage());
    }

    private void shareOrUpload(String pickResult) {
        // Matches the exact picker label added in shareFile; any other result, including null,
        // shares the file.
        if (LbStrUtil.toValidStr(pickResult).equals("上传监管平台")) {
            showMessage("已进入上传队列");
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    private void onAdoptConfirmed(Map<String, Object> map, Object _null) {
        if (mPresenter != null) {
            // Reached only after the user confirms the out-of-range ratify date.
            mPresenter.adoptCheckReport(map, true);
        }
    }

    private void onRejectConfirm(LbDialog dialog, ApprovalRejectPojo pojoFromDialog) {
        if (pojoFromDialog == null) return;

        Map<String, Object> map = new HashMap<>();
        map.put("reportIds", LbChooseUtil.getAllIdList(pojoFromDialog.getReportList()));
        // The reject time is the device's current time, not a date chosen in the dialog.
        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        map.put("rejectStatus", LbStrUtil.toValidStr(pojoFromDialog.getRejectStatus()));
        map.put("auditRemark", LbStrUtil.toValidStr(pojoFromDialog.getRejectReason()));

        if (mPresenter != null) {
            // The ratify flag from the dialog tells the presenter whether this is an audit reject
            // or a ratify reject.
            mPresenter.rejectCheckReport(map, pojoFromDialog.isRatify());
        }

        if (dialog != null) dialog.close();
    }

    private void onPermissionResult(int requestCode) {
        // The request code is ignored. A file already valid locally, such as one passed in the
        // intent, is shown at once; otherwise the presenter opens the report file.
        if (filePojo != null && filePojo.isFileLocalValid()) showCheckReportResult();
        else if (mPresenter != null)
            mPresenter.openReportFile();
    }

    //------------------------------------------CheckReportView mvp view--------------------------------------------------------

    @Override
    public void showCheckReportResult() {
        // Refreshes the toggle icon before the PDF is loaded and the operation buttons are reset
        // for the current page tag.
        updateRightImage();
        loadPdf();
        updateOperateButtons();
    }
}
