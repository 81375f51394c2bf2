/*
 * Presenter for a screen of check reports that runs each request through the CheckReportApi model
 * on a new thread, delivers the result on the Android main thread and turns it into calls on the
 * CheckReportView. Most requests follow one pattern: show loading, subscribe bound to the view's
 * lifecycle, then a handler that hides loading and either shows the server message (or a fallback
 * resource string) or hands data to the view or to a caller's LbConsumer. The paged report lists
 * of every stage share one subscriber that fills the injected reportList and then re-marks chosen
 * reports against the view's choose map. Other calls delete, approve, ratify, reject or undo
 * reports, generate report files, fill the filter and operate menu, and open a report's check or
 * reform task.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.CheckReportApi;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommMenuUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.LaReportWitnessInfoPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_FilterListPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterItemChoosePojo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Scoped to one activity by Dagger; the fields below are injected after the constructor runs and,
 * with mModel and mRootView from BasePresenter, are the state every handler reads.
 */
@ActivityScope
public class ReportListPresenter extends BasePresenter<CheckReportApi, CheckReportView> {
    @Inject
    RxErrorHandler     rxErrorHandler;
    @Inject
    Application        application;
    @Inject
    ImageLoader        imageLoader;
    @Inject
    AppManager             appManager;
    /**
     * Filter definitions; only the BL_FilterItemChoosePojo entries tagged createUser are
     * rewritten, by fillCreateUserFilter.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;
    /**
     * Loaded reports for the current list: cleared when a first page arrives, appended to on later
     * pages, and kept in step with the view's selection by markChosenReports.
     */
    @Inject
    List<AL_CheckReportListPojo>  reportList;
    /**
     * Labels for the operate menu, cleared and rebuilt on each loadMenuButtons call by
     * buildOperateMenuNames.
     */
    @Inject
    List<CharSequence>  operateMenuNames;

    /**
     * Dagger supplies the model and view, which BasePresenter keeps as mModel and mRootView.
     */
    @Inject
    public ReportListPresenter(CheckReportApi        model, CheckReportView rootView) {
        super(model, rootView);
    }

    /**
     * Deletes a report on the server, then on success removes the row at position and opens the
     * report's task through loadCheckPlan; reportFileId and busId are only carried through to the
     * result handler.
     */
    public void deleteCheckReport(final int position, String reportId, String reportFileId, String busId) {
        if (mRootView != null) mRootView.showLoading();

        // The lifecycle binding stops delivery once the view's lifecycle ends, so no handler runs
        // against a destroyed screen.
        mModel.deleteCheckReport(reportId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onDeleteReportResult(reportFileId, position, busId, r)
                        , e -> onDeleteReportError(e));
    }
    /**
     * Loading stays visible on success on purpose: loadCheckPlan takes over the indicator and
     * hides it on every outcome, including a blank busId.
     */
    private void onDeleteReportResult(String reportFileId, final int position, String busId, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        if (result == null || !result.isSuccess()) {
            mRootView.hideLoading();
            // Shows the server's message when it has non-blank text, otherwise the generic
            // operation-failed string; the same fallback pattern recurs in the handlers below.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            // The locally stored copy of the report file is removed only after the server confirms
            // the delete, so a failed request leaves it in place.
            CommFileUtil.deleteCpRnPublicFile(reportFileId);
            mRootView.showToast("报告已删除");
            // position must still match the row the user chose; the view removes by index, not by
            // report id.
            mRootView.removeReport(position);
            loadCheckPlan(busId);
        }
    }
    /**
     * Network or parse failures end here; BL_NetErrorMsg turns the throwable into a message for
     * the user.
     */
    private void onDeleteReportError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //---------------- 检测任务 Begin ----------------
    public void loadCheckPlan(String busId) {
        // Without a busId there is nothing to query, so the indicator is hidden and a toast says
        // the business ID is empty; this also covers the deletion flow, which left loading
        // visible.
        if (LbStrUtil.isBlank(busId)) {
            if (mRootView != null)
                mRootView.hideLoading();
            if (mRootView != null)
                mRootView.showToast("进入检测任务失败,业务ID为空");
            return;
        }
        if (mRootView != null) mRootView.showLoading();

        // Requests page 1 with a size of 999 filtered by checkPlanId, so all matches come back in
        // one page; only the first record is used afterwards.
        final Map<String, String> requestMap = new HashMap<>();
        requestMap.put("current", "1");
        requestMap.put("size", "999");
        requestMap.put("checkPlanId", busId);

        mModel.getCheckPlanList(requestMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onCheckPlanResult(r)
                        , e -> onCheckPlanError(e));
    }
    /**
     * Hides loading first, so every path below, failure or navigation, leaves the indicator off.
     */
    private void onCheckPlanResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // The chain of checks falls through to the failure toast on a null result, a failed
        // result, null data, null or empty records, or a null first record, so the cast and get(0)
        // below are safe.
        if (result == null || !result.isSuccess() || result.getData() == null || ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords() == null || ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords().isEmpty() || ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords().get(0) == null) {
            mRootView.showToast("进入检测任务失败,获取任务信息失败");
            return;
        }

        // With checkPlanId as the filter the first record is taken as the plan for this report.
        final AL_CheckPlanPojo checkPlanPojo = ((AL_NormalListResult<AL_CheckPlanPojo>) result.getData()).getRecords().get(0);

        // A plan with reform work opens the reform task page; otherwise the check task page opens;
        // both pass the device species as a string.
        if (checkPlanPojo.isReformHas()) {
            // A missing species defaults to 1, so getDeviceSpecies() null gives "1", while 3 gives
            // "3".
            int reformDeviceSpecies = checkPlanPojo.getDeviceSpecies() == null ? 1 : checkPlanPojo.getDeviceSpecies();
            // GoToUtil hands the Intent it builds to the lambda, which adds the page extras and
            // starts the activity.
            GoToUtil.getInstance().gotoReformTaskDetail(mRootView.getBindActivity(), "" + reformDeviceSpecies, intent -> startReformTaskActivity(checkPlanPojo, intent));
        } else {
            int reformDeviceSpecies = checkPlanPojo.getDeviceSpecies() == null ? 1 : checkPlanPojo.getDeviceSpecies();
            GoToUtil.getInstance().gotoCheckTaskDetail(mRootView.getBindActivity(), "" + reformDeviceSpecies, intent -> startCheckTaskActivity(checkPlanPojo, intent));
        }
    }
    /**
     * Each call checks mRootView again because the view may be detached between them.
     */
    private void onCheckPlanError(Throwable throwable) throws Exception {
        if (mRootView != null) mRootView.hideLoading();
        if (mRootView != null) mRootView.showToast(BL_NetErrorMsg.convertStatusCode(throwable));
    }
    //---------------- 检测任务 End ----------------

    public void loadWitnessInfo(String checkPlanId, final LbConsumer<List<LaReportWitnessInfoPojo>> consumer) {
        // Fetches witness material for a plan as a map from title to file URLs and, if any entry
        // exists, passes it to consumer as a list of LaReportWitnessInfoPojo.
        if (mRootView != null) mRootView.showLoading();
        mModel.getReportItemMap(checkPlanId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onWitnessInfoResult(consumer, r)
                        , e -> onWitnessInfoError(e));
    }
    /**
     * Returns at once when the view is gone, so the consumer is never called in that case.
     */
    private void onWitnessInfoResult(final LbConsumer<List<LaReportWitnessInfoPojo>> consumer, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // A successful result with null or empty data is reported as no data found instead of
            // reaching the consumer.
            if (result.getData() == null || ((LinkedHashMap<String, List<String>>) result.getData()).isEmpty()) {
                mRootView.showMessage("未获取到对应的数据");
                return;
            }

            LaReportWitnessInfoPojo witnessInfoPojo;
            List<LaReportWitnessInfoPojo> witnessInfos = new ArrayList<>();
            // The map is a LinkedHashMap, so the list keeps the server's title order.
            for (Map.Entry<String, List<String>> entry : ((LinkedHashMap<String, List<String>>) result.getData()).entrySet()) {
                // Each non-null entry yields one pojo, even when its URL list is null or only
                // blanks; such a pojo has an empty annex list.
                if (entry == null) continue;
                witnessInfoPojo = new LaReportWitnessInfoPojo();
                witnessInfoPojo.setTitle(LbStrUtil.toValidStr(entry.getKey()));

                for (String fileUrl : entry.getValue() == null ? new ArrayList<String>() : entry.getValue()) {
                    if (LbStrUtil.isBlank(fileUrl)) continue;
                    // Each non-blank URL becomes a view-only file whose link comes from
                    // LaConfig.getImageUrlSkipAuth; resetNetInfo is applied after the link is set.
                    witnessInfoPojo.getAnnexList().add(new LaFilePojo(LaFilePojo.FILE_TAG_VIEW).setFileLinkUrl(LaConfig.getImageUrlSkipAuth(fileUrl)).resetNetInfo());
                }

                witnessInfos.add(witnessInfoPojo);
            }

            // Covers data whose entries were all null, which leaves the list empty even though the
            // map was not.
            if (witnessInfos.isEmpty()) {
                mRootView.showMessage("未获取到对应的数据");
                return;
            }

            // A null consumer makes the whole load a no-op apart from the loading indicator.
            if (consumer != null) consumer.onAccept(witnessInfos);
        } else {
            // Same fallback pattern as elsewhere, but with the get-data error string.
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }
    private void onWitnessInfoError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * The page id is the plan id as a string, and the page opens in edit mode only when the plan
     * says the check task is editable, otherwise view mode.
     */
    private void startCheckTaskActivity(AL_CheckPlanPojo checkPlanPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + checkPlanPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", checkPlanPojo.isCheckTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Same as startCheckTaskActivity but keyed on isReformTaskEdit, so a plan can be editable as a
     * check task and view-only as a reform task.
     */
    private void startReformTaskActivity(AL_CheckPlanPojo checkPlanPojo, Intent intent) {
        intent.putExtra("bl_page_id", "" + checkPlanPojo.getCheckPlanId());
        intent.putExtra("bl_page_tag", checkPlanPojo.isReformTaskEdit() ? "bl_page_edit" : "bl_page_view");
        mRootView.getBindActivity().startActivity(intent);
    }

    /**
     * Loads the people list with no parameters and writes them into the createUser filter off the
     * main thread; the view is told to refresh on success and on failure alike.
     */
    public void loadFilterData() {
        mModel.getCheckPersonList(null)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> fillCreateUserFilter(r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onFilterDataLoaded(b)
                        , e -> onFilterDataError(e));
    }
    /**
     * Runs inside flatMap on the background thread, so it mutates filterPojos before the
     * main-thread callback; a failed response becomes Observable.error carrying the server message
     * or the get-data string.
     */
    private ObservableSource<Boolean> fillCreateUserFilter(AL_NormalPojoResult result) throws Exception {
        if (result == null || !result.isSuccess()) {
            return Observable.error(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }

        // A null filterPojos is treated as empty, so nothing is written but true is still emitted.
        for (BL_FilterBasePojo filterPojo : filterPojos == null ? new ArrayList<BL_FilterBasePojo>() : filterPojos) {
            if (filterPojo == null || !(filterPojo instanceof BL_FilterItemChoosePojo))
                continue;

            // Only the chooser tagged createUser is refilled; every other filter keeps its
            // options.
            if (!"createUser".equals(((BL_FilterItemChoosePojo) filterPojo).getItemChoosePojoTag()))
                continue;

            ((BL_FilterItemChoosePojo) filterPojo).getItemChooseListData().clear();

            // Old options are cleared first, then each non-null person adds one unselected option
            // built from its id and name, so a reload replaces the choices instead of appending
            // duplicates.
            for (AL_CheckPersonListPojo checkPerson : result.getData() == null  ? new ArrayList<AL_CheckPersonListPojo>() : (List<AL_CheckPersonListPojo>) result.getData()) {
                if (checkPerson == null)
                    continue;

                ((BL_FilterItemChoosePojo) filterPojo).getItemChooseListData().add(new BL_FilterListPojo(LbStrUtil.toValidStr(checkPerson.getId()), LbStrUtil.toValidStr(checkPerson.getName()), false));
            }
        }

        // The emitted value carries no data; it only signals that the filter was filled.
        return Observable.just(true);
    }
    /**
     * The error is ignored apart from refreshing the view, which then shows the filters in
     * whatever state they are in.
     */
    private void onFilterDataError(Throwable throwable) throws Exception {
        if (mRootView != null) mRootView.refreshData();
    }
    private void onFilterDataLoaded(Boolean result) throws Exception {
        if (mRootView != null) mRootView.refreshData();
    }

    /**
     * Fetches the menu buttons under parentCode, rebuilds operateMenuNames, and then calls
     * consumer with null; on error the consumer is not called and the old labels are already
     * cleared only if the rebuild ran.
     */
    public void loadMenuButtons(String parentCode, final LbConsumer consumer) {
        mModel.getMenuButtons(parentCode)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> buildOperateMenuNames(r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {if (consumer != null) consumer.onAccept(null);}
                        , e -> Functions.emptyConsumer());
    }
    /**
     * A null or data-less result gives an empty menu list, so only the admin entry, if any,
     * remains.
     */
    private ObservableSource buildOperateMenuNames(AL_NormalPojoResult result) throws Exception {
        // A null field is replaced by a new list, so the field is never left null after this call.
        if (operateMenuNames == null) operateMenuNames = new ArrayList<>();
        operateMenuNames.clear();

        // Iterates the menu list returned by CommMenuUtil.getReportQueryOperateMenu; entries with
        // a blank code are skipped and unknown codes add nothing.
        for (AL_RoleMenuPojo roleMenu : CommMenuUtil.getReportQueryOperateMenu(result == null || result.getData() == null ? new ArrayList<AL_RoleMenuPojo>() : (Collection<AL_RoleMenuPojo>) result.getData())) {
            if (roleMenu == null || LbStrUtil.isBlank(roleMenu.getCode()))
                continue;

            if (roleMenu.getCode().equals("checkReportQuery_undo")) {
                operateMenuNames.add("撤回");
            } else if (roleMenu.getCode().equals("checkReportQuery_refreshRecord")) {
                operateMenuNames.add("刷新记录");
            } else if (roleMenu.getCode().equals("checkReportQuery_refreshReport")) {
                // The refreshReport code adds three labels; for example undo plus refreshReport
                // for an admin gives five labels in this order: undo, the three refresh entries,
                // and the upload entry.
                operateMenuNames.add("刷新报告");
                operateMenuNames.add("刷新告知书");
                operateMenuNames.add("刷新备忘录");
            } else if (roleMenu.getCode().equals("checkReportQuery_refreshCert")) {
                operateMenuNames.add("刷新标志");
            }
        }

        // The upload-to-supervision label depends only on the current user being admin, not on the
        // server menu, and always comes last.
        if (AL_UserUtil.getInstance().isAdmin()) {
            operateMenuNames.add("上传报告到监管");
        }

        return Observable.just(true);
    }

    /**
     * Each list loader swaps a null requestMap for an empty map, shows loading, and hands the page
     * to createReportListSubscriber; they differ only in the model endpoint, and loadFirstPage
     * decides whether the old list is replaced.
     */
    public void loadSubmitHasReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataSubmitHas(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same as loadSubmitHasReports but for the submit-wait endpoint.
     */
    public void loadSubmitWaitReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataSubmitWait(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the audit-has endpoint.
     */
    public void loadAuditHasReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataAuditHas(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the audit-wait endpoint.
     */
    public void loadAuditWaitReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataAuditWait(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the ratify-has endpoint.
     */
    public void loadRatifyHasReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataRatifyHas(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the ratify-wait endpoint.
     */
    public void loadRatifyWaitReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataRatifyWait(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the printed endpoint.
     */
    public void loadPrintedReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataPrinted(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Same pattern for the ratified endpoint.
     */
    public void loadRatifiedReports(Map<String, String> requestMap, boolean loadFirstPage) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.getCheckReportListDataRatifid(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createReportListSubscriber(loadFirstPage));
    }
    /**
     * Builds the subscriber shared by all the report list loaders; loadFirstPage is captured so a
     * refresh replaces reportList while a load-more appends.
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> createReportListSubscriber(final boolean loadFirstPage) {
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>(rxErrorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>> result) {
                // With no view, loading and finishLoad are both skipped, since there is no list
                // left to update.
                if (mRootView == null) return;
                mRootView.hideLoading();
                // Stays false unless the page carries records, so a success without data ends
                // paging.
                boolean hasMore = false;
                if (result != null && result.isSuccess()) {
                    // The list is cleared only on success; a failed refresh keeps the rows already
                    // shown.
                    if (loadFirstPage) {
                        reportList.clear();
                    }

                    // hasMore comes from the page data; for example page 1 of three pages reports
                    // true and the last page reports false.
                    if (result.getData() != null && result.getData().getRecords() != null) {
                        hasMore = result.getData().hasMore();

                        for (AL_CheckReportListPojo reportListPojo : result.getData().getRecords()) {
                            // Rows without a report id are dropped, since selection and every
                            // action key on it.
                            if (reportListPojo == null || LbStrUtil.isBlank(reportListPojo.getReportId()))
                                continue;

                            reportList.add(reportListPojo);
                        }
                    }

                    // New rows start unmarked, so marking must run after appending to reflect the
                    // view's current selection.
                    markChosenReports();

                    // Tells the view loading succeeded and whether more pages exist, which drives
                    // its load-more control.
                    mRootView.finishLoad(true, hasMore);
                } else {
                    // A failed response ends the load with no more pages, then shows the server or
                    // get-data message.
                    mRootView.finishLoad(false, false);
                    mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            // Overrides the error handler so network failures also end the load and show a
            // converted message.
            @Override
            public void onError(Throwable t) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                mRootView.finishLoad(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    /**
     * Loads up to 100 approval records for reportId, optionally narrowed to busId, and gives them
     * to the view.
     */
    public void loadApprovalRecords(String reportId, String busId) {
        if (mRootView != null) mRootView.showLoading();

        final Map<String, String> requestMap = new HashMap<>();
        // checkLogId is sent only when busId is non-blank; otherwise records are not filtered by
        // it.
        if (LbStrUtil.isNotBlank(busId))
            requestMap.put("checkLogId", busId);
        requestMap.put("current", "1");
        requestMap.put("size", "100");

        mModel.getApprovalRecordListData(reportId, requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onApprovalRecordResult(r)
                        , e -> onApprovalRecordError(e));
    }

    /**
     * Requests generation of two files for a report in one combined call and, once the combined
     * stream succeeds, shows success and calls consumer with null.
     */
    public void generateReportFiles(String reportId, final LbConsumer consumer) {
        // A blank reportId returns without showing loading or calling the consumer.
        if (LbStrUtil.isBlank(reportId)) return;

        if (mRootView != null) mRootView.showLoading();

        List<Observable<Boolean>> requestList = new ArrayList<>();

        // First request: the current tenant, type "31", and the report id as busId.
        Map<String, String> requestMap1 = new HashMap<>();
        requestMap1.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        requestMap1.put("type", "31");
        requestMap1.put("busId", LbStrUtil.toValidStr(reportId));
        requestList.add(generateReportFile(requestMap1));

        // Second request: same tenant and busId with type "12" and the isSign flag set to "1".
        Map<String, String> requestMap2 = new HashMap<>();
        requestMap2.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        requestMap2.put("type", "12");
        requestMap2.put("busId", LbStrUtil.toValidStr(reportId));
        requestMap2.put("isSign", "1");
        requestList.add(generateReportFile(requestMap2));

        // BL_NetUtil.zipRequestList combines the list; an error from either request reaches
        // onGenerateFilesError.
        BL_NetUtil.zipRequestList(requestList)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onGenerateFilesSuccess(consumer, r)
                        , e -> onGenerateFilesError(e));
    }
    /**
     * Wraps one file-generation call so a server-side failure becomes an Observable error, letting
     * the combined request treat it like a network failure.
     */
    private Observable<Boolean> generateReportFile(Map<String, String> requestMap) {
        if (requestMap == null)
            requestMap = new HashMap<>();
        return mModel.doFileGenerate(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> {
                    // A successful response emits true; the response body itself is discarded.
                    if (r != null && r.isSuccess()) {
                        return Observable.just(true);
                    } else {
                        // The error carries the server's message, or the operation-failed string
                        // when the message is blank.
                        return Observable.error(new Throwable(r != null && LbStrUtil.isNotBlank(r.getMsg()) ? r.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate)));
                    }
                });
    }

    /**
     * Hides loading before either branch, so a failure never leaves the indicator on.
     */
    private void onApprovalRecordResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            // Null data or null records give an empty list, so the view always receives a list.
            mRootView.showApprovalRecords(result.getData() == null || ((AL_NormalListResult) result.getData()).getRecords() == null ? new ArrayList<>() : ((AL_NormalListResult) result.getData()).getRecords());
        }
    }
    private void onApprovalRecordError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 标记选中的报告
     */
    public void markChosenReports() {
        // Nothing to mark on a null or empty list.
        if (reportList == null || reportList.isEmpty()) return;

        for (AL_CheckReportListPojo chosenReport : reportList) {
            if (chosenReport == null || LbStrUtil.isBlank(chosenReport.getReportId()))
                continue;

            // A report is marked chosen only when the view has a choose map containing its id;
            // with no view or no map every report is unmarked.
            chosenReport.setChoose(mRootView != null && mRootView.getChooseMap() != null && mRootView.getChooseMap().containsKey(chosenReport.getReportId()));
        }
    }

    /**
     * Clears the injected references after BasePresenter's own teardown, so the presenter no
     * longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Approves the selected reports at the ratify stage when isRatify is true, otherwise at the
     * approval stage, sending requestData as a JSON body.
     */
    public void adoptCheckReport(Map requestData, boolean isRatify) {
        if (mRootView != null) mRootView.showLoading();

        if (requestData == null) requestData = new HashMap<>();

        // Only the endpoint differs between the two stages; the body is converted the same way.
        Observable<AL_NormalPojoResult> requestObservable = isRatify ? mModel.ratifyAdoptCheckReport(BL_NetUtil.mapToJsonBody(requestData)) : mModel.approvalAdoptCheckReport(BL_NetUtil.mapToJsonBody(requestData));

        requestObservable
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onRatifyAdoptResult(r)
                        , e -> onRatifyAdoptError(e));
    }

    private void onRatifyAdoptResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            // On success the selection is cleared and a refresh event is posted on EventBus; the
            // list is reloaded by whoever handles that event, not by this presenter.
            mRootView.getChooseMap().clear();
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
        }
    }

    private void onRatifyAdoptError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Rejects the selected reports, choosing the ratify or approval reject endpoint by isRatify,
     * with the same JSON body as adoptCheckReport.
     */
    public void rejectCheckReport(Map requestData, boolean isRatify) {
        if (mRootView != null) mRootView.showLoading();

        if (requestData == null) requestData = new HashMap<>();

        Observable<AL_NormalPojoResult> requestObservable = isRatify ? mModel.ratifyRejectCheckReport(BL_NetUtil.mapToJsonBody(requestData)) : mModel.approvalRejectCheckReport(BL_NetUtil.mapToJsonBody(requestData));

        requestObservable
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onRatifyRejectResult(r)
                        , e -> onRatifyRejectError(e));
    }

    /**
     * Mirrors onRatifyAdoptResult: failure shows the message, success clears the selection and
     * posts the refresh event.
     */
    private void onRatifyRejectResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            mRootView.getChooseMap().clear();
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_REPORT_REFRESH));
        }
    }

    private void onRatifyRejectError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Asks the server to upload a report's files for busId and calls consumer with null only on a
     * successful response.
     */
    public void detectUploadFile(String busId, final LbConsumer consumer) {
        if (mRootView != null) mRootView.showLoading();

        mModel.detectUpload(busId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onDetectUploadResult(consumer, r)
                        , e -> onDetectUploadError(e));
    }
    /**
     * On success the server's message is shown when it has text, otherwise the generic success
     * string.
     */
    private void onDetectUploadResult(final LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            mRootView.showMessage(LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            if (consumer != null) consumer.onAccept(null);
        }
    }
    private void onDetectUploadError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Withdraws a report with the given parameters, a null map becoming an empty one, and calls
     * consumer with null only on success.
     */
    public void undoCheckReport(Map<String, String> requestMap, final LbConsumer consumer) {
        if (mRootView != null) mRootView.showLoading();

        if (requestMap == null) requestMap = new HashMap<>();

        mModel.undoReport(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onUndoReportResult(consumer, r)
                        , e -> onUndoReportError(e));
    }
    private void onUndoReportResult(final LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            // Unlike the other actions, success here is shown as a toast.
            mRootView.showToast(LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            if (consumer != null) consumer.onAccept(null);
        }
    }
    private void onUndoReportError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Requests one generated file of fileType for reportId; a blank id or type returns without
     * showing loading or calling the consumer.
     */
    public void requestFileGeneration(String fileType, String reportId, Integer isSign, final LbConsumer consumer) {
        if (LbStrUtil.isBlank(reportId) || LbStrUtil.isBlank(fileType)) return;

        if (mRootView != null) mRootView.showLoading();

        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        requestMap.put("type", LbStrUtil.toValidStr(fileType));
        requestMap.put("busId", LbStrUtil.toValidStr(reportId));
        // isSign is sent only when given; for example 1 becomes "1", and null leaves the field
        // out.
        if (isSign != null) requestMap.put("isSign", "" + isSign);

        mModel.doFileGenerate(requestMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onGenerateFileResult(consumer, r)
                        , e -> onGenerateFileError(e));
    }

    /**
     * Error path of generateReportFiles, reached by network errors and by either request's server
     * failure.
     */
    private void onGenerateFilesError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Shows the fixed success string, since the combined stream carries no server message.
     */
    private void onGenerateFilesSuccess(LbConsumer consumer, Boolean result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_success_operate);
        if (consumer != null) consumer.onAccept(null);
    }

    /**
     * Result of a single requestFileGeneration call; success prefers the server's message over the
     * success string.
     */
    private void onGenerateFileResult(final LbConsumer consumer, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        } else {
            mRootView.showMessage(LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_success_operate));
            if (consumer != null) consumer.onAccept(null);
        }
    }
    private void onGenerateFileError(Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Fetches the audit or ratify date of the one chosen report and passes it to consumer as a
     * string; every path that cannot get a date passes "" instead.
     */
    public void getCorrectReportDate(List<AL_CheckReportListPojo> chosenReports, boolean isRatify, final LbConsumer<String> consumer) {
        // Zero reports, more than one, or a null first entry answer "" at once without a request.
        if (chosenReports == null || chosenReports.isEmpty() || chosenReports.size() > 1 || chosenReports.get(0) == null) {
            if (consumer != null) consumer.onAccept("");
            return;
        }

        if (mRootView != null) mRootView.showLoading();

        mModel.getCorrectReportById(LbStrUtil.toValidStr(chosenReports.get(0).getReportId()))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onCorrectReportDateResult(consumer, isRatify, r)
                        , e -> onCorrectReportDateError(consumer, e));
    }
    /**
     * Hides loading even when consumer is null, so the indicator does not stay on.
     */
    private void onCorrectReportDateResult(final LbConsumer<String> consumer, boolean isRatify, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (consumer == null)
            return;

        // A failed result or null data gives "".
        if (result == null || !result.isSuccess() || result.getData() == null) {
            consumer.onAccept("");
            return;
        }

        // isRatify picks the approval date; otherwise the audit date is returned.
        consumer.onAccept(LbStrUtil.toValidStr(isRatify ? ((AL_CheckReportListPojo) result.getData()).getApprovalDate() : ((AL_CheckReportListPojo) result.getData()).getAuditDate()));
    }
    /**
     * A network failure also yields "", so callers can treat every failure the same way.
     */
    private void onCorrectReportDateError(final LbConsumer<String> consumer, Throwable throwable) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();

        if (consumer == null)
            return;

        consumer.onAccept("");
    }
}
