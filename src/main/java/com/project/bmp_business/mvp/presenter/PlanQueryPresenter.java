/*
 * Drives the plan schedule screen: each public method starts one RxJava request or list update,
 * and its result is either written into the shared injected PlanQueryPagePojo or handed straight
 * to PlanDetailView. Requests subscribe on a new thread, are bound to the view's lifecycle, and
 * their handlers touch the view only while mRootView is not null. Department choices, the day's
 * person plan and the paged plan detail list live in the page object, so the view redraws from it
 * after each load, while apply forms, check tasks and identity lists go to the view directly.
 * searchPlans starts the person plan load and a refreshing detail load together, and nothing
 * orders their results.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.PlanDetailModel;
import com.project.bmp_business.contract.PlanDetailView;
import com.project.bmp_business.pojo.PlanQueryPagePojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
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

/**
 * 计划日程
 */
@FragmentScope
public class PlanQueryPresenter extends BasePresenter<PlanDetailModel, PlanDetailView> {

    /**
     * Injected together with the constructor; the four framework references here are dropped again
     * in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Shared page state: the department choices, the person plan page, the detail list and the
     * plan loading flag all live here, and the view reads them when told to refresh.
     */
    @Inject
    PlanQueryPagePojo planQueryPagePojo;

    @Inject
    public PlanQueryPresenter(PlanDetailModel model, PlanDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 更新筛选部门列表，并按所选部门重置计划显示数据
     */
    public void loadDeptChooseList(List<LaPlanDeptPojo> data) {

        if (null != mRootView) {
            mRootView.showLoading();
        }

        // A null list is replaced by an empty one because RxJava's just rejects null items; the
        // page update then leaves the choice list empty.
        Observable.just(data == null ? new ArrayList<LaPlanDeptPojo>() : data)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(deptList -> updateDeptChooseList(deptList))
                .subscribe(result -> onDataLoaded(result), throwable -> onLoadFailed(throwable));
    }

    private ObservableSource<Boolean> updateDeptChooseList(List<LaPlanDeptPojo> deptList) throws Exception {
        // The choice list is replaced, not merged, and a null or empty input leaves it empty
        // before the show data is reset. This runs in flatMap after observeOn, so the page data
        // is changed on the main thread, where the lists on screen read it.
        planQueryPagePojo.getDeptChooseList().clear();
        if (null != deptList && !deptList.isEmpty()) {
            planQueryPagePojo.getDeptChooseList().addAll(deptList);
        }
        planQueryPagePojo.getPlanPagePojo().resetShowData(planQueryPagePojo.getDeptIdChooseList());
        return Observable.just(true);
    }

    private void onDataLoaded(Boolean result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();

        // Success and failure both end by redrawing the work plan, and failure also shows the
        // converted error message.
        mRootView.refreshWorkPlan();
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();

        mRootView.refreshWorkPlan();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 查询方法
     */
    public void searchPlans(Map<String, String> params) {
        // The two requests are independent: the person plan takes its day from the page's stored
        // show date and ignores params, while params filter the detail list, which is cleared and
        // refilled as a refresh.
        requestPlanPage(false);
        loadPlanDetails(params, true);

    }

    /**
     * Serves as the error handler for loadCheckTasks: it hides loading and shows the converted
     * message, and page data is left untouched.
     */
    private void handleSearchError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    public void loadPlanByDept(String deptId) {
        if (LbStrUtil.isBlank(deptId)) {
            if (null != mRootView) {
                mRootView.showMessage("获取数据失败,部门ID为空");
            }
        }

        if (null != mRootView) {
            mRootView.showLoading();
        }

        // The identity list result goes straight to the view and is not stored in the page object.
        mModel.getIdentityList(deptId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeptListResult(result),
                        throwable -> onFetchError(throwable));
    }

    private void onDeptListResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();

        // A null or unsuccessful result shows the server message when it is non-blank, else the
        // generic get-data string; every result check in this class uses this same fallback.
        if (null == result || !result.isSuccess()) {
            mRootView.showMessage((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            return;
        }
        // The data is cast to a raw List, so its element type is whatever the model returned.
        mRootView.showIdentityList((List) result.getData());
    }

    private void onFetchError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //计划开始

    /**
     * 根据日期加载当天人员计划
     */
    public void requestPlanPage(boolean forceReload) {

        Map<String, String> params = new HashMap<>();
        // The day comes only from the page's show date formatted as yyyy-MM-dd, and forceReload
        // adds isForceRefresh=1 to the same map.
        params.put("date", BL_DateUtil.formatDateTime(planQueryPagePojo.getScheduleShowDate(), "yyyy-MM-dd"));
        if (forceReload) {
            params.put("isForceRefresh", "1");
        }

        // The flag is set before the request and cleared in both onPlanLoadSuccess and
        // onPlanLoadError, so the view's load state is reset whichever way the request ends, as
        // long as mRootView still exists.
        planQueryPagePojo.setIsLoadingPlanData(true);

        if (null != mRootView) {
            mRootView.refreshPlanLoadState();
        }
        mModel.loadPlanPersons(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> buildPlanPages(result))
                .subscribe(result -> onPlanLoadSuccess(result), throwable -> onPlanLoadError(throwable));

    }

    private ObservableSource<Boolean> buildPlanPages(AL_NormalPojoResult result) throws Exception {
        if (null != result && result.isSuccess()) {

            // This also runs on the main thread. The page is rebuilt from the signed-in
            // user's department id, the cache info, the returned persons and the selected
            // department ids.
            planQueryPagePojo.getPlanPagePojo().reInitPageData(AL_UserUtil.getInstance().getDeptId(), result.getCacheInfo(), (List) result.getData(), planQueryPagePojo.getDeptIdChooseList());

            return Observable.just(true);
        }
        // A failed result becomes an error so onPlanLoadError clears the flag and redraws with
        // whatever plan data the page already held.
        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    private void onPlanLoadSuccess(Boolean result) throws Exception {
        if (null == mRootView) {
            return;
        }
        planQueryPagePojo.setIsLoadingPlanData(false);
        mRootView.refreshPlanLoadState();
        mRootView.refreshWorkPlan();
    }

    public void loadApplyForms(Map<String, String> params) {
        if (null != mRootView) {
            mRootView.showLoading();
        }

        if (null == params) {
            params = new HashMap<>();
        }
        // Unlike the plan loads, flatMap here sits before observeOn, so the result check runs off
        // the main thread and only the records list reaches the main thread.
        mModel.getPlanDetailApplyForm(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null == result || !result.isSuccess()) {
                        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                    } else {
                        // A successful result with no data or no records is also an error; an
                        // empty records list passes here and is caught in onPlanListLoaded
                        // instead.
                        if (null == result.getData() || null == result.getData().getRecords()) {
                            return Observable.error(new Throwable("未查询到对应的数据信息!"));
                        } else {
                            return Observable.just(result.getData().getRecords());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onPlanListLoaded(result), throwable -> onPlanListError(throwable));
    }

    private void onPlanListLoaded(List dataList) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // An empty list shows the no-data message instead of calling showApplyFormList, so the
        // view never receives an empty list.
        if (null == dataList || dataList.isEmpty()) {
            mRootView.showMessage("未查询到对应的数据信息!");
            return;
        }
        mRootView.showApplyFormList(dataList);
    }

    private void onPlanListError(Throwable error) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(error));
    }

    //计划完结

    //检查开始

    public void loadCheckTasks(Map<String, String> params) {
        if (null != mRootView) {
            mRootView.showLoading();
        }

        if (null == params) {
            params = new HashMap<>();
        }
        // Same checks and threading as loadApplyForms, but records go to showCheckTaskList and
        // errors to handleSearchError.
        mModel.getPlanDetailCheckTask(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    if (null == result || !result.isSuccess()) {
                        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
                    } else {
                        if (null == result.getData() || null == result.getData().getRecords()) {
                            return Observable.error(new Throwable("未查询到对应的数据信息!"));
                        } else {
                            return Observable.just(result.getData().getRecords());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onChooseListLoaded(result), throwable -> handleSearchError(throwable));
    }

    private void onChooseListLoaded(List dataList) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        if (null == dataList || dataList.isEmpty()) {
            mRootView.showMessage("未查询到对应的数据信息!");
            return;
        }
        mRootView.showCheckTaskList(dataList);
    }

    //检查完结

    public void loadPlanDetails(Map<String, String> params, final boolean isRefresh) {
        if (null != mRootView) {
            mRootView.showLoading();
        }

        if (null == params) {
            params = new HashMap<>();
        }
        // flatMap runs after observeOn, so the page's detail list is changed on the main thread.
        mModel.getPlanDetailList(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return appendPlanDetails(isRefresh, result);
                })
                .subscribe(result -> onRefreshSuccess(result), throwable -> onRefreshError(throwable));
    }

    /**
     * 刷新时先清空原列表，再追加本次记录，返回是否还有更多数据
     */
    private ObservableSource<Boolean> appendPlanDetails(final boolean isRefresh, AL_NormalPojoResult result) throws Exception {
        // hasMore stays false when the result carries no data or no records, which tells the view
        // there is nothing more to load.
        boolean hasMore = false;
        if (null != result && result.isSuccess()) {

            // Clearing happens only inside the success branch, so a failed refresh leaves the old
            // rows in place, while a successful refresh with no records leaves the list empty.
            if (isRefresh) {
                //刷新操作，清空原数据列表
                planQueryPagePojo.getPlanDetailList().clear();
            }

            // Example: a refresh returning 10 records with hasMore true leaves exactly those 10
            // and emits true; a following call with isRefresh false and 10 more records appends
            // them to make 20.
            if (null != result.getData() && null != ((AL_NormalListResult) result.getData()).getRecords()) {
                hasMore = ((AL_NormalListResult) result.getData()).hasMore();
                planQueryPagePojo.getPlanDetailList().addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
            return Observable.just(hasMore);
        }
        return Observable.error(new Throwable((null != result && LbStrUtil.isNotBlank(result.getMsg())) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
    }

    /**
     * 刷新成功
     *
     * @param isHasMore 是否还有更多数据
     */
    private void onRefreshSuccess(Boolean isHasMore) throws Exception {
        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        // onPlanLoadComplete runs on success and failure alike so the view can end its refresh or
        // load-more state; the first flag of setRefreshAndLoadMore is true here and false in
        // onRefreshError, where hasMore is also forced to false.
        mRootView.onPlanLoadComplete();
        mRootView.setRefreshAndLoadMore(true, isHasMore);
    }

    /**
     * 刷新失败，不用重置数据index
     *
     * @param throwable 异常参数
     */
    private void onRefreshError(Throwable throwable) throws Exception {

        if (null == mRootView) {
            return;
        }
        mRootView.hideLoading();
        mRootView.onPlanLoadComplete();
        mRootView.setRefreshAndLoadMore(false, false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Clears the flag and redraws like onPlanLoadSuccess, but reports the error through showToast
     * rather than showMessage.
     */
    private void onPlanLoadError(Throwable throwable) throws Exception {
        if (null == mRootView) {
            return;
        }
        planQueryPagePojo.setIsLoadingPlanData(false);
        mRootView.refreshPlanLoadState();
        mRootView.refreshWorkPlan();
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    @Override
    public void onDestroy() {
        // Base class cleanup runs first, then the injected framework references are dropped;
        // planQueryPagePojo is not cleared here.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
