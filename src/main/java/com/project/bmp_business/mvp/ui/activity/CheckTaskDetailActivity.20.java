package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerCheckTaskDetailComponent;
import com.project.bmp_business.adapter.DictDataAdapter;
import com.project.bmp_business.adapter.ReportAnnotationAdapter;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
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
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    /**********************************************************************************************/
    private LinearLayout cngConfirmLayout;
    private TextView cngConfirmDateText;
    private LinearLayout bottomLayout2;


    private TextView checkTypeText;


    private LinearLayout contentLayout;
    private LinearLayout annotationLayout;                                                          // 标注记录布局
    private TextView annotationCountText;                                                           // "数据条数"文字
    private TextView hintText;                                                                      // "收起/展开"文字
    private ImageView annotationRecordFoldIcon;                                                     // "收起/展开"图标
    private RecyclerView annotationRecordRecyclerview;                                              // 标注记录列表
    private ReportAnnotationAdapter annotationAdapter;                                               // 标注记录适配器


    private LinearLayout rectifyGroupLayout;
    private LinearLayout infoLayout;
    private LinearLayout attachmentLayout;                                                          // 见证资料附件布局


    /**********************************************************************************************/

    private RecyclerView annexTwoRecycler;
    private RecyclerView cdlRecyclerview;


    /**********************************************************************************************/

    private RecyclerView recyclerView;
    /**
     * This is filled by injection in setupActivityComponent, and everything that reads it assumes
     * that injection has happened.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;
    private DictDataAdapter dictDataAdapter;

    private CheckItemDialog checkItemDialog;

    /**********************************************************************************************/
    private ImageView backIcon;
    private TextView subtitleView;
    private LaFileEditAdapter fileEditAdapter;                // 见证资料附件适配器


    /**********************************************************************************************/
    private PlayerView playerView;

    /**
     * The annotation list starts collapsed.
     */
    private boolean annotationExpanded = false;     // 标注记录是否展开状态



    /**
     * Listeners are removed before the player is stopped and the view reference is dropped.
     */
    @Override
    protected void onDestroy() {
        unregisterVideoProgress();
        EventBus.getDefault().unregister(this);
        playerView.getPlayer().stop();
        playerView = null;
        super.onDestroy();
    }

    /*
     * 文件编辑后回调
     * */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo laFilePojo) {
        // The plan id is set before the result code is checked, so it is written even for
        // cancelled results or unmatched request codes.
        if (laFilePojo == null) {
            return;
        }
        // 关联检查计划id
        laFilePojo.setBusHelpId(pagePojo.getCheckPlanPojo().getCheckPlanId() + "");

        // Edit results use codes ending in 02 (40002, 40102, 40202), while selection results use
        // the 00/01 pairs handled in onFileResult. Nothing is forwarded when the presenter is
        // absent.
        if (resultCode == RESULT_OK && requestCode == 40002) {
            if (mPresenter != null) {
                mPresenter.replaceCheckFile(laFilePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40102) {
            if (mPresenter != null) {
                mPresenter.replaceDeviceFile(laFilePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40202) {
            if (mPresenter != null) {
                mPresenter.replaceCheckPhoto(laFilePojo);
            }
        }

    }

    /*
     * 选择文件后回调
     * */

    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> filePathList) {
        // Each target has a pair of request codes (for example 40000 and 40001) that are handled
        // alike. Any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)) {
            List<LaAttachmentPojo> checkItemAnnexes = new ArrayList<>();
            if (filePathList != null && filePathList.size() > 0) {
                for (String filePath : filePathList) {
                    //处理返回的文件
                    if (LbStrUtil.isBlank(filePath)) {
                        continue;
                    }
                    File file = new File(filePath);
                    if (!file.exists()) {
                        continue;
                    }
                    // This needs checkItemDialog to have a bound check item. The attachment is
                    // keyed by that item's plan-detail id, type "4" and the plan id.
                    LaAttachmentPojo laAttachmentPojo = new LaAttachmentPojo("" + checkItemDialog.getBindCheckItem().getCheckPlanDetailId(), "4", filePath, pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
                    AL_AttachmentUtil.getInstance().saveAttachment(laAttachmentPojo);//保存到附件表
                    checkItemAnnexes.add(laAttachmentPojo);
                }
            }
            //刷新检查项弹窗中的附件
            getCheckItemDialog().changeAnnexData(checkItemAnnexes, false).show();
        } else if (resultCode == RESULT_OK && (requestCode == 40100 || requestCode == 40101)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadGzsFiles(filePathList);
        } else if (resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadWitnessDataFiles(filePathList);
        } else if (resultCode == RESULT_OK && (requestCode == 40300 || requestCode == 40301)) {
            if (mPresenter == null) {
                return;
            }
            // Only the first path is used. An empty or null list is passed on as an empty string.
            mPresenter.updateGeoInfoStartCheck(filePathList == null || filePathList.isEmpty() ? "" : filePathList.get(0), pojo -> {
                onDataReloaded(pojo);
            });
        } else if (resultCode == RESULT_OK && (requestCode == 40400 || requestCode == 40401)) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.updateGeoInfoBeforeBwl(filePathList == null || filePathList.isEmpty() ? "" : filePathList.get(0), pojo -> {
                onPageRefreshed(pojo);
            });
        } else if (resultCode == RESULT_OK && (requestCode == 40500 || requestCode == 40501)) {
            // 识别读取图片内容填写信息

            if (filePathList == null || filePathList.isEmpty()) {
                showToast("识别异常,未获取到图片信息");
                return;
            }

            showLoading();
            List<OcrTxtPojo> ocrTxtFields = new ArrayList<>();
            // 添加记录POJO
            ocrTxtFields.add(new OcrTxtPojo(pagePojo.getCheckLog(), "记录信息", CheckLogUtil.initOcrFieldStrSetCheckLogLfn(pagePojo.getCheckPlanPojo().getReportTemplateId())));

            // 添加设备POJO
            ocrTxtFields.add(new OcrTxtPojo(pagePojo.getDevicePojo(), "设备信息", DeviceUtil.initOcrFieldStrSetDeviceLfn(pagePojo.getCheckPlanPojo().getReportTemplateId())));
            // 异步识别
            OcrTxtManager.getInstance().ocrPojoFiledAsync(filePathList, ocrTxtFields, pojoList -> {
                showMatchedListDialog(pojoList);
            }, error -> {
                onRecognizeError(error);
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //为适配器添加数据
        if (dictDataAdapter != null) {
            // The executive standard exists only on AL_DevicePojo, so other device types leave
            // that key unchanged.
            if (pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo() instanceof AL_DevicePojo) {
                dictDataAdapter.getSpecialValueMap().put("executiveStandard", ((AL_DevicePojo) pagePojo.getDevicePojo()).getExecutiveStandard());
            }
            dictDataAdapter.getSpecialValueMap().put("deviceVariety", pagePojo.getDevicePojo().getDeviceVariety());
            dictDataAdapter.notifyDataSetChanged();
        }
        // The first resume skips these refreshes. The video sync check runs on every resume, and
        // the flag is cleared only after it.
        if (!firstResume) {
            refreshCheckResult2();
            refreshCngConfirmLayout();
            refreshHeaderState();
            updateAppendixOneViews();
        }
        checkVideoSyncStatus();
        firstResume = false;
    }


    /**
     * 此页面标记是否是第一次显示--用于onResume等方法
     */
    private boolean firstResume = true;


    // ###########回调函数

    /**
     * 预览附件
     *
     * @param pojo 附件数据
     */
    @Override
    public void showPreview(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        // Files of the Gyb type bypass preview and open through downloadFile, which allows sharing
        // and printing.
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {
            downloadFile(pojo);
            return;
        }
        Intent intent = new Intent();
        //按业务类型决定是否开启签名功能
        intent.putExtra("isAutograph", CheckUtil.isBusTypeZzd(pojo.getFileBusType()));
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        intent.putExtra("fileBusType", pojo.getFileBusType());
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent);
    }

    /**
     * 打开附件(可分享/打印)
     *
     * @param pojo 附件数据
     */
    @Override
    public void downloadFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bl_is_share", true);
        intent.putExtra("bl_is_print", true);
        intent.putExtra("isAutograph", mPresenter.isAutographTemplate());
        intent.putExtra("isSyncFromSupervisoryPlatform", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatform());
        intent.putExtra("isSyncFromSupervisoryPlatformSc", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc());
        intent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        intent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));
        intent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        intent.putExtra("enabledCheckReformJyLfn", pagePojo.isReformModeOpen() && LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        intent.putExtra("isReform", CheckUtil.isReformHas(pagePojo.getCheckPlanPojo()));
        intent.putExtra("checkPlanId", pagePojo.getCheckPlanPojo().getCheckPlanId() + "");
        intent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        intent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        // This is true only when the template uses a temporary video and that video record for
        // this plan has not been uploaded.
        intent.putExtra("isVideoRecordNotUpload", pagePojo.isTempVideo() && CheckTaskHelpUtil.isVideoRecordNotUpload(pagePojo.getCheckPlanPojo().getCheckPlanId() + ""));
        // Bwl-type files open with request code 60002 so a result comes back. Other types open
        // without a request code.
        CommFileUtil.goToViewFile(getBindActivity(), pojo, intent, CommGybUtil.isBusTypeBwl(pojo.getFileBusType()) ? Integer.valueOf(60002) : null);
    }



    @Override
    public void notifyDataChanged() {
        // When uploads are not allowed, the section is hidden and the adapter is left untouched.
        if (!pagePojo.isTempCanUploadAttachment()) {
            attachmentLayout.setVisibility(View.GONE);
            return;
        }
        attachmentLayout.setVisibility(View.VISIBLE);
        // changeFileList reads the adapter's max size before setMaxSize(100) runs on the next
        // line, so the limit applied to the list is whatever the adapter held before this call.
        AL_FileUtil.changeFileList(pagePojo.isPageEdit(), fileEditAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
        fileEditAdapter.setShowTitle(true).setMaxSize(100).setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    /**
     * 注入依赖
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckTaskDetailComponent.builder().appComponent(appComponent).view(this).build().injectCheckTaskDetailActivity(this);
    }

    /**
     * 展示报告标注记录
     */

    @Override
    public void finishPage() {
        // This shows the annotation records. The count reads, for example, "(共有 3 条数据)" for three
        // records. The expanded or collapsed state is kept across refreshes through
        // annotationExpanded.
        if (pagePojo.getReportAnnotationList().isEmpty()) {
            annotationLayout.setVisibility(View.GONE);
        } else {
            annotationLayout.setVisibility(View.VISIBLE);
            annotationCountText.setText(String.format("(共有 %s 条数据)", pagePojo.getReportAnnotationList().size() + ""));
            annotationRecordRecyclerview.setVisibility(annotationExpanded ? View.VISIBLE : View.GONE);
            hintText.setText(annotationExpanded ? R.string.bl_stuff : R.string.bl_open);
            annotationRecordFoldIcon.setImageResource(annotationExpanded ? R.mipmap.bl_icon_arrow_up_blue : R.mipmap.bl_icon_arrow_down_blue);
            annotationAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public boolean onLongClick(View view) {
        // Focus is cleared before any check, even for a null view, and a null view still consumes
        // the event.
        clearEtFocus();
        if (view == null) {
            return true;
        }
        if (view.getId() == R.id.bmp_actd_cdd_record_title) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否清除视频录制信息...", this::onClearHatRecord);
            return true;
        }
        if (view.getId() == R.id.bmp_actd_gi_title) {
            // The photo-selection prompt is offered only while the page is editable. Otherwise the
            // long click is consumed silently.
            if (!pagePojo.isPageEdit()) {
                return true;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否开启\"拍照/定位 信息确认\"的照片选择功能?\n(注:照片选择系统不会添加时间水印,选择时需选择带时间水印的照片)", this::markVideoDirty);
            return true;
        }
        // All five video-device controls open the device connection screen with request code
        // 60100.
        if (view.getId() == R.id.bmp_actd_cdd_laser_control ||
                view.getId() == R.id.bmp_actd_cdd_led_control ||
                view.getId() == R.id.bmp_actd_cdd_operate_sync ||
                view.getId() == R.id.bmp_actd_cdd_operate_upload ||
                view.getId() == R.id.bmp_actd_cdd_operate_upload_remote) {
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }
        // Returning false leaves the event unconsumed, so a normal click can still follow.
        return false;
    }

}
