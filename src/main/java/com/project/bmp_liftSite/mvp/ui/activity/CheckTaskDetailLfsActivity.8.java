package com.project.bmp_liftSite.mvp.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.project.bmp_liftSite.R$color;
import com.project.bmp_liftSite.R$drawable;
import com.project.bmp_liftSite.R$id;
import com.project.bmp_liftSite.R$mipmap;
import com.project.bmp_liftSite.R$string;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.pojo.videoDevice.VideoDevicePojoBase;
import com.project.bmp_z_comm.util.TempUtil;
import com.project.bmp_z_comm.video.VideoSyncManager;
import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.bmp_z_comm.video.util.VhUtil;
import com.project.zz_applibrary.adapter.AL_AppBtnAdapter;
import com.project.zz_applibrary.adapter.AL_ChooseListAdapter;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.base.AL_BasePojo;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.LaVideoUploadUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBackImpl;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.PopMenu;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Check task detail screen: builds the floating action menu, edits check log fields and shows
 * video record, sync and upload state. Every field edit is saved to the check log right away.
 */
public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs>
		implements CheckReportView, View.OnLongClickListener {

	private LaFileEditAdapter mFileEditAdapter;
	private AL_AppBtnAdapter mAppBtnAdapter;
	private boolean canEdit = true;

	private LinearLayout lin_content,lin_extra,
					lin_video_state; // 视频容器
	private NestedScrollView nsv_container;
	private AL_ChooseListAdapter mItemChooseAdapter;
	private ImageView iv_confirm,iv_extra_camera,iv_extra,iv_header;
	private AL_ChooseListAdapter mCngResultAdapter,mEnvConfirmAdapter,mToolConfirmAdapter;
	@Inject CheckTaskDetailPagePojoLfs pagePojo;
	private ImageView iv_video_record,iv_video_remove,iv_remote_upload;
	private ImageView iv_next_exam_date_icon,iv_next_exam_date_clear,iv_rectify_end_date_icon,iv_rectify_end_date_clear;
	private LinearLayout lin_video_progress,lin_rectify_end_date;
	private TextView tv_video_state,tv_video_progress,tv_info,tv_sub_title,tv_rectify_end_date,tv_rectify_end_date_title;
	private PopMenu mMenuDialog;
	private LinearLayout lin_menu_anchor;
	private TextView tv_next_exam_date,tv_next_exam_date_title;
	private ProgressBar pro_upload;// 上传进度
	private LinearLayout lin_next_exam_date;

	private boolean isUploading = false;
	/**
	 * Progress is (uploadedSize + pendingTime) * 100 / totalUploadSize. For example, 300 + 100
	 * over 800 shows 50%.
	 */
	private long totalUploadSize = 0L;
	private long uploadedSize = 0L;
	private long pendingTime = 0L;
	private Date checkDate = null;

	private String checkDateText2 = "";

	/**
	 * 初始化悬浮菜单
	 */
	private void buildMenu(){
		List<BL_MenuPojo> menuItems = new ArrayList<>();

		// Without a presenter, no action is offered and both entry areas are hidden.
		if(mPresenter == null){
			lin_extra.setVisibility(View.GONE);
			lin_content.setVisibility(View.GONE);
			return;
		}

		if(CheckUtil.isTaskCanFileOriginal(pagePojo.getCheckPlanPojo(),
				pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
			BL_MenuPojo item = new BL_MenuPojo();
			item.setMenuTitle(LbStrUtil.getResStr(R$string.bl_pdf));
			item.setMenuIconShow(true);
			item.setMenuIconResId(R$mipmap.al_pdf_white);
			item.setClickListener((v)->{
				onCheckStartClick(v);
			});
			menuItems.add(item);
		}

		// 返回状态的判断
		if(CheckUtil.isTaskCanDelete(pagePojo.getCheckPlanPojo(),
				pagePojo.isPageEdit(),pagePojo.isLockModeOpen(),pagePojo.isVerifyModeOpen())){
			BL_MenuPojo item = new BL_MenuPojo();
			item.setMenuTitle(LbStrUtil.getResStr(R$string.bl_return));
			item.setMenuIconResId(R$drawable.al_icon_taskback);
			item.setMenuIconShow(false);
			item.setClickListener((v)->{
				showCancelTaskDialog(v);
			});
			menuItems.add(item);
		}

		// 复制状态的判断
		if(CheckUtil.isTaskCanCopy(pagePojo.getCheckPlanPojo(),
				pagePojo.getTemplatePojo(),pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
			BL_MenuPojo item = new BL_MenuPojo();
			item.setMenuTitle("");
			item.setMenuIconShow(true);
			item.setMenuIconResId(R$drawable.al_copy);
			item.setClickListener((v)->{
				copyCheckTask(v);
			});
			menuItems.add(item);
		}

		// 粘贴状态的判断
		if(CheckUtil.isTaskCanPaste(pagePojo.getCheckPlanPojo(),pagePojo.getTemplatePojo(),
				pagePojo.isPageEdit(),pagePojo.isLockModeOpen())){
			BL_MenuPojo item = new BL_MenuPojo();
			item.setMenuTitle("");
			item.setMenuIconShow(true);
			item.setMenuIconResId(R$drawable.al_paste);
			item.setClickListener((v)->{
				pasteCheckTask(v);
			});
			menuItems.add(item);
		}

		// 构造图片识别按钮
		if(pagePojo.isPageEdit() && LaGridUtil.isAiMatchDevice()){
			BL_MenuPojo item = new BL_MenuPojo();
			item.setMenuTitle("AI识别");
			item.setMenuIconShow(false);
			item.setMenuIconResId(R$drawable.bl_image_none);
			item.setClickListener((v)->{
				onAiMatchClick(v);
			});
			menuItems.add(item);
		}

		// 设置按钮
		if(menuItems.size() <= 0){
			lin_extra.setVisibility(View.GONE);
			lin_content.setVisibility(View.GONE);
		}else if(menuItems.size() == 1){
			if(menuItems.get(0).isMenuIconShow()){
				lin_extra.setVisibility(View.VISIBLE);
				lin_content.setVisibility(View.GONE);
				iv_extra_camera.setImageResource(menuItems.get(0).getMenuIconResId());
				lin_extra.setOnClickListener(menuItems.get(0).getClickListener());
			}else{
				lin_extra.setVisibility(View.GONE);
				lin_content.setVisibility(View.VISIBLE);
				tv_info.setText(menuItems.get(0).getMenuTitle());
				lin_content.setOnClickListener(menuItems.get(0).getClickListener());
			}
		}else{
			lin_extra.setVisibility(View.VISIBLE);
			lin_content.setVisibility(View.GONE);
			iv_extra_camera.setImageResource(menuItems.get(0).getMenuIconResId());
			iv_extra_camera.setOnClickListener(menuItems.get(0).getClickListener());
			// The popup gets the list after the first item is removed, so the primary action is
			// not listed twice.
			menuItems.remove(0);

			// 显示菜单按钮
			iv_extra.setVisibility(View.VISIBLE);
			iv_extra.setImageResource(R$drawable.bl_vector_more_white);
			iv_extra.setOnClickListener(v->{
				showMoreMenu(menuItems,v);
			});
		}
	}

	/**
	 * 提交校核
	 */
	private void onSubmitVerifyClick(View view){
		clearEtFocus();
		if(!BL_NetUtil.isNetworkAvailable()){
			showMessage(R$string.bl_net_error_unvalid_wait);
			return;
		}
		checkAndSubmit("提交校核", result -> onSubmitVerifyConfirmed(result));
	}

	/**
	 * 下拉刷新
	 */
	private void onPageRefresh(RefreshLayout refreshLayout){
		// canEdit is reset to true for the new load. Its previous value is passed on to the
		// presenter.
		boolean lastCanEdit = this.canEdit;
		this.canEdit = true;
		if(!BL_NetUtil.isNetworkAvailable(getBindActivity())){
			showMessage(R$string.bl_net_error_unvalid_wait);
			// Stops the pull-to-refresh indicator when no request is sent.
			finishRefresh(false);
			return;
		}
		if(mPresenter == null){
			return;
		}
		if(pagePojo.isItemEdit()){
			mPresenter.refreshItemData(0, false, lastCanEdit, false);
		}else{
			mPresenter.refreshPageData(lastCanEdit);
		}
	}

	/**
	 * 单个视频上传成功,继续上传剩余视频
	 */
	private void onVideoUploadSuccess(LaVideoUploadPojo uploadPojo, List uploadList, Object result){
		// Adds the finished file's size to the progress total, then continues with the rest of the
		// list until it is used up.
		uploadedSize += uploadPojo.getVideoTotalSize();
		LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.TRUE);
		uploadVideoList(uploadList);
	}

	private void runVideoLuaScript(){
		runLuaScript("12", new LaLuaScriptCallBackImpl(getBindActivity(), result -> onVideoLuaScriptDone(result)));
	}

	/**
	 * 刷新视频上传判断
	 */
	private void refreshVideoUploadState(){
		// The sync manager keys its tasks by the plan id as a string.
		long checkPlanId = pagePojo.getCheckPlanPojo().getCheckPlanId();
		String planIdStr = "" + checkPlanId;
		boolean isVideoEdit = pagePojo.isVideoEdit();
		boolean uploadingRemote = false;
		VideoDevicePojoBase remoteDevice = pagePojo.getVideoDeviceChoose();
		if(remoteDevice != null && remoteDevice.canUploadRemote()){
			uploadingRemote = true;
		}
		boolean isTaskRunning = VideoSyncManager.getInstance().isTaskWorkIng(planIdStr);
		VideoSyncPojo syncPojo = VideoSyncManager.getInstance().takeHandleRecordPojo(planIdStr);
		// 同步
		long addNewRecordVideoTime = syncPojo == null ? 0L : syncPojo.getAddTime();
		// 本地上传结束
		long finishLocalTime = checkDate == null ? 0L : checkDate.getTime();
		// 远程上传结束
		AL_BasePojo uploadRecordPojo = pagePojo.getLastVideoRecordUploadPojo();
		// Remote finish time uses updateTime when it is a valid date string and createTime
		// otherwise. It is 0 when there is no upload record.
		long finishRemoteTime = uploadRecordPojo == null ? 0L :
				BL_DateUtil.dateStringToLong(
						BL_DateUtil.isValidDateString(
								uploadRecordPojo.getUpdateTime())?
					uploadRecordPojo.getUpdateTime() : uploadRecordPojo.getCreateTime());

		// 录制视频
		iv_video_record.setVisibility(isVideoEdit && !uploadingRemote ? View.VISIBLE : View.GONE);
		iv_video_record.setImageResource(isVideoEdit && isTaskRunning ?
				R$drawable.bl_vector_repeat_white : R$drawable.bl_vector_repeat_gray);
		iv_video_record.setBackgroundResource(isVideoEdit && isTaskRunning ?
				R$color.bl_bg_blue_transparent : android.R.color.transparent);
		// 本地上传
		iv_confirm.setVisibility(isVideoEdit && !uploadingRemote ? View.VISIBLE : View.GONE);
		iv_confirm.setImageResource(isVideoEdit && isUploading ?
				R$drawable.bl_vector_upload_white : R$drawable.bl_vector_upload_gray);
		iv_confirm.setBackgroundResource(isVideoEdit && isUploading ?
				R$color.bl_bg_blue_transparent : android.R.color.transparent);
		// 远程上传
		iv_remote_upload.setVisibility(isVideoEdit && uploadingRemote ? View.VISIBLE : View.GONE);
		iv_remote_upload.setImageResource(isVideoEdit && remoteDevice != null && remoteDevice.isUploadingRemote() ?
				R$drawable.bl_vector_upload_remote_white : R$drawable.bl_vector_upload_remote_gray);
		iv_remote_upload.setBackgroundResource(isVideoEdit && remoteDevice != null && remoteDevice.isUploadingRemote() ?
				R$color.bl_bg_blue_transparent : android.R.color.transparent);
		// 容器
		lin_video_state.setVisibility(View.GONE);
		iv_video_remove.setVisibility(View.GONE);
		tv_video_state.setText("");
		// 进度进展
		lin_video_progress.setVisibility(View.GONE);
		pro_upload.setProgress(0);
		tv_video_progress.setText(pro_upload.getProgress()+"%");
		// 本地上传
		if((isUploading && isTaskRunning && finishLocalTime >= addNewRecordVideoTime) ||
		   (isUploading && !isTaskRunning)){
			lin_video_state.setVisibility(View.VISIBLE);
			iv_video_remove.setVisibility(View.GONE);
			tv_video_state.setText(String.format("正在上传中(%s)...",
					Math.round((uploadedSize + pendingTime) * 100.0F / totalUploadSize) + "%"));
			// 进度进展
			lin_video_progress.setVisibility(View.VISIBLE);
			pro_upload.setProgress(Math.round((uploadedSize + pendingTime) * 100.0F / totalUploadSize));
			tv_video_progress.setText(pro_upload.getProgress()+"%");
		}else if((isUploading && isTaskRunning && finishLocalTime < addNewRecordVideoTime) ||
				 (!isUploading && isTaskRunning)){
			lin_video_state.setVisibility(View.VISIBLE);
			iv_video_remove.setVisibility(VideoSyncManager.getInstance().isTaskCanRemove(planIdStr) ?
				View.VISIBLE : View.GONE);
			tv_video_state.setText(syncPojo!=null ? LbStrUtil.toValidStr(syncPojo.getHandleTipsWithTime()) : "正在处理中");
			// 进度进展
			lin_video_progress.setVisibility(View.VISIBLE);
			pro_upload.setProgress(syncPojo!=null ? Math.round(syncPojo.getHandleProgress()) : 0);
			tv_video_progress.setText(pro_upload.getProgress()+"%");
		}else if((addNewRecordVideoTime > 0L || finishLocalTime > 0L || finishRemoteTime > 0L) &&
				 finishLocalTime >= Math.max(addNewRecordVideoTime,finishRemoteTime)){
			lin_video_state.setVisibility(View.VISIBLE);
			iv_video_remove.setVisibility(View.GONE);
			tv_video_state.setText(LbStrUtil.toValidStr(checkDateText2));
			// 进度进展
			lin_video_progress.setVisibility(View.GONE);
			pro_upload.setProgress(0);
			tv_video_progress.setText(pro_upload.getProgress()+"%");
		}else if((addNewRecordVideoTime <= 0L && finishLocalTime <= 0L && finishRemoteTime <= 0L) ||
				 addNewRecordVideoTime < Math.max(finishLocalTime,finishRemoteTime)){
			if((addNewRecordVideoTime <= 0L && finishLocalTime <= 0L && finishRemoteTime <= 0L) ||
					finishRemoteTime < Math.max(addNewRecordVideoTime,finishLocalTime)){
				lin_video_state.setVisibility(View.GONE);
				iv_video_remove.setVisibility(View.GONE);
				tv_video_state.setText("");
				// 进度进展
				lin_video_progress.setVisibility(View.GONE);
				pro_upload.setProgress(0);
				tv_video_progress.setText(pro_upload.getProgress()+"%");
			}else{
				lin_video_state.setVisibility(View.VISIBLE);
				iv_video_remove.setVisibility(View.GONE);
				tv_video_state.setText(String.format("%s 上传成功",
						BL_DateUtil.formatDateTime(
								finishRemoteTime,"yyyy-MM-dd HH:mm:ss")));
				// 进度进展
				lin_video_progress.setVisibility(View.GONE);
				pro_upload.setProgress(0);
				tv_video_progress.setText(pro_upload.getProgress()+"%");
			}
		}else{
			lin_video_state.setVisibility(View.VISIBLE);
			iv_video_remove.setVisibility(View.GONE);
			tv_video_state.setText(syncPojo!=null ? LbStrUtil.toValidStr(syncPojo.getHandleTipsWithTime()) : "");
			// 进度进展
			lin_video_progress.setVisibility(View.GONE);
			pro_upload.setProgress(0);
			tv_video_progress.setText(pro_upload.getProgress()+"%");
		}

		// 有提示的时候才进行显示
		if(!isUploading && syncPojo != null && syncPojo.showSyncErrMsgDialog()){
			syncPojo.setHandleResultTipsHasShow(true);
			LbDialogUtil.showStrDialog(getBindActivity(),
					LbStrUtil.toValidStr(syncPojo.getSyncErrMsg()));
		}
	}

	/**
	 * AI识别
	 */
	private void onAiMatchClick(View view){
		askPm(LbPmUtil.PM_CAMERA, 7002,
				new LbPmTips("AI识别","存储,相机","用于采集任务相关信息"),
				(result)->{
					onAiMatchPermission(result);
				});
		// The menu is dismissed right after the permission request, whatever its outcome.
		if(mMenuDialog != null){
			mMenuDialog.dismiss();
		}
	}

	/**
	 * 不合格处理结果单选
	 */
	private void onCngResultItemClick(View view, AL_ChooseListPojo choosePojo){
		clearEtFocus();
		if(choosePojo == null){
			return;
		}
		// Single choice: all items are cleared and the tapped one is toggled, so tapping the
		// chosen item leaves none chosen. The merged code is then parsed as a long.
		boolean choose = !choosePojo.isChoose();
		StreamSupport.stream(pagePojo.getCngResultList()).forEach(item -> item.setChoose(false));
		choosePojo.setChoose(choose);
		pagePojo.getCheckLog()
				.refreshCheckResult(LbStrUtil.getLongFromStr(LbStrUtil.mergeChooseCodeChoose(",", pagePojo.getCngResultList())),
				true);
		AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
		mCngResultAdapter.notifyDataSetChanged();
		onCheckLogChanged();
	}

	/**
	 * 选择下次检验日期
	 */
	private void onNextExamineDateChoose(Date date){
		// A null date leaves the stored date unchanged.
		if(date == null){
			return;
		}
		// 未设置精确到日时取当月最后一天
		Date examineDate = !TempUtil.isNextExamineDateToDay(pagePojo.getTemplatePojo()) ? BL_DateUtil.getEndDayOfMonth(date) : date;
		pagePojo.getCheckLog().refreshNextExamineDate(BL_DateUtil.formatDateTime(examineDate, "yyyy-MM-dd HH:mm:ss"), true);
		AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
		tv_next_exam_date.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getNextExamineDate(),
				TempUtil.getNextExamineDateFormatShow(pagePojo.getTemplatePojo())));
		BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
				LbStrUtil.isNotBlank(pagePojo.getCheckLog().getNextExamineDate()), tv_next_exam_date_title,
				lin_next_exam_date, tv_next_exam_date, iv_next_exam_date_icon, iv_next_exam_date_clear);
		onCheckLogChanged();
	}

	/**
	 * 校验通过后询问是否同步处理视频
	 */
	private void checkAndSyncVideo(VideoDevicePojoBase device, boolean force){
		// Each guard may stop the flow, and they run in this order. When isSyncNeedConfirm returns
		// true, the rest is handled by onVideoSyncForceConfirm instead of the dialog below.
		if(device == null){
			return;
		}
		if(isSyncTaskBlocked()){
			return;
		}
		if(isDeviceStateBlocked(device)){
			return;
		}
		if(isDeviceTypeBlocked(device)){
			return;
		}
		if(isDeviceVideoBlocked(device)){
			return;
		}
		if(isDeviceRemoteBlocked(device)){
			return;
		}
		if(isNetworkBlocked()){
			return;
		}
		if(isStorageBlocked()){
			return;
		}
		if(isSyncNeedConfirm(device, force, result -> onVideoSyncForceConfirm(device, result))){
			return;
		}
		AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
				"是否同步处理对应视频(处理操作放在后台运行,可在通知栏查看进度)?",
				result -> onVideoSyncConfirm(device, result));
	}

	/**
	 * 清除本地视频缓存
	 */
	private void clearLocalVideoCache(){
		// Deletes the whole per-plan video directory, keyed by the plan id string.
		AL_FileUtil.deleteDir(VhUtil.getVideoPathDirTask("" + pagePojo.getCheckPlanPojo().getCheckPlanId()));
		AL_DialogUtil.showToast(getBindActivity(), "已清除本地视频缓存文件");
	}

	private void onAppBtnActionClick(View view){
		clearEtFocus();
		if(!BL_NetUtil.isNetworkAvailable()){
			showMessage(R$string.bl_net_error_unvalid_wait);
			return;
		}
		doAppBtnAction(4, false, null);
	}

	/**
	 * 下次检验类型切换
	 */
	private void onNextInspectTypeChanged(RadioGroup group, int checkedId){
		// The field is read into a local first, and nothing happens without a page or check log.
		CheckTaskDetailPagePojoLfs pagePojo = this.pagePojo;
		if(pagePojo != null && pagePojo.getCheckLog() != null){
			if(findViewById(checkedId) == null){
				return;
			}
			// 只响应用户点击
			if(!findViewById(checkedId).isPressed()){
				return;
			}
			clearEtFocus();
			// Ids other than the two type buttons store an empty type.
			String nextDateType = checkedId == R$id.bmp_lfs_actd_next_inspect_type_01 ? "1"
					: checkedId == R$id.bmp_lfs_actd_next_inspect_type_02 ? "2" : "";
			this.pagePojo.getCheckLog().refreshNextDateType(nextDateType, true);
			AL_CheckLogUtil.getInstance().saveCheckLogPojo(this.pagePojo.getCheckLog());
			onCheckLogChanged();
		}
	}

	private void onVideoUploadError(LaVideoUploadPojo uploadPojo, Throwable e){
		// The record is saved as failed before the error is shown. A blank error message falls
		// back to the generic one.
		LaVideoUploadUtil.getInstance().saveVideoUploadPojo(uploadPojo, Boolean.FALSE);
		showUploadError(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage()
				: LbStrUtil.getResStr(R$string.bl_error_operate));
	}

	private void unregisterVideoProgress(){
		VideoSyncManager.getInstance().unRegisterProgressCallBack("" + pagePojo.getCheckPlanPojo().getCheckPlanId());
	}

	/**
	 * The network is checked first, then the pre-submit check. The consumer is reached only
	 * through onSubmitChecked with that check's result.
	 */
	private void checkAndSubmit(String title, LbConsumer consumer){
		clearEtFocus();
		if(!BL_NetUtil.isNetworkAvailable()){
			showMessage(R$string.bl_net_error_unvalid_wait);
			return;
		}
		checkBeforeSubmit(title, result -> onSubmitChecked(title, consumer, result));
	}

	/**
	 * 点击悬浮菜单事件
	 */
	private void showMoreMenu(List menuItems,View view){
		// The dialog is built once. Each call replaces its items and toggles it between shown and
		// hidden.
		if(mMenuDialog == null){
			initMenuDialog(menuItems);
		}
		mMenuDialog.setItems(menuItems);
		if(mMenuDialog.isShowing()){
			mMenuDialog.dismiss();
		}else{
			mMenuDialog.showAsDropDown(lin_menu_anchor);
		}
	}

	private void removeWitnessFile(LaFilePojo filePojo){
		pagePojo.getWitnessDataUploadFiles().remove(filePojo);
		refreshFileShow();
	}

	/**
	 * 选择整改截止日期
	 */
	private void onRectifyEndDateChoose(Date date){
		// Stored with a time part but shown as a date only.
		pagePojo.getCheckLog().refreshRectifyEndDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd HH:mm:ss"), true);
		AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
		tv_rectify_end_date.setText(BL_DateUtil.formatDateTime(pagePojo.getCheckLog().getRectifyEndDate(), "yyyy-MM-dd"));
		BL_AppUtil.changeDateLayoutInfoShow(getBindActivity(), pagePojo.isPageEdit(),
				LbStrUtil.isNotBlank(pagePojo.getCheckLog().getRectifyEndDate()), tv_rectify_end_date_title,
				lin_rectify_end_date, tv_rectify_end_date, iv_rectify_end_date_icon, iv_rectify_end_date_clear);
		onCheckLogChanged();
	}

}
