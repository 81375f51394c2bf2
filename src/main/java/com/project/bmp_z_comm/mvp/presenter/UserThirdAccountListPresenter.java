/*
 * Loads and saves the current user's third-party platform accounts. The account list is fetched
 * for the logged-in user and copied into an injected list that is refilled in place, and the
 * view's edit mode is turned on only when that load succeeds. Saving first checks the required
 * fields locally, then sends them as a parameter map, and on success clears the page and loads the
 * list again.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.UserThirdAccountModel;
import com.project.bmp_z_comm.contract.EditView;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the third-party account editing screen, using EditView to toggle editability and
 * show messages.
 */
@ActivityScope
public class UserThirdAccountListPresenter extends BasePresenter<UserThirdAccountModel, EditView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Holds the loaded accounts; onThirdAccountListResult clears and refills it rather than
     * replacing it, so any holder of this same instance sees the new rows.
     */
    @Inject
    List<LaUserThirdAccountPojo> thirdAccountList;

    @Inject
    public UserThirdAccountListPresenter(UserThirdAccountModel model, EditView rootView) {
        super(model, rootView);
    }

    public void loadThirdAccountList() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Requests the accounts bound to the logged-in user's id.
        mModel.getUserThirdAccountList(AL_UserUtil.getInstance().getUserId())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onThirdAccountListResult, this::onThirdAccountListError);
    }

    /**
     * Failure disables editing and shows the server message or the generic load-failure string;
     * success refills the list and enables editing.
     */
    private void onThirdAccountListResult(AL_NormalPojoResult<List<LaUserThirdAccountPojo>> result) throws Exception {

        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result == null || !result.isSuccess()) {
            mRootView.setEditable(false);
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
            return;
        }

        // Only when nothing was injected is a new list created; it then replaces the field for
        // later loads.
        if (thirdAccountList == null) {
            thirdAccountList = new ArrayList<>();
        }
        thirdAccountList.clear();
        // Null data is treated as no accounts, so the list ends up empty rather than unchanged.
        List<LaUserThirdAccountPojo> listData = result.getData() == null ? new ArrayList<>() : result.getData();
        thirdAccountList.addAll(listData);

        mRootView.setEditable(true);
    }

    private void onThirdAccountListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.setEditable(false);
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * Rejects the save before any request when the pojo, user id, platform type, account or
     * password is blank, checked in that order; each case shows its own fixed message, and only
     * the first failing check is reported.
     */
    public void saveThirdAccount(LaUserThirdAccountPojo bindPojo) {
        if (bindPojo == null) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,对应对象信息为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getUserId())) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,绑定的用户信息为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformType())) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,第三方平台类型为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformAccount())) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,第三方平台账号为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformPwd())) {
            if (mRootView != null) {
                mRootView.showMessage("保存失败,第三方平台密码为空");
            }
            return;
        }
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // The id is added only when non-blank, so a pojo without an id produces a map without that
        // key.
        if (LbStrUtil.isNotBlank(bindPojo.getId())) {
            params.put("id", bindPojo.getId());
        }
        params.put("userId", LbStrUtil.toValidStr(bindPojo.getUserId()));
        params.put("thirdPlatformType", LbStrUtil.toValidStr(bindPojo.getThirdPlatformType()));
        params.put("thirdPlatformAccount", LbStrUtil.toValidStr(bindPojo.getThirdPlatformAccount()));
        params.put("thirdPlatformPwd", LbStrUtil.toValidStr(bindPojo.getThirdPlatformPwd()));
        // Role is not validated above; a blank or missing role is sent as the string toValidStr
        // returns.
        params.put("role", LbStrUtil.toValidStr(bindPojo.getRole()));
        mModel.queryThirdAccountBind(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult, this::onSaveError);
    }

    /**
     * On success the page is cleared and the list reloaded; loading stays visible because
     * loadThirdAccountList shows it again and hides it in its own callbacks.
     */
    private void onSaveResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            mRootView.hideLoading();
            mRootView.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg());
            return;
        }
        mRootView.showEmptyPage();
        loadThirdAccountList();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
