package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.di.component.CheckTaskDetailComponentImpl;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.adapter.DictDataAdapter;
import com.project.bmp_z_comm.adapter.ReportAnnotationListAdapter;
import com.project.bmp_z_comm.ai.OcrTxtManager;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.service.util.CheckTaskHelpUtil;
import com.project.bmp_z_comm.util.CheckLogUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.DeviceUtil;
import com.project.bmp_z_comm.widget.CheckItemDialog;
import com.project.bmp_z_comm.widget.VideoRecordDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    private DictDataAdapter dictDataAdapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CheckTaskDetailComponentImpl.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    // 首次进入页面标志位：首次 onResume 时不重复刷新各区域
    private boolean firstResume = true;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and is skipped while the adapter is null, so dict items always see
        // the current device variety.
        if (dictDataAdapter != null) {
            dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
            dictDataAdapter.notifyDataSetChanged();
        }
        // Only returns to the page refresh the result, confirm, file and dict sections; every
        // resume, including the first, refreshes the base views.
        if (!firstResume) {
            refreshCheckResult3();
            refreshCngConfirmViews();
            refreshFileViews();
            refreshDictViews();
        }
        refreshBaseViews();
        // Cleared after the first pass so every later resume refreshes all sections.
        firstResume = false;
    }

    private TextView titleText;
    private TextView subTitleText;

    private LinearLayout baseInfoLayout;
    private LinearLayout baseInfoOneLayout;
    private LinearLayout currentBoxNumLayout;

    private PlayerView playerView;
    private CheckItemDialog checkItemDialog;
    private VideoRecordDialog videoRecordDialog;

    @Override
    public boolean onLongClick(View v) {
        clearEtFocus();
        // A null view still counts as handled, after focus has been cleared.
        if(v == null) return true;
        if(v.getId() == R.id.bmp_lfs_actd_cdd_record_title){
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", obj -> clearHatRecord(obj));
            return true;
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_laser_control || v.getId() == R.id.bmp_lfs_actd_cdd_led_control
                || v.getId() == R.id.bmp_lfs_actd_cdd_operate_sync || v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload
                || v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload_remote){
            // A long press on any of the five device controls opens the device connect page with
            // request code 60100.
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }
        // Other views return false so their normal long-click handling still runs.
        return false;
    }

    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo laFilePojo) {
        if(laFilePojo == null) return;
        // The plan id is stamped on the file before the result code is checked, so it is set even
        // when the edit was cancelled.
        laFilePojo.setBusHelpId(pagePojo.getCheckPlanPojo().getCheckPlanId()+"");
        if (resultCode == RESULT_OK && requestCode == 40002) {
            mPresenter.replaceAttachment(laFilePojo);
        } else if (resultCode == RESULT_OK && requestCode == 40202) {
            mPresenter.replaceWitnessFile(laFilePojo);
        }
    }

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> fileList) {
        // Request codes 40000 and 40001 both add attachments to the check item bound to
        // checkItemDialog, which must already exist.
        if(resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)){
            //处理附件
            List<LaAttachmentPojo> attachmentPojoList = new ArrayList<>();
            if(fileList != null && fileList.size() > 0) {
                for(String filePath : fileList) {
                    // Blank paths and files that no longer exist are skipped, so the dialog may be
                    // shown with an empty list.
                    if(LbStrUtil.isBlank(filePath)) continue;
                    File file = new File(filePath);
                    if(!file.exists()) continue;
                    LaAttachmentPojo localAttachment = new LaAttachmentPojo(""+checkItemDialog.getBindCheckItem().getCheckPlanDetailId(), "4", filePath, ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
                    // Each attachment is saved before it is handed to the dialog, keyed by the
                    // bound item's detail id and the plan id.
                    AL_AttachmentUtil.getInstance().saveAttachment(localAttachment);
                    attachmentPojoList.add(localAttachment);
                }
            }
            //处理dialog界面
            checkItemDialog.changeAnnexData(attachmentPojoList, false).show();
        } else if(resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            //处理见证资料
            mPresenter.uploadWitnessFiles(fileList);

        } else if(resultCode == RESULT_OK && (requestCode == 40300 || requestCode == 40301)){
            // Returns before showLoading(), so an empty pick never leaves the loading state on.
            if(fileList == null || fileList.isEmpty()){
                showToast("识别异常,未获取到图片信息");
                return;
            }
            //识别图片并匹配记录信息、设备信息字段
            showLoading();
            List<OcrTxtPojo> ocrTxtPojoList = new ArrayList<>();
            // OCR fills two targets, the check log and the device, each with a field set chosen by
            // the report template id.
            ocrTxtPojoList.add(new OcrTxtPojo(pagePojo.getCheckLog(), "记录信息", CheckLogUtil.initOcrFieldStrSetCheckLogLfs(pagePojo.getCheckPlanPojo().getReportTemplateId())));
            ocrTxtPojoList.add(new OcrTxtPojo(pagePojo.getDevicePojo(), "设备信息", DeviceUtil.initOcrFieldStrSetDeviceLfs(pagePojo.getCheckPlanPojo().getReportTemplateId(), LbStrUtil.toValidStr(pagePojo.getDevicePojo().getNeedShowFields()))));

            // Runs asynchronously; matches go to showFieldMatchResult and failures to onOcrError.
            OcrTxtManager.getInstance().ocrPojoFiledAsync(fileList, ocrTxtPojoList, orcResultPojos -> showFieldMatchResult(orcResultPojos), throwable -> onOcrError(throwable));
        }
    }

    @Override
    public void openFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        // Gyb files take the separate path with share, print, edit and reform extras.
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {
            openGybFile(pojo);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("isAutograph", CheckUtil.isBusTypeZzd(pojo.getFileBusType()));
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("fileBusType", pojo.getFileBusType());
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    @Override
    public void openGybFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", true);
        intent.putExtra("bl_is_print", true);
        intent.putExtra("isAutograph", mPresenter.isAutograph());
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));
        intent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        intent.putExtra("enabledCheckReformJyLfn", false);
        intent.putExtra("isReform", CheckUtil.isReformHas(pagePojo.getCheckPlanPojo()));
        intent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        // True only when the page has a temp video and its record for this plan is not uploaded.
        intent.putExtra("isVideoRecordNotUpload",
                pagePojo.isTempVideo()
                && CheckTaskHelpUtil.isVideoRecordNotUpload("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    private ImageView changeSureDateClear;

    private ReportAnnotationListAdapter annotationListAdapter;
    private LinearLayout annotationLayout;
    private RecyclerView annotationList;
    private TextView annotationCountText;
    private ImageView annotationFoldIcon;
    private TextView annotationFoldText;
    private boolean annotationExpanded = false;

    @Override
    protected void onDestroy() {
        // Listeners are unregistered and the player stopped before super.onDestroy(); playerView
        // and its player must be non-null here.
        unregisterVideoProgress();
        EventBus.getDefault().unregister(this);
        playerView.getPlayer().stop();
        playerView = null;
        super.onDestroy();
    }

    public void showVideoRecordDialog() {
        List<LaVideoRecordPojo> laVideoRecordPojoList = LaVideoRecordUtil.getInstance().getVideoRecordListAll("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        if (laVideoRecordPojoList == null || laVideoRecordPojoList.isEmpty()) {
            showMessage("未获取到视频录制记录");
            return;
        } else {
            // The dialog is built on first use and then reused with fresh records.
            if (videoRecordDialog == null) {
                initRecordDialog();
            }
            videoRecordDialog.changePageInfo(laVideoRecordPojoList, false).show();

            return;
        }

    }

    private LinearLayout attachmentLayout;
    private LaFileEditAdapter fileEditAdapter;

    @Override
    public void showCheckLog() {
        if (pagePojo.isTempCanUploadAttachment()) {
            attachmentLayout.setVisibility(View.VISIBLE);
            // The adapter's current max size is read here, before setMaxSize(100) below, so this
            // call uses the old limit and 100 only applies afterwards.
            AL_FileUtil.changeFileList(pagePojo.isPageEdit(), fileEditAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
            fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        } else {
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitSuccess() {
        // The annotation list must be non-null. For 3 entries the count reads "(共有 3 条数据)".
        if(pagePojo.getReportAnnotationList().isEmpty()){
            annotationLayout.setVisibility(View.GONE);
        } else {
            annotationLayout.setVisibility(View.VISIBLE);
            annotationCountText.setText(String.format("(共有 %s 条数据)", ""+pagePojo.getReportAnnotationList().size()));
            // The fold state survives refreshes; the list, label and arrow all follow
            // annotationExpanded.
            annotationList.setVisibility(annotationExpanded ? View.VISIBLE : View.GONE);
            annotationFoldText.setText(annotationExpanded ? R.string.bl_stuff : R.string.bl_open);
            annotationFoldIcon.setImageResource(annotationExpanded ? R.mipmap.bl_icon_arrow_up_blue : R.mipmap.bl_icon_arrow_down_blue);
            annotationListAdapter.notifyDataSetChanged();
        }
    }
}
