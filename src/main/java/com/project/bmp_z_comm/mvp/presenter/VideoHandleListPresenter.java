/*
 * Rebuilds the list of video handling tasks and attaches each task's check plan. Existing tasks
 * are scanned first to remember plans already attached, then the task list is rebuilt from either
 * the upload manager's handled records or all stored records. Only check log ids still lacking a
 * plan are fetched from the server in one page request, and the returned plans are attached to the
 * matching tasks. The view's list refreshes on success and on error, with the shared task list
 * already rebuilt in both cases.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckPlanModel;
import com.project.bmp_z_comm.contract.HatView;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;
import com.project.zz_applibrary.db.util.LaVideoHandleUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * des: 视频处理列表Presenter
 */

@ActivityScope
public class VideoHandleListPresenter extends BasePresenter<CheckPlanModel, HatView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared task list that loadCheckPlans clears and refills and bindCheckPlans updates in place.
     */
    @Inject
    List<VideoTaskHandlerPojo> videoTaskList;

    /**
     * Set when a load starts and cleared by the success, error and completion callbacks.
     */
    private boolean isLoading = false;

    @Inject
    public VideoHandleListPresenter(CheckPlanModel model, HatView rootView) {
        super(model, rootView);
    }

    /**
     * isFromUpload selects the record source: true takes the upload manager's handled records,
     * false reads every stored record.
     */
    public void startLoadVideoTasks(boolean isFromUpload) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        this.isLoading = true;
        // The just(true) seed only starts the chain on a new thread; loadCheckPlans then runs
        // there before bindCheckPlans.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(res -> loadCheckPlans(isFromUpload, res))
                .flatMap(this::bindCheckPlans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHandleSuccess, this::onHandleError, this::onHandleComplete);
    }

    /**
     * Rebuilds the task list, keeping plans already attached, and returns the plan-page request
     * only for ids with no plan; the two error outcomes stop the chain before bindCheckPlans.
     */
    private ObservableSource<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> loadCheckPlans(boolean isFromUpload, Boolean isSucc) throws Exception {
        //1.1 记录已绑定的检查计划
        Map<String, AL_CheckPlanPojo> checkPlanMap = new HashMap<>();
        // Plans are remembered by check log id before the list is cleared, so a rebuilt task for
        // the same id gets its plan back without a request.
        for (VideoTaskHandlerPojo item : videoTaskList) {
            if (item == null || LbStrUtil.isBlank(item.getCheckLogId()) || item.getCheckPlan() == null) {
                continue;
            }
            checkPlanMap.put(item.getCheckLogId(), item.getCheckPlan());
        }
        this.videoTaskList.clear();
        //1.2 重建任务列表
        Collection<LaVideoHandlePojo> handleList = isFromUpload
                ? VideoSyncUploadManager.getInstance().takeHandleRecordList()
                : LaVideoHandleUtil.getInstance().getVideoHandleListAll();
        Set<String> checkIdSet = new HashSet<>();
        for (LaVideoHandlePojo pojo : handleList == null ? new ArrayList<LaVideoHandlePojo>() : handleList) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckLogId())) {
                continue;
            }
            // A record whose id had no remembered plan is still added as a task, with a null plan,
            // and its id is queued for fetching.
            AL_CheckPlanPojo bindCheckPlan = checkPlanMap.containsKey(pojo.getCheckLogId()) ?
                    checkPlanMap.get(pojo.getCheckLogId()) : null;
            if (bindCheckPlan == null) {
                checkIdSet.add(pojo.getCheckLogId());
            }
            this.videoTaskList.add(new VideoTaskHandlerPojo(pojo, bindCheckPlan));
        }

        //1.3 判断是否需要重新加载
        if (this.videoTaskList == null || this.videoTaskList.isEmpty()) {
            // No usable records means nothing to show, and onHandleError reports this as a
            // message.
            return Observable.error(new Throwable("未获取到对应的数据"));
        }
        if (checkIdSet.isEmpty()) {
            // Every task already has a plan, so the fetch is skipped; onHandleError recognises
            // this exact text and shows nothing.
            return Observable.error(new Throwable("不需加载"));
        }
        //1.4 拉取未绑定的检查计划
        Map<String, String> params = new HashMap<>();
        // All missing ids go in one request of up to 999 rows on page 1, with the ids joined by
        // mergeStr.
        params.put("current", "1");
        params.put("size", "999");
        params.put("checkPlanId", LbStrUtil.mergeStr(checkIdSet));
        return mModel.getCheckPlanPage(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Attaches the fetched plans to tasks whose check log id equals the plan id written as text;
     * tasks with no match keep a null plan.
     */
    private ObservableSource<Boolean> bindCheckPlans(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {

            Map<String, AL_CheckPlanPojo> checkPlanMap = new HashMap<>();
            List<AL_CheckPlanPojo> planList = result.getData() == null || ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords() == null ?
                    new ArrayList<>() : ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords();
            for (AL_CheckPlanPojo item : planList) {
                // Plans with an id of zero or less are ignored; a plan id of 42 is keyed as "42"
                // and matches a task whose check log id is "42".
                if (item != null && item.getCheckPlanId() > 0L) {
                    checkPlanMap.put(item.getCheckPlanId() + "", item);
                }
            }
            for (VideoTaskHandlerPojo task : this.videoTaskList == null ? new ArrayList<VideoTaskHandlerPojo>() : this.videoTaskList) {
                if (task != null && !LbStrUtil.isBlank(task.getCheckLogId())) {
                    if (checkPlanMap.containsKey(task.getCheckLogId())
                            && checkPlanMap.get(task.getCheckLogId()) != null) {
                        task.setCheckPlan(checkPlanMap.get(task.getCheckLogId()));
                    }
                }
            }

            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg()));
        }
    }

    private void onHandleSuccess(Boolean isSucc) throws Exception {
        this.isLoading = false;
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshHat();
    }

    /**
     * The hat is refreshed even on error, because the task list was already rebuilt before the
     * failure.
     */
    private void onHandleError(Throwable throwable) throws Exception {
        this.isLoading = false;
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshHat();
        String errorMsg = BL_NetErrorMsg.convertStatusCode(throwable);
        // Suppresses the message for the skip case raised when no plan was missing, so only real
        // failures reach the user.
        if (!"不需加载".equals(errorMsg)) {
            mRootView.showMessage(errorMsg);
        }
    }

    private void onHandleComplete() throws Exception {
        this.isLoading = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
