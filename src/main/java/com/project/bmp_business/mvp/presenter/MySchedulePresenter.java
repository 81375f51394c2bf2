/*
 * Drives a schedule screen: it loads the current user's work plans, turns them into per-day
 * calendar marks, and runs create, save and delete requests through the plan model.
 * reloadWorkPlans refills the injected schedulePagePojo with the plan list and a map of marked
 * days, then asks the view to refreshData. Create, save and delete each show loading and call the
 * model on a new thread. On success each shows a toast and calls reloadWorkPlans, so the schedule
 * is rebuilt after every change. Region and role lookups pass a non-empty list to a
 * caller-supplied consumer, or show a message instead.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.haibin.calendarview.Calendar;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckStatusView;
import com.project.bmp_business.contract.UserWorkPlanModel;
import com.project.bmp_business.pojo.MySchedulePagePojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_RolePojo;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.util.LbDateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MySchedulePresenter extends BasePresenter<UserWorkPlanModel, CheckStatusView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds the plan list and the day-mark map; buildScheduleCalendars clears and refills both in
     * place, and this class never replaces them.
     */
    @Inject
    MySchedulePagePojo schedulePagePojo;

    @Inject
    public MySchedulePresenter(UserWorkPlanModel model, CheckStatusView rootView) {
        super(model, rootView);
    }

    /**
     * 加载日程
     */
    public void reloadWorkPlans() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Registered with addDispose, where every other request in this class is bound to the view
        // lifecycle with RxLifecycleUtils.
        addDispose(mModel.getUserWorkPlanList(AL_UserUtil.getInstance().getUserId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> buildScheduleCalendars(result))
                .subscribe(success -> onScheduleLoaded(success),
                        throwable -> onScheduleLoadError(throwable)));
    }

    private ObservableSource<Boolean> buildScheduleCalendars(AL_NormalPojoResult<List<AL_UserWorkPlanPojo>> result) throws Exception {
        // A failed result or null data still emits true, so onScheduleLoaded hides loading and
        // redraws from whatever schedule was already held.
        if (result == null || !result.isSuccess()) {
            return Observable.just(true);
        } else if (result.getData() == null) {
            return Observable.just(true);
        }
        // Both collections are rebuilt from scratch on each successful load. This runs in flatMap
        // after observeOn, so they change on the main thread, where the list and calendar read
        // them, before refreshData. A failed or empty result returns earlier and leaves the
        // previous schedule in place.
        schedulePagePojo.getWorkPlanPojoList().clear();
        schedulePagePojo.getSchemeCalMap().clear();
        // Every plan goes into the list, even one with unparseable dates; only its calendar marks
        // are skipped.
        for (AL_UserWorkPlanPojo plan : result.getData()) {
            schedulePagePojo.getWorkPlanPojoList().add(plan);
            if (!BL_DateUtil.isValidDateString(plan.getStartDate()) || !BL_DateUtil.isValidDateString(plan.getEndDate())) {
                continue;//跳过无效数据;
            }
            // The start is moved to the beginning of its day and the end to the end of its day, so
            // time parts in the strings do not change which days get marked.
            Date start = LbDateUtil.getBeginOfDay(new Date(BL_DateUtil.dateStringToLong(plan.getStartDate())));
            Date end = LbDateUtil.getEndOfDay(new Date(BL_DateUtil.dateStringToLong(plan.getEndDate())));
            // dua is the distance in days between start and end as LbDateUtil measures it; a
            // negative value leaves the plan without marks.
            long dua = LbDateUtil.getDistanceDays(start, end);
            if (dua < 0) {
                //跳过无效数据：结束日期小于开始日期;
            } else if (dua == 0) {
                Calendar five = createSchemeCalendar(BL_DateUtil.formatDateTime(start, "yyyy-MM-dd"), "起止");
                // Marks are keyed by the Calendar's string form, so a later plan on the same day
                // replaces an earlier plan's mark for that day.
                schedulePagePojo.getSchemeCalMap().put(five.toString(), five);
            } else {
                // For a plan spanning three days dua is 2: i=0 gives 起, i=1 gives 选 and i=2 gives
                // 止, one mark per day from start through end.
                for (int i = 0; i <= dua; i++) {
                    String scheme = i == 0 ? "起" : (i == dua ? "止" : "选");
                    Calendar five = createSchemeCalendar(BL_DateUtil.formatDateTime(LbDateUtil.addDays(start, i), "yyyy-MM-dd"), scheme);
                    schedulePagePojo.getSchemeCalMap().put(five.toString(), five);
                }
            }
        }
        // The single true only triggers onScheduleLoaded, which does not read the value.
        return Observable.just(true);
    }

    //加载日程-成功;
    private void onScheduleLoaded(Boolean success) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // refreshData lets the view read the rebuilt plan list and day marks.
        mRootView.refreshData();
    }

    //加载日程-错误;
    private void onScheduleLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // refreshData still runs on error, so the view redraws from the schedule data it already
        // holds before the message appears.
        mRootView.refreshData();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 生成日历方案数据;
     */
    public Calendar createSchemeCalendar(String dateString, String schemeText) {
        // Builds one day mark by parsing the date string back to millis and splitting it into
        // fields in the device's default time zone.
        Calendar calendar = new Calendar();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(BL_DateUtil.dateStringToLong(dateString));
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        // java.util.Calendar counts months from 0, so January's 0 becomes 1 here.
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setSchemeColor(BL_ColorUtil.getResColor(R.color.bl_bg_blue_little));
        calendar.setScheme(schemeText);
        // Every mark gets this same extra 选 entry, whatever schemeText is.
        calendar.addScheme(0xFF008800, "选");
        return calendar;
    }

    /**
     * 创建规划，并刷新日程
     */
    public void createWorkPlan(Map<String, String> map) {
        // A null map becomes an empty one, so the model always receives a non-null parameter map.
        Map<String, String> params = null != map ? map : new HashMap<>();
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.searchUserWorkPlan(params).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUpdateResult(result),
                        throwable -> onUpdateError(throwable));
    }

    /**
     * 加载区域
     */
    public void loadRegions(LbConsumer<List<AL_RegionPojo>> consumer) {

        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Regions are requested for the current user's tenant.
        mModel.getRegionList(AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRegionsResult(consumer, result),
                        throwable -> onRegionsError(throwable));
    }

    private void onRegionsResult(LbConsumer<List<AL_RegionPojo>> consumer, AL_NormalPojoResult<List<AL_RegionPojo>> result) throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // The region tree is flattened into this list before the consumer sees it.
            List<AL_RegionPojo> list = new ArrayList<>();
            List<AL_RegionPojo> data = result.getData() == null ? new ArrayList<>() : result.getData();
            for (AL_RegionPojo regionPojo : data) {
                collectRegions(regionPojo, list);
            }
            // An empty flattened list, from null data or no regions, shows a notice and does not
            // call the consumer; a null consumer also receives nothing.
            if (list.isEmpty()) {
                mRootView.showMessage("未获取到部门数据");
            } else if (consumer != null) {
                consumer.onAccept(list);
            }
        } else {
            String msg = "获取部门信息失败";
            if (result != null && LbStrUtil.isNotBlank(result.getMsg())) {
                msg = result.getMsg();
            }
            mRootView.showMessage(msg);
        }
    }

    private void onRegionsError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * Adds each node before its children, depth first: a root A with children B, which holds C,
     * and D gives A, B, C, D. A null node is skipped together with everything beneath it.
     */
    private void collectRegions(AL_RegionPojo regionPojo, List<AL_RegionPojo> list) {
        if (regionPojo == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(regionPojo);
        if (regionPojo.getChildren() == null || regionPojo.getChildren().isEmpty()) {
            return;
        }
        for (AL_RegionPojo child : regionPojo.getChildren()) {
            collectRegions(child, list);
        }
    }

    /**
     * 加载角色数据
     */
    public void loadRoles(LbConsumer<List<AL_RolePojo>> consumer) {
        mRootView.showLoading();
        // Roles are requested with the fixed argument check.
        mModel.getRoleList("check")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onRolesResult(consumer, result),
                        throwable -> onRolesError(throwable));
    }

    private void onRolesResult(LbConsumer<List<AL_RolePojo>> consumer, AL_NormalPojoResult<List<AL_RolePojo>> result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            List<AL_RolePojo> list = new ArrayList<>();
            // Null data becomes an empty list, which leads to the no-roles notice below.
            list.addAll(result.getData() == null ? new ArrayList<>() : result.getData());
            if (list.isEmpty()) {
                mRootView.showMessage("未获取到角色数据");
            } else if (consumer != null) {
                consumer.onAccept(list);
            }
        } else {
            String msg = "获取角色信息失败";
            if (result != null && LbStrUtil.isNotBlank(result.getMsg())) {
                msg = result.getMsg();
            }
            mRootView.showMessage(msg);
        }
    }

    private void onRolesError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * 删除规划，并刷新日程
     */
    public void deleteWorkPlan(AL_UserWorkPlanPojo data) {
        // A null plan or a blank id stops before any request and shows the delete error instead.
        if (data == null || LbStrUtil.isBlank(data.getId())) {
            if (mRootView != null) {
                mRootView.showMessage("删除失败,关键信息为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.deleteUserWorkPlan(data.getId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDeleteResult(result),
                        throwable -> onDeleteError(throwable));
    }

    /**
     * 更新规划，并刷新日程
     */
    public void saveWorkPlan(AL_UserWorkPlanPojo data) {
        // A null plan returns quietly, with no loading and no message.
        if (data == null) {
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.saveUserWorkPlan2(data)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onOperateResult(result),
                        throwable -> onOperateError(throwable));
    }

    /**
     * On success the loading indicator is not hidden here, because reloadWorkPlans shows it again
     * and hides it when the schedule arrives; on failure it is hidden and the server message or
     * the generic operation error is shown.
     */
    private void onUpdateResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            reloadWorkPlans();
        } else {
            mRootView.hideLoading();
            String msg = result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
            mRootView.showMessage(msg);
        }
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * Handles deleteWorkPlan results the same way onUpdateResult handles creation.
     */
    private void onDeleteResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            reloadWorkPlans();
        } else {
            mRootView.hideLoading();
            String msg = result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
            mRootView.showMessage(msg);
        }
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    //保存工作方案结果处理
    private void onOperateResult(AL_NormalPojoResult result) throws Exception {
        // Handles saveWorkPlan results the same way onUpdateResult handles creation.
        if (mRootView == null) {
            return;
        }
        if (result != null && result.isSuccess()) {
            mRootView.showToast(R.string.bl_success_operate);
            reloadWorkPlans();
        } else {
            mRootView.hideLoading();
            String msg = result == null || !LbStrUtil.isNotBlank(result.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg();
            mRootView.showMessage(msg);
        }
    }

    /**
     * Text for the failed save comes from BL_NetErrorMsg, based on the throwable.
     */
    private void onOperateError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        String msg = BL_NetErrorMsg.convertStatusCode(throwable);
        mRootView.showMessage(msg);
    }

    /**
     * The injected helpers are dropped after the base teardown; schedulePagePojo is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
