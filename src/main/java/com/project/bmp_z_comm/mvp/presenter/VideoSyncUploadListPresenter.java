/*
 * Keeps an injected list of video task files, lets the view choose or clear every choosable file
 * at once, and attaches server check plans to the files whose check log id matches a plan id. Both
 * operations do their work off the main thread and report on the main thread, where the view hides
 * its loading indicator and then either refreshes through onStateChanged or shows an error
 * message. Toggling and plan loading both change the list's elements in place.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CheckPlanListModel;
import com.project.bmp_z_comm.contract.StateView;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoSyncUploadListPresenter extends BasePresenter<CheckPlanListModel, StateView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<VideoTaskFilePojo> videoTaskFiles;

    @Inject
    public VideoSyncUploadListPresenter(CheckPlanListModel model, StateView rootView) {
        super(model, rootView);
    }

    /**
     * Returns true when the list is null or empty; otherwise it returns true only if every
     * non-null choosable file is chosen, and files that cannot be chosen never count. For example,
     * one chosen choosable file plus one unchosen non-choosable file gives true.
     */
    public boolean isAllChosen() {
        if (videoTaskFiles != null && videoTaskFiles.size() > 0) {
            for (VideoTaskFilePojo filePojo : videoTaskFiles) {
                if (filePojo != null && filePojo.canChoose() && !filePojo.isChoose()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null entries and files that cannot be chosen keep their current state.
     */
    private void setAllChoose(boolean isChoose) {
        if (videoTaskFiles != null && videoTaskFiles.size() > 0) {
            for (VideoTaskFilePojo filePojo : videoTaskFiles) {
                if (filePojo != null && filePojo.canChoose()) {
                    filePojo.setChoose(isChoose);
                }
            }
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        // The view may already be detached when the result arrives, so each callback returns early
        // when the view is null.
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    private void onLoadSuccess(Boolean data) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.onStateChanged();
    }

    /**
     * Indexes the returned plans by the decimal string of their check plan id, skipping null plans
     * and ids of zero or below; a later plan with the same id replaces the earlier one. Each file
     * whose check log id equals a key gets that plan, so a plan with id 42 is keyed "42" and
     * matches a file with check log id "42". An unsuccessful result becomes an error carrying the
     * server message, or a resource string when that message is blank.
     */
    private ObservableSource<Boolean> mapCheckPlans(AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>> resultData) throws Exception {
        if (resultData != null && resultData.isSuccess()) {
            Map<String, AL_CheckPlanPojo> planHashMap = new HashMap<>();
            List<AL_CheckPlanPojo> filePojoList = resultData.getData() != null && resultData.getData().getRecords() != null ?
                    resultData.getData().getRecords() : new ArrayList<>();
            for (AL_CheckPlanPojo pojo : filePojoList) {
                if (pojo != null && pojo.getCheckPlanId() > 0) {
                    planHashMap.put(pojo.getCheckPlanId() + "", pojo);
                }
            }

            List<VideoTaskFilePojo> realList = videoTaskFiles == null ? new ArrayList<>() : videoTaskFiles;
            for (VideoTaskFilePojo offLinePojo : realList) {
                if (offLinePojo != null && !LbStrUtil.isBlank(offLinePojo.getCheckLogId()) &&
                        planHashMap.containsKey(offLinePojo.getCheckLogId()) && planHashMap.get(offLinePojo.getCheckLogId()) != null) {
                    offLinePojo.setCheckPlan(planHashMap.get(offLinePojo.getCheckLogId()));
                }
            }
            return Observable.just(true);
        }
        return Observable.error(new Throwable(LbStrUtil.isNotBlank(resultData.getMsg()) ?
                resultData.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * Joins the file ids with LbStrUtil.mergeChooseCodeAll; when the result is blank it only tells
     * the view its state changed, without showing loading or calling the server.
     */
    public void loadCheckPlans() {
        String filePojoId = LbStrUtil.mergeChooseCodeAll(videoTaskFiles);
        if (LbStrUtil.isBlank(filePojoId)) {
            if (mRootView != null) {
                mRootView.onStateChanged();
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "999");
        params.put("checkPlanId", filePojoId);
        // The request and the plan mapping both run on a new thread; observeOn moves only the
        // final callbacks to the main thread.
        mModel.getCheckPlanPage(params).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(resultData -> mapCheckPlans(resultData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onLoadSuccess(data),
                        error -> onLoadError(error)
                );
    }


    private void onSyncError(Throwable error) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    private void onSyncSuccess(Boolean data) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.onStateChanged();
    }

    /**
     * Chooses every choosable file unless all are already chosen, in which case it clears them
     * all; the argument is returned unchanged, so the true sent by startSync reaches
     * onSyncSuccess.
     */
    private Boolean toggleAllChoose(Boolean isAllChoose) throws Exception {
        setAllChoose(!isAllChosen());
        return isAllChoose;
    }

    /**
     * Lets the toggle run inside a Function whose apply declares no checked exception, rethrowing
     * any exception as it is.
     */
    public Boolean applyToggleChoose(Boolean isAllChoose) {
        try {
            return toggleAllChoose(isAllChoose);
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception is thrown unchanged; the
        // method never returns normally, and its RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }

    /**
     * Drops the injected references after the base cleanup; the file list is left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Shows loading, runs the toggle on a new thread through SyncToggleFunction, and reports to
     * the view on the main thread; no server call is made here.
     */
    public void startSync() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .map(new SyncToggleFunction(VideoSyncUploadListPresenter.this))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> onSyncSuccess(data),
                        error -> onSyncError(error));
    }
}
