/*
 * Loads and edits reform approval documents for a selection screen, with each request running on a
 * new thread, bound to the view's lifecycle and reporting back on the main thread. The two list
 * loaders share one subscriber that fills the injected applyList, leaves out ids the view already
 * reports as selected, and then marks entries found in the view's choose map. Loading follow
 * records feeds the server list through a flatMap that fetches attachments into each record before
 * the caller's consumer receives the list. Saving a follow and delivering a document check the
 * document id and tenant id first, then post a refresh event on success.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.ApplyReformModel;
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformFollowPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * @description 审批单选择页面P
 */
@ActivityScope
public class ApplyReformListPresenter extends BasePresenter<ApplyReformModel, ApplyReformSelectView> {
	@Inject
	RxErrorHandler errorHandler;
	@Inject
	Application application;
	@Inject
	ImageLoader imageLoader;
	@Inject
	AppManager appManager;

	/**
	 * Injected list holders that the presenter reads and changes in place; applyList is cleared on
	 * refresh and appended to on paging.
	 */
	@Inject
	List<BL_FilterBasePojo> filterList;
	/**
	 * Count holder refreshed by refreshNumData; it is recreated there if it is null.
	 */
	@Inject
	ApplyReformNumPojo applyReformNum;
	@Inject
	List<ApplyReformListApplyPojo> applyList;

	@Inject
	public ApplyReformListPresenter(ApplyReformModel model, ApplyReformSelectView rootView) {
		super(model, rootView);
	}

	/**
	 * 与选择结果比对，初始整理下当前已选状态
	 */
	public void syncChooseState() {
		// Runs only when there are items and the view supplies a choose map; an empty map returns
		// before the loop, so existing choose flags stay as they are rather than being reset to
		// false.
		if(applyList != null && !applyList.isEmpty() &&
			mRootView != null && mRootView.getChooseMap() != null) {
			if(mRootView.getChooseMap().isEmpty()) {
				return;
			}
			for(ApplyReformListApplyPojo obj : applyList) {
				// Items with a blank document id keep their current flag, because the choose map
				// is keyed by document id.
				if(obj != null && !LbStrUtil.isBlank(obj.getCheckDocId())) {
					obj.setChoose(mRootView.getChooseMap().containsKey(obj.getCheckDocId()));
				}
			}
		}
	}

	public void loadApplyFollowList(ApplyReformListApplyPojo apply, LbConsumer<List<AL_ApplyFollowListPojo>> consumer) {
		if(apply == null || LbStrUtil.isBlank(apply.getCheckDocId())) {
			if(mRootView != null) {
				mRootView.showMessage("操作异常，单据无效");
			}
			return;
		}

		if(mRootView != null) {
			mRootView.showLoading();
		}

		// This list is shared between the flatMap stage, which fills it on the worker thread, and
		// acceptLoadedList, which hands the same instance to the consumer on the main thread.
		final List<AL_ApplyFollowListPojo> followList = new ArrayList<>();
		// The tenant header comes from the document's own tenant id, so each document is queried
		// under its own tenant.
		mModel.getApplyFollowListData(apply.getCheckDocId(),
			CommTenantUtil.initTenantHeaders(apply.getTenantId()))
			.subscribeOn(Schedulers.newThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.flatMap(result -> loadFollowListWithAttachments(followList, result))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(b -> acceptLoadedList(consumer, followList, b), e -> showLoadError(e));
	}

	/**
	 * The caller's params map is changed in place, so a reused map keeps the "type" value from the
	 * last call; a null map is replaced with a new one.
	 */
	public void loadApplyReformList(Map<String, String> params, boolean isRefresh) {
		if(mRootView != null) {
			mRootView.showLoading();
		}

		if(params == null) {
			params = new HashMap<>();
		}
		params.put("type", "1");
		mModel.getApplyReformListData(params)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(createListSubscriber(isRefresh));
	}

	/**
	 * Same request as loadApplyReformList except for "type" "2"; both share createListSubscriber,
	 * so refresh and paging rules are the same.
	 */
	public void loadOtherApplyList(Map<String, String> params, boolean isRefresh) {
		if(mRootView != null) {
			mRootView.showLoading();
		}

		if(params == null) {
			params = new HashMap<>();
		}
		params.put("type", "2");
		mModel.getApplyReformListData(params)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(createListSubscriber(isRefresh));
	}

	public void loadApplyReformNum(String keyValue) {
		Map<String, String> params = new HashMap<>();
		// A null keyword is passed through toValidStr so the request always carries a likeValue
		// entry.
		params.put("likeValue", LbStrUtil.toValidStr(keyValue));
		// There is no loading indicator here, and the error lambda only builds an empty consumer,
		// so a failure shows no message and leaves the counts unchanged.
		mModel.getApplyReformNumData(params)
			.subscribeOn(Schedulers.newThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> refreshNumData(result), e -> Functions.emptyConsumer());
	}

	public void saveApplyFollow(ApplyReformFollowPojo applyFollow) {
		if(applyFollow == null || LbStrUtil.isBlank(applyFollow.getCheckDocId())) {
			if(mRootView != null) {
				mRootView.showMessage("操作异常，单据无效");
			}
			return;
		}
		// The tenant id must be present because it builds the request headers; a missing one stops
		// the call before the loading indicator appears.
		if(LbStrUtil.isBlank(applyFollow.getTenantId())) {
			if(mRootView != null) {
				mRootView.showMessage("操作异常，租户ID为空");
			}
			return;
		}

		// Follow fields go out as a JSON body, with the date formatted as "yyyy-MM-dd HH:mm:ss".
		Map<String, String> params = new HashMap<>();
		/** 跟进日期 */
		params.put("followDate", BL_DateUtil.formatDateTime(
			applyFollow.getFollowDate(), "yyyy-MM-dd HH:mm:ss"));
		/** 跟进结果 */
		params.put("followResult", LbStrUtil.toValidStr(applyFollow.getFollowResult()));
		/** 跟进人备注 */
		params.put("followRemark", LbStrUtil.toValidStr(applyFollow.getFollowRemark()));
		if(mRootView != null) {
			mRootView.showLoading();
		}
		mModel.saveApplyFollow(applyFollow.getCheckDocId(),
			CommTenantUtil.initTenantHeaders(applyFollow.getTenantId()),
			BL_NetUtil.mapToJsonBody(params))
			.subscribeOn(Schedulers.newThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> handleSaveFollowResult(result), e -> showFollowError(e));
	}

	public void deliverApplyReform(ApplyReformFollowPojo applyFollow) {
		if(applyFollow == null || LbStrUtil.isBlank(applyFollow.getCheckDocId())) {
			if(mRootView != null) {
				mRootView.showMessage("操作异常，单据无效");
			}
			return;
		}
		if(LbStrUtil.isBlank(applyFollow.getTenantId())) {
			if(mRootView != null) {
				mRootView.showMessage("操作异常，租户ID为空");
			}
			return;
		}

		// Unlike saveApplyFollow, the document id is sent in a form body together with the remark,
		// not as a separate argument.
		Map<String, String> params = new HashMap<>();
		params.put("checkDocId", LbStrUtil.toValidStr(applyFollow.getCheckDocId()));
		/** 跟进人备注 */
		params.put("remark", LbStrUtil.toValidStr(applyFollow.getFollowRemark()));
		if(mRootView != null) {
			mRootView.showLoading();
		}
		mModel.deliverApplyReform(
			CommTenantUtil.initTenantHeaders(applyFollow.getTenantId()),
			BL_NetUtil.mapToFormBody(params))
			.subscribeOn(Schedulers.newThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(result -> handleDeliverResult(result), e -> showDeliverError(e));
	}

	/**
	 * The Boolean from the zipped attachment loads is ignored; reaching this point means every
	 * attachment request has finished, so the list is complete.
	 */
	private void acceptLoadedList(LbConsumer<List<AL_ApplyFollowListPojo>> consumer,
		List<AL_ApplyFollowListPojo> followList, Boolean b) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if(consumer != null) {
			consumer.onAccept(followList);
		}
	}

	private void showLoadError(Throwable e) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * A null result still calls reInitNumValue with null; resetSelection then lets the view redraw
	 * with the new counts.
	 */
	private void refreshNumData(AL_NormalPojoResult result) throws Exception {
		if(mRootView == null) {
			return;
		}
		if(applyReformNum == null) {
			applyReformNum = new ApplyReformNumPojo();
		}
		applyReformNum.reInitNumValue(result != null ?
			(ApplyReformNumPojo) result.getData() : null);
		mRootView.resetSelection();
	}

	private void handleSaveFollowResult(AL_NormalPojoResult result) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		// On success, posting the refresh event lets other subscribers reload; a failure shows the
		// server message, or the generic operate error when the message is blank.
		if(result != null && result.isSuccess()) {
			EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_REFORM_REFRESH));
			mRootView.showToast(R.string.bl_success_operate);
		}
		else {
			mRootView.showMessage(result != null &&
				LbStrUtil.isNotBlank(result.getMsg()) ?
				result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	private void showFollowError(Throwable e) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * The isRefresh flag is captured per request, so a refresh and a page load can be in flight
	 * with different behaviour.
	 */
	private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>>>
	createListSubscriber(boolean isRefresh) {
		return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>>>
			(errorHandler) {
			@Override
			public void onNext(AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>> result) {
				if(mRootView == null) {
					return;
				}
				mRootView.hideLoading();
				boolean isHaveMore = false;
				if(result != null && result.isSuccess()) {
					// Clearing happens only after a successful response, so a failed refresh keeps
					// the old rows on screen.
					if(isRefresh) {
						applyList.clear();
					}
					if(result.getData() != null && result.getData().getRecords() != null) {
						isHaveMore = result.getData().hasMore();
						for(ApplyReformListApplyPojo obj : result.getData().getRecords()) {
							if(obj != null && !LbStrUtil.isBlank(obj.getCheckDocId())) {
								// Records whose ids the view reports as already selected are left
								// out; only this id set is checked, not entries already in
								// applyList.
								if(!mRootView.getSelectedIds().contains(obj.getCheckDocId())) {
									applyList.add(obj);
								}
							}
						}
					}

					// Choose flags are synced after the new records are added so that newly loaded
					// rows also reflect the choose map.
					syncChooseState();
					// Buttons are enabled with the server's hasMore flag; with no records it stays
					// false, which turns paging off.
					mRootView.setButtonsEnabled(true, isHaveMore);
				}
				else {
					// A failed response and a network error both turn the buttons off.
					mRootView.setButtonsEnabled(false, false);
					mRootView.showMessage(result != null &&
						LbStrUtil.isNotBlank(result.getMsg()) ?
						result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
				}
			}

			@Override
			public void onError(Throwable t) {
				if(mRootView == null) {
					return;
				}
				mRootView.hideLoading();
				mRootView.setButtonsEnabled(false, false);
				mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
			}
		};
	}

	private void handleDeliverResult(AL_NormalPojoResult result) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		if(result != null && result.isSuccess()) {
			EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_REFORM_REFRESH));
			mRootView.showToast(R.string.bl_success_operate);
		}
		else {
			mRootView.showMessage(result != null &&
				LbStrUtil.isNotBlank(result.getMsg()) ?
				result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
		}
	}

	private void showDeliverError(Throwable e) throws Exception {
		if(mRootView == null) {
			return;
		}
		mRootView.hideLoading();
		mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
	}

	/**
	 * Runs on the worker thread, so followList is filled before the main-thread subscriber reads
	 * it.
	 */
	private ObservableSource<Boolean> loadFollowListWithAttachments(List<AL_ApplyFollowListPojo> followList, 
		AL_NormalPojoResult<List<AL_ApplyFollowListPojo>> result) throws Exception {
		if(result != null && result.isSuccess()) {
			followList.clear();
			followList.addAll(result.getData() != null ?
				result.getData() : new ArrayList<>());

			List<Observable<Boolean>> observables = new ArrayList<>();
			// Only records with a follow id and attachments start a request; for example, three
			// records where one has a blank id and one has attachments give a single observable.
			for(AL_ApplyFollowListPojo obj : followList) {
				if(obj == null || LbStrUtil.isBlank(obj.getCheckFollowId())) {
					continue;
				}
				// 有附件才加载
				if(obj.hasAttachment()) {
					observables.add(loadFollowAttachments(obj));
				}
			}
			// With nothing to fetch, a single TRUE finishes the chain at once, so the consumer
			// still gets called.
			return observables.isEmpty() ? Observable.just(Boolean.TRUE) :
				BL_NetUtil.zipRequestList(observables);
		}
		else {
			// An unsuccessful result becomes an error, sending control to showLoadError with the
			// server message or the generic get-data error.
			return Observable.error(new Throwable(result != null &&
				LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() :
				LbStrUtil.getResStr(R.string.bl_error_getdata)));
		}
	}

	private Observable<Boolean> loadFollowAttachments(AL_ApplyFollowListPojo followPojo) {
		if(followPojo == null) {
			return Observable.just(Boolean.TRUE);
		}
		// 没有跟进单号，跳过
		if(LbStrUtil.isBlank(followPojo.getCheckFollowId())) {
			return Observable.just(Boolean.TRUE);
		}
		// Attachments are requested by follow id with the category argument "76".
		return mModel.getFileList(followPojo.getCheckFollowId(), "76")
			.subscribeOn(Schedulers.newThread())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.flatMap(result -> {
				if(result != null && result.isSuccess() && result.getData() != null) {
					for(LaAttachmentPojo obj : result.getData()) {
						if(obj == null) {
							continue;
						}
						// Files are appended to the record's existing annex list in the shared
						// followList, so the consumer sees them without any copy.
						followPojo.getAnnexList().add(new LaFilePojo(LaFilePojo.FILE_TAG_VIEW).init(obj));
					}
				}
				// TRUE is emitted even when the file request gives no data, so one record without
				// files does not fail the whole load.
				return Observable.just(Boolean.TRUE);
			});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Injected references are cleared after the base teardown; the list fields and the count
		// holder are left as they are.
		this.errorHandler = null;
		this.appManager = null;
		this.imageLoader = null;
		this.application = null;
	}
}
