/*
 * Drives a screen for choosing tool items from a tool box, using one injected
 * ToolListChoosePagePojo as the page state that every request reads from and writes into. Each
 * public method shows loading and runs a model request off the main thread, bound to the view's
 * lifecycle. Results are parsed into the page state before the view is told to refresh, and
 * failures become a message on the view. Changing the box number reloads the item list with every
 * item pre-marked as chosen, and a successful submit closes the page.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ToolBoxModel;
import com.project.bmp_z_comm.contract.ReformView;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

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

/**
 * des: 工具列表选择Presenter
 */

@ActivityScope
public class ToolListChoosePresenter extends BasePresenter<ToolBoxModel, ReformView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state: it supplies the check log id, box number, owner type and edit flag for
     * requests, and holds the box-number and item lists the view shows.
     */
    @Inject
    ToolListChoosePagePojo toolListChoosePagePojo;

    @Inject
    public ToolListChoosePresenter(ToolBoxModel model, ReformView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the tool box numbers for the current user's tenant; the result is parsed by
     * parseToolBoxNumResult and then shown by onToolBoxNumFetched.
     */
    public void loadToolBoxNumList() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getToolItemNames(AL_UserUtil.getInstance().getTenantId())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(this::parseToolBoxNumResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onToolBoxNumFetched, this::onToolBoxNumError);
    }

    /**
     * Runs on the request thread and turns a successful response into the page's box-number list;
     * an unsuccessful one becomes an error that reaches onToolBoxNumError.
     */
    private ObservableSource<Boolean> parseToolBoxNumResult(AL_NormalPojoResult result) throws Exception {
        if (result != null && result.isSuccess()) {

            // The list is cleared and refilled in place, so a reload replaces the old numbers
            // rather than appending, and null data leaves the list empty.
            toolListChoosePagePojo.getToolBoxNumList().clear();
            toolListChoosePagePojo.getToolBoxNumList().addAll(result.getData() != null ? (Collection) result.getData() : new ArrayList());

            return Observable.just(true);
        } else {
            // Uses the server message when it is not blank, otherwise the generic load-failure
            // string resource.
            return Observable.error(new Throwable(LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg()));
        }
    }

    /**
     * The emitted flag carries no information; reaching this point means the box-number list has
     * already been filled.
     */
    private void onToolBoxNumFetched(Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showFollowList();
    }

    private void onToolBoxNumError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Loads the items of the current box for the current check log; isOpenChooseRefresh marks
     * every loaded item as chosen, which onUpdateResult uses after a box number change.
     */
    public void loadToolItemList(boolean isOpenChooseRefresh) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("ownerType", toolListChoosePagePojo.getOwnerType());
        // The edit flag is sent as text, so true becomes "1" and false becomes "0".
        params.put("isEdit", toolListChoosePagePojo.isEdit() ? "1" : "0");
        mModel.getToolItemList(toolListChoosePagePojo.getCheckLogId(), toolListChoosePagePojo.getToolBoxNum(), params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(r -> parseToolItemResult(isOpenChooseRefresh, r))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onToolItemFetched, this::onToolItemError);
    }

    /**
     * Replaces the item list in the page state with the response data, dropping null entries; an
     * unsuccessful response becomes an error for onToolItemError.
     */
    private ObservableSource<Boolean> parseToolItemResult(boolean isOpenChooseRefresh, AL_NormalPojoResult<List<LaToolItemPojo>> result) throws Exception {
        if (result != null && result.isSuccess()) {
            toolListChoosePagePojo.getToolItemNumList().clear();
            if (result.getData() != null) {
                for (LaToolItemPojo pojo : result.getData()) {
                    if (pojo == null) {
                        continue;
                    }
                    // With isOpenChooseRefresh false the chosen flag returned by the server is
                    // kept as it is.
                    if (isOpenChooseRefresh) {
                        pojo.setChoose(true);
                    }
                    toolListChoosePagePojo.getToolItemNumList().add(pojo);
                }
            }

            return Observable.just(true);
        } else {
            return Observable.error(new Throwable(LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg()));
        }
    }

    private void onToolItemFetched(Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.hideFollow();
    }

    private void onToolItemError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Sends the chosen item ids, serialized as a JSON body, for the current check log; the page
     * only closes if the response reports success.
     */
    public void submitToolItemChoose2(List<String> ids) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.submitToolItemChoose(LbStrUtil.toValidStr(toolListChoosePagePojo.getCheckLogId()), BL_NetUtil.objToJsonBody(ids))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
    }

    /**
     * A null or unsuccessful response keeps the page open and shows the server message or the
     * generic save-failure string; success closes the page with the back-navigation animation.
     */
    private void onSubmitSuccess(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_savedata) : result.getMsg());
            return;
        }

        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Asks the server to change the box number of the current check log; the new number is only
     * stored locally once the server accepts it.
     */
    public void updateToolBoxNum(String updateNum) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.updateToolBoxNumId(LbStrUtil.toValidStr(toolListChoosePagePojo.getCheckLogId())
                , LbStrUtil.toValidStr(updateNum))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> onUpdateResult(updateNum, res), this::onUpdateError);
    }

    /**
     * Loading is hidden here only on failure; on success it stays visible because loadToolItemList
     * shows it again and its own callbacks hide it.
     */
    private void onUpdateResult(String updateNum, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            mRootView.hideLoading();
            mRootView.showMessage(LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_savedata) : result.getMsg());
            return;
        }
        // Must run before the intent is built, because the result extra reads the box number back
        // from the page state.
        toolListChoosePagePojo.setToolBoxNum(updateNum);

        Intent intent = new Intent();
        intent.putExtra("bl_page_id", LbStrUtil.toValidStr(toolListChoosePagePojo.getCheckLogId()));
        intent.putExtra("bl_page_tag", LbStrUtil.toValidStr(toolListChoosePagePojo.getToolBoxNum()));
        // Hands the check log id and the new box number back to the calling activity as an OK
        // result.
        mRootView.getBindActivity().setResult(Activity.RESULT_OK, intent);

        // Reloads the items of the new box with every item marked as chosen.
        loadToolItemList(true);
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Drops the injected references on teardown; the page state and model are not cleared here.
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
