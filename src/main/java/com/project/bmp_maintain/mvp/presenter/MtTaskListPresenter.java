/*
 * Loads maintain-task pages into the injected taskList from one of three model queries: ongoing,
 * waiting or finished. All three share one subscriber, so whichever query ran last decides the
 * list's contents. The list is cleared on a successful refresh and appended to otherwise. After
 * each successful load, markChosenTasks sets choose flags from the view's choose map, keyed by
 * maintainPlanId. operateTask sends a status update for one task; on success it tells the view
 * through onTaskChosen and posts a BL_MessageEvent on the default EventBus. Every path hides
 * loading and reports failures through showMessage.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_maintain.R;
import com.project.bmp_maintain.contract.MaintainTaskListModel;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MtTaskListPresenter extends BasePresenter<MaintainTaskListModel, MaintainTaskListView> {
    @Inject
    List<BL_FilterBasePojo> filterList;
    /**
     * Mutated in place and never reassigned, so any holder of the same list instance sees each
     * clear and append.
     */
    @Inject
    List<MtTaskListPojo> taskList;

    @Inject
    public MtTaskListPresenter(MaintainTaskListModel model, MaintainTaskListView view) {
        super(model, view);
    }

    /**
     * Ongoing tasks are loaded via getMtTaskListDataIng; isRefresh true means replace the list,
     * false means append a page.
     */
    public void loadOngoingTasks(Map<String, String> params, final boolean isRefresh){
        if(mRootView != null){
            mRootView.showLoading();
        }
        if(params == null){
            params = new HashMap<>();
        }
        // A final copy of the possibly replaced map.
        final Map<String, String> infoMap = params;

        // 进行网络的请求如果请求成功则将数据进行刷新,失败则给出对应的提示
        // 然后对页面数据进行及时刷新
        mModel.getMtTaskListDataIng(infoMap).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildListSubscriber(isRefresh));
    }

    /**
     * Identical to loadOngoingTasks except that it queries getMtTaskListDataWait.
     */
    public void loadWaitingTasks(Map<String, String> params, final boolean isRefresh){
        if(mRootView != null){
            mRootView.showLoading();
        }
        if(params == null){
            params = new HashMap<>();
        }
        final Map<String, String> infoMap = params;

        // 进行网络的请求如果请求成功则将数据进行刷新,失败则给出对应的提示
        // 然后对页面数据进行及时刷新
        mModel.getMtTaskListDataWait(infoMap).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildListSubscriber(isRefresh));
    }

    /**
     * Identical to loadOngoingTasks except that it queries getMtTaskListDataHas.
     */
    public void loadFinishedTasks(Map<String, String> params, final boolean isRefresh){
        if(mRootView != null){
            mRootView.showLoading();
        }
        if(params == null){
            params = new HashMap<>();
        }
        final Map<String, String> infoMap = params;

        // 进行网络的请求如果请求成功则将数据进行刷新,失败则给出对应的提示
        // 然后对页面数据进行及时刷新
        mModel.getMtTaskListDataHas(infoMap).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildListSubscriber(isRefresh));
    }

    // 根据服务器返回的数据构建出自己想要的数据对象,如果是新的刷新则进行相应的清空
    private ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>> buildListSubscriber(final boolean isRefresh){
        // One subscriber type serves all three loaders and reports through updateSelectState.
        return new ErrorHandleSubscriber<AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>>>(errorHandler) {
            @Override
            public void onNext(AL_NormalPojoResult<AL_NormalListResult<MtTaskListPojo>> resultData) {
                // With the view gone, the page is discarded and taskList is not modified.
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                boolean success = false;
                boolean hasMore = false;

                // An unsuccessful or null result leaves taskList as it was.
                if (resultData == null || !resultData.isSuccess()) {
                } else {
                    success = true;

                    // The clear happens only after success, so a failed pull-to-refresh keeps the
                    // old rows.
                    if (isRefresh) {
                        // 刷新的话则先将所有的数据清空
                        taskList.clear();
                    }

                    if(resultData.getData() != null && resultData.getData().getRecords() != null){
                        // hasMore stays false when the page has no data or records.
                        hasMore = resultData.getData().hasMore();

                        // 将获得的数据追加到之前的数据的后边
                        for (MtTaskListPojo modelTemp :
                                resultData.getData().getRecords()) {
                            // Records with a null or blank maintainPlanId are not added.
                            if (modelTemp != null && !LbStrUtil.isBlank(modelTemp.getMaintainPlanId())) {
                                taskList.add(modelTemp);
                            }
                        }
                    }

                    //处理完数据则需要进行标记一下是否是选中的数据
                    markChosenTasks();
                }

                //返回页面的是否成功和失败的操作
                mRootView.updateSelectState(success, hasMore);

                //如果是失败那么就Toast提示一下后台返回数据失败
                if (!success) {
                    // The server message is shown when not blank; otherwise the bl_error_getdata
                    // string is shown.
                    mRootView.showMessage(resultData == null || !LbStrUtil.isNotBlank(resultData.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_getdata) : resultData.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                if(mRootView == null){
                    return;
                }
                mRootView.hideLoading();
                // A thrown error is reported as a failed load with no more pages.
                mRootView.updateSelectState(false, false);
                mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
            }
        };
    }

    // 修改相关任务的状态,并刷新页面的界面
    public void operateTask(MtTaskListPojo operatedPojo) {
        // A null task or a blank maintainPlanId is ignored, and no loading is shown.
        if (operatedPojo == null || LbStrUtil.isBlank(operatedPojo.getMaintainPlanId())) {
            return;
        }

        // Loading is shown only when a request will actually be sent.
        if(mRootView != null){
            mRootView.showLoading();
        }

        // 请求更新任务状态
        mModel.updateTaskStatus(operatedPojo.getMaintainPlanId(), new HashMap<>(), new HashMap<>()).subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onOperateResult(operatedPojo, result), error -> onOperateError(error));
    }

    /**
     * The task passed to operateTask is captured by the lambda and handed back to the view on
     * success.
     */
    private void onOperateResult(MtTaskListPojo operatedPojo, AL_NormalPojoResult normalPojoResult)throws Exception  {
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        // 出错的提示信息
        if (normalPojoResult == null || !normalPojoResult.isSuccess()) {
            // Failure text prefers the server message and otherwise uses bl_error_operate.
            mRootView.showMessage(normalPojoResult == null || !LbStrUtil.isNotBlank(normalPojoResult.getMsg()) ? LbStrUtil.getResStr(R.string.bl_error_operate) : normalPojoResult.getMsg());
            return;
        }

        // 成功则通知页面该任务已处理,并发出相应的事件通知
        mRootView.onTaskChosen(operatedPojo);
        // The event is posted only after a successful update, after the view has been told about
        // the task.
        EventBus.getDefault().post(new BL_MessageEvent("90800"));
    }

    /**
     * Thrown errors hide loading and show converted status text; the view is not notified of the
     * task.
     */
    private void onOperateError(Throwable t) throws Exception{
        if(mRootView == null){
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    // 根据自身的任务列表数据处理一遍选择项的判断
    public void markChosenTasks(){
        // A null or empty choose map returns early, so existing choose flags are left unchanged
        // rather than reset to false.
        if(taskList == null || taskList.isEmpty() || mRootView == null || mRootView.getChooseMap() == null || mRootView.getChooseMap().isEmpty()){
            return;
        }

        for(MtTaskListPojo pojoTemp : taskList){
            if(pojoTemp == null || LbStrUtil.isBlank(pojoTemp.getMaintainPlanId())){
                continue;
            }
            // Uses containsKey, so a plan id mapped to null still counts as chosen, unlike the
            // get() != null test in the client and device presenters.
            pojoTemp.setChoose(mRootView.getChooseMap().containsKey(pojoTemp.getMaintainPlanId()));
        }
    }

    public void init() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears injected references on destroy; taskList and filterList are kept.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    AppManager appManager;
}
