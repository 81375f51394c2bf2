/*
 * Drives the rectification review detail screen: it loads the detail record into the injected page
 * object, loads the follow-up records together with their attachments, and submits a follow-up or
 * delivers the pending rectification. Each public method first checks its input and shows loading
 * on the view. It then runs the model request on a new thread, bound to the view's lifecycle, and
 * handles the outcome on the main thread. Every handler returns at once if the view is gone and
 * otherwise hides loading. A successful save or delivery posts a refresh event on the EventBus,
 * and a delivery also closes the screen.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ApplyReformModel;
import com.project.bmp_z_comm.contract.RefreshView;
import com.project.bmp_z_comm.network.pojo.ApplyReformDetailBean;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformFollowPojo;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * @desc:整改审核 明细页面 业务处理
 */
@ActivityScope
public class ApplyReformDetailPresenter extends BasePresenter<ApplyReformModel, RefreshView> {

    /**
     * Framework-injected collaborators; onDestroy sets all four to null.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state: loadApplyReformDetail reads its document id, and initDetailFromResult
     * fills it from the response; onDestroy does not clear it.
     */
    @Inject
    ApplyReformDetailPagePojo pagePojo;

    @Inject
    public ApplyReformDetailPresenter(ApplyReformModel model, RefreshView view) {
        super(model, view);
    }

    /**
     * 异常数据显示
     */
    private void handleRequestError(Throwable throwable) throws Exception {
        // Callbacks can arrive after the view is detached, so every handler in this class returns
        // early on a null view before touching it.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 保存整改 跟进记录
     */
    public void saveFollow(final ApplyReformFollowPojo pojo) {
        // Both the document id and the tenant id must be non-blank; if either is missing, a
        // message is shown and no request is sent.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())) {
            if (mRootView != null) {
                mRootView.showMessage("操作异常，单据无效");
            }
            return;
        }
        if (LbStrUtil.isBlank(pojo.getTenantId())) {
            if (mRootView != null) {
                mRootView.showMessage("操作异常，租户ID为空");
            }
            return;
        }
        Map<String, String> param = new HashMap<>();
        // The follow date is sent as text of the form year-month-day hour:minute:second in the
        // JSON body.
        param.put("followDate", BL_DateUtil.formatDateTime(pojo.getFollowDate(), "yyyy-MM-dd HH:mm:ss"));
        param.put("followResult", LbStrUtil.toValidStr(pojo.getFollowResult()));
        param.put("followRemark", LbStrUtil.toValidStr(pojo.getFollowRemark()));

        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The document id is passed as its own argument, the tenant id becomes request headers via
        // initTenantHeaders, and the map becomes a JSON body; observeOn main thread is what lets
        // the handlers touch the view.
        mModel.saveApplyFollow(pojo.getCheckDocId(), CommTenantUtil.initTenantHeaders(pojo.getTenantId()),
                BL_NetUtil.mapToJsonBody(param))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onSaveFollowResult(result);
                }, throwable -> {
                    handleRequestError(throwable);
                });
    }

    /**
     * Success needs a non-null result with isSuccess; otherwise the server's non-blank msg is
     * shown, or the generic operate-error string if msg is blank or the result is null.
     */
    private void onSaveFollowResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_REFORM_REFRESH));
            mRootView.showToast(R.string.bl_success_operate);
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * 整改待处理 提交
     */
    public void deliverApplyReform3(ApplyReformFollowPojo pojo) {
        // Same checks as saveFollow, but the document id and remark travel as a form body and only
        // the tenant id goes into headers.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())) {
            if (mRootView != null) {
                mRootView.showMessage("操作异常，单据无效");
            }
            return;
        }
        if (LbStrUtil.isBlank(pojo.getTenantId())) {
            if (mRootView != null) {
                mRootView.showMessage("操作异常，租户ID为空");
            }
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("checkDocId", LbStrUtil.toValidStr(pojo.getCheckDocId()));
        param.put("remark", LbStrUtil.toValidStr(pojo.getFollowRemark()));

        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.deliverApplyReform(CommTenantUtil.initTenantHeaders(pojo.getTenantId()),
                BL_NetUtil.mapToFormBody(param))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onDeliverResult(result);
                }, throwable -> {
                    handleDeliverError(throwable);
                });
    }

    /**
     * Like onSaveFollowResult, except that success also closes the screen; a failure leaves it
     * open so the user can retry.
     */
    private void onDeliverResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_APPLY_REFORM_REFRESH));
            mRootView.showToast(R.string.bl_success_operate);

            // killMyself runs after the event and toast are issued, so listeners are notified even
            // though the screen is closing.
            mRootView.killMyself();
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
    }

    /**
     * The delivery error path hides loading and shows the converted network message, the same as
     * handleRequestError.
     */
    private void handleDeliverError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 获取 整改维护 跟进记录列表（同时 获取所有附件列表）
     */
    public void loadApplyFollowList(String checkDocId, String tenantId, LbConsumer<List<AL_ApplyFollowListPojo>> dataCallback) {
        // Only the document id is checked here; a blank tenant id is still passed to
        // initTenantHeaders.
        if (LbStrUtil.isBlank(checkDocId)) {
            if (mRootView != null) {
                mRootView.showMessage("操作异常，单据无效");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // Created per call and shared by two stages: the flatMap stage fills it and adds
        // attachments to its records, and the subscriber hands it to the callback, because the
        // Boolean that flows down the chain carries no data.
        List<AL_ApplyFollowListPojo> dataList = new ArrayList<>();

        mModel.getApplyFollowListData(checkDocId, CommTenantUtil.initTenantHeaders(tenantId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> loadFollowListWithAttachments(dataList, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onFollowListLoaded(dataCallback, dataList, result);
                }, throwable -> {
                    onFollowListError(throwable);
                });
    }

    /**
     * A failed or null response becomes Observable.error carrying the server msg or the get-data
     * fallback string, which onFollowListError then shows.
     */
    private ObservableSource<Boolean> loadFollowListWithAttachments(List<AL_ApplyFollowListPojo> dataList, AL_NormalPojoResult result) throws Exception {
        if (result == null || !result.isSuccess()) {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }

        // The list is cleared and then refilled from the raw data, so null data leaves it empty.
        dataList.clear();
        dataList.addAll(result.getData() != null ? (Collection) result.getData() : new ArrayList());

        List<Observable<Boolean>> requestList = new ArrayList<>();
        for (AL_ApplyFollowListPojo pojo : dataList) {
            // Only non-null records that have a follow id and report hasAttachment get a file
            // request; for example, three records where one has attachments produce one request.
            if (pojo == null || LbStrUtil.isBlank(pojo.getCheckFollowId()) || !pojo.hasAttachment()) {
                continue;
            }

            requestList.add(loadAttachments(pojo));
        }
        // With no attachment requests, a single true is emitted at once so the subscriber still
        // receives the list.
        if (requestList.isEmpty()) {
            return Observable.just(true);
        }

        // The per-record requests are combined by BL_NetUtil.zipRequestList into the single
        // Boolean stream the subscriber waits for.
        return BL_NetUtil.zipRequestList(requestList);
    }

    private void onFollowListLoaded(LbConsumer<List<AL_ApplyFollowListPojo>> dataCallback,
        List<AL_ApplyFollowListPojo> dataList, Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        // The callback is optional; when it is null, loading is only hidden.
        if (dataCallback != null) {
            dataCallback.onAccept(dataList);
        }
    }

    private void onFollowListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 获取附件列表
     */
    private Observable<Boolean> loadAttachments(AL_ApplyFollowListPojo pojo) {
        // A null record or a blank follow id yields true without a request, so the combined stream
        // is not held up.
        if (pojo == null) {
            return Observable.just(true);
        }
        if (LbStrUtil.isBlank(pojo.getCheckFollowId())) {
            return Observable.just(true);
        }

        // Each attachment returned is wrapped as a view-tagged LaFilePojo and appended to this
        // record's annex list, changing the record already held in dataList; an unsuccessful or
        // empty response adds nothing but still emits true.
        return mModel.getFileList(pojo.getCheckFollowId(), "76")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {

                    if (result != null && result.isSuccess() && result.getData() != null) {
                        for (LaAttachmentPojo attached : result.getData()) {
                            if (attached == null) {
                                continue;
                            }

                            LaFilePojo attachPojo = new LaFilePojo(LaFilePojo.FILE_TAG_VIEW).init(attached);
                            pojo.getAnnexList().add(attachPojo);
                        }
                    }

                    return Observable.just(true);
                });
    }

    /**
     * 获取整改维护明细
     */
    public void loadApplyReformDetail() {
        // pagePojo must already hold a document id before this is called; the request then sends
        // an empty header map, with no tenant headers, unlike the follow-up calls.
        if (LbStrUtil.isBlank(pagePojo.getCheckDocId())) {
            if (mRootView != null) {
                mRootView.showMessage("获取数据失败,关键性信息为空");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading();
        }

        //获取明细
        mModel.getApplyReformInfo(pagePojo.getCheckDocId(), new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> initDetailFromResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onDetailLoaded(result);
                }, throwable -> {
                    onDetailError(throwable);
                });
    }

    /**
     * Runs before observeOn, so pagePojo.init happens on the worker thread; a failure becomes an
     * error carrying the server msg or the get-data fallback string.
     */
    private ObservableSource<Boolean> initDetailFromResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess() && result.getData() != null) {
            pagePojo.init((ApplyReformDetailBean) result.getData());
            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                        result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    private void onDetailLoaded(Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.onDataRefresh();
    }

    /**
     * onDataRefresh is called on failure as well, so the view redraws from whatever pagePojo
     * currently holds before the error message appears.
     */
    private void onDetailError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.onDataRefresh();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * The base cleanup runs first, then the injected references are dropped; pagePojo is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
