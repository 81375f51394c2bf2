/*
 * Loads opex config types into the injected configPojos list and reports the outcome to a
 * TimedStatusView. loadConfigTypes shows loading, runs the request on a new thread and delivers
 * the result or error on the main thread. Each handler then hides loading and calls setTimerState.
 * Only a successful result passes true, together with the list size.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.OpexConfigModel;
import com.project.bmp_a_top.mvp.view.TimedStatusView;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OpexConfigTypePresenter extends BasePresenter<OpexConfigModel, TimedStatusView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Filled here but created elsewhere. A refresh empties it first; otherwise new results are
     * appended, so successive non-refresh loads accumulate.
     */
    @Inject
    List<AL_OpexConfigPojo> configPojos;

    @Inject
    public OpexConfigTypePresenter(OpexConfigModel model, TimedStatusView rootView) {
        super(model, rootView);
    }

    /**
     * A null params map is replaced by an empty one. The lifecycle binding stops delivery to
     * either handler once the view's lifecycle ends.
     */
    public void loadConfigTypes(Map<String, String> params, boolean isRefresh) {
        mRootView.showLoading();

        if (params == null) {
            params = new HashMap<>();
        }

        mModel.getOpexConfigList(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleConfigTypeResult(isRefresh, result);
                }, throwable -> {
                    handleError(throwable);
                });
    }

    /**
     * On a failed or null result the timer is turned off, with the server message if it is
     * non-blank and a generic load-error string otherwise. Example: the list holds 10 items and a
     * non-refresh load returns 5, so setTimerState(true, 15) is called; with isRefresh it would be
     * 5. Success with null data leaves the list as it was but still reports true with its size.
     */
    private void handleConfigTypeResult(boolean isRefresh, AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();

        if (result == null || !result.isSuccess()) {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.setTimerState(false, 0);
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.setTimerState(false, 0);
                mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
            }
        } else {

            if (isRefresh) {
                configPojos.clear();
            }

            if (result != null && result.getData() != null && result.getData() != null) {
                configPojos.addAll((List<AL_OpexConfigPojo>) result.getData());
            }

            mRootView.setTimerState(true, configPojos.size());
        }
    }

    /**
     * Network and parsing errors take the same timer-off path as a server failure. The message is
     * converted by BL_NetErrorMsg with the application context.
     */
    private void handleError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.setTimerState(false, 0);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(mApplication, throwable));
    }

    /**
     * Releases the injected helpers after the base teardown; configPojos is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
