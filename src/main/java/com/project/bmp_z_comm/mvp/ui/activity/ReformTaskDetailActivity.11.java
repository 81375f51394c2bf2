package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommDictUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Detail screen for a reform task. Clicks, activity results and file edit results all route into
 * the presenter, and most handlers skip the presenter call when it is null.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener{
    //是否为第一次加载
    private boolean isFirstLoad = true;
    //是否正在上传视频
    private boolean isEditing = false;
    //布局
    private LinearLayout customerSignDateLayout;
    private LinearLayout rectifyEndDateLayout;
    private LinearLayout attachmentLayout;
    //控件
    private ImageView moreIcon;
    private ImageView auxIcon;
    private ImageView customerNotifyReceiveDateChoose;
    private ImageView rectifyDateEditIcon;
    private ImageView customerSignDateIcon;
    private TextView customerSignDateLabel;
    private TextView customerSignDateText;
    private TextView rectifyEndDateLabel;
    private TextView rectifyEndDateText;
    private NestedScrollView scrollView;
    private PlayerView playerView;
    //其它
    @Inject ReformTaskDetailPagePojo pagePojo;
    private ImageView centerLeftImg;
    private RadioButton checkAllRadio;
    private SmartRefreshLayout refreshLayout;
    private TextView titleText;
    private TextView statusText;
    private TextView checkPlanNameText;

    /**
     * 显示加载动画
     */
    @Override
    public void finishReform() {
        //显示loading
        centerLeftImg.setVisibility(View.VISIBLE);
        Glide.with(this.getBindActivity()).asGif().load(R.drawable.bl_loading).into(centerLeftImg);
    }

    /**
     * 有未提交数据时显示更新图标
     */
    @Override
    public void showRetryView() {
        // The update icon shows only when a presenter exists and reports unsubmitted data. GONE
        // rather than INVISIBLE lets the layout close the gap.
        boolean isShowUpdate = false;
        if(this.mPresenter != null && this.mPresenter.hasUnsubmittedData()){
            isShowUpdate = true;
        }
        // This replaces any loading image set by finishReform on the same view.
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        centerLeftImg.setVisibility(isShowUpdate ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录是否为第一次加载并触发刷新
     * @param isSubmitFromAutoJump 是否为第一次加载
     */
    @Override
    public void setSubmitState(boolean isSubmitFromAutoJump) {
        // Views are not bound yet, so the call is ignored and isFirstLoad keeps its old value.
        if(this.refreshLayout == null){
            return;
        }
        isFirstLoad = isSubmitFromAutoJump;
        // The flag is stored before this call, so anything the call sets off reads the new value.
        this.refreshLayout.autoRefresh(1,0, 1.1F);
    }

    /**
     * activity返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs RESULT_OK. A cancelled result for these codes falls through to super,
        // as does any other code.
        if(resultCode == RESULT_OK && (requestCode == 60002 || requestCode == 60003)){
            if(this.mPresenter != null){
                this.mPresenter.refreshCheckLog();
            }
        }else if(resultCode == RESULT_OK && requestCode == 60100){
            if(this.mPresenter != null){
                this.mPresenter.reloadVideoDevices();
            }
        }else if(resultCode == RESULT_OK && requestCode == 10004){
            //更新全部
            if(data != null && data.hasExtra("refreshAll") && data.getBooleanExtra("refreshAll", false) ){
                if(this.mPresenter != null){
                    this.mPresenter.pullCheckTaskDetail(true);
                }
            }else{
                //设置专项检查事项
                refreshSpecialItems();
                //封装参数值
                handleDynamicParamResult(data);
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 系统“返回”键
     */
    @Override
    public void onBackPressed() {
        //不允许编辑
        if( ! this.pagePojo.isPageEdit()){
            // Read-only pages close at once. Editable pages never close here; they submit with the
            // same arguments as the top-left back button, so keep the two in step.
            killMyself();
            return;
        }
        // Without a presenter the press is swallowed and the page stays open.
        if(this.mPresenter == null){return;}
        //执行提交
        this.mPresenter.submitCheckTask(1, false, false, false);
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        // Runs before every branch, so focus is dropped even for clicks that return early.
        clearEtFocus();
        //顶部的“返回”按钮
        if(v.getId() == R.id.bl_iha_left_img_layout){
            //不允许编辑
            if( ! this.pagePojo.isPageEdit()){
                killMyself();
                return;
            }
            if(this.mPresenter == null){return;}
            //执行提交
            this.mPresenter.submitCheckTask(1, false, false, false);
        } else if(v.getId() == R.id.bl_iha_center_left_img){
            //允许编辑时
            if(this.pagePojo.isPageEdit()){
                //有未提交数据时 执行更新数据
                if(this.mPresenter != null && this.mPresenter.hasUnsubmittedData()){
                    if(this.mPresenter == null){return;}
                    //执行更新
                    this.mPresenter.submitCheckTask(0, false, true, true);
                    return;
                }
            }
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_on){
            //开始录像
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            startVideoRecord(this.pagePojo.getVideoDeviceChoose(), false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_off){
            //结束录像
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            turnOffVideoDevice(this.pagePojo.getVideoDeviceChoose(), false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_laser_control){
            //激光
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            toggleLaser(this.pagePojo.getVideoDeviceChoose());
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_led_control){
            //补光灯
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            toggleLed(this.pagePojo.getVideoDeviceChoose());
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_sync){
            //视频同步
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            // The storage permission is requested under code 7002. The index the callback receives
            // is passed on unchanged.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("视频同步", "存储"), index -> refreshVideoDevice(index));
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload){
            //上传本地视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            uploadLocalVideos(false);
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload_remote){
            //通知摄像头设备上传视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", choice-> onVideoDeviceChosen(choice));
        }  else if(v.getId() == R.id.bmp_comm_arftd_cdd_handle_cancel){
            //移除视频同步任务
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            // The plan id is read when the dialog opens, not when the user confirms.
            String planId = "" + this.pagePojo.getCheckPlanPojo().getCheckPlanId();
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "确认移除当前同步任务?", choice-> removeVideoTask(planId, choice));
        } else if(v.getId() == R.id.exo_play){
            //播放视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            playLocalVideo();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_record){
            //录制视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            showVideoRecordDialog();
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_record_upload){
            //上传视频
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            //正在上传视频
            if(isEditing){
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            //上传视频
            if(this.mPresenter != null){
                this.mPresenter.refreshVideoUploadList();
            }
        } else if(v.getId() == R.id.bmp_comm_arftd_cdd_video_info){
            //查看视频信息
            if(LbClickUtil.isFastDoubleClick(v)){return;}
            loadVideoInfo(this.pagePojo.getVideoDeviceChoose());
        }  else if(v.getId() == R.id.bmp_comm_arftd_current_check_date_layout){
            //本次检查日期
            Date chooseDate;
            // The initial date comes from the recorded check date first, then the planned
            // pre-check date, and otherwise today.
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getCheckDate())){
                //有检查日期时 以检查日期为准
                chooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getCheckDate());
            } else if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckPlanPojo().getPreCheckDate())){
                //有预计检查日期时 以预计检查日期为准
                chooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckPlanPojo().getPreCheckDate());
            }else{
                //其它情况
                chooseDate = new Date();
            }
            Date maxChooseDate;
            // The end check date becomes the upper bound only for check-scope templates with a
            // valid end date. Otherwise the bound is today, so future dates cannot be picked.
            if( TempUtil.isCheckScope(this.pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getEndCheckDate())){
                //不晚于检查结束日期
                maxChooseDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getEndCheckDate());
            }else{
                //不晚于当前日期
                maxChooseDate = new Date();
            }
            LbConsumer consumer = value -> {
                refreshAllSections(value);
            };
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, chooseDate, maxChooseDate, false, (bundle -> {
                // The date shown when the dialog opened is passed along with the new pick. The
                // consumer then redraws every section with the value it receives.
                checkReportNoYearChange(chooseDate, consumer, bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_current_check_date_end_layout){
            //本次检查完成日期
            Date startDate = BL_DateUtil.isValidDateString(this.pagePojo.getCheckPlanPojo().getEndPreCheckDate()) ? BL_DateUtil.dateStringToDate(this.pagePojo.getCheckPlanPojo().getEndPreCheckDate()) : null;
            Date chooseDate = BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getCheckDate()) ? BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getCheckDate()) : null;
            // This call uses the same argument positions as the check-date dialog. The check date
            // goes where that call passes null, the planned end date goes where it passes its
            // initial date, and today is the upper bound.
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd", chooseDate, startDate, new Date(), false, (bundle -> {
                saveEndCheckDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_supervision_check_date_clear){
            //清空监管检查日期
            if(this.pagePojo.getDevicePojo() == null){return;}
            // Only AL_DevicePojo carries a supervision date. Any other device type is ignored
            // silently.
            if( ! (this.pagePojo.getDevicePojo() instanceof AL_DevicePojo )){return;}
            AL_DevicePojo devicePojo = (AL_DevicePojo)this.pagePojo.getDevicePojo();
            //更新实体
            devicePojo.refreshSupervisionCheckDate("1970-01-01 00:00:00", true);
            //保存数据
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
            //更新显示
            refreshSupervisionDate();
            refreshTitle();
            // Runs after the save because the default next check date is derived from the
            // supervision date.
            checkNextDateChanges();
        } else if(v.getId() == R.id.bmp_comm_arftd_supervision_check_date_layout){
            //选择监管日期
            if(this.pagePojo.getDevicePojo() == null){return;}
            if( ! (this.pagePojo.getDevicePojo() instanceof AL_DevicePojo )){return;}
            AL_DevicePojo devicePojo = (AL_DevicePojo)this.pagePojo.getDevicePojo();
            AL_DialogUtil.showDateTypeChooseDialog(this.getBindActivity(), type-> {
                chooseSupervisionCheckDate(devicePojo, type);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_next_check_date_clear){
            //清空下次检查日期
            this.pagePojo.getCheckLog().refreshNextCheckDate("1970-01-01 00:00:00", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            refreshNextCheckDateViews();
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_next_check_date_layout){
            //修改下次检查日期
            Date nextCheckDate = null;
            // The stored next check date wins when valid. Otherwise the date computed from the
            // supervision and check dates is used. If that is null or does not format to a valid
            // string, the default is one year from today, moved to the last day of that month.
            if(this.pagePojo.getDevicePojo() != null && this.pagePojo.getDevicePojo() instanceof AL_DevicePojo){
                nextCheckDate = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo)this.pagePojo.getDevicePojo()).getSupervisionCheckDate(),this.pagePojo.getCheckLog().getCheckDate());
            }
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getNextCheckDate())){
                nextCheckDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getNextCheckDate());
            }else if(nextCheckDate == null || ! BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))){
                //距当前一年
                nextCheckDate = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(), 1));
            }

            // The display format comes from the template, and no minimum or maximum date is
            // applied.
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_next_check_date), TempUtil.getNextCheckDateFormatShow(this.pagePojo.getTemplatePojo()), null, nextCheckDate, null, false, (bundle -> {
                saveNextCheckDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_next_examine_date_clear){
            //清空下次检验日期
            this.pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            updateNextExamineDateView();
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_next_examine_date_layout){
            //修改下次检验日期
            Date nextCheckDate = null;
            // The same priority applies as for the next check date, using the examine date
            // instead.
            if(this.pagePojo.getDevicePojo() != null && this.pagePojo.getDevicePojo() instanceof AL_DevicePojo){
                nextCheckDate = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo)this.pagePojo.getDevicePojo()).getSupervisionCheckDate(),this.pagePojo.getCheckLog().getCheckDate());
            }
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getNextExamineDate())){
                nextCheckDate = BL_DateUtil.dateStringToDate(this.pagePojo.getCheckLog().getNextExamineDate());
            }else if(nextCheckDate == null || ! BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextCheckDate, "yyyy-MM-dd HH:mm:ss"))){
                //距当前一年
                nextCheckDate = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(), 1));
            }

            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),LbStrUtil.getResStr(R.string.bmp_comm_next_examine_date), TempUtil.getNextExamineDateFormatShow(this.pagePojo.getTemplatePojo()), null, nextCheckDate, null, false, (bundle -> {
                setNextExamineDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_rectify_end_date_choose || v.getId() == R.id.bmp_comm_arftd_rectify_end_date){
            //整改日期选择
            Calendar calendar = Calendar.getInstance();
            // With no valid rectify end date, the picker opens 15 days after today.
            if(BL_DateUtil.isValidDateString(this.pagePojo.getCheckLog().getRectifyEndDate())){
                calendar.setTimeInMillis(BL_DateUtil.dateStringToLong(this.pagePojo.getCheckLog().getRectifyEndDate()));
            }else{
                //距当前15天
                calendar.add(Calendar.DATE, 15);
            }
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(),"请选择整改日期", "yyyy-MM-dd", null, calendar.getTime(), null, false, (bundle -> {
                setRectifyEndDate(bundle);
            }));
        } else if(v.getId() == R.id.bmp_comm_arftd_rectify_end_date_clear){
            //清空整改完成日期
            this.pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            this.rectifyEndDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            // The has-date flag is recomputed from the stored value after the clear rather than
            // passed as false.
            BL_AppUtil.changeDateLayoutInfoShow(this.getBindActivity(), this.pagePojo.isPageEdit(), LbStrUtil.isNotBlank(this.pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateLabel, rectifyEndDateLayout, rectifyEndDateText, auxIcon, rectifyDateEditIcon);
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date_choose || v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date){
            //受检方回执时间选择
            AL_DialogUtil.showDateChooseDialog(this.getBindActivity(), CommGybUtil.getGybReceiveDateChooseTitle(this.pagePojo.getCheckPlanPojo().getCheckType()), "yyyy-MM-dd", bundle -> {
                setCustomerSignDate(bundle);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_customer_notify_receive_date_clear){
            //清空客户签字时间
            this.pagePojo.getCheckLog().refreshCustomerSignDate("1970-01-01", true);
            //保存到数据库
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
            //更新显示
            this.customerSignDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            // Same refresh pattern as the rectify date, using the customer sign views.
            BL_AppUtil.changeDateLayoutInfoShow(this.getBindActivity(), this.pagePojo.isPageEdit(), LbStrUtil.isNotBlank(this.pagePojo.getCheckLog().getCustomerSignDate()), customerSignDateLabel, customerSignDateLayout, customerSignDateText, customerSignDateIcon, customerNotifyReceiveDateChoose);
            refreshTitle();
        } else if(v.getId() == R.id.bmp_comm_arftd_check_leader_layout){
            //检查组成员
            if(this.mPresenter != null){
                // The picker opens only after the presenter hands back the checkers. With no
                // presenter, nothing happens.
                this.mPresenter.loadViceCheckers(this.pagePojo.getCheckPlanPojo(), checkers -> {
                    showCheckerPicker(checkers);
                });
            }
        } else if(v.getId() == R.id.bmp_comm_arftd_bwl_unique_no_band_layout){
            //隶属统一编号
            AL_DialogUtil.showPojoPicker(this.getBindActivity(), CommDictUtil.getBwlUniqueNoBandDictChooseList(), bean-> {
                onUniqueNumBandSelected(bean);
            });
        } else if(v.getId() == R.id.bmp_comm_arftd_qs_jhsy_layout){
            //字典选择
            AL_DialogUtil.showDictPicker(this.getBindActivity(), "qs_jhsy", bean-> {
                saveReformDictValue(bean);
            });
        }else if(v.getId() == R.id.bl_iha_center_title){
            //滚动到顶部
            this.scrollView.scrollTo(0, 0);
            this.scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * 释放相关资源
     */
    @Override
    protected void onDestroy() {
        // Callbacks are removed before the player stops, and playerView is nulled before
        // super.onDestroy.
        unregisterVideoProgressCallback();
        //EventBus注销
        EventBus.getDefault().unregister(this);
        //释放播放器
        playerView.getPlayer().stop();
        playerView = null;
        super.onDestroy();
    }

    /**
     * 文件编辑返回结果处理
     * @param requestCode 文件选择回调code
     * @param resultCode 界面回调回调code
     * @param filePojo 文件信息
     */
    @Override
    protected void onFileEditResult(int requestCode, int resultCode, LaFilePojo filePojo) {
        // A null file is ignored. A non-null file gets the plan id as its bus help id even when no
        // request code below matches.
        if(filePojo == null){return;}
        filePojo.setBusHelpId("" + this.pagePojo.getCheckPlanPojo().getCheckPlanId());
        // Only RESULT_OK with one of these three codes reaches the presenter. Any other
        // combination does nothing further.
        if (resultCode == RESULT_OK && requestCode == 40002) {
            //附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceItemAnnexFile(filePojo);
            }
        } else if (resultCode == RESULT_OK && requestCode == 40102) {
            //告知书附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceGzsFile(filePojo);
            }
        }else if (resultCode == RESULT_OK && requestCode == 40202) {
            //见证人附件修改
            if(this.mPresenter != null) {
                this.mPresenter.replaceWitnessFile(filePojo);
            }
        }
    }

}
