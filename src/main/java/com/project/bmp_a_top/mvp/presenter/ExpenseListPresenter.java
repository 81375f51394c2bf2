/*
 * Loads paged expense-claim lists for eight workflow states into one shared injected list, and
 * handles audit-history lookup and batch auditing. The eight load methods differ only in which
 * model call they make. All of them hand the response to createListSubscriber, which clears the
 * list on a pull refresh, appends non-null records, and tells the view through setButtonsEnabled
 * whether the load succeeded and whether more pages exist. A successful batch audit empties the
 * view's selection map and posts the expense refresh event. Audit history hands its data list
 * directly to the view.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.ExpenseAuditModel;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 报销列表 presenter
 */
@ActivityScope
public class ExpenseListPresenter
        extends BasePresenter<ExpenseAuditModel, ExpenseAuditSelectView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Accumulates records across pages. Only the list subscriber writes to it; a pull load clears
     * it and a load-more appends to it.
     */
    @Inject
    List<ExpenseListPojo> expenseList;

    @Inject
    public ExpenseListPresenter(ExpenseAuditModel model, ExpenseAuditSelectView rootView) {
        super(model, rootView);
    }

    /**
     * 加载报销列表
     */
    public void loadWaitSubmitList(Map<String, String> params, boolean isPull) {
        // Loading is shown before the null check, and null params become an empty query map.
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        mModel.getExpenseWaitSubmit(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadWaitAuditList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the wait-audit query.
        mModel.getExpenseWaitAudit(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadHasAuditList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the has-audit query.
        mModel.getExpenseHasAudit(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadAuditingList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the auditing query.
        mModel.getExpenseAuditIng(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadWaitSureList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the wait-sure query.
        mModel.getExpenseWaitSure(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadHasSureList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the has-sure query.
        mModel.getExpenseHasSure(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadFinanceSureList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the finance-sure query.
        mModel.getExpenseFinanceHasSure(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 加载报销列表
     */
    public void loadCompletedList(Map<String, String> params, boolean isPull) {
        mRootView.showLoading();
        if (params == null) {
            params = new HashMap<>();
        }
        // Same flow as loadWaitSubmitList, using the completed query.
        mModel.getExpenseCompleted(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createListSubscriber(isPull));
    }

    /**
     * 审核历史
     *
     * @param expensesId
     */
    public void loadAuditHistory(String expensesId) {
        mRootView.showLoading();
        // Sends the claim id with an empty query map. Here the lifecycle binding is applied after
        // observeOn, unlike the list loads.
        mModel.getExpenseAuditHistory(expensesId, new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(normal -> {
                    handleAuditHistoryResult(normal);
                }, throwable -> {
                    handleAuditHistoryError(throwable);
                });
    }

    /**
     * 批量审核
     *
     * @param params
     */
    public void auditExpenseList(Map<String, Object> params) {
        // A null map becomes an empty one, so the request is still sent.
        if (params == null) {
            params = new HashMap<>();
        }
        mRootView.showLoading();
        mModel.auditExpenseListPojo(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normal -> {
                    handleBatchAuditResult(normal);
                }, throwable -> {
                    handleBatchAuditError(throwable);
                });
    }

    ////////////////////////////////////结果处理////////////////////////////////////////

    /**
     * 审核历史 记录处理
     *
     * @param normal
     * @throws Exception
     */
    private void handleAuditHistoryResult(AL_NormalPojoResult normal) throws Exception {
        mRootView.hideLoading();
        if (normal != null && normal.isSuccess()) {
            // The data goes to the view as a raw List without element checks. A successful result
            // with null data passes null.
            mRootView.showAuditHistory((List) normal.getData());
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            mRootView.showMessage(normal.getMsg());
        } else {
            // This fallback looks up the string through the bound activity, while the batch-audit
            // fallback does not.
            mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(),
                    R.string.bl_error_getdata));
        }
    }

    /**
     * 审核历史加载异常
     *
     * @param throwable
     * @throws Exception
     */
    private void handleAuditHistoryError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 批量审核操作
     *
     * @param normal
     * @throws Exception
     */
    private void handleBatchAuditResult(AL_NormalPojoResult normal) throws Exception {
        mRootView.hideLoading();
        if (normal != null && normal.isSuccess()) {
            // Empties the view's selection on success. The list itself is not reloaded here; only
            // the refresh event is posted.
            mRootView.getChooseMap().clear();
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_EXPENSE_REFRESH));
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            mRootView.showMessage(normal.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_operate));
        }
    }

    /**
     * 批量审核异常
     *
     * @param throwable
     * @throws Exception
     */
    private void handleBatchAuditError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 审核的列表数据结果
     *
     * @param isPull
     * @return
     */
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>> createListSubscriber(boolean isPull) {
        // Wraps the RxErrorHandler subscriber. Because onError is overridden below, the view
        // message replaces the handler's default error handling.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<ExpenseListPojo>> normal) {
                // Skips the result when the view reference is already gone, for example after the
                // presenter is destroyed.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Stays false unless the response has both data and records, so a success without
                // records disables the next page.
                boolean hasNextPage = false;
                if (normal != null && normal.isSuccess()) {
                    // A pull refresh replaces the list, and a load-more appends to it. For
                    // example, a pull of 10 records followed by a load-more of 10 leaves 20
                    // entries.
                    if (isPull) {
                        expenseList.clear();
                    }
                    if (normal.getData() != null && normal.getData().getRecords() != null) {
                        hasNextPage = normal.getData().hasMore();
                        for (ExpenseListPojo currPoJo : normal.getData().getRecords()) {
                            if (null == currPoJo) {
                                continue;
                            }
                            expenseList.add(currPoJo);
                        }
                    }
                    // The first argument marks success. The second comes from hasMore() on the
                    // response data.
                    mRootView.setButtonsEnabled(true, hasNextPage);
                } else {
                    mRootView.setButtonsEnabled(false, hasNextPage);
                    // Shows the server message when it is not blank, otherwise the generic
                    // get-data error string.
                    mRootView.showMessage(
                            normal != null && LbStrUtil.isNotBlank(normal.getMsg()) ? normal.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                mRootView.setButtonsEnabled(false, false);
                // Uses the single-argument convertStatusCode overload, which takes no application
                // context.
                String error = BL_NetErrorMsg.convertStatusCode(t);
                mRootView.showMessage(error);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Calls the base cleanup first, then drops the injected references. The shared expenseList
        // is not cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
