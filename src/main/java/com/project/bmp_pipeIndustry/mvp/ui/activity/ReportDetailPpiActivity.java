/*
 * Shows one or more inspection reports as a PDF and lets the user switch between the report,
 * revision and original-record files, share the file, and act on the reports according to the page
 * tag it was opened with. initData reads the intent extras into reportList, the shared id strings
 * and the first file, then asks for storage permission before the first load. Each file kind is
 * cached in fileMap by tag and loaded into the injected filePojo, which the type checks, PDF
 * display and sharing all read. Button taps open dialogs whose confirm callbacks pack parameter
 * maps for the presenter's submit, delete, reject and adopt calls.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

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
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
import com.project.bmp_pipeIndustry.di.component.DaggerReportDetailComponent;
import com.project.bmp_pipeIndustry.mvp.presenter.ReportDetailPresenterPpi;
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

//报告详情
public class ReportDetailPpiActivity extends BL_Activity<ReportDetailPresenterPpi> implements ClientListView {
    //附件
    @Inject
    LaFilePojo filePojo;

    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView titleText;
    private LinearLayout rightImgLayout;
    private ImageView rightImg;
    private ImageView reportIcon;
    private ImageView shareIcon;

    private PDFView pdfView;
    private LinearLayout operateLayout;
    private TextView deleteBtn;
    private TextView submitBtn;
    private TextView approvalRejectBtn;
    private TextView approvalAdoptBtn;
    private TextView ratifyRejectBtn;
    private TextView ratifyAdoptBtn;

    //参数
    private String pageTitle = "";
    private String pageTag = "";//当前页面标签,收集共通键 bl_page_edit 编辑/重编  bl_page_approval 批准/驳回  bl_page_ratify 核准/驳回
    //报告列表
    private ArrayList<AL_CheckReportListPojo> reportList = new ArrayList<>();
    //提取共通id
    private String logIds = "";
    /**
     * Each id string is derived from reportList in parseReportIds and stays empty when no reports
     * arrive. A non-blank correctIds makes the revision the default file instead of the report.
     */
    private String planIds = "";
    private String reportIds = "";
    private String correctIds = "";
    private String reportNos = "";
    private String fileBusType = "";
    //弹框
    private ApprovalRejectDialog rejectDialog;//审批驳回
    private ApprovalAdoptDialog adoptDialog;//审批通过
    //文件集合 初始仅有一个
    private Map<String, LaFilePojo> fileMap = new HashMap<>();

    //读取参数
    private void readIntentExtras() {
        // Without an intent, every field keeps its empty default, so no operate buttons show later
        // and the title falls back to the generic file-view text.
        if (getIntent() == null) return;
        //页面标签与标题
        if (getIntent().hasExtra("bl_page_tag")) {
            // toValidStr keeps a missing extra from leaving null here, so the equals checks on
            // pageTag in refreshOperateButtons are safe to call.
            pageTag = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_tag"));
        }
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        //报告数据
        if (getIntent().hasExtra("bl_page_pojo_list")
                && getIntent().getSerializableExtra("bl_page_pojo_list") != null
                && getIntent().getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            // The list is cleared before refilling, so reading the extras twice does not duplicate
            // reports.
            reportList.clear();
            ArrayList tempList = (ArrayList) getIntent().getSerializableExtra("bl_page_pojo_list");
            for (Object temp : tempList) {
                // Nulls and elements of any other type are skipped, so a mixed list keeps only
                // report entries.
                if (temp == null || !(temp instanceof AL_CheckReportListPojo)) continue;
                reportList.add(((AL_CheckReportListPojo) temp));
            }
        }
        //报告id
        parseReportIds();

        //需要预览的文件数据,存入文件集合(报告或修订)
        if (getIntent().hasExtra("bl_page_pojo")
                && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            LaFilePojo tempPojo = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            // parseReportIds has already run, so correctIds is known here. The incoming file is
            // cached under view_correct when there are revision ids, else under view_report, and
            // switchFile later reuses this entry instead of building one.
            fileMap.put(LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report", tempPojo);
            // The injected filePojo is loaded with init rather than reassigned, so later steps
            // keep working on the same instance.
            filePojo.init(tempPojo);
        }
    }

    //(系统分享)共享文件 系统组件实现
    private void shareFile() {
        if (!filePojo.isFileLocalValid()) {
            showMessage("分享失败,无效的本地文件!");
            return;
        }
        // When isJz is true, a picker offers upload or share and hands the choice to
        // onShareChoice. Every other user shares directly, with a share record saved under the
        // file's bus id and type.
        if (AL_UserUtil.getInstance().isJz()) {
            //选择上传监管平台或分享
            List<String> strList = new ArrayList<>();
            strList.add("上传监管平台");
            strList.add("分享");
            AL_DialogUtil.showStrPicker(getBindActivity(), "请选择操作方式", strList, s -> onShareChoice(s));
        } else {
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }

    //批准弹框
    private void initAdoptDialog() {
        // The dialog is 90% of the screen width; for example, 1080 px gives (int) 972.0 = 972 px.
        adoptDialog = new ApprovalAdoptDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        adoptDialog.setCallBack((d, pojo) -> onAdoptConfirm(d, pojo));
    }


    //绑定监听
    private void bindListeners() {
        deleteBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        approvalRejectBtn.setOnClickListener(this);
        approvalAdoptBtn.setOnClickListener(this);
        ratifyRejectBtn.setOnClickListener(this);
        ratifyAdoptBtn.setOnClickListener(this);
    }

    //提取报告id
    private void parseReportIds() {
        // With a null or empty list, the ids keep their previous values, which are the empty
        // defaults on first load.
        if (reportList != null && reportList.size() > 0) {
            logIds = CommReportUtil.getCheckLogIdsFromReport(reportList);
            planIds = CommReportUtil.getCheckPlanIdsFromReport(reportList);
            reportIds = CommReportUtil.getReportIdsFromReport(reportList);
            correctIds = CommReportUtil.getCorrectIdsFromReport(reportList);
            reportNos = CommReportUtil.getReportNosFromReport(reportList);
            fileBusType = CommReportUtil.getGybFileBusType(reportList);
        }
    }

    //驳回弹框
    private void initRejectDialog() {
        rejectDialog = new ApprovalRejectDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        rejectDialog.setCallBack((d, pojo) -> onRejectConfirm(d, pojo));
    }

    //是否 修订文件
    private boolean isCorrectFile() {
        // toValidStr keeps a null bus type from throwing. switchFile assigns "20" to revision
        // files, "2" to original records and "3" to reports, which is what these three checks
        // match.
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("20");
    }

    //是否 原始文件
    private boolean isOriginFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("2");
    }

    //是否 报告文件
    private boolean isReportFile() {
        return filePojo != null && LbStrUtil.toValidStr(filePojo.getFileBusType()).equals("3");
    }

    //分享选择
    private void onShareChoice(String s) {
        // Only the upload choice is matched, by its text, and it just shows a queued message. Any
        // other string goes on to share the file.
        if (LbStrUtil.toValidStr(s).equals("上传监管平台")) {
            showMessage("已进入上传队列");
        } else {//分享
            CommShareUtil.gotoShareFileAndSaveRecord(filePojo.getFileBusId(), filePojo.getFileBusType(), new File(filePojo.getFileLocalPath()));
        }
    }


    //批准弹框操作
    private void onAdoptConfirm(LbDialog d, ApprovalAdoptPojo pojo) {
        // A null result from the dialog sends nothing and leaves the dialog open.
        if (pojo == null) return;
        //最终封装 批准(加按钮类型:编辑/核准 不同 共通使用需特殊处理参数)
        Map<String, Object> map = new HashMap<>();
        map.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        map.put("auditDate", BL_DateUtil.formatDateTime(pojo.getAdoptDate(), "yyyy-MM-dd HH:mm:ss"));
        map.put("auditRemark", LbStrUtil.toValidStr(pojo.getAdoptRemark()));
        // The chosen approver is sent only for a plain approval when the dialog allowed choosing
        // one, since showAdoptDialog enables that only when not ratifying. isUpload and isQueue
        // are sent only when ratifying.
        if (!pojo.isRatify() && pojo.isSpecifyReportApprovalBy()
                && LbStrUtil.isNotBlank(pojo.getAdoptPerson())) {
            map.put("specifyApprovalBy", pojo.getAdoptPerson());
        }
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsUpload())) {
            map.put("isUpload", pojo.getIsUpload());
        }
        if (pojo.isRatify() && LbStrUtil.isNotBlank(pojo.getIsQueue())) {
            map.put("isQueue", pojo.getIsQueue());
        }

        //不同按钮操作
        if (!pojo.isRatify()) {//编辑批准
            // A plain approval is sent at once with ratify=false and closes the dialog, skipping
            // the deadline check below.
            if (mPresenter != null) mPresenter.adoptCheckReport(map, false);
            if (d != null) d.close();
            return;
        }

        //核准为最后一次操作,需判断批准日期是否大于审核日期10天,并警告提示
        boolean allOutDeadLine = true;
        // The flag stays true only if no report's gap between its audit date and the adopt date
        // exceeds 10 days. For example, a gap of 11 sets it false and stops the loop, while a gap
        // of exactly 10 keeps it true. Null entries are skipped.
        for (AL_CheckReportListPojo reportPojo : pojo.getReportList()) {
            if (reportPojo != null) {
                //批准日期和审核日期的相差天数 大于10天的
                long dayNum = BL_DateUtil.compareTwoDays(BL_DateUtil.dateStringToDate(reportPojo.getAuditDate()),
                        BL_DateUtil.dateStringToDate(pojo.getAdoptDate()));
                if (dayNum > 10) {//只要存在一个大于10天 则该值=false
                    allOutDeadLine = false;
                    break;
                }
            }
        }
        if (allOutDeadLine) {//没有超期记录直接核准
            if (mPresenter != null) mPresenter.adoptCheckReport(map, true);
        } else {//存在大于审核日期10天警告提示,确认后核准
            // The warning text uses the single-report wording when exactly one report is selected.
            // The presenter call runs only after the user confirms.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), (pojo.getReportList().size() == 1 ?
                            "批准日期在审核日期十个工作日之外" : "存在批准日期在审核日期十个工作日之外的报告") + ",是否继续批准?",
                    choice -> {
                        if (mPresenter != null) mPresenter.adoptCheckReport(map, true);
                    });
        }
        // The dialog closes in both ratify branches right away. The warning's confirm callback
        // still holds map, so a later confirmation sends the same parameters.
        d.close();
    }

    //初始仅pdf文件,定位后操作附件文件
    private void onPmResult(int from) {
        // On the first load, or after a failed download, the local file is missing, so the
        // presenter opens the report file. Otherwise the cached file is displayed directly.
        if (filePojo == null || !filePojo.isFileLocalValid()) {
            if (mPresenter != null) mPresenter.openReportFile();
            return;
        }
        refresh();
    }

    //驳回弹框操作
    private void onRejectConfirm(LbDialog d, ApprovalRejectPojo pojo) {
        if (pojo == null) return;
        //驳回
        Map<String, Object> map = new HashMap<>();
        map.put("reportIds", LbChooseUtil.getAllIdList(pojo.getReportList()));
        // Unlike an approval, which sends the date picked in the dialog, a rejection is stamped
        // with the current time.
        map.put("auditDate", BL_DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        map.put("rejectStatus", LbStrUtil.toValidStr(pojo.getRejectStatus()));
        map.put("auditRemark", LbStrUtil.toValidStr(pojo.getRejectReason()));
        // isRatify tells the presenter whether this rejection came from the ratify button or the
        // approval button.
        if (mPresenter != null) mPresenter.rejectCheckReport(map, pojo.isRatify());
        if (d != null) d.close();
    }

    //分享校验结果
    private void onShareCheckResult(Boolean allowed) {
        // This closes the loading indicator that onClick shows before the share check, on success.
        // onShareCheckError closes it on failure.
        hideLoading();
        if (allowed) shareFile();
        else {
            AL_DialogUtil.showToast(R.string.al_error_share);
        }
    }

    //分享校验异常
    private void onShareCheckError(Throwable e) {
        hideLoading();
        showMessage(e.getMessage());
    }

    //审核人选择回调
    private void onAuditPersonPicked(AL_CheckPersonListPojo pojo) {
        Map<String, String> params = new HashMap<>();
        params.put("reportIds", reportIds);
        // pojo is null when the tenant does not require picking an auditor, so specifyAuditBy is
        // left out and only reportIds is submitted.
        if (pojo != null) params.put("specifyAuditBy", pojo.getId());
        mPresenter.submitReport(params);
    }

    //展示审核人选择
    private void showAuditPersonPicker(LbConsumer consumer, List<AL_CheckPersonListPojo> list) {
        // The picker passes the chosen person to consumer, which is built in onClick and ends in
        // onAuditPersonPicked.
        AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择审核人员", list, consumer);
    }

    //删除确定
    private void onDeleteConfirm(Object choice) {
        if (mPresenter == null) return;
        // The delete sends both the report ids and the plan ids taken from the same reportList.
        mPresenter.deleteReport(reportIds, planIds);
    }

    //批准弹框通用方法
    private void showAdoptDialog(boolean isRatify, String adoptDate) {
        // The dialog is created on first use and reused afterwards, each time refreshed with the
        // current reportList.
        if (adoptDialog == null) initAdoptDialog();
        // Choosing an approver is offered only for a plain approval, and only when the tenant
        // enables it. onAdoptConfirm checks the same two conditions before sending
        // specifyApprovalBy.
        adoptDialog.changePageInfo(new ApprovalAdoptPojo(reportList)
                .setRatify(isRatify).setAdoptDate(adoptDate)
                .setSpecifyReportApprovalBy(!isRatify && AL_TenantUtil.getInstance().isSpecifyReportApprovalBy())
        ).show();
    }


    //切换附件(切换不同文件,以导入的附件pojo为准进行展示)
    public void switchFile(String fileTag) {
        // A blank tag does nothing. Requesting the tag of the file already shown also does
        // nothing, judged by mapping its bus type through CommFileUtil.getFileTag.
        if (LbStrUtil.isBlank(fileTag)) return;
        if (filePojo != null && CommFileUtil.getFileTag(filePojo.getFileBusType()).equals(fileTag)) return;
        //已存在文件集合中
        if (fileMap.containsKey(fileTag) && fileMap.get(fileTag) != null) {
            LaFilePojo tempPojo = fileMap.get(fileTag);
            filePojo.init(tempPojo);
            if (filePojo.isFileLocalValid()) refresh();
            else refreshFile(false);
            return;
        }
        //构造新文件
        if (fileTag.equals("view_report")) {//报告
            // A new entry starts from the current file's data. It gets the target's ids and bus
            // type, its network info is reset, and its local path is named from reportNos; it is
            // then cached and loaded into filePojo.
            LaFilePojo newPojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(reportIds).setFileBusType("3").resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(reportNos), false));
            fileMap.put("view_report", newPojo);
            filePojo.init(newPojo);
        } else if (fileTag.equals("view_correct")) {//修订
            LaFilePojo newPojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(correctIds).setFileBusType("20").resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCcpFileName(reportNos), false));
            fileMap.put("view_correct", newPojo);
            filePojo.init(newPojo);
        }else if (fileTag.equals("view_origin")) {//原始记录
            // Original records use logIds, and an empty first argument when building the local
            // file name.
            LaFilePojo newPojo = new LaFilePojo().init(filePojo)
                    .setFileBusId(logIds).setFileBusType("2").resetNetInfo()
                    .resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getOrRnFileName("", reportNos), false));
            fileMap.put("view_origin", newPojo);
            filePojo.init(newPojo);
        }
        // A tag other than the three known ones builds nothing and falls through to reload the
        // current file.
        refreshFile(false);
    }

    //预览文件(pdf)
    public void showPdf() {
        // A missing local file shows a message and leaves the current PDF view as it was.
        if (!filePojo.isFileLocalValid()) {
            showMessage("无效的本地文件!");
            return;
        }
        BL_PdfUtil.pdfViewLoadPdfFile(pdfView, filePojo.getFileLocalPath());
    }

    //刷新下方操作按钮
    public void refreshOperateButtons() {
        // Every button is hidden first, so a pageTag other than the three known ones leaves the
        // whole operate bar hidden.
        operateLayout.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        submitBtn.setVisibility(View.GONE);
        approvalRejectBtn.setVisibility(View.GONE);
        approvalAdoptBtn.setVisibility(View.GONE);
        ratifyRejectBtn.setVisibility(View.GONE);
        ratifyAdoptBtn.setVisibility(View.GONE);
        if (pageTag.equals("bl_page_edit")) {//编辑/重编页面进入 退回,提交
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_approval")) {//批准页面进入 驳回,批准
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.VISIBLE);
            approvalAdoptBtn.setVisibility(View.VISIBLE);
            ratifyRejectBtn.setVisibility(View.GONE);
            ratifyAdoptBtn.setVisibility(View.GONE);
        } else if (pageTag.equals("bl_page_ratify")) {//核准页面进入 驳回,核准
            operateLayout.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            approvalRejectBtn.setVisibility(View.GONE);
            approvalAdoptBtn.setVisibility(View.GONE);
            ratifyRejectBtn.setVisibility(View.VISIBLE);
            ratifyAdoptBtn.setVisibility(View.VISIBLE);
        }
    }

    //刷新文件图标
    public void refreshFileIcon() {
        // This pairs with the switch handler in onClick. While a report or revision is shown,
        // tapping switches to the original record and the origin drawable is used; otherwise the
        // report drawable is used.
        reportIcon.setImageResource((isReportFile() || isCorrectFile()) ? R.drawable.al_pdf_origin : R.drawable.al_pdf_report);
    }

    //刷新 显示文件(可强制刷新)
    public void refreshFile(boolean forceRefresh) {
        // Without a bus type, none of the three checks below can match, so the method stops with a
        // message instead.
        if (filePojo == null || LbStrUtil.isBlank(filePojo.getFileBusType())) {
            showMessage("刷新失败,未知的附件类型");
            return;
        }

        //按文件类型加载
        if (isReportFile()) {//报告
            // The presenter loads the file. Display finishes through refresh, which shows the PDF
            // only once the local file is valid.
            mPresenter.viewReportFile(forceRefresh);
        } else if (isCorrectFile()) {//修订
            mPresenter.viewCorrectFile(forceRefresh);
        } else if (isOriginFile()){//原始记录
            mPresenter.viewOriginalFile(forceRefresh);
        }
    }


    //当显示文件真正完成调用
    @Override
    public void refresh() {
        // The icon and PDF follow the file now in filePojo. The buttons depend only on pageTag.
        refreshFileIcon();
        showPdf();
        refreshOperateButtons();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppi_activity_report_detail;
    }

    @Override
    protected void initView() {
        titleLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        titleText = findViewById(R.id.bl_iha_center_title);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        reportIcon = findViewById(R.id.bl_iha_right_img2);
        shareIcon = findViewById(R.id.bl_iha_right_img3);

        pdfView = findViewById(R.id.bmp_ppi_ard_pdfview);
        operateLayout = findViewById(R.id.bmp_ppi_ard_operate_layout);
        deleteBtn = findViewById(R.id.bmp_ppi_ard_operate_delete);
        submitBtn = findViewById(R.id.bmp_ppi_ard_operate_submit);
        approvalRejectBtn = findViewById(R.id.bmp_ppi_ard_operate_approval_reject);
        approvalAdoptBtn = findViewById(R.id.bmp_ppi_ard_operate_approval_adopt);
        ratifyRejectBtn = findViewById(R.id.bmp_ppi_ard_operate_ratify_reject);
        ratifyAdoptBtn = findViewById(R.id.bmp_ppi_ard_operate_ratify_adopt);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //首行白色文字
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        //水印
        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            // When the user setting enables it, the watermark shows the logged-in user's name over
            // the page.
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }
        //参数初始化
        readIntentExtras();
        //监听
        bindListeners();
        //界面初始化
        leftImgLayout.setVisibility(View.VISIBLE);
        // The back area, rotate icon, switch icon and share icon all route to onClick, which tells
        // them apart by view id.
        leftImgLayout.setOnClickListener(this);

        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // An empty title extra falls back to the generic file-view string resource.
        titleText.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));
        rightImgLayout.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.ic_gf_rotate);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(this);

        reportIcon.setVisibility(View.VISIBLE);
        reportIcon.setOnClickListener(this);
        shareIcon.setImageResource(R.drawable.al_pdf_share);
        // When the tenant forbids sharing reports, the share icon is hidden. It still gets a click
        // listener, but it cannot be tapped while hidden.
        shareIcon.setVisibility(AL_TenantUtil.isReportShareForbid() ? View.GONE : View.VISIBLE);
        shareIcon.setOnClickListener(this);

        //需要外部读取,询问权限并完成初始加载文件
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("查看报告", "存储"),
                from -> onPmResult(from));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {//退出
            finish();
        } else if (v.getId() == R.id.bl_iha_right_img) {//旋转 刷新附件
            // Rotate forces the presenter to reload the current file, even if a local copy exists.
            refreshFile(true);
        } else if (v.getId() == R.id.bl_iha_right_img2) {//切换文件(报告/原始  报告存在以报告显示 反之显示原始)
            // The switch toggles between two files. From a report or revision it goes to the
            // original record; from the original record it goes to the revision when correctIds is
            // set, else to the report.
            switchFile((isReportFile() || isCorrectFile()) ? "view_origin" :
                    LbStrUtil.isNotBlank(correctIds) ? "view_correct" : "view_report");
        } else if (v.getId() == R.id.bl_iha_right_img3) {//分享前置判断
            // Sharing waits for the server check on reportIds. onShareCheckResult or
            // onShareCheckError then hides the loading indicator.
            showLoading();
            CommShareUtil.isReportAllowShare(reportIds, isAllowed -> onShareCheckResult(isAllowed), e -> onShareCheckError(e));
        } else if (v.getId() == R.id.bmp_ppi_ard_operate_submit) {//提交报告
            LbConsumer consumer = pojo -> onAuditPersonPicked((AL_CheckPersonListPojo) pojo);
            // When the tenant requires a named auditor, the presenter first loads the report_audit
            // user list for the picker. Otherwise the submit goes straight through with no
            // auditor.
            if (AL_TenantUtil.getInstance().isSpecifyReportAuditBy()) {
                mPresenter.loadUserList("report_audit", personList -> showAuditPersonPicker(consumer, personList));
            } else {
                consumer.onAccept(null);//参数置null
            }
        } else if (v.getId() == R.id.bmp_ppi_ard_operate_delete) {//删除报告
            // Deletion happens only after the user confirms this dialog, in onDeleteConfirm.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定退回报告?",
                    choice -> onDeleteConfirm(choice));
        } else if (v.getId() == R.id.bmp_ppi_ard_operate_approval_reject || v.getId() == R.id.bmp_ppi_ard_operate_ratify_reject) {//编辑/重编驳回,核准驳回
            if (rejectDialog == null) initRejectDialog();
            // One reject dialog serves both buttons; isRatify records which of them opened it.
            boolean isRatify = (v.getId() == R.id.bmp_ppi_ard_operate_ratify_reject);
            rejectDialog.changePageInfo(new ApprovalRejectPojo(reportList).reInitRatify(isRatify)).show();
        } else if (v.getId() == R.id.bmp_ppi_ard_operate_approval_adopt || v.getId() == R.id.bmp_ppi_ard_operate_ratify_adopt) {//编辑/重编批准,核准
            boolean isRatify = (v.getId() == R.id.bmp_ppi_ard_operate_ratify_adopt);
            if (mPresenter == null) return;
            // The presenter loads revision data first and supplies the default adopt date. The
            // approval dialog opens only after that.
            mPresenter.loadCorrectReport(reportList, isRatify, adoptDate -> showAdoptDialog(isRatify, adoptDate));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component gets this activity as its view and injects the @Inject fields, including
        // filePojo, which readIntentExtras later fills.
        DaggerReportDetailComponent
                .builder()
                .appComponent(appComponent)
                .reportDetailView(this)
                .build()
                .inject(this);
    }


}
