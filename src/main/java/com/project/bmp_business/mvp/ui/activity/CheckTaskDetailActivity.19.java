package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.project.bmp_a_top.util.TopDeviceUtil;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.bmp_z_comm.pojo.CheckLayerPojo;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.util.CommDictUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.db.entity.AL_CheckItemPojo;
import com.project.zz_applibrary.db.entity.LaGeoInfoPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.LaGeoInfoUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 检测任务详情页面 Activity
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    private NestedScrollView scrollView;
    private ImageView backIcon;
    private TextView subtitleView;
    private LinearLayout bottomBarLayout;

    private RecyclerView recyclerView;
    private ImageView headerIcon;

    private LinearLayout
            checkDateLayout2,
            cngConfirmLayout,
            cngConfirmContent,
            cngConfirmDateLayout;      // 确认日期容器
    private TextView
            cngConfirmDateLabel,       // 确认日期标题
            cngConfirmDateText;        // 确认日期文本
    private ImageView
            cngConfirmDateIcon,        // 确认日期图标
            cngConfirmDateEditIcon;    // 确认日期清除图标
    private LinearLayout
            rectifyEndDateLayout,    // 整改日期布局
            customerSignDateLayout;    // 客户签收日期布局
    private TextView
            rectifyEndDateLabel,    // 整改日期标签
            rectifyEndDateText;     // 整改日期文本
    private TextView
            customerSignDateLabel,    // 客户签收日期标签
            customerSignDateText;     // 客户签收日期文本
    private ImageView
            checkResultIcon,           // 整改日期图标
            photoImage;                // 整改日期清除图标
    private ImageView
            customerSignAddIcon,       // 客户签收日期图标
            actionIcon2;               // 客户签收日期清除图标
    private LinearLayout
            itemGroupLayout;
    private TextView
            titleText2;
    private LinearLayout
            bottomLayout2,
            bottomLayout4;
    private CheckLayerSelectDialog
            checkLayerDialog;          // 检测层级选择弹窗
    private CheckLayerSelectDialog
            checkLayerSelectDialog;    // 检测层级编号选择弹窗

    /**
     * This flag is flipped by the annotation fold control on each tap.
     */
    private boolean annotationExpanded = false;
    /**
     * This flag chooses between a camera-or-album menu and the camera alone, for both geo-info
     * photos.
     */
    private boolean albumChooseEnabled = false;
    
    /**
     * This handler only reads this flag. While it is true, record upload is refused.
     */
    private boolean uploadInProgress = false;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * 点击事件分发器
     * 将用户的操作分发到对应的业务逻辑处理块
     */
    @Override
    public void onClick(View view) {
        // This runs before every branch, so an input field loses focus before any dialog or page
        // change.
        clearEtFocus(); // 清除输入框焦点

        if (view.getId() == R.id.bl_iha_left_img_layout) {
            // 逻辑：点击返回键
            if (!pagePojo.isItemEdit()) {
                // 非编辑模式：直接销毁页面
                killMyself();
                return;
            }
            if (mPresenter == null) return;
            // 编辑模式：交由 Presenter 处理
            mPresenter.saveItemEdit(1, false, false, false);
        } else if (view.getId() == R.id.bl_iha_center_left_img) {
            // 逻辑：点击左中间按钮
            if (pagePojo.isItemEdit()) {
                // In edit mode with unsaved item changes, a save is started and the header refresh
                // is skipped. In every other case the header is refreshed directly.
                if (mPresenter != null && mPresenter.isItemChanged()) {
                    if (mPresenter == null) return;
                    mPresenter.saveItemEdit(0, false, true, true);
                    return;
                }
            }
            refreshHeaderState();
        } else if (view.getId() == R.id.bl_iha_center_title) {
            // 逻辑：点击标题，回到顶部
            scrollView.scrollTo(0, 0);
            scrollView.smoothScrollTo(0, 0);
        } else if (view.getId() == R.id.bl_iha_center_right_img) {
            // The double-click guard keeps one tap from opening two lock confirmation dialogs.
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 逻辑：点击锁定/解锁核心控件
            // 管控：必须网络正常才能执行锁定操作
            if (!BL_NetUtil.isNetworkAvailable()) {
                showMessage(LbStrUtil.getResStr(R.string.bl_net_error_unvalid_wait));
                return;
            }
            // 管控：未启用锁定模式，不需要此操作
            if (!pagePojo.isLockModeOpen()) {
                showMessage("不需锁定/解锁处理");
                return;
            }

            // There are four lock cases. If the task is unlocked, the user confirms first, with a
            // stronger warning in single-lock mode. If it is locked by the current user, the
            // dialog offers submit and release. If someone else holds it in single-lock mode, the
            // holder's name is shown. If someone else holds it otherwise, nothing is shown.
            if (!pagePojo.isLocked()) {
                // 未锁定：确认后锁定
                if (pagePojo.isLockBySingle()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务,锁定后其他人员将不能编辑相关数据", this::refreshFromPresenter);
                } else {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否锁定该任务", this::onCheckLogSave);
                }
            } else {
                // 已锁定：当前用户可提交数据并释放锁
                if (pagePojo.isLockedCur()) {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否提交数据并释放锁?", this::reloadCheckData);
                } else if (pagePojo.isLockBySingle()) {
                    showMessage(String
                            .format("该任务已被[%s]锁定,请通知其释放锁后刷新当前页面",
                                    LbStrUtil.toValidStr(pagePojo.getLockedNameOther())));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_annotation_record_fold_open_layout) {
            // 展开折叠
            annotationExpanded = !annotationExpanded;
            finishPage();
        } else if (view.getId() == R.id.bmp_actd_cdd_record_on) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 开始录制
            startVideoOn(pagePojo.getVideoDeviceChoose(), false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_off) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 停止录制
            videoOff(pagePojo.getVideoDeviceChoose(), false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_laser_control) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 激光控制
            toggleLaser(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_led_control) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 照明灯控制
            toggleLed(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_sync) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频同步
            askPm(LbPmUtil.PM_EXTERNAL, 7007, new LbPmTips("视频同步", "存储"), this::uploadChosenVideo);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_upload) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频上传
            uploadVideos(false);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_operate_upload_remote) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 通知摄像头设备上传
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "通知摄像头设备上传视频(请确认摄像头已联网,且上传时不要关闭摄像头软件)", this::onVideoDeviceClick);
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_handle_cancel) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 移除同步任务
            String planId = "" + pagePojo.getCheckPlanPojo().getCheckPlanId();
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确认移除当前同步任务?", r->
                removeVideoTask(planId, r)
            );
            return;
        } else if (view.getId() == R.id.exo_play) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 播放视频
            playVideo();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_record) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 录像记录
            showVideoRecordList();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_record_upload) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 视频上传
            if (uploadInProgress) {
                showMessage("正在进行视频上传,请稍后再试");
                return;
            }
            if (mPresenter != null) mPresenter.uploadRecordVideo();
            return;
        } else if (view.getId() == R.id.bmp_actd_cdd_video_info) {
            if(LbClickUtil.isFastDoubleClick(view))return;
            // 加载视频信息
            loadVideoInfo(pagePojo.getVideoDeviceChoose());
            return;
        } else if (view.getId() == R.id.bmp_actd_check_layer_click_layout) {

            // 检测层级
            if(checkLayerDialog == null)initFirstLayerDialog();
            List<AL_CheckItemPojo> checkItemList =new ArrayList<>();
            String lastCheckLayerValueDefault = "";
            boolean isAllSame = true;
            // A layer is preselected only when every non-null entry has the same non-blank value
            // as the first entry. Otherwise NOT_EXISTS_CHAR is passed, so no single value is
            // implied. Values A, A give A. Values A, B or blank, blank give NOT_EXISTS_CHAR. A
            // null or empty list leaves the default as the empty string.
            if(pagePojo.getCheckLayerList()!=null&&pagePojo.getCheckLayerList().size()>0){
                lastCheckLayerValueDefault = LbStrUtil.toValidStr(pagePojo.getCheckLayerList().get(0).getCheckLayerValue());
                for(CheckLayerPojo ele:pagePojo.getCheckLayerList()){
                    if(ele == null)continue;
                    // Null entries are skipped here and in the comparison, so they neither join
                    // the bound item list nor break the all-same result.
                    checkItemList.add(ele.getCheckItemPojo());
                    if(!LbStrUtil.isBlank(ele.getCheckLayerValue())&&ele.getCheckLayerValue().equals(lastCheckLayerValueDefault))continue;
                    isAllSame = false;
                }

                if(!isAllSame)lastCheckLayerValueDefault= AL_Constant.NOT_EXISTS_CHAR;
            }

            checkLayerDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(checkItemList).setLayersDefaultChoose(lastCheckLayerValueDefault).show();
            return;
        }else if (view.getId() == R.id.bmp_actd_check_layer_no_click_layout) {
            // 检测层级编号
            if(checkLayerSelectDialog == null)initSecondLayerDialog();
            List<AL_CheckItemPojo> checkItemList =new ArrayList<>();
            String lastCheckLayerNoValueDefault = "";
            boolean isAllSame = true;
            // This applies the layer dialog's rule to the layer number list. One shared non-blank
            // value is preselected, and any difference or blank value yields NOT_EXISTS_CHAR.
            if(pagePojo.getCheckLayerNoList()!=null&&pagePojo.getCheckLayerNoList().size()>0){
                lastCheckLayerNoValueDefault = LbStrUtil.toValidStr(pagePojo.getCheckLayerNoList().get(0).getCheckLayerValue());
                for(CheckLayerPojo ele:pagePojo.getCheckLayerNoList()){
                    if(ele == null)continue;
                    checkItemList.add(ele.getCheckItemPojo());
                    if(!LbStrUtil.isBlank(ele.getCheckLayerValue())&&ele.getCheckLayerValue().equals(lastCheckLayerNoValueDefault))continue;
                    isAllSame = false;
                }

                if(!isAllSame)lastCheckLayerNoValueDefault= AL_Constant.NOT_EXISTS_CHAR;
            }

            checkLayerSelectDialog.setEdit(pagePojo.isPageEdit()).setBindCheckItemList(checkItemList).setLayersDefaultChoose(lastCheckLayerNoValueDefault).show();
            return;
        } else if (view.getId() == R.id.bmp_actd_current_box_num_layout) {
            // 工具选择
            if(LbStrUtil.isBlank(pagePojo.getCheckLog().getToolNumId())){
                showMessage("工具箱为空");
                return;
            }
            Intent intent = new Intent(getBindActivity(), ToolListChooseActivity.class);
            intent.putExtra("bl_page_tag", pagePojo.isPageEdit());
            intent.putExtra("bl_page_id", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            intent.putExtra("ownerType", LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getOwnerType()));
            intent.putExtra("toolBoxNum", LbStrUtil.toValidStr(pagePojo.getCheckLog().getToolNumId()));
            // The result comes back under request code 10200. Edit mode, plan id, owner type and
            // tool box id travel as extras.
            startActivityForResult(intent, 10200);
        } else if (view.getId() == R.id.bmp_actd_use_info_operate ||
                view.getId() == R.id.bmp_actd_device_technology_operate) {
            // 跳转设备详情
            boolean technology = view.getId() == R.id.bmp_actd_device_technology_operate;
            TopDeviceUtil.gotoDeviceDetailActivity(getBindActivity(), "" + pagePojo.getDeviceSpecies(), intent -> startDeviceInfoActivity(technology, intent));
        } else if (view.getId() == R.id.bmp_actd_check_scene_switch_mine) {
            // 切换为只看我的
            if(LbClickUtil.isFastDoubleClick(view))return;
            // Tapping the filter that is already active does nothing, so the item list is not
            // reloaded for no change.
            if (pagePojo.isItemGroupShowMine())return;
            pagePojo.setItemGroupShowMine(true);
            // 刷新条目列表
            if(mPresenter!=null)mPresenter.refreshItemGroup(true);
        } else if (view.getId() == R.id.bmp_actd_check_scene_switch_all) {
            // 切换为查看全部
            if(LbClickUtil.isFastDoubleClick(view))return;
            // This is the same guard for the show-all filter.
            if (!pagePojo.isItemGroupShowMine())return;
            pagePojo.setItemGroupShowMine(false);
            // 刷新条目列表
            if(mPresenter!=null)mPresenter.refreshItemGroup(true);
        } else if (view.getId() == R.id.bmp_actd_cng_sure_date_choose) {
            // 确认日期
            Date cngConfirmTimeDate = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCngConfirmtime()))cngConfirmTimeDate = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCngConfirmtime());
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_tips_choose_sure_date), "yyyy-MM-dd", null, cngConfirmTimeDate, null, false, this::updateCngConfirmTime);
        } else if (view.getId() == R.id.bmp_actd_cng_sure_date_clear) {
            // 确认日期 - 清除
            pagePojo.getCheckLog().refreshCngConfirmtime("",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());

            cngConfirmDateText.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getCngConfirmtime() , "yyyy-MM-dd"));
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCngConfirmtime()), cngConfirmDateLabel, cngConfirmDateLayout, cngConfirmDateText, cngConfirmDateIcon, cngConfirmDateEditIcon);

            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_current_check_date_layout) {
            // 检测日期
            Date currentDateDefault;
            // 默认为已保存的检测日期
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()))currentDateDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
                // 其次为预检日期
            else if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getPreCheckDate()))currentDateDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getPreCheckDate());
                // 否则为当前时间
            else currentDateDefault = new Date();

            // The latest selectable check date is the end check date, but only for a check-scope
            // template with a valid end date. Otherwise today is the limit, so no future check
            // date can be chosen.
            Date currentDateMax;
            // 周期检测时最大可选至检测结束日期
            if(TempUtil.isCheckScope(pagePojo.getTemplatePojo()) && BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getEndCheckDate()))
                currentDateMax = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getEndCheckDate());
            else currentDateMax = new Date();

            LbConsumer checkDateConsumer = this::refreshAllViews;
            Date currentDateEasiest = currentDateDefault;

            // The dialog opens on the saved check date, else on the pre-check date, else on now.
            // The handler receives that opening date together with the chosen one, and
            // refreshAllViews is passed along as the follow-up.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date), "yyyy-MM-dd", null, currentDateDefault, currentDateMax, false, date -> checkReportYearChange(currentDateEasiest, checkDateConsumer, date));

        } else if (view.getId() == R.id.bmp_actd_current_check_date_end_layout) {
            // 检测结束日期修改
            // 默认选中预检结束日期
            Date start = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckPlanPojo().getEndPreCheckDate()))start = BL_DateUtil.dateStringToDate(pagePojo.getCheckPlanPojo().getEndPreCheckDate());

            // 最早可选检测日期
            Date curChoiceDefault = null;
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getCheckDate()))curChoiceDefault = BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getCheckDate());
            // The end date cannot be earlier than the saved check date or later than today. The
            // dialog opens on the pre-check end date when that is valid, and otherwise with no
            // preselection.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_tips_current_check_date_end), "yyyy-MM-dd", curChoiceDefault, start, new Date(), false, this::saveEndCheckDate);

        } else if (view.getId() == R.id.bmp_actd_supervision_check_date_clear) {
            if(pagePojo.getDevicePojo() == null)return;
            if(!(pagePojo.getDevicePojo() instanceof AL_DevicePojo))return;
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            // A cleared supervision date is stored as 1970-01-01 00:00:00 and saved at once. Only
            // AL_DevicePojo devices can be changed here; any other device returns silently.
            devicePojo.refreshSupervisionCheckDate("1970-01-01 00:00:00",true);
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo);
            refreshSupervisionDate();
            refreshHeaderState();
            confirmDateChanges();
        } else if (view.getId() == R.id.bmp_actd_supervision_check_date_layout){
            // 监检日期选择
            if(pagePojo.getDevicePojo() == null)return;
            if(!(pagePojo.getDevicePojo() instanceof AL_DevicePojo))return;
            AL_DevicePojo devicePojo = (AL_DevicePojo) pagePojo.getDevicePojo();
            AL_DialogUtil.showDateTypeChooseDialog(getBindActivity(),  dateType->chooseSupervisionDate(devicePojo,dateType));
        } else if (view.getId() == R.id.bmp_actd_next_check_date_clear) {
            // 下次检测日期 清除
            pagePojo.getCheckLog().refreshNextCheckDate("1970-01-01 00:00:00",true);
            // The cleared next check date is the 1970-01-01 00:00:00 value written just above. It
            // is saved before the layout is redrawn.
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            showNextCheckDateLayout();
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_next_check_date_layout) {
            // 下次检测日期
            Date nextDateChoice = null;
            // The next check date opens on a valid saved date first. Failing that, it uses the
            // date derived from the supervision date and the check date.
            if(pagePojo.getDevicePojo()!=null&&pagePojo.getDevicePojo() instanceof AL_DevicePojo)nextDateChoice = CheckTaskUtil.getNextCheckDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate() ,pagePojo.getCheckLog().getCheckDate());
            // A derived date that is null, or that does not format to a valid date string, falls
            // back to the end of the month one year from today. A tap on any day of a month opens
            // on the last day of that month next year.
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextCheckDate())){
                // 保存日期
                nextDateChoice =  BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getNextCheckDate());
            }
            else if(nextDateChoice == null || !BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextDateChoice,"yyyy-MM-dd HH:mm:ss"))){
                // 默认为一年后的月末
                nextDateChoice = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(),1));
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_next_check_date), TempUtil.getNextCheckDateFormatShow(pagePojo.getTemplatePojo()), null, nextDateChoice, null, false, this::setNextCheckDate);

        } else if (view.getId() == R.id.bmp_actd_next_examine_date_clear) {
            pagePojo.getCheckLog().refreshNextExamineDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            showNextExamineDateLayout();
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_next_examine_date_layout) {
            // 下次检定日期
            Date nextExamineDateChoice = null;

            // This uses the same priority as the next check date: a valid saved date, then the
            // derived examine date, then the month end one year ahead.
            if(pagePojo.getDevicePojo()!=null&&pagePojo.getDevicePojo() instanceof AL_DevicePojo) nextExamineDateChoice = CheckTaskUtil.getNextExamineDate(((AL_DevicePojo) pagePojo.getDevicePojo()).getSupervisionCheckDate(), pagePojo.getCheckLog().getCheckDate());
            if(BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getNextExamineDate())){
                // 保存日期
                nextExamineDateChoice =  BL_DateUtil.dateStringToDate(pagePojo.getCheckLog().getNextExamineDate());
            }
            else if(nextExamineDateChoice == null || !BL_DateUtil.isValidDateString(BL_DateUtil.formatDateTime(nextExamineDateChoice,"yyyy-MM-dd HH:mm:ss"))){
                // 默认为一年后的月末
                nextExamineDateChoice = LbDateUtil.getEndOfMonth(LbDateUtil.addYears(new Date(),1));
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bmp_comm_next_examine_date), TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo()), null, nextExamineDateChoice, null, false, this::setNextExamineDate);
        } else if (view.getId() == R.id.bmp_actd_rectify_end_date_choose || view.getId() == R.id.bmp_actd_rectify_end_date) {
            Calendar instance = Calendar.getInstance();
            if (BL_DateUtil.isValidDateString(pagePojo.getCheckLog().getRectifyEndDate())) {
                instance.setTimeInMillis(BL_DateUtil.dateStringToLong(pagePojo.getCheckLog().getRectifyEndDate()));
            } else {
                // With no valid saved rectify date, the dialog opens fifteen days ahead. Calendar
                // rolls over into the next month, so the 20th of a 30-day month opens on the 5th.
                instance.add(Calendar.DAY_OF_MONTH, 15);
            }
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), "请选择整改日期", "yyyy-MM-dd", null, instance.getTime(), null, false, this::onRectifyEndDateSet);
        } else if (view.getId() == R.id.bmp_actd_rectify_end_date_clear) {
            pagePojo.getCheckLog().refreshRectifyEndDate("1970-01-01 00:00:00",true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            // The cleared date is shown as NOT_EXISTS_CHAR rather than formatted from the stored
            // value.
            rectifyEndDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), rectifyEndDateLabel, rectifyEndDateLayout, rectifyEndDateText,
                    checkResultIcon, photoImage);
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_customer_notify_receive_date_choose || view.getId() == R.id.bmp_actd_customer_notify_receive_date) {
            // No date is preselected here. The dialog title depends on the plan's check type.
            AL_DialogUtil.showDateChooseDialog(getBindActivity(), CommGybUtil.getGybReceiveDateChooseTitle(pagePojo.getCheckPlanPojo().getCheckType()), "yyyy-MM-dd", date -> onCustomerSignDateSet(date));
        } else if (view.getId() == R.id.bmp_actd_customer_notify_receive_date_clear) {
            pagePojo.getCheckLog().refreshCustomerSignDate("1970-01-01 00:00:00", true);
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            customerSignDateText.setText(AL_Constant.NOT_EXISTS_CHAR);
            BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(), LbStrUtil.isNotBlank(pagePojo.getCheckLog().getCustomerSignDate()), customerSignDateLabel, customerSignDateLayout, customerSignDateText, customerSignAddIcon, actionIcon2);
            refreshHeaderState();
        } else if (view.getId() == R.id.bmp_actd_check_leader_layout) {
            if(mPresenter!=null)mPresenter.loadCheckLeaderList(pagePojo.getCheckPlanPojo(),this::showCheckerPicker);
        } else if (view.getId() == R.id.bmp_actd_bwl_unique_no_band_layout) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), CommDictUtil.getBwlUniqueNoBandDictChooseList(), this::onBwlUniqueNumSelected);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_address_refresh_layout) {
            // Refreshing the location is only allowed in edit mode and always asks for
            // confirmation first.
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定重新获取位置信息?", this::requestLocationPermission);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_img) {
            // 拍摄照片
            if (LaGeoInfoUtil.getInstance().isGeoInfoStartCheckImgValid("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                askPm(LbPmUtil.PM_EXTERNAL, 7003, new LbPmTips("文件预览", "存储"), this::viewStartCheckImage);
            } else {
                if (!pagePojo.isPageEdit()) return;
                // With album choice on, the user picks camera or album. Otherwise the camera opens
                // directly.
                if (albumChooseEnabled) {
                    AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::openPictureSource);
                } else {
                    // Request code 40301 keeps this photo's result apart from the before-bwl
                    // photo, which uses 40401.
                    openCamera(40301, new LaPhotoCameraConfig(false, true, 20301));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_img_delete) {
            // Clearing a photo needs edit mode and a confirmation.
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定清除照片?", this::clearGeoInfo);
        } else if (view.getId() == R.id.bmp_actd_gi_start_check_operate_sure) {
            if (!pagePojo.isPageEdit()) return;
            LaGeoInfoPojo geoInfoStartCheck = LaGeoInfoUtil.getInstance().getGeoInfoStartCheck("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // The photo is checked before the address, so a record missing both reports the photo.
            if (!geoInfoStartCheck.isImgValid()) {
                showMessage("操作失败,无效的照片信息");
                return;
            }
            if (!geoInfoStartCheck.isAddressValid()) {
                showMessage("操作失败,无效的位置信息");
                return;
            }
            if (mPresenter != null)mPresenter.submitGeoInfo(geoInfoStartCheck);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_address_refresh_layout) {
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定重新获取位置信息?", this::requestLocationPermission2);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_img) {
            // 拍摄照片
            if (LaGeoInfoUtil.getInstance().isGeoInfoBeforeBwlImgValid("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                askPm(LbPmUtil.PM_EXTERNAL, 7005, new LbPmTips("文件预览", "存储"), this::viewGeoInfoFile);
            } else {
                if (!pagePojo.isPageEdit()) return;
                if (albumChooseEnabled) {
                    AL_DialogUtil.showStrMenu(getBindActivity(), Arrays.asList("拍照", "请相册选择"), this::choosePhotoSource);
                } else {
                    openCamera(40401, new LaPhotoCameraConfig(false, true, 20301));
                }
            }
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_img_delete) {
            if (!pagePojo.isPageEdit()) return;
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "确定清除照片?", this::clearGeoInfo2);
        } else if (view.getId() == R.id.bmp_actd_gi_before_bwl_operate_sure) {
            if (!pagePojo.isPageEdit()) return;
            LaGeoInfoPojo geoInfoBeforeBwl = LaGeoInfoUtil.getInstance().getGeoInfoBeforeBwl("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
            // This is the same order as the start-check submit: photo first, then address, and
            // only then the presenter.
            if (!geoInfoBeforeBwl.isImgValid()) {
                showMessage("操作失败,无效的照片信息");
                return;
            }
            if (!geoInfoBeforeBwl.isAddressValid()) {
                showMessage("操作失败,无效的位置信息");
                return;
            }
            if (mPresenter != null)mPresenter.submitGeoInfo(geoInfoBeforeBwl);
        }
    }

}
