/*
 * Backs the check-assignment detail screen: most public methods show the view's loading state,
 * start one model request, and send the result to a pair of handlers that hide loading and update
 * the view. Requests are subscribed on a new thread, bound to the view's lifecycle, and delivered
 * on the main thread. Every handler returns early when mRootView is gone. Person, department and
 * plan lists are kept in the shared detailPagePojo rather than passed to the view, so a refresh
 * call such as onAssignRefresh or refreshWorkPlan must follow each change to it. Server results
 * count as failed when null or not isSuccess, and then show the server message or a default string
 * resource.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckPlanModel;
import com.project.bmp_business.contract.CheckAssignView;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.bmp_z_comm.util.CommTenantUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.plan.LaPlanDeptPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Activity-scoped presenter. Page state lives in the injected detailPagePojo, which the
 * worker-thread steps mutate before results are posted to the main thread; the plan schedule
 * steps change it on the main thread, where the schedule list reads it.
 */
@ActivityScope
public class CheckAssignDetailPresenter extends BasePresenter<CheckPlanModel, CheckAssignView> {

    /**
     * These four framework objects are released in onDestroy; application is also read by
     * onTerminateError for its error text.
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
     * Activity-scoped page state that the loaders below read and rewrite; onDestroy leaves it in
     * place.
     */
    @Inject
    CheckAssignDetailPagePojo detailPagePojo;

    @Inject
    public CheckAssignDetailPresenter(CheckPlanModel model, CheckAssignView rootView) {
        super(model, rootView);
    }

    public void loadDeptInfo(String deptId) {
        if (LbStrUtil.isBlank(deptId)) {
            if (mRootView != null) {
                mRootView.showMessage("获取数据失败,部门ID为空");
            }
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The lifecycle binding ends the stream with the view, so a reply that arrives after the
        // screen is closed reaches neither handler.
        mModel.getIdentityList(deptId)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     this::onDetailLoaded,
                     this::onDetailLoadError
             );
    }

    private void onDetailLoaded(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // A failed result shows the server's msg when it is not blank, otherwise the
        // bl_error_getdata resource; this fallback pattern repeats in the handlers below.
        if (pojoResult == null || !pojoResult.isSuccess()) {
            mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
            return;
        }
        // The raw data list is handed over unchecked; the view decides its element type.
        mRootView.showIdentityList((List) pojoResult.getData());
    }

    private void onDetailLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * isOnlyChoose is passed through to buildCheckPersonList, where it narrows the stored list to
     * the chosen persons.
     */
    public void loadCheckPersonList(String applyId, String roleId, boolean isOnlyChoose) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A blank applyId is sent as null. The flatMap sits before observeOn, so
        // buildCheckPersonList runs on the worker thread and mutates detailPagePojo there.
        mModel.getCheckPersonListData(LbStrUtil.isNotBlank(applyId) ? applyId : null, roleId)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .flatMap(pojoResult -> buildCheckPersonList(isOnlyChoose, pojoResult))
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     this::onCheckPersonListLoaded,
                     this::onCheckPersonListError
             );
    }

    /**
     * Emitting an error here skips every mutation below, so a failed reply leaves the stored
     * person list as it was.
     */
    private ObservableSource<Boolean> buildCheckPersonList(boolean isOnlyChoose, AL_NormalPojoResult pojoResult) throws Exception {
        if (pojoResult == null || !pojoResult.isSuccess()) {
            return Observable.error(new Throwable(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
        // The chosen persons are captured before the clear so their instances, with their flags,
        // survive the rebuild.
        List<AL_CheckPersonListPojo> lastChoosePerson = StreamSupport.stream(detailPagePojo.getCheckPersonList())
                                                                     .filter(AL_CheckPersonListPojo::isChoose)
                                                                     .collect(Collectors.toList());
        detailPagePojo.getCheckPersonList().clear();
        for (AL_CheckPersonListPojo pojo : (List<AL_CheckPersonListPojo>) pojoResult.getData()) {
            // Server entries equal to a kept choice are dropped. Example: kept [A], server returns
            // [A, B, C] gives [B, C] here and [A, B, C] after the insert below, where A is the old
            // object.
            if (pojo != null && !LbStrUtil.isBlank(pojo.getId()) && !lastChoosePerson.contains(pojo)) {
                detailPagePojo.getCheckPersonList().add(pojo);
            }
        }
        // Kept choices go to the front, ahead of the fresh server order.
        detailPagePojo.getCheckPersonList().addAll(0, lastChoosePerson);
        for (AL_CheckPersonListPojo pojo : detailPagePojo.getCheckPersonList()) {
            if (pojo == null || LbStrUtil.isBlank(pojo.getId())) continue;
            // A flag of "0" leaves that person's choose and responsible flags untouched.
            if (LbStrUtil.toValidStr(pojo.getIsAllowAssign()).equals("0")) {   //不允许安排的排除
                continue;
            }
            // Persons whose id LbStrUtil.isInMergeStr finds in the merged assign string are
            // preselected; responsible is set only for the id equal to the leader id.
            if (LbStrUtil.isInMergeStr(detailPagePojo.getApplySameAssignCheckBy(), pojo.getId())) {
                pojo.setChoose(true);
                pojo.setResponsible(detailPagePojo.getApplySameLeaderPerson().equals(pojo.getId()));
            }
        }
        // The list object is replaced here, not changed in place, so anything holding the old list
        // reference keeps the unfiltered one.
        if (isOnlyChoose) {
            detailPagePojo.setCheckPersonList(StreamSupport.stream(detailPagePojo.getCheckPersonList())
                                                           .filter(AL_CheckPersonListPojo::isChoose)
                                                           .collect(Collectors.toList()));
        }
        // This sorts persons that may be assigned (any flag but "0") before those flagged "0".
        if (AL_TenantUtil.getInstance().isPlanWorkOn()) {
            // Boolean.compare with swapped arguments puts isAllowAssign() true first; the stream
            // sort keeps the earlier order within each group, so kept choices stay ahead among
            // their own group.
            detailPagePojo.setCheckPersonList(StreamSupport.stream(detailPagePojo.getCheckPersonList())
                                                           .sorted((o1, o2) -> Boolean.compare(o2.isAllowAssign(), o1.isAllowAssign()))
                                                           .collect(Collectors.toList()));
        }
        return Observable.just(true);
    }

    /**
     * Both handlers call onAssignRefresh so the view redraws from detailPagePojo whether or not
     * the rebuild ran.
     */
    private void onCheckPersonListLoaded(Boolean isSuccess) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.onAssignRefresh();
    }

    private void onCheckPersonListError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.onAssignRefresh();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    public void loadPlanData(boolean isForceUpdate) {
        Map<String, String> params = new HashMap<>();
        // The schedule day is sent as yyyy-MM-dd; the force flag is only added when requested, and
        // absent otherwise.
        params.put("date", BL_DateUtil.formatDateTime(detailPagePojo.getScheduleShowDate(), "yyyy-MM-dd"));
        if (isForceUpdate) {
            params.put("isForceRefresh", "1");
        }
        // The loading flag is raised before the request and lowered by both handlers, each
        // followed by refreshPlanLoadState.
        detailPagePojo.setIsLoadingPlanData(true);
        if (mRootView != null) {
            mRootView.refreshPlanLoadState();
        }
        // Here the flatMap comes after observeOn, so initPlanPageData runs on the main thread,
        // unlike the person-list and department loaders.
        mModel.loadPlanPersons(params)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .observeOn(AndroidSchedulers.mainThread())
             .flatMap(this::initPlanPageData)
             .subscribe(
                     this::onPlanDataLoaded,
                     this::onPlanDataError
             );
    }

    private ObservableSource<Boolean> initPlanPageData(AL_NormalPojoResult pojoResultLaPlanPersonListPojo) throws Exception {
        // On failure the plan page keeps its previous data; onPlanDataError still redraws it.
        if (pojoResultLaPlanPersonListPojo == null || !pojoResultLaPlanPersonListPojo.isSuccess()) {
            return Observable.error(new Throwable(pojoResultLaPlanPersonListPojo != null && LbStrUtil.isNotBlank(pojoResultLaPlanPersonListPojo.getMsg()) ? pojoResultLaPlanPersonListPojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        } else {
            // The plan page is rebuilt from the user's department id, the cache info, the returned
            // data and the chosen department ids. This happens on the main thread, where the
            // schedule list reads it.
            detailPagePojo.getPlanPagePojo().reInitPageData(AL_UserUtil.getInstance().getDeptId(),
                    pojoResultLaPlanPersonListPojo.getCacheInfo(),
                    (List) pojoResultLaPlanPersonListPojo.getData(),
                    detailPagePojo.getDeptIdChooseList());
            return Observable.just(true);
        }
    }

    private void onPlanDataLoaded(Boolean isSuccess) throws Exception {
        if (mRootView == null) return;
        detailPagePojo.setIsLoadingPlanData(false);
        mRootView.refreshPlanLoadState();
        mRootView.refreshWorkPlan();
    }

    /**
     * Unlike the other error handlers, this one uses showToast, and the plan view is redrawn
     * before the message.
     */
    private void onPlanDataError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        detailPagePojo.setIsLoadingPlanData(false);
        mRootView.refreshPlanLoadState();
        mRootView.refreshWorkPlan();
        mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * A null params map is replaced by an empty one so the model always gets a map.
     */
    public void loadPlanDetailApplyForm(Map<String, String> params) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        mModel.getPlanDetailApplyForm(params)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .flatMap(dataResult -> {
                 // Three outcomes: success with records emits them; success without data or
                 // records becomes a "no matching data" error; failure becomes the server message
                 // or the default resource.
                 if (dataResult != null && dataResult.isSuccess()) {
                     if (dataResult.getData() == null || dataResult.getData().getRecords() == null) {
                         return Observable.error(new Throwable("未查询到对应的数据信息!"));
                     } else {
                         return Observable.just(dataResult.getData().getRecords());
                     }
                 }
                 return Observable.error(new Throwable(dataResult != null && LbStrUtil.isNotBlank(dataResult.getMsg()) ? dataResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
             })
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     this::onPlanDetailApplyLoaded,
                     this::onPlanDetailApplyError
             );
    }

    /**
     * An empty record list gets the same "no matching data" message as a missing one, and
     * showApplyFormList is not called.
     */
    private void onPlanDetailApplyLoaded(List records) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (records == null || records.isEmpty()) {
            mRootView.showMessage("未查询到对应的数据信息!");
            return;
        }
        mRootView.showApplyFormList(records);
    }

    private void onPlanDetailApplyError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Same flow as loadPlanDetailApplyForm, but on the check-task endpoint and ending in
     * showCheckTaskList.
     */
    public void loadPlanDetailCheckTask(Map<String, String> params) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        mModel.getPlanDetailCheckTask(params)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .flatMap(dataResult -> {
                 if (dataResult != null && dataResult.isSuccess()) {
                     if (dataResult.getData() == null || dataResult.getData().getRecords() == null) {
                         return Observable.error(new Throwable("未查询到对应的数据信息!"));
                     } else {
                         return Observable.just(dataResult.getData().getRecords());
                     }
                 }
                 return Observable.error(new Throwable(dataResult != null && LbStrUtil.isNotBlank(dataResult.getMsg()) ? dataResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
             })
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     this::onPlanDetailTaskLoaded,
                     this::onPlanDetailTaskError
             );
    }

    private void onPlanDetailTaskLoaded(List records) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // Empty records show the "no matching data" message and skip the list view.
        if (records == null || records.isEmpty()) {
            mRootView.showMessage("未查询到对应的数据信息!");
            return;
        }
        mRootView.showCheckTaskList(records);
    }

    private void onPlanDetailTaskError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 构建单位区域列表参数
     * @param ownerDeptId   当前部门名称
     * @param pojoResult    服务器响应数据
     * @return              部门区域列表
     */
    private ObservableSource<List<AL_RegionPojo>> buildDeptRegionList(String ownerDeptId, AL_NormalPojoResult pojoResult) throws Exception {
        // Runs on the worker thread; any failed reply becomes this one "failed to get department
        // info" error, without the server message.
        Throwable error = new Throwable("获取部门信息失败");
        if (pojoResult != null && pojoResult.isSuccess()) {
            // Success with no data yields an empty list, so onCheckDeptLoaded clears the stored
            // departments.
            if (pojoResult.getData() == null) {
                return Observable.just(new ArrayList<AL_RegionPojo>());
            }
            List<AL_RegionPojo> temp = new ArrayList<>();
            final boolean isPlanWorkOn = AL_TenantUtil.getInstance().isPlanWorkOn();
            List<AL_RegionPojo> checkPersonChooseDeptList = new ArrayList<>();
            String ownerCityCode = null;
            // The owner city code is only looked up when plan work is on; with it off, no city
            // filter applies below.
            if (isPlanWorkOn) {
                ownerCityCode = findOwnerCityCode(ownerDeptId, (List<AL_RegionPojo>) pojoResult.getData());
            }
            final String finalOwnerCityCode = ownerCityCode;
            StreamSupport.stream((List<AL_RegionPojo>) pojoResult.getData()).forEach(parentRegion -> {
                if (parentRegion == null) {
                    return;
                }
                // With plan work on, a top-level region is kept only when its title equals
                // ownerDeptId, which is compared as a title, not an id.
                if (!isPlanWorkOn || ownerDeptId.equals(parentRegion.getTitle())) {
                    temp.add(parentRegion);
                }
                for (AL_RegionPojo regionPojo : parentRegion.getChildren() != null ? parentRegion.getChildren() : new ArrayList<AL_RegionPojo>()) {
                    // With plan work off, the tree is flattened up to three levels in order: each
                    // top region, then each child followed by its own children.
                    if (!isPlanWorkOn) {
                        temp.add(regionPojo);
                        temp.addAll(regionPojo.getChildren() != null ? regionPojo.getChildren() : new ArrayList<>());
                    } else {
                        // The owner department is added with only those children whose
                        // ownerCityCode matches the owner city code.
                        if (ownerDeptId.equals(regionPojo.getTitle())) {
                            temp.add(regionPojo);
                            StreamSupport.stream(regionPojo.getChildren() != null ? regionPojo.getChildren() : new ArrayList<AL_RegionPojo>()).forEach(pojo -> {
                                if (LbStrUtil.isNotBlank(finalOwnerCityCode) && finalOwnerCityCode.equals(pojo.getOwnerCityCode())) {
                                    temp.add(pojo);
                                }
                            });
                        } else {
                            // Other same-city departments are held back and appended after the
                            // whole walk, so the owner department's entries come first.
                            if (LbStrUtil.isNotBlank(finalOwnerCityCode) && finalOwnerCityCode.equals(regionPojo.getOwnerCityCode())) {
                                checkPersonChooseDeptList.add(regionPojo);
                            }
                        }
                    }
                }
            });
            // 如果是计划开启状态, 则把与本部门同城的部门视为 "我们中心部门", 并将其同城的子部门一并加入list
            StreamSupport.stream(checkPersonChooseDeptList).forEach(
                    pojo -> {
                        temp.add(pojo);
                        StreamSupport.stream(pojo.getChildren() != null ? pojo.getChildren() : new ArrayList<AL_RegionPojo>()).forEach(region -> {
                            if (LbStrUtil.isNotBlank(finalOwnerCityCode) && finalOwnerCityCode.equals(region.getOwnerCityCode())) {
                                temp.add(region);
                            }
                        });
                    }
            );

            // Example with plan on: root P has children X (the owner, city C), Y (city C) and Z
            // (city D); X has X1 (C) and X2 (D); Y has Y1 (C). The result is [X, X1, Y, Y1].
            return Observable.just(temp);
        }
        return Observable.error(error);
    }

    /**
     * 根据部门名称去取拥有者城市code
     */
    private String findOwnerCityCode(String deptName, List<AL_RegionPojo> pojoResult) {
        // Null or empty input and a blank name both give null.
        if (pojoResult == null || pojoResult.isEmpty()) return null;
        if (LbStrUtil.isBlank(deptName)) return null;
        // Depth-first, in list order: each region is tested before its children, and the first
        // title match wins.
        for (AL_RegionPojo regionPojo : pojoResult) {
            if (regionPojo == null) {
                continue;
            }
            if (deptName.equals(regionPojo.getTitle())) {
                return regionPojo.getOwnerCityCode();
            }
            if (regionPojo.getChildren().isEmpty()) continue;
            String result = findOwnerCityCode(deptName, regionPojo.getChildren());
            // A blank code from a subtree, including a match whose own code is blank, is treated
            // as not found, and the search moves on to the next sibling.
            if (LbStrUtil.isBlank(result)) continue;
            return result;
        }
        return null;
    }

    /**
     * The stored list is cleared and refilled in place, so existing references to it see the new
     * departments.
     */
    private void onCheckDeptLoaded(LbConsumer consumer, List<AL_RegionPojo> pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        detailPagePojo.getCheckDeptList().clear();
        detailPagePojo.getCheckDeptList().addAll(pojoResult == null ? new ArrayList<>() : pojoResult);
        if (consumer != null) {
            // The consumer gets null; it serves only as a completion signal.
            consumer.onAccept(null);
        }
    }

    /**
     * The error path also calls the consumer, so the caller's follow-up runs after either outcome,
     * but not when the view is gone.
     */
    private void onCheckDeptError(LbConsumer consumer, Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
        if (consumer != null) {
            consumer.onAccept(null);
        }
    }

    /**
     * 加载检查部门列表
     */
    public void loadCheckDept(String applyId, String ownerDeptId, LbConsumer consumer) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // buildDeptRegionList runs before observeOn, so the tree filtering happens off the main
        // thread.
        mModel.getDeptCheckList(applyId)
             .subscribeOn(Schedulers.newThread())
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .flatMap(resultPojoResult -> buildDeptRegionList(ownerDeptId, resultPojoResult))
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     pojoResult -> this.onCheckDeptLoaded(consumer, pojoResult),
                     throwable -> {
                         onCheckDeptError(consumer, throwable);
                     }
             );
    }

    /**
     * 选择部门
     */
    public void chooseDepts(List<LaPlanDeptPojo> pojoList) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // A null selection is treated as clearing it. There is no model request: the flatMap
        // follows observeOn, so updateDeptChooseList changes the plan data on the main thread.
        Observable.just(pojoList == null ? new ArrayList<LaPlanDeptPojo>() : pojoList)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::updateDeptChooseList)
                .subscribe(
                        this::onDeptChooseUpdated,
                        this::onDeptChooseUpdateError
                );
    }

    /**
     * 更新部门选择参数并重置计划展示数据
     */
    private ObservableSource<Boolean> updateDeptChooseList(List<LaPlanDeptPojo> pojoList) throws Exception {
        // The selection list is replaced in place; an empty input leaves it empty.
        detailPagePojo.getDeptChooseList().clear();
        if (pojoList != null && !pojoList.isEmpty()) {
            detailPagePojo.getDeptChooseList().addAll(pojoList);
        }
        // The reset comes after the replacement, so the ids it is given are read once the new
        // selection is in place.
        detailPagePojo.getPlanPagePojo().resetShowData(detailPagePojo.getDeptIdChooseList());
        return Observable.just(true);
    }

    private void onDeptChooseUpdated(Boolean isSuccess) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.refreshWorkPlan();
    }

    private void onDeptChooseUpdateError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.refreshWorkPlan();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 终止申请
     */
    public void terminateApply(ApplyTerminatePojo pojo, LbConsumer afterConsumer) {
        // The checks run in order: document id, reason code, then remark. The first one that fails
        // shows its message and stops before any loading state or request.
        if (pojo == null || LbStrUtil.isBlank(pojo.getCheckDocId())) {
            if (mRootView != null) {
                mRootView.showMessage("操作失败,关键信息为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(pojo.getReasonCode())) {
            if (mRootView != null) {
                mRootView.showMessage("请先选择终止原因");
            }
            return;
        }
        if (LbStrUtil.isBlank(pojo.getReasonRemark())) {
            if (mRootView != null) {
                mRootView.showMessage("请先录入原因备注");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // The three fields are sent as checkDocId, stopReason and stopRemark.
        params.put("checkDocId", LbStrUtil.toValidStr(pojo.getCheckDocId()));
        params.put("stopReason", LbStrUtil.toValidStr(pojo.getReasonCode()));
        params.put("stopRemark", LbStrUtil.toValidStr(pojo.getReasonRemark()));
        // Tenant headers come from the applications' shared tenant id.
        mModel.updateCheckResult(CommTenantUtil.initTenantHeaders(detailPagePojo.getApplySameTenantId()), params)
             .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
             .subscribeOn(Schedulers.newThread())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(
                     pojoResult -> onTerminateResponse(afterConsumer, pojoResult),
                     this::onTerminateError
             );
    }

    /**
     * On success only the caller's afterConsumer runs, with null; no message is shown. A failure
     * falls back to the bl_error_operate resource.
     */
    private void onTerminateResponse(LbConsumer afterConsumer, AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (pojoResult != null && pojoResult.isSuccess()) {
            if (afterConsumer != null) {
                afterConsumer.onAccept(null);
            }
            return;
        }
        mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * This error path uses the convertStatusCode overload that also takes the application.
     */
    private void onTerminateError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, throwable));
    }

    /**
     * Success handler for submitCheck, despite its name; it is not used by terminateApply.
     */
    private void onTerminateResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (pojoResult != null && pojoResult.isSuccess()) {
            // The refresh event is posted before the screen closes, so listeners reload after the
            // submission; the back animation then plays on the bound activity.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_ASSIGN_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
    }

    /**
     * 提交检查信息
     * @param params    请求参数
     */
    public void submitCheck(Map<String, Object> params) {
        // An empty application list is rejected before showLoading, so no spinner is left open.
        if (detailPagePojo.getApplyList().isEmpty()) {
            if (mRootView != null) {
                mRootView.showMessage("绑定的申请单信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The caller's map is written to, so after this call it also holds the document id key.
        if (params == null) {
            params = new HashMap<>();
        }
        // Example: three bound applications send the id list under checkDocIds through
        // saveCheckResult; exactly one sends its single id under checkDocId through
        // submitCheckResult.
        if (detailPagePojo.getApplyList().size() > 1) {
            params.put("checkDocIds", detailPagePojo.getApplyCheckDocIdList());
        } else {
            params.put("checkDocId", LbStrUtil.toValidStr(detailPagePojo.getApplyList().get(0).getCheckDocId()));
        }
        Map<String, String> headers = CommTenantUtil.initTenantHeaders(detailPagePojo.getApplySameTenantId());
        (detailPagePojo.getApplyList().size() > 1 ? mModel.saveCheckResult(headers, params) : mModel.submitCheckResult(headers, params))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onTerminateResult,
                        this::onSubmitError
                );
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        String errMsg = BL_NetErrorMsg.convertStatusCode(throwable);
        // Only a single-application submit whose error text contains both the "not added" and
        // "device" words offers a dialog leading to the device editor; any other error is shown as
        // a message.
        if (detailPagePojo.getApplyList().size() == 1 && errMsg.contains("未添加") && errMsg.contains("设备")) {
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "该申请单尚未添加设备信息,请确认是否前往维护设备信息?",
                    this::openDeviceEdit
            );
        } else {
            mRootView.showMessage(errMsg);
        }
    }

    /**
     * 跳转设备信息
     */
    private void openDeviceEdit(Object anyObj) {
        if (mRootView == null) return;
        // The single bound application is opened; this is reached only from the one-application
        // branch above.
        mRootView.showApplyFormDetail(detailPagePojo.getApplyList().get(0));
    }

    @Override
    public void onDestroy() {
        // The injected framework references are dropped after the base class cleans up;
        // detailPagePojo stays set.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
