/*
 * Drives a selectable list of acceptance forms for assignment, together with its filter options.
 * Two loaders fetch pages into applyFormList through newListSubscriber. That subscriber keeps only
 * records with a checkDocId and then re-marks rows from the view's choose map via
 * updateChooseState. loadFilterData chains two requests: the department list fills the filter
 * tagged "jxDeptId", then the person list fills the one tagged "checkByIds", both inside the
 * injected filterList. Whatever the outcome, the view's chosen items are cleared at the end.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckAssignModel;
import com.project.bmp_business.contract.ChooseView;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;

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
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 验收单指派页面Presenter
 */
@ActivityScope
public class CheckAssignListPresenter extends BasePresenter<CheckAssignModel, ChooseView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    //筛选条件
    @Inject
    List<BL_FilterBasePojo> filterList;
    //列表数据
    @Inject
    List<AL_ApplyFormListBean> applyFormList;

    @Inject
    public CheckAssignListPresenter(CheckAssignModel model, ChooseView rootView) {
        super(model, rootView);
    }

    /**
     * 列表数据请求错误实例
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>> newListSubscriber(boolean isRefresh) {
        // Each request gets its own subscriber, which captures isRefresh; transport errors reach
        // onError through the injected RxErrorHandler.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_ApplyFormListBean>> normalPojoResult) {
                // A detached view means the result is dropped.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                boolean hasMore = false;
                if (normalPojoResult != null && normalPojoResult.isSuccess()) {
                    // A refresh replaces the list, and a load-more appends to it.
                    if (isRefresh) {
                        //清除原来的数据
                        applyFormList.clear();
                    }
                    //设置列表数据
                    if (normalPojoResult.getData() != null && normalPojoResult.getData().getRecords() != null) {
                        // hasMore stays false when data or records are missing, which ends paging.
                        hasMore = normalPojoResult.getData().hasMore();
                        for (AL_ApplyFormListBean applyFormListBean : normalPojoResult.getData().getRecords()) {
                            if (applyFormListBean == null) {
                                continue;
                            }
                            // Records without a checkDocId are dropped because selection is keyed
                            // by that id; a page of 5 records with one blank id adds 4 rows.
                            if (LbStrUtil.isBlank(applyFormListBean.getCheckDocId())) {
                                continue;
                            }
                            applyFormList.add(applyFormListBean);
                        }
                    }
                    //设置选中状态
                    updateChooseState();
                    //设置展示状态
                    mRootView.setRefreshAndLoadMore(true, hasMore);
                } else {
                    // On failure the list is kept, but the selection marks are still re-synced
                    // with the choose map before the message is shown.
                    mRootView.setRefreshAndLoadMore(false, false);
                    updateChooseState();
                    mRootView.showMessage(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Transport failures are reported as a failed load with no further pages.
                mRootView.setRefreshAndLoadMore(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
            }
        };
    }

    /**
     * 业务部门列表数据返回解析
     */
    private ObservableSource<? extends AL_NormalPojoResult> setDeptFilterItems(AL_NormalPojoResult normalPojoResult) throws Exception {
        // This runs on the background thread from loadFilterData. A failed result becomes an
        // error, which skips the person request and ends in onInitError.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            // A null filterList is treated as empty, so no filter is filled but the person request
            // still runs.
            List<BL_FilterBasePojo> saveFilters = filterList == null ? new ArrayList<>() : filterList;
            for (BL_FilterBasePojo tempFilter : saveFilters) {
                if (tempFilter == null) {
                    continue;
                }
                if (tempFilter instanceof BL_FilterItemChoosePojo) {
                    BL_FilterItemChoosePojo itemChoosePojo = ((BL_FilterItemChoosePojo) tempFilter);
                    // Only the filter tagged "jxDeptId" is rebuilt, and its old options are
                    // cleared first so repeated loads do not stack duplicates.
                    if ("jxDeptId".equals(itemChoosePojo.getItemChoosePojoTag())) {
                        itemChoosePojo.getItemChooseListData().clear();
                        // The untyped result data is cast to a department list; null data yields
                        // no options.
                        List<AL_DeptListPojo> resultList = normalPojoResult.getData() != null ? (List<AL_DeptListPojo>) normalPojoResult.getData() : new ArrayList<>();
                        for (AL_DeptListPojo deptListPojo : resultList) {
                            if (deptListPojo == null) {
                                continue;
                            }
                            // Each non-null department becomes an unselected option keyed by its
                            // id and labelled with its name, both passed through toValidStr; two
                            // departments with one null entry give one option.
                            itemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(LbStrUtil.toValidStr(deptListPojo.getId()), LbStrUtil.toValidStr(deptListPojo.getDeptName()), false));
                        }
                    }
                }
            }
        } else {
            return Observable.error(new Throwable(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        //初始化业务人员列表
        return mModel.getCheckPersonList(null).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * 业务人员列表数据返回解析
     */
    private ObservableSource<Boolean> setCheckPersonFilterItems(AL_NormalPojoResult normalPojoResult) throws Exception {
        // This mirrors setDeptFilterItems for the filter tagged "checkByIds", keying persons by id
        // and labelling them by name; a failed result becomes an error for onInitError.
        if (normalPojoResult != null && normalPojoResult.isSuccess()) {
            List<BL_FilterBasePojo> saveFilters = filterList == null ? new ArrayList<>() : filterList;
            for (BL_FilterBasePojo tempFilter : saveFilters) {
                if (tempFilter == null) {
                    continue;
                }
                if (tempFilter instanceof BL_FilterItemChoosePojo) {
                    BL_FilterItemChoosePojo itemChoosePojo = ((BL_FilterItemChoosePojo) tempFilter);
                    if ("checkByIds".equals(itemChoosePojo.getItemChoosePojoTag())) {
                        itemChoosePojo.getItemChooseListData().clear();
                        List<AL_CheckPersonListPojo> resultList = normalPojoResult.getData() != null ? (List<AL_CheckPersonListPojo>) normalPojoResult.getData() : new ArrayList<>();
                        for (AL_CheckPersonListPojo checkPersonListPojo : resultList) {
                            if (checkPersonListPojo == null) {
                                continue;
                            }
                            itemChoosePojo.getItemChooseListData().add(new BL_FilterListPojo(LbStrUtil.toValidStr(checkPersonListPojo.getId()), LbStrUtil.toValidStr(checkPersonListPojo.getName()), false));
                        }
                    }
                }
            }
            // The emitted value only signals that both filters have been filled.
            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(normalPojoResult != null && LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    /**
     * 筛选条件结果展示
     */
    private void onInitSuccess(Boolean bl) throws Exception {
        // The view's chosen items are cleared whether the filters loaded or not, so old selections
        // do not outlive a filter reload.
        if (null != mRootView) {
            mRootView.clearChooseItems();
        }
    }

    /**
     * 筛选条件结果展示失败
     */
    private void onInitError(Throwable throwable) throws Exception {
        if (null != mRootView) {
            mRootView.clearChooseItems();
            // Both network errors and the errors raised for failed dept or person results end
            // here.
            mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
        }
    }

    /**
     * 列表数据获取-未指派
     */
    public void getCheckAssignListUnassigned(Map<String, String> mapParm, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (null == mapParm) {
            mapParm = new HashMap<>();
        }
        // The lifecycle binding sits before observeOn here; results still reach the subscriber on
        // the main thread.
        mModel.getCheckAssignListDataAssignWait(mapParm)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newListSubscriber(isRefresh));
    }

    /**
     * 列表数据获取-已指派
     */
    public void getCheckAssignListAssigned(Map<String, String> mapParm, boolean isRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (null == mapParm) {
            mapParm = new HashMap<>();
        }
        // Same flow as getCheckAssignListUnassigned; only the model request differs.
        mModel.getCheckAssignListDataAssignHas(mapParm)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newListSubscriber(isRefresh));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected references are dropped so the destroyed presenter
        // no longer holds them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 初始化业务单位数据显示
     */
    public void loadFilterData() {
        //初始化当前用户所在部门
        mModel.getDeptRelation(AL_UserUtil.getInstance().getDeptId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(this::setDeptFilterItems)
                .flatMap(this::setCheckPersonFilterItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInitSuccess, this::onInitError);
    }

    /**
     * 设置选中状态
     */
    public void updateChooseState() {
        // A row is marked chosen only when the view exists, its choose map exists and that map
        // contains the row's checkDocId. With map keys {"A"}, rows "A" and "B" become true and
        // false, and with no view every row becomes false.
        if (applyFormList != null && !applyFormList.isEmpty()) {
            for (AL_ApplyFormListBean applyFormListBean : applyFormList) {
                if (applyFormListBean == null) {
                    continue;
                }
                // Rows with a blank id keep their current choose state.
                if (LbStrUtil.isBlank(applyFormListBean.getCheckDocId())) {
                    continue;
                }
                applyFormListBean.setChoose(mRootView != null && mRootView.getChooseMap() != null && mRootView.getChooseMap().containsKey(applyFormListBean.getCheckDocId()));
            }
        }
    }
}
