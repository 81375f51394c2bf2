/*
 * Drives an expense-claim edit screen: it deletes one line item or the whole claim, saves the
 * claim header followed by each line item, submits an audit, and loads line items and selectable
 * projects. Every operation shows the view's loading state and runs the model call off the main
 * thread, bound to the view's lifecycle. Back on the main thread it hides loading and then updates
 * the view, or shows the server message or a converted network error. The injected
 * expenseDetailPagePojo is the shared page state. saveExpense reads the claim header and item list
 * from it and writes the returned ids back into it, while the two loaders clear and refill its
 * item and project lists before asking the view to redraw. A successful save, audit or whole-claim
 * deletion posts a refresh event, closes the screen and plays the back animation.
 */
package com.project.bmp_a_top.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_a_top.R;
import com.project.bmp_a_top.mvp.view.ExpenseModel;
import com.project.bmp_a_top.mvp.view.ActionView;
import com.project.bmp_a_top.network.pojo.ExpenseItemPojo;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;
import com.project.bmp_z_comm.service.util.CommUploadUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 报销信息 presenter
 */
@ActivityScope
public class ExpenseDetailPresenter
        extends BasePresenter<ExpenseModel, ActionView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state. saveExpense and isExpenseTypeOne read its claim header, the detail loader
     * fills its item list, and the project loader fills its project list.
     */
    @Inject
    ExpenseDetailPagePojo expenseDetailPagePojo;

    @Inject
    public ExpenseDetailPresenter(ExpenseModel model, ActionView rootView) {
        super(model, rootView);
    }

    /**
     * 删除明细信息
     *
     * @param expenseItemPojo
     * @param mExpenseItemListener
     */
    public void removeExpenseItem(ExpenseItemPojo expenseItemPojo, final BL_Consumer<ExpenseItemPojo> mExpenseItemListener) {
        // A null item or one without a detail id is ignored, and no loading is shown. The listener
        // is not called, so the caller keeps the item.
        if (expenseItemPojo == null) {
            return;
        }
        if (!BL_StringUtil.isValidString(expenseItemPojo.getExpensesDetailId())) {
            return;
        }
        mRootView.showLoading();
        // This request runs on the io scheduler, while the other calls in this class use
        // newThread.
        mModel.removeExpenseItemPojo(expenseItemPojo.getExpensesDetailId())
         .subscribeOn(Schedulers.io())
         .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(normal -> handleRemoveItemResult(mExpenseItemListener, expenseItemPojo, normal), throwable -> handleRemoveItemError(throwable));
    }

    /**
     * The listener gets the same item object only after the server confirms the delete. Otherwise
     * it shows the server message, or the generic operate-error string when there is no message.
     */
    private void handleRemoveItemResult(BL_Consumer<ExpenseItemPojo> consumer, ExpenseItemPojo expenseItemPojo, AL_NormalPojoResult normal) throws Exception {
        mRootView.hideLoading();
        if (normal != null && normal.isSuccess()) {
            if (consumer != null) {
                consumer.onAccept(expenseItemPojo);
            }
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            mRootView.showMessage(normal.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_operate));
        }
    }

    private void handleRemoveItemError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // Turns the throwable into user-facing text using the application context.
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 保存报销单事件
     *
     * @param isSubmit
     */
    public void saveExpense(boolean isSubmit) {
        // Without a claim header there is nothing to save, so it returns before loading is shown.
        if (expenseDetailPagePojo.getExpensePojo() == null) {
            return;
        }
        mRootView.showLoading();
        // Builds the JSON body for the header. Null fields are sent in BL_StringUtil.toValidString
        // form instead of being left out.
        Map<String, Object> nameValueMap = new HashMap<>();
        //编辑报销单的时候传递ID
        if (BL_StringUtil.isValidString(expenseDetailPagePojo.getExpensePojo().getExpensesId())) {
            nameValueMap.put("expensesId", expenseDetailPagePojo.getExpensePojo().getExpensesId());
        }
        nameValueMap.put("expensesType", BL_StringUtil.toValidString(expenseDetailPagePojo.getExpensePojo().getExpensesType()));
        nameValueMap.put("itemId", BL_StringUtil.toValidString(expenseDetailPagePojo.getExpensePojo().getItemId()));
        // 报销类型为1时不传起止时间
        if (!isExpenseTypeOne()) {
            nameValueMap.put("startDate", BL_DateUtil.formatDateTime(expenseDetailPagePojo.getExpensePojo().getStartDate(), "yyyy-MM-dd HH:mm:ss"));
            nameValueMap.put("endDate", BL_DateUtil.formatDateTime(expenseDetailPagePojo.getExpensePojo().getEndDate(), "yyyy-MM-dd HH:mm:ss"));
        }
        nameValueMap.put("expenseExplain", BL_StringUtil.toValidString(expenseDetailPagePojo.getExpensePojo().getExpenseExplain()));
        // 保存报销信息
        mModel.saveExpenseListPojo(isSubmit, BL_NetUtil.mapToJsonBody(nameValueMap))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(normal -> {
                    // The header save and all item saves form one chain. An error at any step
                    // skips onExpenseSaved and reaches handleSaveExpenseError, which leaves the
                    // screen open.
                    return saveExpenseAndItems(normal);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> onExpenseSaved(aBoolean),
                        throwable -> handleSaveExpenseError(throwable));
    }

    /**
     * 保存报销信息以及保存报销明细信息
     *
     * @param normal
     * @return
     * @throws Exception
     */
    private ObservableSource<Boolean> saveExpenseAndItems(AL_NormalPojoResult<String> normal) throws Exception {
        // The header counts as saved only when the result is a success and its data holds a
        // non-empty id. Writing that id back means a later saveExpense sends expensesId and edits
        // this claim rather than creating another.
        if (normal != null && normal.isSuccess() && BL_StringUtil.isValidString(normal.getData())) {
            expenseDetailPagePojo.getExpensePojo().setExpensesId(normal.getData());   //保存记录的id
            // 开始上传 报销项
            if (expenseDetailPagePojo.getExpenseItemList() == null || expenseDetailPagePojo.getExpenseItemList().size() <= 0) {
                return Observable.just(true);
            }
            List<Observable<Boolean>> mExpenseItemList = new ArrayList<>();
            for (ExpenseItemPojo currPojo : expenseDetailPagePojo.getExpenseItemList()) {
                if (currPojo == null) {
                    continue;
                }
                // Null items are skipped, and each remaining item is saved under the id just
                // stored.
                mExpenseItemList.add(saveExpenseItem(expenseDetailPagePojo.getExpensePojo().getExpensesId(), currPojo));
            }
            return zipAllSuccess(mExpenseItemList);
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            // A header failure becomes an error that carries the server message, or the fixed
            // fallback text below. handleSaveExpenseError then shows it.
            return Observable.error(new Throwable(normal.getMsg()));
        }
        return Observable.error(new Throwable("保存报销信息失败..."));
    }

    /**
     * 保存报销成功之后
     *
     * @param aBoolean
     * @throws Exception
     */
    private void onExpenseSaved(Boolean aBoolean) throws Exception {
        // Runs once, after the header and every item have emitted. The refresh event lets
        // listening screens reload before this one closes.
        mRootView.hideLoading();
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_EXPENSE_REFRESH));
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    /**
     * 保存报销失败
     *
     * @param throwable
     * @throws Exception
     */
    private void handleSaveExpenseError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 保存报销费用明细
     *
     * @param expId
     * @param pojo
     * @return
     */
    private Observable<Boolean> saveExpenseItem(String expId, ExpenseItemPojo pojo) {
        // A null item or an empty claim id counts as success without a request, so the batch is
        // not failed.
        if (pojo == null) {
            return Observable.just(true);
        }
        if (!BL_StringUtil.isValidString(expId)) {
            return Observable.just(true);
        }
        // The claim id is stamped onto the item before it is serialised, so the JSON body carries
        // it as well as the first argument.
        pojo.setExpensesId(expId);
        return mModel.saveExpenseItemPojo(BL_StringUtil.toValidString(pojo.getExpensesId()),
                BL_NetUtil.objToJsonBody(pojo))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(normal -> {
                    // A success with null data still yields true, but no detail id is stored and
                    // no attachments are uploaded.
                    if (normal != null && normal.isSuccess()) {
                        //保存记录的id
                        if (normal.getData() != null) {
                            // The returned detail id keys the attachment upload. The result of
                            // CommUploadUtil.uploadFile is not used and does not change this
                            // item's outcome.
                            pojo.setExpensesDetailId(BL_StringUtil.toValidString(normal.getData()));
                            //开始上传附件
                            CommUploadUtil.uploadFile(CommUploadUtil.initValidUploadFileList(pojo.getFileEditPojoList(), pojo.getExpensesDetailId()));
                        }
                        return Observable.just(true);
                    } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
                        return Observable.error(new Throwable(normal.getMsg()));
                    } else {
                        return Observable.error(new Throwable("保存报销费用明细信息失败..."));
                    }
                });
    }

    /**
     * 合并所有明细的保存结果, 全部成功才返回 true
     *
     * @param contactList
     * @return
     */
    private Observable<Boolean> zipAllSuccess(List<Observable<Boolean>> contactList) {
        // Observable.zip takes one value from each item observable and combines them. An error
        // from any item ends the zip with that error.
        return Observable.zip(contactList, objects -> {
            // Starts false, so an empty array yields false. Any element that is not Boolean true
            // returns false at once. For example, [true, true] gives true and [true, false] gives
            // false.
            boolean allSuccess = false;
            if (objects != null && objects.length > 0) {
                for (Object object : objects) {
                    if (object instanceof Boolean && (boolean) object) {
                        allSuccess = true;
                    } else {
                        return false;
                    }
                }
            }
            return allSuccess;
        });
    }

    /**
     * 审核请求
     *
     * @param params
     */
    public void auditExpense(Map<String, Object> params) {
        // A null map is replaced with an empty one, so the request is still sent.
        if (params == null) {
            params = new HashMap<>();
        }
        mRootView.showLoading();
        mModel.auditExpenseListPojo(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(normal -> {
                    handleAuditResult(normal);
                }, throwable -> {
                    handleAuditError(throwable);
                });
    }

    /**
     * On success it follows the same finish as a save: it posts the refresh event, closes the
     * screen and plays the back animation.
     */
    private void handleAuditResult(AL_NormalPojoResult normal) throws Exception {
        mRootView.hideLoading();
        if (normal != null && normal.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_EXPENSE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            mRootView.showMessage(normal.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_operate));
        }
    }

    private void handleAuditError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 加载费用明细
     *
     * @param parentId
     */
    public void loadExpenseDetailList(String parentId) {
        // parentId is passed to the model unchecked.
        mRootView.showLoading();
        mModel.getExpenseDetailList(parentId)
         .subscribeOn(Schedulers.newThread())
         .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
         .flatMap(normal -> handleDetailListResult(normal))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(
                 aBoolean -> onDetailListLoaded(aBoolean),
                 throwable -> handleDetailListError(throwable));
    }

    private ObservableSource<Boolean> handleDetailListResult(AL_NormalPojoResult<List<ExpenseItemPojo>> normal) throws Exception {
        if (normal != null && normal.isSuccess()) {
            // The shared list is cleared only on success, so a failed load leaves the previous
            // items in place.
            expenseDetailPagePojo.getExpenseItemList().clear();
            if (normal.getData() != null) {
                for (ExpenseItemPojo detailItem : normal.getData()) {
                    if (detailItem == null) {
                        continue;
                    }
                    // Each item's file list is rebuilt from its attachments, so entries from an
                    // earlier load are not kept.
                    detailItem.getFileEditPojoList().clear();
                    // 初始化下载文件的 原始数据
                    if (detailItem.getAttachments() != null && detailItem.getAttachments().size() > 0) {
                        for (LaAttachmentPojo currPojo : detailItem.getAttachments()) {
                            if (currPojo == null) {
                                continue;
                            }
                            // The constructor argument is 1002 when mRootView.isAllSelected() is
                            // true and 1003 otherwise. Each entry is initialised from the
                            // attachment and tagged with the item's tenant id.
                            detailItem.getFileEditPojoList().add(new LaFilePojo((mRootView.isAllSelected() ? 1002 : 1003))
                             .init(currPojo).setTenantId(detailItem.getTenantId()));
                        }
                    }
                    expenseDetailPagePojo.getExpenseItemList().add(detailItem);
                }
            }
            return Observable.just(true);
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            return Observable.error(new Throwable(normal.getMsg()));
        } else {
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
    }

    private void onDetailListLoaded(Boolean aBoolean) throws Exception {
        mRootView.hideLoading();
        // refreshView redraws from the refilled shared item list.
        mRootView.refreshView();
    }

    private void handleDetailListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 加载报销 项目列表
     */
    public void loadExpenseProjectList() {
        mRootView.showLoading();
        // Sends an empty query map.
        mModel.getExpenseProjectList(new HashMap<>()).
         subscribeOn(Schedulers.newThread())
         .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
         .flatMap(normal -> handleProjectListResult(normal))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(
                 aBoolean -> onProjectListLoaded(aBoolean),
                 throwable -> handleProjectListError(throwable));
    }

    private ObservableSource<Boolean> handleProjectListResult(AL_NormalPojoResult normal) throws Exception {
        if (normal != null && normal.isSuccess()) {
            // Replaces the project list. The data is added through a raw Collection cast, so
            // element types are not checked here.
            expenseDetailPagePojo.getExpenseProjectList().clear();
            if (normal.getData() != null) {
                expenseDetailPagePojo.getExpenseProjectList().addAll((Collection) normal.getData());
            }
            return Observable.just(true);
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            return Observable.error(new Throwable(normal.getMsg()));
        } else {
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_getdata)));
        }
    }

    private void onProjectListLoaded(Boolean aBoolean) throws Exception {
        mRootView.hideLoading();
        // After projects load it calls refreshActions, not refreshView.
        mRootView.refreshActions();
    }

    private void handleProjectListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 删除
     *
     * @param entryPojo
     */
    public void removeExpenseList(ExpenseListPojo entryPojo) {
        // Without a claim id no request is made and no loading is shown.
        if (entryPojo == null) {
            return;
        }
        if (!BL_StringUtil.isValidString(entryPojo.getExpensesId())) {
            return;
        }
        mRootView.showLoading();
        mModel.removeExpenseListPojo(entryPojo.getExpensesId())
         .subscribeOn(Schedulers.newThread())
         .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(normal -> handleRemoveListResult(normal), throwable -> handleRemoveListError(throwable));
    }

    /**
     * Success means the whole claim is gone, so the screen posts the refresh event and closes.
     */
    private void handleRemoveListResult(AL_NormalPojoResult normal) throws Exception {
        mRootView.hideLoading();
        if (normal != null && normal.isSuccess()) {
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_EXPENSE_REFRESH));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        } else if (normal != null && BL_StringUtil.isValidString(normal.getMsg())) {
            mRootView.showMessage(normal.getMsg());
        } else {
            mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_operate));
        }
    }

    /**
     * 报销删除异常
     *
     * @param throwable
     * @throws Exception
     */
    private void handleRemoveListError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        String error = BL_NetErrorMsg.convertStatusCode(application, throwable);
        mRootView.showMessage(error);
    }

    /**
     * 报销类型是否为 "1"
     *
     * @return
     */
    public boolean isExpenseTypeOne() {
        // Returns false when the page state or claim header is missing. Otherwise it returns true
        // only when the type's valid-string form equals "1".
        if (expenseDetailPagePojo != null && expenseDetailPagePojo.getExpensePojo() != null) {
            return BL_StringUtil.toValidString(expenseDetailPagePojo.getExpensePojo().getExpensesType()).equals("1");
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Calls the base cleanup first, then drops the injected references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
