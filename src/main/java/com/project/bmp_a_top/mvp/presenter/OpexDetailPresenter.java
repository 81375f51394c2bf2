/*
 * Drives an opex detail page: deleting, auditing and saving the order, and loading its detail, its
 * related records and its config. All page state is in the injected OpexDetailPagePojo. The Rx
 * chains write into it on background threads, then call refreshOpexView or finishOperation on the
 * main thread so the view reads the new state. submit chains loadOpexDetail, which may replace the
 * current order and emits its config, into buildConfigRequests, which combines loading related
 * records with applying that config; saveConfig only applies a given config. Delete, audit and
 * save share one result pattern: on success they toast, post a list-refresh event and close the
 * page.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;
import android.widget.Toast;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.OpexModel;
import com.project.bmp_a_top.mvp.view.OpexView;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;
import com.project.bmp_a_top.util.TopOpexUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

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

import org.simple.eventbus.EventBus;

@ActivityScope
public class OpexDetailPresenter extends BasePresenter<OpexModel, OpexView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    /**
     * Holds the current order, user list, form records, tool number choices and config. It is
     * mutated inside background flatMaps, so the view should read it only from the main-thread
     * callbacks.
     */
    @Inject
    OpexDetailPagePojo pagePojo;

    @Inject
    public OpexDetailPresenter(OpexModel model, OpexView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * 删除工单信息
     *
     * @param id 工单id
     */
    public void deleteOpex(String id) {
        mRootView.showLoading();

        // The request runs on a new thread and its outcome is delivered on the main thread, where
        // the view can be touched. The lifecycle binding stops delivery once the page's lifecycle
        // ends.
        mModel.deleteOpexData(id)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleDeleteResult(result);
                }, throwable -> {
                    handleDeleteError(throwable);
                });
    }

    /**
     * 处理删除结果
     *
     * @param result
     * @throws Exception
     */
    private void handleDeleteResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();

        // Failure uses the server message if non-blank, otherwise the generic save-data error
        // string. Success toasts the server message or the generic save-success string.
        if (result == null || !result.isSuccess()) {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
            }
        } else {
            Toast.makeText(mRootView.getBindActivity(), BL_StringUtil.isValidString(result.getMsg()) ? result.getMsg() : BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_success_savedata), Toast.LENGTH_SHORT).show();
            //EventBus -> 刷新工单列表
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_ERROR_APPLY_REFRESH));
            // The refresh event is posted before the page closes, so any subscriber to
            // AL_EB_ERROR_APPLY_REFRESH can reload the changed order.
            mRootView.killMyself();
        }
    }

    /**
     * 处理删除错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleDeleteError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 获取AuditSetPerson数据
     *
     * @param params 参数
     */
    public void loadAuditSetPerson(String params) {
        mRootView.showLoading();

        // The flatMap turns any non-success into an error. The success branch therefore runs only
        // once the user list has been replaced, and both request errors and converted failures
        // reach handleAuditSetPersonError.
        mModel.getAuditSetPersonData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> handleAuditSetPersonResult(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    onAuditSetPersonLoaded(s);
                }, throwable -> {
                    handleAuditSetPersonError(throwable);
                });
    }

    /**
     * 处理AuditSetPerson结果
     *
     * @param result
     * @throws Exception
     */
    private ObservableSource<Boolean> handleAuditSetPersonResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {
            // The list is cleared before the data check. A success with null data leaves it empty
            // and yields the "no data" error, so the view sees no users rather than stale ones.
            pagePojo.getUserPojoData().clear();

            if (result.getData() != null) {
                pagePojo.getUserPojoData().addAll((List) result.getData());
                return Observable.just(true);
            }

            return Observable.error(new Throwable("未获取到对应的数据!"));
        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            return Observable.error(new Throwable(result.getMsg()));
        } else {
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
    }


    /**
     * 加载AuditSetPerson完毕
     *
     * @param value
     * @throws Exception
     */
    private void onAuditSetPersonLoaded(Boolean value) throws Exception {
        mRootView.hideLoading();
        // finishOperation runs only after pagePojo's user list holds the fetched data.
        mRootView.finishOperation();
    }

    /**
     * 处理AuditSetPerson错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleAuditSetPersonError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 审核操作
     *
     * @param params 请求参数
     */
    public void audit(Map<String, String> params) {
        mRootView.showLoading();

        // The params map is serialized to a JSON request body. Results go through the same
        // success/failure handling as delete and save.
        mModel.auditOpexData(BL_NetUtil.mapToJsonBody(params))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleAuditResult(result);
                }, throwable -> {
                    handleAuditError(throwable);
                });
    }

    /**
     * 处理审核结果
     *
     * @param result
     * @throws Exception
     */
    private void handleAuditResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();

        if (result == null || !result.isSuccess()) {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
            }
        } else {
            Toast.makeText(mRootView.getBindActivity(), BL_StringUtil.isValidString(result.getMsg()) ? result.getMsg() : BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_success_savedata), Toast.LENGTH_SHORT).show();
            //EventBus -> 刷新工单列表
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_ERROR_APPLY_REFRESH));
            mRootView.killMyself();
        }
    }

    /**
     * 处理审核错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleAuditError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 更新配置信息
     *
     * @param newConfigPojo 更新的配置信息
     * @param delUserInfo
     * @param saveWhenSave
     */
    public void saveConfig(AL_OpexConfigPojo newConfigPojo, boolean delUserInfo, boolean saveWhenSave) {
        mRootView.showLoading();

        // Wrapping the given config in just() moves the config work onto a new thread. A config
        // that fails isOpexConfigInfoValid is skipped and the page is still refreshed.
        Observable.just(newConfigPojo)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .flatMap(configPojo -> {//配置信息有效时更新本地配置
                    return loadConfigRequest(delUserInfo, saveWhenSave, configPojo);
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {//配置信息本地更新完成
                    onConfigSaved(s);
                }, e -> {
                    // The page is refreshed even on error, so the view redraws from whatever
                    // pagePojo holds. If loading tool numbers fails, the config change is not
                    // applied.
                    onConfigSaveError(e);
                });
    }


    /**
     * 加载工单详情,并根据配置信息更新关联数据及本地配置
     */
    public void submit() {
        mRootView.showLoading();

        // The emitted true only triggers the chain, so that loadOpexDetail and everything after it
        // start on the new thread.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

                .flatMap(s -> {
                    return loadOpexDetailStep(s);
                })

                .flatMap(configPojo -> {//关联数据/本地配置信息更新
                    // Receives the config emitted by loadOpexDetail. For a loaded order this is
                    // the freshly fetched config; otherwise it is an empty AL_OpexConfigPojo.
                    return buildConfigRequests(configPojo);

                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {//配置信息本地更新完成
                    onSubmitSuccess(s);
                }, e -> {
                    onSubmitError(e);
                });
    }

    /**
     * 根据工单信息是否有效/配置信息是否有效,按数据类型获取关联数据
     *
     * @param configPojo
     * @return
     */
    public Observable<Boolean> loadRelatedData(AL_OpexConfigPojo configPojo) {
        // Every path that does not fetch emits true, so the caller's combined request still
        // receives a value. At most one of the three related lists is fetched, chosen by the
        // config's select data type.
        if (pagePojo.getCurrentOpexPojo() == null) {
            return Observable.just(true);
        }

        if (!pagePojo.isOpexInfoValid()) {
            return Observable.just(true);
        }

        if (!TopOpexUtil.isOpexConfigInfoValid(configPojo)) {
            return Observable.just(true);
        }

        String dataType = configPojo.getSelectDataType();
        // Example: type "2" with a blank plan id emits true without any request. Types other than
        // "1", "2" and "3" fall through to the final just(true).
        if (BL_StringUtil.toValidString(dataType).equals("1")) {
            String checkDocId = BL_StringUtil.toValidString(pagePojo.getCurrentOpexPojo().getCheckDocId());
            if (BL_StringUtil.isValidString(checkDocId)) {
                return loadApplyFormList(checkDocId);
            } else {
                return Observable.just(true);
            }

        } else if (BL_StringUtil.toValidString(dataType).equals("2")) {
            String checkTaskId = BL_StringUtil.toValidString(pagePojo.getCurrentOpexPojo().getCheckPlanId());
            if (BL_StringUtil.isValidString(checkTaskId)) {
                return loadCheckTaskList(checkTaskId);
            } else {
                return Observable.just(true);
            }

        } else if (BL_StringUtil.toValidString(dataType).equals("3")) {
            // The order's report id is what is sent, as the reportIds parameter of
            // loadCheckReportList.
            String checkPlanId = BL_StringUtil.toValidString(pagePojo.getCurrentOpexPojo().getReportId());
            if (BL_StringUtil.isValidString(checkPlanId)) {
                return loadCheckReportList(checkPlanId);
            } else {
                return Observable.just(true);
            }
        }

        return Observable.just(true);
    }

    /**
     * 工单信息无效时填充申请人信息,否则获取工单详情并返回其配置信息
     */
    public Observable<AL_OpexConfigPojo> loadOpexDetail() {
        // Requires a non-null current order. When its info is not valid, the applicant fields are
        // filled from the logged-in user and today's date as yyyy-MM-dd, and an empty config is
        // emitted without any request.
        if (!pagePojo.isOpexInfoValid()) {
            pagePojo.getCurrentOpexPojo().setApplyBy(AL_UserUtil.getInstance().getUserId());
            pagePojo.getCurrentOpexPojo().setApplyByName(AL_UserUtil.getInstance().getName());
            pagePojo.getCurrentOpexPojo().setApplyTime(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"));

            return Observable.just(new AL_OpexConfigPojo());
        }

        // The order id is sent as the decimal string of its Long bill id, which must be non-null
        // here.
        return mModel.getOpexData("" + pagePojo.getCurrentOpexPojo().getErrorBillId().longValue())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    // The whole current order is replaced before its config is emitted, so
                    // loadRelatedData afterwards reads ids from the fetched order rather than the
                    // earlier one.
                    if (result != null && result.isSuccess() && result.getData() != null) {
                        //更新本地工单数据
                        pagePojo.setCurrentOpexPojo(result.getData());
                        //获取最新的配置信息
                        return Observable.just(result.getData().getErrorApplyConfig());
                    } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                        // The prefixed message becomes the error that onSubmitError converts and
                        // shows.
                        return Observable.error(new Throwable(String.format("获取异常申请单信息失败:%s", result.getMsg())));
                    } else {
                        return Observable.error(new Throwable("获取异常申请单信息失败"));
                    }

                });
    }


    private Observable<AL_OpexConfigPojo> loadOpexDetailStep(Boolean s) {
        return loadOpexDetail();
    }

    /**
     * An invalid config still emits true, so onConfigSaved refreshes the page.
     */
    private Observable<Boolean> loadConfigRequest(boolean delUserInfo, boolean saveWhenSave, AL_OpexConfigPojo configPojo) {
        // 配置信息有效时更新本地配置
        if (TopOpexUtil.isOpexConfigInfoValid(configPojo)) {
            return saveConfigData(configPojo, delUserInfo, saveWhenSave);
        } else {
            return Observable.just(true);
        }
    }

    private Observable<Boolean> buildConfigRequests(AL_OpexConfigPojo configPojo) {
        List<Observable<Boolean>> requestList = new ArrayList<>();

        //根据配置信息,更新关联数据
        if (pagePojo.isOpexInfoValid()) {
            // loadRelatedData repeats its own checks, including this one, and emits true when
            // nothing needs fetching.
            requestList.add(loadRelatedData(configPojo));
        }

        //根据配置信息,更新配置信息
        if (TopOpexUtil.isOpexConfigInfoValid(configPojo)) {
            // The view's submit-enabled state is passed as delUserInfo, and saveWhenSave is always
            // true on this path.
            requestList.add(saveConfigData(configPojo, mRootView.isSubmitEnabled(), true));
        }

        // Holds at most two requests: related data when the order info is valid, and the config
        // save when the config is valid. With neither (a new bill without a config) the step
        // completes with true, so the page is still drawn.
        return !requestList.isEmpty() ? BL_NetUtil.zipRequestList(requestList) : Observable.just(true);
    }

    /**
     * Success and error both end with refreshOpexView; the error path shows the converted message
     * first.
     */
    private void onSubmitSuccess(Boolean s) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshOpexView();
    }

    private void onSubmitError(Throwable e) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
        mRootView.refreshOpexView();
    }

    //本地配置更新完成
    private void onConfigSaved(Boolean result) throws Exception {
        mRootView.hideLoading();
        mRootView.refreshOpexView();
    }


    //本地配置更新失败
    private void onConfigSaveError(Throwable result) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(result));
        mRootView.refreshOpexView();
    }

    /**
     * 保存工单信息
     *
     * @param params
     */
    public void saveOpex(Map<String, String> params) {
        mRootView.showLoading();

        mModel.saveOpexData(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    handleSaveResult(result);
                }, throwable -> {
                    handleSaveError(throwable);
                });
    }

    /**
     * 处理保存结果
     *
     * @param result
     * @throws Exception
     */
    private void handleSaveResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();

        // Same handling as delete and audit; only the request differs.
        if (result == null || !result.isSuccess()) {
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                mRootView.showMessage(result.getMsg());
            } else {
                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
            }
        } else {
            Toast.makeText(mRootView.getBindActivity(), BL_StringUtil.isValidString(result.getMsg()) ? result.getMsg() : BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_success_savedata), Toast.LENGTH_SHORT).show();
            //EventBus -> 刷新工单列表
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_ERROR_APPLY_REFRESH));
            mRootView.killMyself();
        }
    }

    /**
     * 处理保存错误
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSaveError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /*******************************************************************************************************************
     *******************************************************************************************************************
     **********************************************获取关联的Form***************************************************************
     *******************************************************************************************************************
     *******************************************************************************************************************/

    /**
     * 获取ApplyForm关联数据
     */
    private Observable<Boolean> loadApplyFormList(String checkDocId) {
        // Requests a fixed first page of 99 records, so related records beyond the first 99 are
        // not loaded.
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "99");
        params.put("checkDocId", BL_StringUtil.toValidString(checkDocId));

        return mModel.getApplyFormListData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return handleFormListResult(result);
                });
    }

    /**
     * Success is not checked here: records, when present, replace the form data. A result with
     * null data or null records leaves the form data unchanged and still emits true, so a failed
     * lookup does not fail the submit.
     */
    private ObservableSource handleFormListResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.getData() != null) {
            if (((AL_NormalListResult) result.getData()).getRecords() != null) {
                pagePojo.getFormData().clear();
                pagePojo.getFormData().addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
        }

        return Observable.just(true);
    }



    /*******************************************************************************************************************
     *******************************************************************************************************************
     **********************************************获取关联的CheckTask***************************************************************
     *******************************************************************************************************************
     *******************************************************************************************************************/

    /**
     * 获取CheckTaskList关联数据
     */
    private Observable<Boolean> loadCheckTaskList(String checkPlanId) {
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "99");
        params.put("checkPlanId", BL_StringUtil.toValidString(checkPlanId));

        return mModel.getCheckTaskListData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return handleCheckTaskListResult(result);
                });
    }

    private ObservableSource handleCheckTaskListResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.getData() != null) {
            if (((AL_NormalListResult) result.getData()).getRecords() != null) {
                // Writes into the same form data list as the other two related-data handlers, so
                // the list holds records from whichever data type ran last.
                pagePojo.getFormData().clear();
                pagePojo.getFormData().addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
        }

        return Observable.just(true);
    }


    /*******************************************************************************************************************
     *******************************************************************************************************************
     **********************************************获取关联的ReportList***************************************************************
     *******************************************************************************************************************
     *******************************************************************************************************************/

    /**
     * 获取ReportList关联数据
     */
    private Observable<Boolean> loadCheckReportList(String reportId) {
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "99");
        // The id is sent under the key reportIds, not reportId.
        params.put("reportIds", BL_StringUtil.toValidString(reportId));

        return mModel.getCheckReportListData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return handleCheckReportListResult(result);
                });
    }

    /**
     * 处理CheckReport分页返回
     *
     * @param result
     * @throws Exception
     */
    private ObservableSource handleCheckReportListResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.getData() != null) {
            if (((AL_NormalListResult) result.getData()).getRecords() != null) {
                pagePojo.getFormData().clear();
                pagePojo.getFormData().addAll(((AL_NormalListResult) result.getData()).getRecords());
            }
        }

        return Observable.just(true);
    }


    /*******************************************************************************************************************
     *******************************************************************************************************************
     **********************************************改变OpexConfig***************************************************************
     *******************************************************************************************************************
     *******************************************************************************************************************/
    /**
     * 获取工具箱编号列表
     */
    private Observable<Boolean> loadToolBoxNumList() {
        // Tool box numbers are requested for the logged-in user's tenant.
        return mModel.getToolBoxNumList(AL_UserUtil.getInstance().getTenantId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(result -> {
                    return handleToolNumListResult(result);
                });
    }

    /**
     * 处理ToolBoxNumList结果
     *
     * @param result
     * @return
     */
    private ObservableSource handleToolNumListResult(AL_NormalPojoResult result) throws Exception {
        // Success needs a non-empty list; an empty list takes the error branches. Blank entries
        // are skipped and each kept value fills both fields of AL_ChooseListPojo. Example: ["A1",
        // "", "B2"] yields two choices, A1 and B2.
        if (result != null && result.isSuccess() && result.getData() != null && !((List) result.getData()).isEmpty()) {
            pagePojo.getToolNumList().clear();

            for (String value : (List<String>) result.getData()) {
                if (!BL_StringUtil.isValidString(value)) {
                    continue;
                }
                pagePojo.getToolNumList().add(new AL_ChooseListPojo(value, value));
            }

            return Observable.just(true);
        } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
            return Observable.error(new Throwable(String.format("获取工具箱信息失败:%s", result.getMsg())));
        } else {
            return Observable.error(new Throwable("获取工具箱信息失败"));
        }
    }

    /**
     * 根据导入的AL_OpexConfigPojo数据改变原有的配置信息
     *
     * @param delUserInfo
     * @param loadToolNum  是否已加载工具箱
     * @param saveWhenSave
     * @return 结果
     * @throws Exception
     */
    private ObservableSource<Boolean> changeOpexConfig(AL_OpexConfigPojo newConfigPojo, boolean delUserInfo, boolean loadToolNum, boolean saveWhenSave, Boolean value) throws Exception {
        // All changes are made by pagePojo.changeOpexConfigPojo. The upstream value is ignored;
        // only its arrival matters.
        pagePojo.changeOpexConfigPojo(newConfigPojo, delUserInfo, loadToolNum, saveWhenSave);

        return Observable.just(true);
    }

    /**
     * 更新本地配置信息,配置需要工具箱时先获取工具箱信息
     */
    public Observable<Boolean> saveConfigData(AL_OpexConfigPojo newConfigPojo, boolean delUserInfo, boolean saveWhenSave) {
        Observable<Boolean> request;
        boolean loadToolNum;
        // Tool numbers are fetched first only when the config requires them. loadToolNum then
        // tells changeOpexConfigPojo whether the tool list was just reloaded. A failed fetch
        // errors the stream and the config is left unchanged.
        if (TopOpexUtil.isOpexConfigToolNum(newConfigPojo)) {
            request = loadToolBoxNumList();
            loadToolNum = true;
        } else {
            request = Observable.just(true);
            loadToolNum = false;
        }

        // The config change runs only after the tool request (or the immediate true) emits, on
        // that request's thread.
        return request.flatMap(value -> {
            return changeOpexConfig(newConfigPojo, delUserInfo, loadToolNum, saveWhenSave, value);
        });
    }
}
