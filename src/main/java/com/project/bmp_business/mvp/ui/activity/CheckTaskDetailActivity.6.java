package com.project.bmp_business.mvp.ui.activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.pojo.CheckerPojo;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.DrumBrakeCheckListPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.widget.TaskSuspendDialog;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseCbListAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.AL_PageGroupAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaVideoRecordUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageGroup.AL_PageGroupPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbNotificationUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Check task detail screen. Each edit updates pagePojo's check log or balance factor, saves it,
 * then refreshes the header.
 */
public class CheckTaskDetailActivity extends CommBaseFileActivity<CheckTaskDetailPresenter> implements CheckReportView, View.OnLongClickListener {

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    private AL_ChooseListAdapter chooseListAdapter2 ;

    private AL_ChooseCbListAdapter chooseCheckboxAdapter ;

    private LinearLayout annexTwoLayout;

    //流水号信息
    private TextView bwlUniqueNumLabel,bwlUniqueNumValue;
    private LinearLayout bwlUniqueNumLayout;
    private ImageView bwlUniqueNoBandChoose;

    private AL_AppBtnAdapter appButtonAdapter;

    //动态字段页面Adapter(列表二)
    private AL_PageGroupAdapter pageGroupAdapter;

    //动态字段页面Adapter(列表一)
    private AL_PageGroupAdapter dynamicGroupAdapterOne;

    private LaFileEditAdapter fileEditAdapter;

    private RecyclerView recyclerView;
    private ImageView attachIconB,attachIconC,attachIconF;
    private LinearLayout bottomLayout2,contentLayout;

    private ImageView backIcon;

    private TextView checkerText,checkDateText;

    private LinearLayout giBeforeBwlAddressRefreshLayout,giStartCheckOperateSure,checkDateGroup,checkEndDateLayout,customerSignDateLayout;

    private TextView resultText;

    private TextView balanceFactorText;

    private RecyclerView attachRecycler;

    private TextView giTitle;

    private TextView humidityHintText;



    /**
     * Source list for the NG ids written in onChooseItemToggled.
     */
    private List<AL_ChooseListPojo> chooseItems = new ArrayList<>();
    private List<DrumBrakeCheckListPojo> drumBrakeCheckList = new ArrayList<>();

    private long lastRefreshTime = 0;

    /*保存鼓式制动器检验项*/
    private void saveDrumBrakeChecks(){
        clearEtFocus();
            // Ids are read once here with true and again below with false; the second read runs
            // after initValid has been applied to every item, so it sees the updated items. Moving
            // it above the loop changes what goes into the check log notes.
            String notes_2 = CheckTaskUtil.getDrumBrakeCheckIds(drumBrakeCheckList, true);
            List<DrumBrakeCheckListPojo> drumBrakeCheckListPojoTemp = drumBrakeCheckList;
            // A null list is treated as empty. Null entries are skipped below.
            if(drumBrakeCheckListPojoTemp==null) drumBrakeCheckListPojoTemp = new ArrayList<>();
            // isCoverValid is the inverse of the tenant flag: true only when the tenant does not
            // require drum brake checks to change.
            boolean isCoverValid = AL_TenantUtil.isCheckDrumBrakeNeedChange() ? false : true;
            for(DrumBrakeCheckListPojo drumBrakeCheckListPojo : drumBrakeCheckListPojoTemp){
                if(drumBrakeCheckListPojo == null) continue;
                drumBrakeCheckListPojo.initValid(notes_2, isCoverValid);
            }
            pagePojo.getCheckLog().refreshNotes(CheckTaskUtil.getDrumBrakeCheckIds(drumBrakeCheckList, false), true);
            // The log is saved before the notes row and header are redrawn.
            AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            refreshNotes2();
            refreshHeaderState();
    }

    /**
     * Retry works by re-running attachIconB's click listener. The pojo argument is ignored.
     */
    private void triggerRetryClick(Object pojo) {
        attachIconB.performClick();
    }

    /*录制互斥 */
    private boolean checkRecordingBusy(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isRecordIng()) {
            showMessage(String.format("正在录制视频%s,请稍后再试",(dto.isRecordCheckLogIdConflict()?"(其他任务)":"(当前任务)")));
            return true;
        }
        return false;
    }

    /*任务撤回*/
    private void doRevokeTask(Object pojo) {
        // The rollback is skipped silently if the presenter is gone.
        if(mPresenter != null)
            mPresenter.rollbackToRunningTask3();
    }

    /*刷新动态字段页面的值*/
    private ObservableSource refreshDynamicPageValues(String noticeTable,int pos, Boolean usePropertyCodeValue)throws Exception {
        // Runs before any group refresh, because every refresh below reads getGlobalBindPojoMap().
        mPresenter.bindGlobalPojos();
        if(noticeTable.equals("1")){
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListOne().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }else if(noticeTable.equals("2")){
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListTwo().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }else{
            // The same pos is checked against each list separately, so it can refresh one group in
            // list one and every group in list two.
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListOne().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListOne().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }

            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                for(int i = 0; i < pagePojo.getDynamicListTwo().size(); i++){
                    AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(i);
                    LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
                }
            }else{
                AL_PageGroupPojo pageGroupPojo = pagePojo.getDynamicListTwo().get(pos);
                LaPIUtil.refreshPageGroupValueByDynamicParam(pagePojo.getCheckPlanPojo().getCheckPlanId()+"", pagePojo.getCheckPlanPojo().getDyShowTag(false), pageGroupPojo,pagePojo.getGlobalBindPojoMap());
            }
        }
        return Observable.just(true);
    }

    /*录制互斥*/
    private boolean isCurTaskRecordingBlocked(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isRecordIngCurTask()) {
            showMessage("正在录制视频(当前任务),请先停止录制");
            return true;
        }
        return false;
    }

    /*任务中止弹窗*/
    private void showTaskSuspendDialog(TaskSuspendPojo item){
        TaskSuspendPojo taskSuspendPojoCur = new TaskSuspendPojo();
        taskSuspendPojoCur.setSuspensionBy(AL_UserUtil.getInstance().getUserId());
        taskSuspendPojoCur.setSuspensionByName(AL_UserUtil.getInstance().getName());
        // The current suspension is stamped with device time as "yyyy-MM-dd HH:mm:ss". item is
        // passed separately as the existing record.
        taskSuspendPojoCur.setSuspensionDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // Dialog width is 95% of the screen width, truncated to whole pixels: 720 px gives 684.
        new TaskSuspendDialog(this.getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(this.getBindActivity()) * 0.95), RelativeLayout.LayoutParams.WRAP_CONTENT)
                .changeDialogTitle("检验任务中止")
                .changeRecordPojo(item)
                .changeCurrentPojo(taskSuspendPojoCur)
                .changePageShow()
                .setCallBack((dialog, pojo) -> {
                    suspendTask(dialog,pojo);
                })
                .show();
    }

    /**
     * Re-runs attachIconF's click listener. The pojo argument is ignored.
     */
    private void triggerSyncClick(Object pojo) {
        attachIconF.performClick();
    }

    /*录制出错处理 */
    private void onVideoRecordError(VideoDevicePojoBase dto, BlueException e) {
        hideLoading();
        showSaving();
        // Only error code 40204 gets the force-end prompt. Any other error, including a null e,
        // gets the generic dialog, whose retry re-clicks attachIconB.
        if(e!=null && e.getErrorCode()== 40204){
            AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "设备正在录制其他视频,请确认是否强制结束?",(bPojo)->{
                onRecordConfirmed(dto , bPojo);

            });
        }else {
            showBlueErrorDialog(dto, e, (bPojo) -> {
                triggerRetryClick(bPojo);
            });
        }
    }

    /*同步视频的队列是否已满 */
    private boolean isSyncQueueFull() {
        if (VideoSyncManager.getInstance().isCanAdd()) {
            return false;
        }
        // The 10 in the message is a fixed string, not read from VideoSyncManager, so it must be
        // edited by hand if the queue limit changes.
        showMessage(String.format("当前视频同步处理队列已达到最大值( %s ),请稍后再试","10"));
        return true;
    }

    /*任务撤回点击*/
    private void onRevokeClick(View view){
        clearEtFocus();
        // Network is checked before the confirm dialog, so an offline user is never asked to
        // confirm.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "确认操作任务撤回?",(pojo)->{
            doRevokeTask(pojo);
        });
    }

    /*平衡系数 45 Down 输入变化*/
    private void onPercentage45DownChanged(Editable s){
        // Each text change is saved straight away. A null page or balance factor ignores the
        // input.
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage45Down(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    /*检验条件结果选择*/
    private void onConditionResultChosen(View view, AL_ChooseListPojo item){
        clearEtFocus();
        if (item == null) {
            return;
        }
        // Single choice: every option is cleared before the picked one is set.
        StreamSupport.stream(pagePojo.getWmcResultList()).forEach(op->{
            op.setChoose(false);
        });
        item.setChoose(true);
        // The code is stored as a long. The "2" check below reads the same code as a string.
        pagePojo.getCheckLog().refreshCheckConditionResult(LbStrUtil.getLongFromStr(item.getCode()), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.chooseListAdapter2.notifyDataSetChanged();
        refreshHeaderState();
        // The condition dialog opens only after the choice has been saved.
        if(LbStrUtil.toValidStr(item.getCode()).equals("2")){
            showInspectionConditionDialog();
        }
    }

    /*蓝牙错误处理*/
    private void handleBlueError(VideoDevicePojoBase dto, BlueException e){
        hideLoading();
        showSaving();
        showBlueErrorDialog(dto, e, (bPojo) -> {
            triggerConfirmClick(bPojo);
        });
    }

    /*显示检验员选择器 */
    private void showCheckerPicker(List pojoPickerList){
        // A null or empty list shows a message instead of an empty picker.
        if (pojoPickerList == null || pojoPickerList.isEmpty()) {
            showMessage("未找到检验员信息");
            return;
        }
        AL_DialogUtil.showPojoPicker(this.getBindActivity(), pojoPickerList, this::onCheckerSelected);
    }

    /*动态页面列表刷新*/
    private void notifyDynamicItemChanged(String noticeTable, int pos, Boolean usePropertyCodeValue)throws Exception{
        if(noticeTable.equals("1")){
            if(pos < 0 || pos > pagePojo.getDynamicListOne().size()-1){
                dynamicGroupAdapterOne.notifyDataSetChanged();
            }else{
                dynamicGroupAdapterOne.notifyItemChanged(pos);
            }
        }else if(noticeTable.equals("2")){
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                pageGroupAdapter.notifyDataSetChanged();
            }else{
                pageGroupAdapter.notifyItemChanged(pos);
            }
        }else{
            // This bound uses the adapter's item count, while the other checks use the list size.
            if(pos < 0 || pos > dynamicGroupAdapterOne.getItemCount()-1){
                dynamicGroupAdapterOne.notifyDataSetChanged();
            }else{
                dynamicGroupAdapterOne.notifyItemChanged(pos);
            }
            if(pos < 0 || pos > pagePojo.getDynamicListTwo().size()-1){
                pageGroupAdapter.notifyDataSetChanged();
            }else{
                pageGroupAdapter.notifyItemChanged(pos);
            }
        }
    }

    /*检测是否wifi和蓝牙冲突*/
    private boolean isWifiBlueConflict(VideoDevicePojoBase dto, boolean confirmed, BL_Consumer onConfirm) {
        // Returns true when the caller must stop. On a MAC conflict the first call (confirmed
        // false) only shows the prompt with onConfirm. With confirmed true the Wifi client is
        // cleared and false is returned, which interrupts any running sync.
        if (dto == null) {
            return true;
        }
        if (WifiClientManager.getInstance().isBlueConflict(dto.getMacAddress())) {
            if (!confirmed) {
                AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", onConfirm);
                return true;
            }
            WifiClientManager.getInstance().clear();
        }
        return false;
    }

    /*任务中止 */
    private void requestTaskSuspend(Object pojo) {
        if (mPresenter == null) {
            return;
        }
        // The dialog opens only from the presenter's callback, once the suspension detail has been
        // loaded.
        mPresenter.loadSuspensionDetail((resultPojo->{
            showTaskSuspendDialog(resultPojo);
        }));
    }

    /*勾选项切换*/
    private void onChooseItemToggled(View view, AL_ChooseListPojo item){
        clearEtFocus();
        if (item == null) {
            return;
        }
        // Multi choice: the tapped item is toggled, then the NG ids are rebuilt as a comma-joined
        // list from every entry in chooseItems.
        item.setChoose(!item.isChoose());
        pagePojo.getCheckLog().refreshNgIds(LbStrUtil.mergeChooseCodeChoose(",", false, chooseItems), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        this.chooseCheckboxAdapter.setEdit(pagePojo.isPageEdit()).notifyDataSetChanged();
        refreshHeaderState();
    }

    /*文件有效时播放*/
    private void onFileCodeReceived(LbCodeStr pojo){
        // A null or invalid file is ignored without a message.
        if (pojo == null || !LbFileUtil.isValidFile(pojo.getCode())) {
            return;
        }
        playVideo(LbStrUtil.toValidStr(pojo.getCode()));
    }

    /*录制开启*/
    private void onRecordStarted(VideoDevicePojoBase dto, BlueStrConfig config){
        hideLoading();
        showSaving();
        AL_DialogUtil.showToast(this.getBindActivity(), "录制开启");
        // The toast shows regardless, but a video record is saved only when the config has a valid
        // start time.
        if(config == null ) return;
        if(!BL_DateUtil.isValidDateString(config.getStartTime())){
            return;
        }
        // The record is keyed by the check plan id converted to a string.
        LaVideoRecordPojo recordPojo = CheckTaskUtil.initCheckVideoRecord(pagePojo.getCheckPlanPojo().getCheckPlanId()+"" , dto ,config.getStartTime());
        LaVideoRecordUtil.getInstance().saveVideoRecordPojo(recordPojo , false);
        if(mPresenter!=null){
            mPresenter.warmUpCheckData();
        }
    }


    /*检查应用通知是否开启*/
    private boolean isNotificationBlocked(){
        // Returns true, after prompting, when notifications are off, because sync progress is
        // reported only through notifications.
        if (LbNotificationUtil.isNotificationEnabled(this.getBindActivity())) {
            return false;
        }
        AL_DialogUtil.showMsgChooseDialog(this.getBindActivity(), "检测到应用通知消息未开启,视频同步处理进度需通过通知反馈,请先开启...",(pojo)->{
            gotoNotificationSetting(pojo);
        });
        return true;
    }

    private void onRefreshClick(View view){
        runLuaScript();
    }

    private void onPercentage50UpChanged(Editable s){
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage50Up(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

    private void onRecordConfigLoaded(BlueStrConfig config){
        hideLoading();
        showSaving();
    }

    /*流水号选取后处理*/
    private void onBwlUniqueNumSelected(AL_DictDataPojo dataDict){
        if (dataDict == null) {
            return;
        }
        // The dict key is stored as a string. The label is then looked up again from the
        // "bwl_unique_num_band" dictionary using the stored key.
        pagePojo.getCheckLog().refreshBwlUniqueNumBand(""+dataDict.getDictKey(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        bwlUniqueNumValue.setText(LbStrUtil.toValidStr(AL_DictDataUtil.getInstance().getDictValueByKey("bwl_unique_num_band", pagePojo.getCheckLog().getBwlUniqueNumBand())));
        BL_AppUtil.changeChooseLayoutInfoShow(this.getBindActivity(), pagePojo.isPageEdit(), true, bwlUniqueNumLabel, bwlUniqueNumLayout, bwlUniqueNumValue, bwlUniqueNoBandChoose);
        refreshHeaderState();
    }

    /*同步互斥 */
    private boolean isSyncBusy(VideoDevicePojoBase dto) {
        if (dto == null) {
            return true;
        }
        if (dto.isSyncIng()) {
            showMessage("正在进行视频同步操作,请稍后再试");
            return true;
        }
        return false;
    }

    /**
     * Re-runs attachIconC's click listener. The pojo argument is ignored.
     */
    private void triggerConfirmClick(Object pojo) {
        attachIconC.performClick();
    }

    private void onCheckerSelected(CheckerPojo checkerPojo){
        if (checkerPojo == null || checkerPojo.getPojo() == null) {
            return;
        }
        // A checker with a blank id is ignored, so the leader is never cleared from here.
        if (LbStrUtil.isBlank(checkerPojo.getPojo().getId())) {
            return;
        }
        pagePojo.getCheckLog().refreshCheckLeader(checkerPojo.getPojo().getId(), checkerPojo.getPojo().getName(), true);
        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
        refreshLeaderRow();
        refreshHeaderState();
    }

    private void onPercentage45UpChanged(Editable s){
        if (pagePojo != null && pagePojo.getCheckBalanceFactor() != null) {
            pagePojo.getCheckBalanceFactor().refreshPercentage45Up(LbStrUtil.toValidStr(s.toString()), true);
            AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(pagePojo.getCheckBalanceFactor());
            refreshHeaderState();
        }
    }

}
