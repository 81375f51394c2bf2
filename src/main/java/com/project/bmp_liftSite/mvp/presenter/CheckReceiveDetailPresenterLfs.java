/*
 * Drives a detail dialog for a receive record in two ways: it loads the apply-form detail into the
 * shared page object's device list, and it saves a receive by sending a parameter to the model.
 * Both calls show loading first, run the request on a new thread, handle the reply on the main
 * thread and are bound to the view's lifecycle. A successful save posts an EventBus refresh event
 * and closes the view. A successful load only hides loading and dismisses the dialog, and the
 * filled list stays in pagePojo. Injected helpers are dropped in onDestroy after the base
 * teardown.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.ApplyFormDetailModel2;
import com.project.bmp_liftSite.data.DetailDialogView;
import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 查看接收信息
 **/
@ActivityScope
public class CheckReceiveDetailPresenterLfs extends BasePresenter<ApplyFormDetailModel2, DetailDialogView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application     application;
    @Inject
    ImageLoader     imageLoader;
    @Inject
    AppManager      cache;
    @Inject
    CheckReceiveDetailPagePojoLfs pagePojo;

    @Inject
    public CheckReceiveDetailPresenterLfs(ApplyFormDetailModel2 model, DetailDialogView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected helpers only after the base class has finished its own teardown.
        this.rxErrorHandler = null;
        this.cache = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sends param unchanged to the model's removeApplyFormDevice and reports the outcome. Success
     * needs a non-null result whose isSuccess() is true. Otherwise the server message is shown if
     * it is a valid string, falling back to the bl_error_savedata resource text. Loading is hidden
     * on every path, including a thrown error.
     */
    public void saveReceive(Object param) {
        mRootView.showLoading();
        mModel.removeApplyFormDevice(param)
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<AL_NormalPojoResult>() {
                  @Override
                  public void accept(AL_NormalPojoResult data) throws Exception {
                      mRootView.hideLoading();
                      if (data != null && data.isSuccess()) {
                          // The event is posted before killMyself. The back animation then still
                          // uses the activity held by the view.
                          EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_RECEIVE_REFRESH));
                          mRootView.killMyself();
                          AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                      } else if (data != null && BL_StringUtil.isValidString(data.getMsg())) {
                          mRootView.showMessage(data.getMsg());
                      } else {
                          mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                      }
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable e) throws Exception {
                      mRootView.hideLoading();
                      // convertStatusCode turns the throwable into text for the user, using the
                      // application context.
                      mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, e));
                  }
              });
    }

    /**
     * Queries the detail with the check document id from pagePojo and the current tenant id, then
     * maps the reply to true or to an error. A refused reply becomes a Throwable that carries
     * either the server message or the bl_error_getdata text. Network errors and refused replies
     * therefore end in the same error consumer. On both paths loading is hidden and the dialog
     * dismissed; only failures show a message.
     */
    public void loadApplyDetail() {
        mRootView.showLoading();
        mModel.queryApplyFormDetail(pagePojo.getApplyInfoPojo().getCheckDocId(), AL_UserUtil.getInstance().getTenantId(mRootView.getBindActivity()))
              .subscribeOn(Schedulers.newThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .observeOn(AndroidSchedulers.mainThread())
              .flatMap(new Function<AL_NormalPojoResult<ApplyFormDetailBeanLfs>, ObservableSource<Boolean>>() {
                  @Override
                  public ObservableSource<Boolean> apply(AL_NormalPojoResult<ApplyFormDetailBeanLfs> pojoResult) throws Exception {
                      if (pojoResult != null && pojoResult.isSuccess() && pojoResult.getData() != null) {
                          // Clear and then add, so the list is replaced and not appended. A null
                          // site list leaves it empty. This runs on the main thread, because
                          // observeOn comes before flatMap.
                          pagePojo.getDeviceList().clear();
                          if (pojoResult.getData().getDeviceSitesList() != null) {
                              pagePojo.getDeviceList().addAll(pojoResult.getData().getDeviceSitesList());
                          }
                          return Observable.just(true);
                      } else if (pojoResult != null && BL_StringUtil.isValidString(pojoResult.getMsg())) {
                          return Observable.error(new Throwable(pojoResult.getMsg()));
                      } else {
                          return Observable.error(new Throwable(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata)));
                      }
                  }
              })
              .subscribe(new Consumer<Boolean>() {
                  @Override
                  public void accept(Boolean b) throws Exception {
                      mRootView.hideLoading();
                      mRootView.dismissDialog();
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable e) throws Exception {
                      mRootView.hideLoading();
                      mRootView.dismissDialog();
                      mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, e));
                  }
              });
    }
}
