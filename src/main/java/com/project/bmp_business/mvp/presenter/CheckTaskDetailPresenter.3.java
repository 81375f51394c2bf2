package com.project.bmp_business.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommReportUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_AppBtnPojo;
import com.project.zz_applibrary.db.entity.AL_CheckBalanceFactorPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.db.util.AL_CheckBackUpUtil;
import com.project.zz_applibrary.db.util.AL_CheckBalanceFactorUtil;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_applibrary.db.util.AL_CheckPlanUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Presenter for the check task detail page. Almost every callback returns early when mRootView is
 * null, so results that arrive after the view is gone change nothing on screen.
 */
@ActivityScope
public class CheckTaskDetailPresenter extends BasePresenter<CheckTaskModel, CheckReportView> {
	@Inject
	CheckTaskDetailPagePojo pagePojo;
	@Inject
	RxErrorHandler errorHandler;

	/**
	 * The result here is the report list result that triggered the download, so its data holds the
	 * records.
	 */
	private void onReportFileDownloaded(AL_NormalPojoResult result, LaFilePojo filePojo) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showReportFile(filePojo, ((AL_NormalListResult) result.getData()).getRecords());
	}

	/**
	 * The geo flags are saved locally before the annex list is requested. A failed or empty result
	 * ends the chain with an error, so the annex list is never fetched.
	 */
	private ObservableSource loadAnnexAfterGeoInfo(AL_NormalPojoResult result) throws Exception {
		if (result != null && result.isSuccess() && result.getData() != null) {
			pagePojo.getCheckPlanPojo().setNeedUploadRecordGeo(((GeoInfoPojo) result.getData()).getNeedUploadRecordGeoCode());
			pagePojo.getCheckPlanPojo().setNeedUploadMemoGeo(((GeoInfoPojo) result.getData()).getNeedUploadMemoGeoCode());
			AL_CheckPlanUtil.getInstance().saveCheckPlanPojo(pagePojo.getCheckPlanPojo());
			return mModel.getAnnexTwoList("" + pagePojo.getCheckPlanPojo().getCheckPlanId())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView));
		}
		return Observable.error(new Throwable("获取拍照确认信息失败"));
	}

	private void onVideoRecordsLoaded(Boolean loaded) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		// The camera action ends whether or not any records were found.
		if (pagePojo.getVideoRecordUploadList().isEmpty()) {
			mRootView.showMessage("未获取到视频上传记录");
		} else {
			mRootView.showVideoRecordList();
		}
		mRootView.onCameraActionEnd();
	}

	/**
	 * Both handled codes end the camera action first, and so does any other code, which shows no
	 * message. A blank exception message falls back to the default text.
	 */
	private void showBlueException(BlueException e) {
		if (mRootView != null && e != null) {
			mRootView.onCameraActionEnd();
			if (e.getErrorCode() == 40205) {
				UniqueMsgDialog.getInstance().showUniqueMsgDialog(mRootView.getBindActivity(),
						LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "相机功能异常,将无法录制视频");
				return;
			}
			if (e.getErrorCode() == 40202) {
				AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
						LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "设备APP版本过低,需要升级,前去升级",
						o -> goUpgradeApp(o));
			}
		}
	}

	/**
	 * Locking is allowed only when nobody in the list holds the lock, and the current user is in
	 * the list with a non-blank check user id and planOtherBy. Any existing lock ends in an error,
	 * whether the current user or someone else holds it. A null or empty list also ends in an
	 * error.
	 */
	private ObservableSource lockTask(List personList)
			throws Exception {
		if (personList == null || personList.isEmpty()) {
			return LbRxUtil.errOb("获取锁定信息失败");
		}
		List<AL_CheckPersonPojo> lockedList = CheckUtil.getPersonListLocked(personList);
		if (lockedList != null && !lockedList.isEmpty()) {
			if (CheckUtil.getPersonCur(lockedList) != null) {
				return LbRxUtil.errOb("您已锁定,不需重复锁定(可下拉获取最新信息)");
			}
			return LbRxUtil.errOb(String.format("该任务已被[%s]锁定,请通知其释放锁后再操作",
					LbStrUtil.mergeValue(CheckUtil.getPersonListLockedNoCur(lockedList))));
		} else {
			AL_CheckPersonPojo personCur = CheckUtil.getPersonCur(personList);
			if (personCur == null || LbStrUtil.isBlank(personCur.getCheckUserId())) {
				return LbRxUtil.errOb("未在任务检验人员清单中,不能操作");
			}
			if (LbStrUtil.isBlank(personCur.getPlanOtherBy())) {
				return LbRxUtil.errOb("当前检验员信息异常(相关ID为空)");
			}
			//表示锁定
			return mModel.updateLockStatus(LbStrUtil.toValidStr(personCur.getPlanOtherBy()), "1");
		}
	}

	private void onReportFileDownloadError(Throwable e) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private void onOperateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
		} else {
			mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
					? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	private void onVideoRecordsLoadError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	// Bluetooth callbacks arrive off the UI thread
	private void postBlueException(BlueException e) {
		// This can run after the view is gone; showBlueException then does nothing.
		AndroidSchedulers.mainThread().scheduleDirect(() -> showBlueException(e));
	}

	/**
	 * On success the loading indicator stays up, because loadCheckTaskDetail(true) reloads the
	 * page. It is hidden here only on failure.
	 */
	private void onUpdateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		if (result != null && result.isSuccess()) {
			mRootView.showToast(R.string.bl_success_operate);
			loadCheckTaskDetail(true);
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
	}

	/**
	 * A report is opened only when the result holds at least one record. The local files for those
	 * report numbers are deleted before the download starts.
	 */
	private void onReportListLoaded(AL_NormalPojoResult result) throws Exception {
		if (result != null && result.isSuccess() && result.getData() != null
				&& ((AL_NormalListResult) result.getData()).getRecords() != null
				&& ((AL_NormalListResult) result.getData()).getRecords().size() > 0) {
			CommFileUtil.deleteCtLocalFile(LbStrUtil.toValidStr(pagePojo.getCheckPlanPojo().getPropertyCompanyName()),
					CommReportUtil.getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords()),
					LbStrUtil.toValidStr(pagePojo.getDevicePojo().getDeviceCode()), "");
			// The file's business id covers the ids of all records, and the local file name is
			// built from their report numbers.
			LaFilePojo filePojo = new LaFilePojo().setTenantId(pagePojo.getCheckPlanPojo().getTenantId())
					.setFileBusId(CommReportUtil.getReportIdsFromReport(((AL_NormalListResult) result.getData()).getRecords()))
					.setFileBusType("3").resetNetInfo()
					.resetLocalInfo(AL_FileUtil.getDataFile(CommFileUtil.getCpRnFileName(
							CommReportUtil.getReportNosFromReport(((AL_NormalListResult) result.getData()).getRecords())), false));
			CommFileUtil.downViewReportFile(filePojo.getFileName(), true, true, filePojo,
					downloaded -> onReportFileDownloaded(result, downloaded),
					e -> onReportFileDownloadError(e));
			return;
		}
		if (mRootView != null) {
			mRootView.hideLoading();
			mRootView.showMessage("查看报告失败,暂未找到对应的报告数据");
		}
	}

	private void onOperateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * The list is cleared first, so a null or empty result leaves it empty rather than keeping old
	 * files. The file type depends on whether the page is in edit mode.
	 */
	private void updateWitnessFiles(List attachments) {
		pagePojo.getWitnessDataUploadFiles().clear();
		if (attachments != null && !attachments.isEmpty()) {
			for (LaAttachmentPojo attachment : (List<LaAttachmentPojo>) attachments) {
				pagePojo.getWitnessDataUploadFiles().add(new LaFilePojo(pagePojo.isPageEdit() ? 1002 : 1003)
						.init(attachment).setTenantId(pagePojo.getCheckPlanPojo().getTenantId()));
			}
		}
		if (mRootView != null) {
			mRootView.notifyDataChanged();
		}
	}

	// Once the data is saved, run the action of the pressed button type
	private void onCheckDataSaved(int btnType, Map map, AL_AppBtnPojo btnPojo, Boolean saved) throws Exception {
		if (mRootView == null) {
			return;
		}
		if (!saved) {
			mRootView.hideLoading();
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_error_savedata));
			return;
		}
		if (btnType == 1) {
			doVerifyStart();
		} else if (btnType == 2) {
			doSubmitResult();
		} else if (btnType == 3) {
			doLockTask(map == null ? new HashMap<>() : map);
		} else if (btnType == 4) {
			doUnlockTask();
		} else if (btnType == 5) {
			generateReport();
		} else if (btnType == 6) {
			downloadOriginalFile();
		} else if (btnType == 8) {
			downloadFileByType(btnPojo);
		} else if (btnType == 10) {
			downloadBwlFile();
		} else if (btnType == 11) {
			downloadCommFile(btnPojo);
		}
	}

	private void onUpdateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private void onReportListLoadError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private void onOtherOperateResult(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			mRootView.showMessage(LbStrUtil.getResStr(R.string.bl_success_operate));
		} else {
			mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
					? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	// Runs the second observable only when the first one emitted true
	private Observable<Boolean> chainIfTrue(Observable<Boolean> first, Observable<Boolean> second) {
		// A false from the first observable becomes false without subscribing to the second. An
		// error from the first passes through unchanged.
		return first.flatMap(success -> !success.booleanValue() ? Observable.just(Boolean.FALSE) : second);
	}

	private void onWitnessFilesLoadError(Throwable e) {
		if (mRootView != null) {
			mRootView.notifyDataChanged();
		}
	}

	/**
	 * Submits again with the same button type and true as the second argument.
	 */
	private void onContinueSubmitChosen(int btnType, Map map, AL_AppBtnPojo btnPojo, Object o) {
		submitCheckResults(btnType, true, map, btnPojo);
	}

	/**
	 * A null file counts as uploaded so a chain can go on. The uploaded attachment is saved
	 * locally before true is emitted.
	 */
	private Observable<Boolean> uploadFile(LaFilePojo filePojo) {
		if (filePojo == null) {
			return Observable.just(Boolean.TRUE);
		}
		return CommUploadUtil.getFileUploadRequest(filePojo).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.flatMap(uploaded -> {
					AL_AttachmentUtil.getInstance().saveAttachment(uploaded);
					return Observable.just(Boolean.TRUE);
				});
	}

	private void onFileReady(LaFilePojo filePojo) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.openFile(filePojo);
	}

	private void onOtherOperateError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private Observable<Boolean> saveBalanceFactor2(AL_CheckBalanceFactorPojo factorPojo) {
		// Only factors with a positive checkLogId are sent; otherwise the chain continues with
		// true. A rejected result emits false rather than an error, so chainIfTrue can stop the
		// steps after it.
		if (factorPojo != null && factorPojo.getCheckLogId() > 0L) {
			return mModel.saveBalanceFactor(BL_NetUtil.objToJsonBody(factorPojo))
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> {
						boolean isSuccess = result != null && result.isSuccess();
						//保存本地状态
						AL_CheckBalanceFactorUtil.getInstance().saveCheckBalanceFactorPojo(factorPojo, Boolean.valueOf(isSuccess));
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}

	/**
	 * On success the event is posted before the page closes itself. On failure the page stays open
	 * and shows the server message or a default.
	 */
	private void onSubmitFinished(AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			EventBus.getDefault().post(new BL_MessageEvent("90902"));
			mRootView.killMyself();
			AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
			return;
		}
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
	}

	/**
	 * The consumer receives null; the emitted value is not used.
	 */
	private void onActionDone(LbConsumer consumer, Boolean done) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (consumer != null) {
			consumer.onAccept(null);
		}
	}

	/**
	 * On success the consumer, if any, receives the result data as a string.
	 */
	private void onSaveWithResult(LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if (result != null && result.isSuccess()) {
			if (consumer != null) {
				consumer.onAccept(LbStrUtil.toValidStr((String) result.getData()));
			}
			return;
		}
		mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())
				? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
	}

	private void onPullLatestChosen(Object o) {
		loadCheckTaskDetail(true);
	}

	/**
	 * A null or empty list counts as saved and makes no request.
	 */
	private Observable<Boolean> saveAnnexList(List<AL_CheckFlexTablePojo> annexList) {
		if (annexList != null && annexList.size() > 0) {
			return mModel.saveAnnexTwo(BL_NetUtil.objToJsonBody(annexList))
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> Observable.just(Boolean.valueOf(result != null && result.isSuccess())));
		}
		return Observable.just(Boolean.TRUE);
	}

	private void onFileError(Throwable e) {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Only logs with a positive checkLogId are sent; a null log or one with a zero id counts as
	 * saved and makes no request. When isLast is set, the version is cleared before the body is
	 * built, so the request is sent without one.
	 */
	private Observable<Boolean> saveCheckLog(AL_CheckLogPojo checkLogPojo, boolean isLast) {
		if (checkLogPojo != null && checkLogPojo.getCheckLogId() > 0L) {
			if (isLast) {
				checkLogPojo.setVersion(null);
			}
			return mModel.saveCheckLogData(BL_NetUtil.objToJsonBody(checkLogPojo), checkLogPojo.getNgIds())
					.subscribeOn(Schedulers.newThread())
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.flatMap(result -> {
						boolean isSuccess = result != null && result.isSuccess();
						// Store the version the server returns so the next save of this log
						// carries it.
						if (result.getData() != null && ((AL_CheckLogPojo) result.getData()).getVersion() != null) {
							checkLogPojo.setVersion(((AL_CheckLogPojo) result.getData()).getVersion());
						}
						//保存本地状态
						AL_CheckLogUtil.getInstance().saveCheckLogPojo(checkLogPojo, Boolean.valueOf(isSuccess));
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}

	private void onActionDoneError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	private void onSaveWithResultError(Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * The page is refreshed whatever value is emitted.
	 */
	private void onSaveFinished(Boolean saved) throws Exception {
		refreshPageData(true);
	}

	private void onCheckDataSaveError(int btnType, Map map, AL_AppBtnPojo btnPojo, Throwable e) throws Exception {
		if (mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		// The server holds a newer version: let the user choose between submitting anyway and pulling the latest data
		if (e != null && LbStrUtil.isNotBlank(e.getMessage()) && e.getMessage().contains("提交数据")
				&& e.getMessage().contains("与服务器不一致")) {
			AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
					"服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
					"继续提交数据", o -> onContinueSubmitChosen(btnType, map, btnPojo, o),
					"拉取最新数据", o -> onPullLatestChosen(o));
		} else {
			mRootView.showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage())
					? e.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
		}
	}

	/**
	 * A null or empty list counts as saved and makes no request. On success the list the server
	 * returns is stored locally; if it returned no data, the list that was sent is stored instead.
	 * A failed result emits false and nothing is stored.
	 */
	private Observable<Boolean> saveBackUpList(List<AL_CheckLogDetailBackUpPojo> backUpList) {
		if (backUpList != null && backUpList.size() > 0) {
			return mModel.saveCheckLogDetailBackUpList(BL_NetUtil.objToJsonBody(backUpList))
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.subscribeOn(Schedulers.io())
					.flatMap(result -> {
						boolean isSuccess = true;
						if (result != null && result.isSuccess()) {
							//保存本地状态
							AL_CheckBackUpUtil.getInstance().saveCldbuList(result.getData() != null ? result.getData() : backUpList, true);
						} else {
							isSuccess = false;
						}
						return Observable.just(Boolean.valueOf(isSuccess));
					});
		}
		return Observable.just(Boolean.TRUE);
	}
}
