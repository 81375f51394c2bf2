package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail page for a check task. Clicks, date pickers, lock and unlock, video device control and
 * the check layer dialogs are handled here, while saving and loading go through the presenter.
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs>  implements CheckReportView, View.OnLongClickListener {

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;


    private LaFileEditAdapter fileEditAdapter;

    private NestedScrollView scrollView;
    /**
     * Set while a video upload is running; the upload button checks it.
     */
    private boolean isUploading = false;

    private TextView nextExamineDateTitle;
    private TextView nextExamineDateText;
    private ImageView nextExamineDateIcon;
    private ImageView nextDateClearIcon;
    private LinearLayout nextExamineDateLayout;
    private TextView rectifyEndDateTitle;//整改期限

    private TextView rectifyEndDateText;
    private ImageView rectifyEndDateClear;
    private ImageView rectifyEndDateChoose;
    private LinearLayout rectifyEndDateLayout;
    private TextView titleText;
    private TextView countText;
    private LinearLayout detailInfoLayout;

    private TextView changeSureDateTitle;
    private LinearLayout changeSureDateLayout;
    private TextView changeSureDate;
    private ImageView changeSureDateClear;
    private ImageView changeSureDateChoose;
    private LinearLayout sceneSwitchLayout;

    private CheckLayerSelectDialog layerSelectDialog;
    private CheckLayerSelectDialog checkLayerNoDialog;

    /**
     * The annotation record list starts collapsed, and the fold button flips this flag.
     */
    private boolean annotationExpanded = false;

    private long pendingTime = 0l;

    private Date checkDate = null;

    @Override
    public void onClick(View v) {
        // Focus is cleared from any edit field before any click is handled.
        clearEtFocus();

        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Outside item edit mode, back closes the page directly. In edit mode the presenter's
            // save handles it, and the page is not closed here.
            if(!pagePojo.isItemEdit()){
                killMyself();
                return;
            }
            if (mPresenter == null) {
                return;
            }
            mPresenter.saveAndRefresh(1,false,false,false);

        } else if(v.getId() == R.id.bl_iha_center_left_img){
            // Unsaved edits go through the presenter's save with a different flag set. Without
            // unsaved edits only the edit state is refreshed.
            if(pagePojo.isItemEdit() && mPresenter != null && mPresenter.hasUnsavedData()){
                if (mPresenter == null) {
                    return;
                }
                mPresenter.saveAndRefresh(0,false,true,true);
            }else{
                refreshEditState();
            }
        }else if (v.getId() == R.id.bl_iha_center_title) {
            scrollView.scrollTo(0,0);
            scrollView.smoothScrollTo(0,0);
        } else if (v.getId() == R.id.bl_iha_center_right_img) {
            // Each of these action buttons ignores a second tap that comes too soon after the
            // first.
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Locking and unlocking need the network, so this is checked before the lock mode and
            // state.
            if (!BL_NetUtil.isNetworkAvailable()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_net_error_unvalid_wait));
                return;
            }
            if (!pagePojo.isLockModeOpen()) {
                showMessage("不需锁定/解锁处理");
                return;
            }
            if (!pagePojo.isLocked()) {//锁定
                // In single-lock mode the prompt warns that others lose edit access, and
                // confirming goes to onSubmitClick2. Otherwise confirming goes to onConfirmAction.
                if(pagePojo.isLockBySingle()){
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务,锁定后其他人员将不能编辑相关数据", value -> onSubmitClick2(value));
                }else{
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务", value -> onConfirmAction(value));
                }
            } else {//解锁
                // A record locked by the current user can be submitted and released. If another
                // user holds it in single-lock mode, only that user's name is shown. In any other
                // locked case the click does nothing.
                if (pagePojo.isLockedCur()) {//此条记录当前已锁定
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否提交数据并释放锁?", value -> onRefreshAction(value));
                } else if(pagePojo.isLockBySingle()){
                    showMessage(String.format("该任务已被[%s]锁定,请通知其释放锁后刷新当前页面",LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
                }
            }

        }else if(v.getId() == R.id.bmp_lfs_actd_annotation_record_fold_open_layout){
            annotationExpanded = !annotationExpanded;
            refreshAnnotationRecordShow();
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_on){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            turnOnVideo(pagePojo.getVideoDeviceChoose(),false);
        } else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_off){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            turnOffVideo(pagePojo.getVideoDeviceChoose(),false);
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_laser_control){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleLaser(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_led_control){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            toggleVideoDeviceLed(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_sync){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The sync step runs only from the permission callback, once external storage access
            // has been asked for under request code 7002.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频同步","存储"), pmId -> turnOffChosenVideoDevice(pmId));
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            uploadLocalVideos();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_operate_upload_remote){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", value -> onVideoDeviceChooseClick(value));
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_handle_cancel){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // The plan id is read when the button is tapped, so the removal acts on that id even
            // if the dialog is confirmed later.
            final String relateId = String.valueOf(pagePojo.getCheckPlanPojo().getCheckPlanId());
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", value -> removeSyncTask(relateId,value));
        }else if(v.getId() == R.id.exo_play){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            playLocalVideo();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_record){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            showVideoRecordDialog();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_record_upload){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // While isUploading is set, a new upload list is not loaded, so two uploads cannot
            // overlap.
            if(isUploading){
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter == null) {
                return;
            }
            mPresenter.loadVideoUploadList();
        }else if(v.getId() == R.id.bmp_lfs_actd_cdd_video_info){
            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            showVideoDeviceInfo(pagePojo.getVideoDeviceChoose());
        }else if(v.getId() == R.id.bmp_lfs_actd_check_layer_click_layout){
            // Both layer dialogs are created once and reused. Each open rebinds the edit flag, the
            // item list and the default layer.
            if (layerSelectDialog == null) {
                createLayerDialogTwo();
            }

            // Null entries are skipped. A null or empty layer list opens the dialog with no items
            // and an empty default.
            List<AL_CheckItemPojo> list = new ArrayList<>();
            String layersDefaultChoose = "";
            if (pagePojo.getCheckLayerList() != null && pagePojo.getCheckLayerList().size() > 0) {
                CheckLayerPojo first = pagePojo.getCheckLayerList().get(0);
                layersDefaultChoose = LbStrUtil.toValidStr(first.getCheckLayerValue());
                boolean isSameLayer = true;
                for (CheckLayerPojo layerInfoList : pagePojo.getCheckLayerList()) {
                    if (layerInfoList == null) {
                        continue;
                    }
                    list.add(layerInfoList.getCheckItemPojo());
                    if (LbStrUtil.isBlank(layerInfoList.getCheckLayerValue()) || !layerInfoList.getCheckLayerValue().equals(layersDefaultChoose)) {
                        isSameLayer = false;
                    }
                }
                // The default is the first entry's value only if every non-null entry has that
                // same non-blank value. For example "3","3" gives "3", while "3","4" or a blank
                // value gives NOT_EXISTS_CHAR.
                if (!isSameLayer) {//楼层值不统一时不设默认选择
                    layersDefaultChoose = AL_Constant.NOT_EXISTS_CHAR;
                }
            }

            layerSelectDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(list).setLayersDefaultChoose(layersDefaultChoose).show();
        }else if(v.getId() == R.id.bmp_lfs_actd_check_layer_no_click_layout){
            if (checkLayerNoDialog == null) {
                createLayerDialogOne();
            }

            List<AL_CheckItemPojo> list = new ArrayList<>();
            String layersDefaultChoose = "";
            if (pagePojo.getCheckLayerNoList() != null && pagePojo.getCheckLayerNoList().size() > 0) {
                CheckLayerPojo first = pagePojo.getCheckLayerNoList().get(0);
                layersDefaultChoose = LbStrUtil.toValidStr(first.getCheckLayerValue());
                boolean isSameLayer = true;
                for (CheckLayerPojo layerInfoList : pagePojo.getCheckLayerNoList()) {
                    if (layerInfoList == null) {
                        continue;
                    }
                    list.add(layerInfoList.getCheckItemPojo());
                    if (LbStrUtil.isBlank(layerInfoList.getCheckLayerValue()) || !layerInfoList.getCheckLayerValue().equals(layersDefaultChoose)) {
                        isSameLayer = false;
                    }
                }
                // Same rule as the layer dialog: a shared non-blank value becomes the default, and
                // any mismatch or blank gives NOT_EXISTS_CHAR.
                if (!isSameLayer) {//楼层值不统一时不设默认选择
                    layersDefaultChoose = AL_Constant.NOT_EXISTS_CHAR;
                }
            }

            checkLayerNoDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(list).setLayersDefaultChoose(layersDefaultChoose).show();
        } else if(v.getId() == R.id.bmp_lfs_actd_current_box_num_layout){

            // The tool list needs a tool box number, so a blank one stops here with a message.
            if(LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())){
                showMessage("工具箱为空");
                return;
            }
            Intent intent = new Intent(getBindActivity(), ToolListChooseActivity.class);
            intent.putExtra("bl_page_tag", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("toolBoxNum", LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
            // The result returns under request code 10200.
            startActivityForResult(intent,10200);

        } else if(v.getId() == R.id.bmp_lfs_actd_di_operate){

            Intent intent = new Intent(getBindActivity(), DeviceDetailLfsActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bmp_comm_device_info));
            intent.putExtra("bl_page_can_edit", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceId()));
            intent.putExtra("deviceSpecies", pagePojo.getCheckPlanPojo().getDeviceSpecies().intValue());
            intent.putExtra("checkDocId", ""+pagePojo.getCheckPlanPojo().getCheckDocId());
            intent.putExtra("checkPlanId", ""+pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("deviceType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceType()));
            intent.putExtra("deviceVariety", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getDeviceVariety()));
            intent.putExtra("propertyCompanyName", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()));
            intent.putExtra("projectName", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getProjectName()));
            intent.putExtra("templateId",""+pagePojo.getTemplatePojo().getId());
            // The result returns under request code 10003. The transition animation runs after the
            // activity is started.
            startActivityForResult(intent,10003);
            AL_AppUtil.startGoToNextActivityAnim(this);
        } else if(v.getId() == R.id.bmp_lfs_actd_check_scene_switch_mine){//切换到我的检项模式

            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // A tap on the mode that is already active does nothing. Otherwise the flag is flipped
            // before saveCheckTaskData so the save runs with the new mode.
            if(pagePojo.isItemGroupShowMine()){
                return;
            }
            pagePojo.setItemGroupShowMine(true);
            if(mPresenter != null){
                mPresenter.saveCheckTaskData(true);
            }
        }else if(v.getId() == R.id.bmp_lfs_actd_check_scene_switch_all){//切换到显示所有模式

            if (LbClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Mirror of the "mine" switch: it returns if "show all" is already active, and sets
            // the flag before saving.
            if(!pagePojo.isItemGroupShowMine()){
                return;
            }
            pagePojo.setItemGroupShowMine(false);
            if(mPresenter != null){
                mPresenter.saveCheckTaskData(true);
            }
        } else if(v.getId() == R.id.bmp_lfs_actd_cng_sure_date_choose){
            Date sureDate = BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCngConfirmtime())?BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCngConfirmtime()):null;
            // A valid stored confirm time is preselected; otherwise null is passed.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_choose_sure_date), "yyyy-MM-dd", null, sureDate, null, false, (value)->setCngConfirmDate(value));
        } else if(v.getId() == R.id.bmp_lfs_actd_cng_sure_date_clear){
            // The confirm time is cleared with an empty string and saved at once. The text and
            // layout are then rebuilt from the stored value, so both show it as blank.
            pagePojo.getCheckLog().refreshCngConfirmtime("",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            changeSureDate.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime(), "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), changeSureDateTitle,changeSureDateLayout,changeSureDate,changeSureDateClear,changeSureDateChoose);
            refreshEditState();
        } else if(v.getId() == R.id.bmp_lfs_actd_next_examine_date_choose || v.getId() == R.id.bmp_lfs_actd_next_examine_date){
            Calendar calendar = Calendar.getInstance();
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getNextExamineDate()));
            }else{
                // With no valid stored date, the picker opens one year after today. The display
                // format comes from the template.
                calendar.add(Calendar.YEAR,1);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_next_examine_date), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo()), null, calendar.getTime(), null, false, (value)->setNextExamineDate(value));
        } else if(v.getId() == R.id.bmp_lfs_actd_next_examine_date_clear){

            // Clearing stores the epoch string rather than an empty one, so the isNotBlank check
            // below stays true after a clear. The text is set to the placeholder directly instead
            // of being formatted from the stored value.
            pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            nextExamineDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getNextExamineDate()), nextExamineDateTitle,nextExamineDateLayout,nextExamineDateText,nextExamineDateIcon,nextDateClearIcon);
            refreshEditState();
        } else if(v.getId() == R.id.bmp_lfs_actd_rectify_end_date_choose || v.getId() == R.id.bmp_lfs_actd_rectify_end_date){
            Calendar calendar = Calendar.getInstance();
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getRectifyEndDate()));
            }else{
                // With no valid stored date, the picker opens 15 days after today.
                calendar.add(Calendar.DAY_OF_MONTH,15);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", null, calendar.getTime(), null, false, (value)->setRectifyEndDate(value));

        } else if(v.getId() == R.id.bmp_lfs_actd_rectify_end_date_clear){
            // Same clear pattern as the next examine date: the epoch string is stored, the
            // placeholder is shown, and the layout check sees a non-blank value.
            pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            rectifyEndDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateTitle,rectifyEndDateLayout,rectifyEndDateText,rectifyEndDateClear,rectifyEndDateChoose);
            refreshEditState();
        } else if(v.getId() == R.id.bmp_lfs_actd_current_check_date_choose || v.getId() == R.id.bmp_lfs_actd_current_check_date){
            //选择检验日期
            Date preCheckDate;

            // The preselected date comes from the log's check date first, then the plan's
            // pre-check date, then today.
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())){
                preCheckDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
            }else if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getPreCheckDate())){
                preCheckDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getPreCheckDate());
            }else{
                preCheckDate = new Date();
            }

            //检项添加功能模板时最大值为本次截止期限
            Date tempMaxDate = TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate())
                    ? BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getEndCheckDate()) : new Date();

            LbConsumer lbConsumer = value -> refreshAfterSave(value);

            // preCheckDate is captured so checkReportYearChange can compare the old date with the
            // chosen one. refreshAfterSave is handed on as the follow-up step.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, preCheckDate, tempMaxDate, false, value -> checkReportYearChange(preCheckDate,lbConsumer,value));
        } else if(v.getId() == R.id.bmp_lfs_actd_current_check_date_end_choose || v.getId() == R.id.bmp_lfs_actd_current_check_date_end){

            Date nextExamineDate = BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getEndPreCheckDate())?BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate()):null;
            // This local shadows the checkDate field; the field is not read or changed here.
            Date checkDate = BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate())? BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate()):null;

            // Today goes in the same slot that holds the upper limit for the start-date picker.
            // The plan's end pre-check date, or null, is the preselected value.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd",
                                               checkDate, nextExamineDate, new Date(), false, (value)->updateEndCheckDate(value));

        }
    }

}
