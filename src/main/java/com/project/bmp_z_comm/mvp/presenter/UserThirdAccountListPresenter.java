package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.jess.arms.d.e_2;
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

@ActivityScope
public class UserThirdAccountListPresenter extends BasePresenter<UserThirdAccountModel, EditView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    c_2 imageLoader;
    @Inject
    d_2 appManager;

    @Inject
    List<LaUserThirdAccountPojo> thirdAccountList;

    @Inject
    public UserThirdAccountListPresenter(UserThirdAccountModel model, EditView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the current user's third-party accounts. Editing is switched on only by a successful
     * load.
     */
    public void loadThirdAccountList() {
        if (d_4 != null) {
            d_4.showLoading();
        }
        c.getUserThirdAccountList(AL_UserUtil.getInstance().getUserId())
                .subscribeOn(Schedulers.newThread())
                .compose(e_2.b(d_4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onThirdAccountListResult, this::onThirdAccountListError);
    }

    private void onThirdAccountListResult(AL_NormalPojoResult<List<LaUserThirdAccountPojo>> result) throws Exception {

        if (d_4 == null) {
            return;
        }
        d_4.hideLoading();
        if (result == null || !result.isSuccess()) {
            // Any failed response, null included, turns editing off until a later load succeeds.
            d_4.setEditable(false);
            d_4.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_getdata) : result.getMsg());
            return;
        }

        // The list is filled in place rather than replaced, so any other holder of the same
        // injected instance sees the new contents. A new list is made only when none was injected.
        if (thirdAccountList == null) {
            thirdAccountList = new ArrayList<>();
        }
        thirdAccountList.clear();
        List<LaUserThirdAccountPojo> listData = result.getData() == null ? new ArrayList<>() : result.getData();
        thirdAccountList.addAll(listData);

        d_4.setEditable(true);
    }

    private void onThirdAccountListError(Throwable throwable) throws Exception {
        if (d_4 == null) {
            return;
        }
        d_4.hideLoading();
        d_4.setEditable(false);
        d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    /**
     * The checks run in this order: object, user id, platform type, account, password. The first
     * blank one shows its message and returns before any loading or request starts.
     */
    public void saveThirdAccount(LaUserThirdAccountPojo bindPojo) {
        if (bindPojo == null) {
            if (d_4 != null) {
                d_4.showMessage("保存失败,对应对象信息为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getUserId())) {
            if (d_4 != null) {
                d_4.showMessage("保存失败,绑定的用户信息为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformType())) {
            if (d_4 != null) {
                d_4.showMessage("保存失败,第三方平台类型为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformAccount())) {
            if (d_4 != null) {
                d_4.showMessage("保存失败,第三方平台账号为空");
            }
            return;
        }
        if (LbStrUtil.isBlank(bindPojo.getThirdPlatformPwd())) {
            if (d_4 != null) {
                d_4.showMessage("保存失败,第三方平台密码为空");
            }
            return;
        }
        if (d_4 != null) {
            d_4.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        // The "id" key is sent only when an id is present; without one the request has no id key
        // at all. Role is not checked and goes as the output of toValidStr.
        if (LbStrUtil.isNotBlank(bindPojo.getId())) {
            params.put("id", bindPojo.getId());
        }
        params.put("userId", LbStrUtil.toValidStr(bindPojo.getUserId()));
        params.put("thirdPlatformType", LbStrUtil.toValidStr(bindPojo.getThirdPlatformType()));
        params.put("thirdPlatformAccount", LbStrUtil.toValidStr(bindPojo.getThirdPlatformAccount()));
        params.put("thirdPlatformPwd", LbStrUtil.toValidStr(bindPojo.getThirdPlatformPwd()));
        params.put("role", LbStrUtil.toValidStr(bindPojo.getRole()));
        c.queryThirdAccountBind(params)
                .subscribeOn(Schedulers.newThread())
                .compose(e_2.b(d_4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult, this::onSaveError);
    }

    private void onSaveResult(AL_NormalPojoResult result) throws Exception {
        if (d_4 == null) {
            return;
        }
        if (result == null || !result.isSuccess()) {
            d_4.hideLoading();
            d_4.showMessage(result == null || LbStrUtil.isBlank(result.getMsg()) ?
                    LbStrUtil.getResStr(R.string.bl_error_operate) : result.getMsg());
            return;
        }
        // On success the list is reloaded. loadThirdAccountList shows the loading again, and its
        // callbacks hide it.
        d_4.showEmptyPage();
        loadThirdAccountList();
    }

    private void onSaveError(Throwable throwable) throws Exception {
        d_4.hideLoading();
        d_4.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    @Override
    public void onDestroy() {
        // The injected references are dropped after the base cleanup, so the activity-scoped
        // presenter no longer holds them.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
