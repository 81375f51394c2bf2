/*
 * Drives login, account switching, profile edits, version checks, basic-data initialisation and
 * APK download for one screen, pairing each CommonDataModel request with updates to the UpdateView
 * and to local stores. Each of the five login entry points (bean, password, WeChat code, WeChat
 * bind, user id) races its request against a delayed timeout item and keeps the first emission.
 * The chosen path then stores the user and tokens, wipes dictionary data when the tenant changes,
 * loads tenant, grid and menu data together, and runs checkVersion before the success callback
 * fires. State is shared through AL_UserUtil and AL_SpUtil keys such as access_token and
 * refresh_token, which later calls like refreshSubAccountToken read back. Basic-data sync compares
 * server table versions with local ones and refreshes only the dictionary and region tables.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CommonDataModel;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_z_comm.exception.LoginException;
import com.project.bmp_z_comm.pojo.WxBindPojo;
import com.project.bmp_z_comm.util.ApkVersionUtil;
import com.project.bmp_z_comm.util.BaiduFaceUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.AL_DBHelper;
import com.project.zz_applibrary.db.entity.AL_BasicDataTableVersionPojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_BasicDataTableVersionUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_LuaUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.db.util.LaMenuRoleUtil;
import com.project.zz_applibrary.db.util.LaTenantGridUtil;
import com.project.zz_applibrary.network.AL_ProgressUtil;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.config_progress.AL_ProgressListener;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.db.util.BL_SQLiteDBAssist;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbLogUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * Activity-scoped presenter. BasePresenter holds the view as mRootView and the model as mModel,
 * and nearly every result handler below returns early when mRootView is null, so a closed screen
 * silently drops late results.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<CommonDataModel, UpdateView> {
    /**
     * Injected collaborators; all four are set to null in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Constructor injection passes the model and view straight to BasePresenter, which exposes
     * them as mModel and mRootView.
     */
    @Inject
    public UserPresenter(CommonDataModel model, UpdateView rootView) {
        super(model, rootView);
    }

    //登入后保存数据并获取用户相关数据
    private ObservableSource saveLoginAndFetchInfo(AL_LoginBean bean) throws Exception{
        // Bean-login counterpart of saveLoginState: it validates the bean, stores the user and
        // tokens, and returns loadAllUserData, but writes neither current_userId nor
        // current_password. A null bean or a blank access token short-circuits to an error
        // observable before anything is stored.
        if (bean == null) {
            return LbRxUtil.errOb(R.string.bmp_get_user_info_error);
        }
        if (LbStrUtil.isBlank(bean.getAccessToken())) {
            return LbRxUtil.errOb("Token无效");
        }
        //先确定租户有没变化
        boolean isTenantChanged = false;
        // The previous user must be read before updateUserPojo replaces it; reading afterwards
        // would always compare the new tenant with itself.
        AL_UserPojo oldPojo = AL_UserUtil.getInstance().getUserPojo();
        AL_UserPojo pojo = new AL_UserPojo().init(bean);
        // The tenant counts as unchanged only when an old user exists with a non-blank tenant
        // equal to the new one. For example, old A and new A gives false, while no stored user, a
        // blank old tenant, or A versus B all give true.
        if (oldPojo != null && !LbStrUtil.isBlank(oldPojo.getTenantId())
                && oldPojo.getTenantId().equals(pojo.getTenantId())) {
            isTenantChanged = false;
        } else {
            isTenantChanged = true;
        }
        AL_UserUtil.getInstance().updateUserPojo(pojo);
        // The user id is concatenated with an empty string, so a null id would be stored as the
        // text null.
        AL_SpUtil.putString("current_id", bean.getUserId() + "");
        AL_SpUtil.putString("access_token", bean.getAccessToken());
        AL_SpUtil.putString("refresh_token", bean.getRefreshToken());
        if (isTenantChanged) {
            // On a tenant change the cached and stored dictionary entries and the basic_dict
            // version record are removed, so dictionary data from the previous tenant is not
            // served to the new one.
            AL_DictDataUtil.getInstance().clearCache();
            AL_DictDataUtil.getInstance().deleteAll();
            AL_BasicDataTableVersionUtil.getInstance().deleteByTableName("basic_dict");
        }
        return loadAllUserData();
    }

    //登录参数根据Bean保存
    public void loginByBean(AL_LoginBean bean,LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack) {
        // Races the real login against a 10-second timeout item. merge passes on whichever emits
        // first, and firstOrError keeps only that item and disposes the other. An error from the
        // login flow before the timeout fails the chain at once.
        Observable.merge(loginBeanFlow(bean),loginTimeout(10))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .flatMap(pojo -> {
                    // A non-successful result becomes an error. It uses the pojo's own throwable
                    // when it has one (the timeout item carries a LoginException 20200), and
                    // otherwise a LoginException 20100 with the generic login error text.
                    if (pojo == null || !pojo.isSuccess()) {
                        return Single.error(pojo.getThrowable() != null ? pojo.getThrowable() : new LoginException(20100, LbStrUtil.getResStr(R.string.bmp_login_error)));
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> checkVersionAfterBeanLogin(successCallBack,failCallBack,flag),
                        throwable -> {
                            // Errors from validation, the request, user-data loading or the
                            // timeout all arrive here unchanged. The success callback is never
                            // called directly; it runs only after checkVersion.
                            if (failCallBack != null) {
                                failCallBack.onAccept(throwable);
                            }
                        });
    }

    //Bean登录成功后检测版本
    private void checkVersionAfterBeanLogin(LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack,Boolean flag) throws Exception {
        // Tenant and account are read from AL_UserUtil, which the login flow has just updated, so
        // the version check uses the new user's identity. flag is always true here and is not
        // used.
        checkVersion(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), successCallBack, failCallBack);
    }


    //根据Bean登录
    private Observable<LbResultPojo> loginBeanFlow(AL_LoginBean bean) {
        // Wrapping the bean in an observable lets saving and loading run on a new thread inside
        // the lifecycle binding, like the network-based login flows.
        return Observable.just(bean)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> saveLoginAndFetchInfo(pojo));
    }

    //账号密码登录
    public void loginByPassword(Map<String,String> body,LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack) {
        // Same race-and-check structure as loginByBean, but the first step is the password
        // request. Errors are also re-mapped before reaching failCallBack.
        Observable.merge(loginByPasswordObservable(body),loginTimeout(10))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return Single.error(pojo.getThrowable() != null ? pojo.getThrowable() : new LoginException(20100, LbStrUtil.getResStr(R.string.bmp_login_error)));
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> checkVersionAfterPasswordLogin(successCallBack,failCallBack,flag),
                        throwable -> {
                            // The message comes from BL_NetErrorMsg.convertStatusCode. It becomes
                            // a LoginException 20301 only when it is non-blank and contains both
                            // 新设备 and 登录. Every other case, a blank message included, becomes a
                            // plain Throwable carrying that text.
                            String errMsg = BL_NetErrorMsg.convertStatusCode(throwable);
                            Throwable mThrowable = null;
                            if (!LbStrUtil.isNotBlank(errMsg) || (!errMsg.contains("新设备") || !errMsg.contains("登录"))) {
                                mThrowable = new Throwable(errMsg);
                            } else {
                                mThrowable = new LoginException(20301,errMsg);
                            }
                            if (failCallBack != null) {
                                failCallBack.onAccept(mThrowable);
                            }
                        });
    }

    //账号密码登录成功后检测版本
    private void checkVersionAfterPasswordLogin(LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack,Boolean flag) throws Exception {
        // Same post-login hook as the other paths: checkVersion with the freshly stored tenant and
        // account.
        checkVersion(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), successCallBack, failCallBack);
    }

    //账号密码登录
    private Observable<LbResultPojo> loginByPasswordObservable(Map<String, String> params) {
        // Form-encodes the params for the password endpoint. The original params travel with the
        // result into handleLoginResult so the typed account and password can be stored.
        return mModel.loginByPassWord(BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> handleLoginResult(params,pojo));
    }

    //处理登录
    private ObservableSource handleLoginResult(Map<String, String> params,AL_NormalPojoResult pojo) throws Exception {
        // A failed result turns into an error observable, using the server message when present. A
        // successful one must carry an AL_LoginBean with a non-blank access token before any state
        // is saved.
        if (pojo == null || !pojo.isSuccess()) {
            return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_user_info_error));
        } else {
            AL_LoginBean bean = (AL_LoginBean) pojo.getData();
            if (bean == null) {
                return LbRxUtil.errOb(R.string.bmp_get_user_info_error);
            }
            if (LbStrUtil.isBlank(bean.getAccessToken())) {
                return LbRxUtil.errOb("Token无效");
            }
            // saveLoginState must run before loadAllUserData because the loaders read the tenant
            // and user ids from AL_UserUtil.
            saveLoginState(bean,params);
            return loadAllUserData();
        }
    }

    //保存登录状态
    private void saveLoginState(AL_LoginBean bean,Map<String,String> params) {
        // Shared by the password, WeChat and user-id logins. A null bean leaves all stored state
        // untouched, and a null params map is treated as empty.
        if (bean == null) {
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        //先确定租户有没变化
        boolean isTenantChanged = false;
        // Uses the same tenant-change rule as saveLoginAndFetchInfo, and likewise reads the old
        // user before it is replaced.
        AL_UserPojo oldPojo = AL_UserUtil.getInstance().getUserPojo();
        AL_UserPojo pojo = new AL_UserPojo().init(bean);
        if (oldPojo != null && !LbStrUtil.isBlank(oldPojo.getTenantId())
                && oldPojo.getTenantId().equals(pojo.getTenantId())) {
            isTenantChanged = false;
        } else {
            isTenantChanged = true;
        }
        AL_UserUtil.getInstance().updateUserPojo(pojo);
        AL_SpUtil.putString("current_id", bean.getUserId() + "");
        AL_SpUtil.putString("access_token", bean.getAccessToken());
        AL_SpUtil.putString("refresh_token", bean.getRefreshToken());
        // current_userId prefers the account the user typed and falls back to the bean's account;
        // if both are blank the previous value stays. For a WeChat login the params hold only
        // code, state and authAccount, so the bean's account is used.
        if (params.containsKey("account") && LbStrUtil.isNotBlank(params.get("account"))) {
            AL_SpUtil.putString("current_userId", params.get("account"));
        } else if (LbStrUtil.isNotBlank(bean.getAccount())){
            AL_SpUtil.putString("current_userId", bean.getAccount());
        }
        // current_password is always overwritten: with the supplied password when the key exists,
        // otherwise with an empty string. A login whose params lack a password key, such as the
        // WeChat one, therefore clears any password saved earlier.
        AL_SpUtil.putString("current_password", params.containsKey("password") ? LbStrUtil.toValidStr(params.get("password")) : "");
        if (isTenantChanged) {
            AL_DictDataUtil.getInstance().clearCache();
            AL_DictDataUtil.getInstance().deleteAll();
            AL_BasicDataTableVersionUtil.getInstance().deleteByTableName("basic_dict");
        }
    }

    //加载所有的用户相关数据
    private Observable<LbResultPojo> loadAllUserData() {
        // On a rooted device the chain stops here unless the stored user allows it, before any
        // network request is made.
        if (BL_AppUtil.hasRootPrivilege() && !AL_UserUtil.getInstance().isCanLoginRoot()) {
            return LbRxUtil.errOb("不允许在已ROOT的设备上使用");
        }
        // The tenant, grid and menu loaders are combined by BL_NetUtil.zipRequestList into one
        // Boolean. That Boolean is wrapped in an LbResultPojo so the login chain can apply its
        // isSuccess check; an error in any loader fails the whole login.
        List<Observable<Boolean>> flowList = new ArrayList<>();
        flowList.add(loadTenantInfo());
        flowList.add(loadGridConfig());
        flowList.add(loadMenuList());
        return BL_NetUtil.zipRequestList(flowList)
                .map(pojo -> new LbResultPojo<>(pojo.booleanValue()));
    }

    //加载租户信息
    private Observable<Boolean> loadTenantInfo() {
        // The tenant id is checked for blankness before any request, so a missing tenant fails
        // locally with a specific message.
        String tenantId = LbStrUtil.toValidStr(AL_UserUtil.getInstance().getTenantId());
        if (LbStrUtil.isBlank(tenantId)) {
            return LbRxUtil.errOb("获取租户信息失败,租户ID为空");
        }
        return mModel.getTenantInfo(tenantId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_tenant_info_error));
                    } else {
                        if (pojo.getData() == null) {
                            return LbRxUtil.errOb(R.string.bmp_get_tenant_info_error);
                        } else {
                            // The stored tenant is cleared and replaced only after a successful,
                            // non-null response; a failed request never touches it.
                            AL_TenantUtil.getInstance().clearTenantPojo();
                            AL_TenantUtil.getInstance().updateTenantPojo(pojo.getData());
                            return Observable.just(true);
                        }
                    }
                });
    }

    //加载并保存配置信息
    private Observable<Boolean> loadGridConfig() {
        // Grid config is cleared for this tenant and replaced only after a successful response,
        // mirroring loadTenantInfo.
        String tenantId = LbStrUtil.toValidStr(AL_UserUtil.getInstance().getTenantId());
        if (LbStrUtil.isBlank(tenantId)) {
            return LbRxUtil.errOb("获取配置信息失败,租户ID为空");
        }
        return mModel.getTenantGridList(tenantId)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_grid_info_error));
                    } else {
                        LaTenantGridUtil.getInstance().clearTenantGrid(tenantId);
                        LaTenantGridUtil.getInstance().saveTenantGridList(pojo.getData());
                        return Observable.just(true);
                    }
                });
    }

    //加载并保存用户权限下的菜单信息
    private Observable<Boolean> loadMenuList() {
        // A stored user id is required, but the request itself sends only the fixed value
        // checkDocMng. The id is used only to clear and save this user's menu rows locally.
        String userId = LbStrUtil.toValidStr(AL_UserUtil.getInstance().getUserId());
        if (LbStrUtil.isBlank(userId)) {
            return LbRxUtil.errOb("获取菜单信息失败,用户ID为空");
        }
        return mModel.getMenuList("checkDocMng")
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_menu_info_error));
                    } else {
                        LaMenuRoleUtil.getInstance().clearMenu(userId);
                        LaMenuRoleUtil.getInstance().saveMenuList(userId,pojo.getData());
                        return Observable.just(true);
                    }
                });
    }



    //微信登录
    public void loginByWx2(WxBindPojo bindPojo, String authAccount,LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack) {
        // Same 10-second race as the other login entry points. Validation failures from
        // wxLoginObservable arrive here as immediate errors, without any request.
        Observable.merge(wxLoginObservable(bindPojo,authAccount),loginTimeout(10))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return Single.error(pojo.getThrowable() != null ? pojo.getThrowable() : new LoginException(20100, LbStrUtil.getResStr(R.string.bmp_login_error)));
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> checkVersionAfterWxLogin(successCallBack,failCallBack,flag),
                        throwable -> {
                            if (failCallBack != null) {
                                failCallBack.onAccept(throwable);
                            }
                        });
    }

    //微信登录成功后检测版本
    private void checkVersionAfterWxLogin(LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack,Boolean flag) throws Exception {
        // Same post-login version check as the other login paths.
        checkVersion(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), successCallBack, failCallBack);
    }


    //微信登录
    private Observable<LbResultPojo> wxLoginObservable(WxBindPojo bindPojo, String authAccount) {
        // A null pojo, a blank code or a blank state each yield the same error without sending a
        // request.
        if (bindPojo == null) {
            return LbRxUtil.errOb("微信用户相关信息为空");
        }
        if (LbStrUtil.isBlank(bindPojo.getWxCode())) {
            return LbRxUtil.errOb("微信用户相关信息为空");
        }
        if (LbStrUtil.isBlank(bindPojo.getWxState())) {
            return LbRxUtil.errOb("微信用户相关信息为空");
        }
        // code and state are always sent, and authAccount only when non-blank. The same map is
        // later passed to saveLoginState, which finds no account or password key in it.
        Map<String,String> params = new HashMap<>();
        params.put("code",bindPojo.getWxCode());
        params.put("state",bindPojo.getWxState());
        if (LbStrUtil.isNotBlank(authAccount)) {
            params.put("authAccount",authAccount);
        }
        // Unlike the password login, this request body is JSON-encoded.
        return mModel.loginByWx(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> handleWxLoginResult(authAccount,params,pojo));
    }

    //处理微信登录结果
    private ObservableSource handleWxLoginResult(String authAccount,Map<String, String> params,AL_NormalPojoResult pojo) throws Exception {
        // Same validation as handleLoginResult, plus an account match before anything is stored.
        if (pojo == null || !pojo.isSuccess()) {
            return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_user_info_error));
        } else {
            AL_LoginBean bean = (AL_LoginBean) pojo.getData();
            if (bean == null) {
                return LbRxUtil.errOb(R.string.bmp_get_user_info_error);
            }
            if (LbStrUtil.isBlank(bean.getAccessToken())) {
                return LbRxUtil.errOb("Token无效");
            }
            //是否匹配微信对应账号
            boolean isAccountMatch = false;
            if (LbStrUtil.isNotBlank(authAccount) && !authAccount.equals(((AL_LoginBean) pojo.getData()).getAccount())) {
                isAccountMatch = false;
            } else {
                isAccountMatch = true;
            }
            if (!isAccountMatch) {
                return LbRxUtil.errOb("微信绑定用户与指定用户不匹配");
            }
            saveLoginState(bean,params);
            return loadAllUserData();
        }
    }

    //微信绑定登录
    public void loginByWxBind(WxBindPojo bindPojo,String account,LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack) {
        // Structured like loginByWx2. The fallback error differs: it is a LoginException built
        // from the message alone, with no numeric code.
        Observable.merge(wxBindObservable(bindPojo,account),loginTimeout(10))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return Single.error(pojo.getThrowable() != null ? pojo.getThrowable() : new LoginException(LbStrUtil.getResStr(R.string.bmp_login_error)));
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> checkVersionAfterWxBind(successCallBack,failCallBack,flag),
                        throwable -> {
                            if (failCallBack != null) {
                                failCallBack.onAccept(throwable);
                            }
                        });
    }

    //微信绑定登录成功后检测版本
    private void checkVersionAfterWxBind(LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack,Boolean flag) throws Exception {
        // Same post-login version check as the other login paths.
        checkVersion(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), successCallBack, failCallBack);
    }


    /**
     * The bind request comes from BaiduFaceUtil and already yields an AL_LoginBean. The handler
     * therefore has no AL_NormalPojoResult success check, unlike the other login flows.
     */
    private Observable<LbResultPojo> wxBindObservable(WxBindPojo bindPojo,String account) {
        return BaiduFaceUtil.getInstance().getWxBindRequest(bindPojo,account)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo ->handleWxBindLogin(bindPojo,pojo));
    }

    //保存微信绑定登录数据并获取所有数据
    private ObservableSource handleWxBindLogin(WxBindPojo bindPojo, AL_LoginBean pojo) throws Exception {
        // The bind-success event is posted before the bean is validated, so listeners hear it even
        // when the login then fails for a null bean or blank token.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_BIND_SUC));
        if (pojo == null) {
            return LbRxUtil.errOb("获取用户信息失败");
        }
        if (LbStrUtil.isBlank(pojo.getAccessToken())) {
            return LbRxUtil.errOb("Token无效");
        }
        //先确定租户有没变化
        boolean isTenantChanged = false;
        AL_UserPojo oldPojo = AL_UserUtil.getInstance().getUserPojo();
        AL_UserPojo newUserPojo = new AL_UserPojo().init(pojo);
        if (oldPojo != null && !LbStrUtil.isBlank(oldPojo.getTenantId())
                && oldPojo.getTenantId().equals(newUserPojo.getTenantId())) {
            isTenantChanged = false;
        } else {
            isTenantChanged = true;
        }
        AL_UserUtil.getInstance().updateUserPojo(newUserPojo);
        AL_SpUtil.putString("current_id", pojo.getUserId() + "");
        AL_SpUtil.putString("access_token", pojo.getAccessToken());
        AL_SpUtil.putString("refresh_token", pojo.getRefreshToken());
        // current_userId comes from the bind form's account when present, otherwise from the bean.
        // current_password takes the form's password, or an empty string when none was entered.
        if (LbStrUtil.isNotBlank(bindPojo.getAccount())) {
            AL_SpUtil.putString("current_userId", bindPojo.getAccount());
        } else if (LbStrUtil.isNotBlank(pojo.getAccount())) {
            AL_SpUtil.putString("current_userId", pojo.getAccount());
        }
        AL_SpUtil.putString("current_password", LbStrUtil.isNotBlank(bindPojo.getPwd()) ? bindPojo.getPwd() : "");
        // Same tenant-change cleanup as the other login paths, applied after the new user is
        // stored.
        if (isTenantChanged) {
            AL_DictDataUtil.getInstance().clearCache();
            AL_DictDataUtil.getInstance().deleteAll();
            AL_BasicDataTableVersionUtil.getInstance().deleteByTableName("basic_dict");
        }
        return loadAllUserData();
    }


    //用户id登录
    public void loginByUserId2(Map<String,String> body,LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack) {
        // Same race-and-check structure as loginByBean, driven by the user-id login request.
        Observable.merge(loginByUserIdObservable(body),loginTimeout(10))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return Single.error(pojo.getThrowable() != null ? pojo.getThrowable() : new LoginException(20100, LbStrUtil.getResStr(R.string.bmp_login_error)));
                    } else {
                        return Single.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> checkVersionAfterUserIdLogin(successCallBack,failCallBack,flag),
                        throwable -> {
                            if (failCallBack != null) {
                                failCallBack.onAccept(throwable);
                            }
                        });
    }

    //用户id登录成功后检测版本
    private void checkVersionAfterUserIdLogin(LbConsumer<Boolean> successCallBack,LbConsumer<Throwable> failCallBack,Boolean flag) throws Exception {
        // Same post-login version check as the other login paths.
        checkVersion(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), successCallBack, failCallBack);
    }

   //根据userId登录
    private Observable<LbResultPojo> loginByUserIdObservable(Map<String, String> params) {
        // The user-id login body is JSON-encoded, and the params go with the result so
        // saveLoginState can store any account or password they contain.
        return mModel.loginByUserId(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> handleUserIdLoginResult(params,pojo));
    }

    //处理根据用户id登录结果
    private ObservableSource handleUserIdLoginResult(Map<String, String> params,AL_NormalPojoResult pojo) throws Exception {
        // Identical checks to handleLoginResult: a failed result, a null bean or a blank token
        // each end the login before anything is saved.
        if (pojo == null || !pojo.isSuccess()) {
            return LbRxUtil.errOb(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_get_user_info_error));
        } else {
            AL_LoginBean bean = (AL_LoginBean) pojo.getData();
            if (bean == null) {
                return LbRxUtil.errOb(R.string.bmp_get_user_info_error);
            }
            if (LbStrUtil.isBlank(bean.getAccessToken())) {
                return LbRxUtil.errOb("Token无效");
            }
            saveLoginState(bean,params);
            return loadAllUserData();
        }
    }


    //登录超时
    private Observable<LbResultPojo> loginTimeout(int delaySeconds) {
        // Emits a single LbResultPojo carrying a LoginException 20200 after delaySeconds and never
        // errors, so merged chains see it as an ordinary item that loses to any earlier emission.
        // Login paths wait 10 seconds; checkVersion waits 5.
        return Observable.just(new LbResultPojo(new LoginException(20200,
                "登陆超时")))
                .subscribeOn(Schedulers.newThread())
                .delay(delaySeconds, TimeUnit.SECONDS);
    }

    //刷新子账户的token => 登录子账号
    public void refreshSubAccountToken(String accountId) {
        // Reuses the password-login endpoint with a refresh_token grant, the refresh token stored
        // by the last login and the chosen sub-account id. The response is not saved here; it is
        // handed to a fresh LoginActivity.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("grantType", "refresh_token");
        params.put("refreshToken", AL_SpUtil.getString("refresh_token"));
        params.put("subAccountId",LbStrUtil.toValidStr(accountId));
        mModel.loginByPassWord(BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> {
                    // Runs on the main thread because of observeOn, so the handler can touch the
                    // view directly.
                    handleSubAccountResult(pojo);
                }, throwable -> {
                    onSubAccountError(throwable);
                });
    }

    //处理登录子账户的数据
    private void handleSubAccountResult(AL_NormalPojoResult pojo) throws Exception {
        // Returning early when the view is gone also skips hideLoading and navigation.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            // CLEAR_TASK together with NEW_TASK replaces the whole task with LoginActivity. It
            // receives AUTO_LOGIN true and, when present, the response data under bl_page_pojo,
            // and ClientUtil.clearConnect runs just before the start.
            Intent intent = new Intent(mRootView.getBindActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("AUTO_LOGIN",true);
            if (pojo.getData() != null) {
                intent.putExtra("bl_page_pojo",(Serializable)pojo.getData());
            }
            ClientUtil.clearConnect();
            mRootView.getBindActivity().startActivity(intent);
        }
    }

    //发送请求失败
    private void onSubAccountError(Throwable throwable) throws Exception {
        // Request failures are shown through BL_NetErrorMsg.convertStatusCode after the loading
        // state is cleared.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }





    //刷新身份账户的token => 通过identityId登录
    public void refreshIdentityToken(String identityId) {
        // Same refresh flow as refreshSubAccountToken, but it sends identityId, plus mainAccountId
        // when the stored user has a non-blank one.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("grantType", "refresh_token");
        params.put("refreshToken", AL_SpUtil.getString("refresh_token"));
        params.put("identityId",LbStrUtil.toValidStr(identityId));
        // getUserPojo is dereferenced directly, so a user must already be stored when this is
        // called.
        if (LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getUserPojo().getMainAccountId())) {
            params.put("mainAccountId",AL_UserUtil.getInstance().getUserPojo().getMainAccountId());
        }
        mModel.loginByPassWord(BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> {
                    handleIdentitySwitchResult(pojo);
                }, throwable -> {
                    onIdentitySwitchError(throwable);
                });
    }

    //处理切换身份的数据
    private void handleIdentitySwitchResult(AL_NormalPojoResult pojo) throws Exception {
        // Handles an identity switch exactly as handleSubAccountResult handles a sub-account
        // switch: on success the task is rebuilt around LoginActivity with auto-login set.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            Intent intent = new Intent(mRootView.getBindActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("AUTO_LOGIN",true);
            if (pojo.getData() != null) {
                intent.putExtra("bl_page_pojo",(Serializable)pojo.getData());
            }
            ClientUtil.clearConnect();
            mRootView.getBindActivity().startActivity(intent);
        }
    }

    //发送请求失败
    private void onIdentitySwitchError(Throwable throwable) throws Exception {
        // Same error display as onSubAccountError.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //分享日志
    public void shareLog() {
        // The log directory is zipped on the io scheduler, and the returned path is checked on the
        // main thread.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(flag -> Observable.just(LbLogUtil.zipLogDir()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> {
                    shareZippedLog(pojo);
                }, throwable -> {
                    onShareLogError(throwable);
                });
    }

    //处理压缩好的日志文件
    private void shareZippedLog(String filePath) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // A path to a missing file or to a directory both produce the failure message instead of
        // the confirmation dialog.
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            //File文件不存在
            mRootView.showMessage("分享失败!未找到对应的文件!");
        } else {
            //分享文件
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "确认分享日志(手机APP)?", data -> shareLogFile(file, data));
        }
    }

    //分享日志文件
    private void shareLogFile(File file, Object obj) {
        // The dialog's result object is ignored; confirming simply shares the zip through
        // AL_FileUtil.
        AL_FileUtil.shareFile(mRootView.getBindActivity(),file);
    }


    //分享日志文件错误
    private void onShareLogError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Shows the exception's own message when it has one, otherwise a generic share-failure
        // text.
        mRootView.showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "分享失败!");
    }

    //加载子账户列表
    public void loadChildAccounts() {
        // Shows loading and fetches the sub-account list; success and failure both clear the
        // loading state in their handlers.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getChildAccountList()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onChildAccountsLoaded(pojo),
                        throwable -> onChildAccountsError(throwable));
    }

    //加载子账户列表结果
    private void onChildAccountsLoaded(AL_NormalPojoResult pojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            // A list of zero or one entry counts as having no sub-accounts, so a one-element list
            // shows 暂无子账号. Only two or more entries reach showAccountList.
            if (pojo.getData() == null || ((List)pojo.getData()).size() <= 1) {
                mRootView.showMessage("暂无子账号");
            } else {
                mRootView.showAccountList((List)pojo.getData());
            }
        }
    }

    //加载子账户异常
    private void onChildAccountsError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //加载身份列表
    public void loadIdentities() {
        // Same pattern as loadChildAccounts, for the identity list.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.getIdentityList()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onIdentitiesLoaded(pojo),
                        throwable -> onIdentitiesError(throwable));
    }

    //加载身份列表结果
    private void onIdentitiesLoaded(AL_NormalPojoResult pojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        } else {
            // As with sub-accounts, at least two identities are needed before showIdentityList is
            // called.
            if (pojo.getData() == null || ((List)pojo.getData()).size() <= 1) {
                mRootView.showMessage("暂无其它身份");
            } else {
                mRootView.showIdentityList((List)pojo.getData());
            }
        }
    }

    //加载身份异常
    private void onIdentitiesError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //提交用户信息编辑
    public void submitUserInfo(Map<String,String> params) {
        // The profile edit is sent as a JSON body, and the same params are reused afterwards to
        // update the local user.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        mModel.submitUserInfoEdit(BL_NetUtil.mapToJsonBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onUserInfoEdited(params,pojo),
                        throwable -> onUserInfoEditError(throwable));
    }

    //用户信息编辑完成
    private void onUserInfoEdited(Map<String,String> params,AL_NormalPojoResult pojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        } else {
            //更新本地信息
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();
            // Only non-blank name, phone and email values overwrite the stored user, so a field
            // sent blank keeps its old local value. Nothing is written when no user is stored.
            if (userPojo != null) {
                if (params != null && params.containsKey("name") && LbStrUtil.isNotBlank(params.get("name"))) {
                    userPojo.setName(params.get("name"));
                }
                if (params != null && params.containsKey("phone") && LbStrUtil.isNotBlank(params.get("phone"))) {
                    userPojo.setPhone(params.get("phone"));
                }
                if (params != null && params.containsKey("email") && LbStrUtil.isNotBlank(params.get("email"))) {
                    userPojo.setEmail(params.get("email"));
                }
                AL_UserUtil.getInstance().updateUserPojo(userPojo);
            }
            // The update event is posted after the local user has been saved, so subscribers read
            // the new values. The screen then closes with the back animation.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_USERINFO_UPDATE));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    //用户信息编辑异常
    private void onUserInfoEditError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //密码修改
    public void submitPassword(Map<String,String> params) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // Unlike the profile edit, the password change is form-encoded.
        mModel.submitUserPasswordEdit(BL_NetUtil.mapToFormBody(params))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> onPasswordEdited(params,pojo),
                        throwable -> onPasswordEditError(throwable));
    }

    //密码修改完成
    private void onPasswordEdited(Map<String,String> params,AL_NormalPojoResult pojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(pojo != null && LbStrUtil.isNotBlank(pojo.getMsg()) ?
                    pojo.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        } else {
            //更新本地信息
            if (params != null && params.containsKey("newPassword") && LbStrUtil.isNotBlank(params.get("newPassword"))) {
                AL_SpUtil.putString("current_password", params.get("newPassword"));
            }
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_USERINFO_UPDATE));
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    //密码修改异常
    private void onPasswordEditError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    //检测最新版本(登录判断)
    public void checkVersion(String tenantId,String account,LbConsumer<Boolean> callBack,LbConsumer<Throwable> failCallBack) {
        // Races the version request against a 5-second timeout item and takes the first emission.
        // Any emitted item, the timeout included, reports success through callBack.
        Observable.merge(ApkVersionUtil.getNewestVersionLoginCheckRequestMobile(tenantId,account),loginTimeout(5))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo ->{
                    if (callBack != null) {
                        callBack.onAccept(true);
                    }
                },throwable -> {
                    // Only a LoginException with code 20300 whose data is an AL_VersionInfoPojo
                    // reaches failCallBack. Any other error, such as a network failure, still
                    // reports success, so a failing or slow version check never blocks login.
                    if (throwable != null && throwable instanceof LoginException && ((LoginException)throwable).getErrorCode() == 20300 && ((LoginException)throwable).getData() != null && ((LoginException)throwable).getData() instanceof AL_VersionInfoPojo) {
                        if (failCallBack != null) {
                            failCallBack.onAccept(throwable);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onAccept(true);
                        }
                    }
                });
    }

    //检测最新版本
    public void checkNewestVersion() {
        // Uses the callback form of ApkVersionUtil, with the stored tenant and account. Both
        // callbacks clear the loading state.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        ApkVersionUtil.getNewestVersionInfoMobile(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), false,pojo -> onVersionChecked(pojo), throwable -> onVersionCheckError(throwable));
    }

    //检测最新版本完成
    private void onVersionChecked(AL_VersionInfoPojo pojo) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // A null pojo is treated as no newer version.
        if (pojo != null) {
            //有新版本
            mRootView.showUpdateInfo(pojo);
        } else {
            //没有新版本
            mRootView.showMessage("当前版本已是最新版本!");
        }
    }

    //检测最新版本失败
    private void onVersionCheckError(Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    //初始化基础数据
    public void initBasicData() {
        // Full reset: wipes local files and tables on an io thread, then reloads Lua, grid and
        // menu data. The combined Boolean picks the success or failure message.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(flag -> resetLocalData(flag))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> onInitBasicDataResult(flag),
                        throwable -> onInitBasicDataError(throwable));
    }

    //初始化本地数据
    private ObservableSource<Boolean> resetLocalData(Boolean aBoolean) throws Exception {
        //清空缓存的数据字典
        AL_DictDataUtil.getInstance().clearCache();
        //删除文件目录
        AL_AppUtil.deleteDir("/dtwb");
        // Both the /dtwb directory and the application cache directory are deleted before the
        // tables are rebuilt.
        AL_FileUtil.deleteDir(BL_Application.getApplication().getApplicationContext().getCacheDir());
        //重建所有表
        SQLiteOpenHelper mOpenHelper = new AL_DBHelper(BL_Application.getApplication().getApplicationContext());
        // Each class in AL_DBHelper.clazz is dropped and created again, emptying all listed tables
        // before the fetches below refill them. getWritableDatabase on one SQLiteOpenHelper
        // returns the same open database on each call.
        for (int i = 0;i < AL_DBHelper.clazz.length;i++) {
            Class cls = AL_DBHelper.clazz[i];
            //删除表格
            BL_SQLiteDBAssist.dropTable(mOpenHelper.getWritableDatabase(),cls);
            //新建表格
            BL_SQLiteDBAssist.createTable(mOpenHelper.getWritableDatabase(), cls);
        }
        // The helper is closed once the schema work is done and before any network flow is built.
        mOpenHelper.close();
        // The Lua flow's LbResultPojo is reduced to a Boolean (non-null and successful) so it can
        // be zipped with the Boolean grid and menu loaders. If any of the three errors, the whole
        // zip errors.
        List<Observable<Boolean>> flowList = new ArrayList<>();
        //加载Lua及基础数据
        flowList.add(fetchLuaTenantFlow().toObservable().map(pojo -> pojo != null && pojo.isSuccess()));
        //加载并保存配置信息
        flowList.add(loadGridConfig());
        //加载并保存用户权限下的菜单信息
        flowList.add(loadMenuList());
        return BL_NetUtil.zipRequestList(flowList);
    }

    //加载Lua及基础数据
    private Flowable<LbResultPojo> fetchLuaTenantFlow() {
        // Sends fixed values 1 and 999 for current and size, and the tenant id as bindScene. The
        // chain then saves the Lua records, fetches table versions, syncs outdated tables, and
        // ends as an LbResultPojo of the sync Boolean.
        Map<String,String> params = new HashMap<>();
        params.put("current","1");
        params.put("size","999");
        params.put("bindScene", AL_UserUtil.getInstance().getTenantId());
        return mModel.getLuaTenantData(params)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> saveLuaAndFetchDicts(pojo))
                .flatMap(pojo -> syncOutdatedTables(pojo))
                .map(sync -> new LbResultPojo(sync.booleanValue()));
    }

    //保存Lua并获取表版本数据
    private Publisher<? extends AL_NormalPojoResult> saveLuaAndFetchDicts(AL_NormalPojoResult pojo) throws Exception{
        // Lua records are replaced only for a successful response with data. Existing rows for
        // scene tent and this tenant are deleted, every non-null record is tagged with scene tent,
        // and the list is saved; an empty record list still deletes the old rows.
        if (pojo != null && pojo.isSuccess() && pojo.getData() != null) {
            //根据当前的场景删除
            AL_LuaUtil.getInstance().deleteLuaList("tent",AL_UserUtil.getInstance().getTenantId());
            if (((AL_NormalListResult) pojo.getData()).getRecords() != null && !((AL_NormalListResult) pojo.getData()).getRecords().isEmpty()) {
                for (AL_LuaPojo bfLuaPojo:(List<AL_LuaPojo>)((AL_NormalListResult) pojo.getData()).getRecords()) {
                    if (bfLuaPojo == null) {
                        continue;
                    }
                    bfLuaPojo.setScene("tent");
                }
                AL_LuaUtil.getInstance().saveLuaList(((AL_NormalListResult) pojo.getData()).getRecords());
            }
        }
        // The table-version request runs whether or not the Lua response succeeded, so a failed
        // Lua fetch does not stop the basic-data sync.
        return mModel.getBasicDataVersions(new HashMap<>())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    //同步过期的表格数据 不同的表要做不同的处理
    private Publisher<Boolean> syncOutdatedTables(AL_NormalPojoResult pojo) throws Exception{
        // A failed version response fails the flow. Otherwise one sync flow is collected per
        // outdated table and all are combined by zipRequestListFlowable.
        if (pojo == null || !pojo.isSuccess()) {
            return LbRxUtil.errFlow(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_basicdata_init_error));
        } else {
            Map<String,Flowable<Boolean>> flowHashMap = new HashMap<>();
            //判断哪些表的数据需要更新
            if (pojo.getData() != null && !((List) pojo.getData()).isEmpty()) {
                for (AL_BasicDataTableVersionPojo itemPojo:(List<AL_BasicDataTableVersionPojo>) pojo.getData()) {
                    if (itemPojo == null || LbStrUtil.isBlank(itemPojo.getTableName())) {
                        continue;
                    }
                    //判断表是否存在以及版本号是否更新(否则不做同步处理)
                    int version = AL_BasicDataTableVersionUtil.getInstance().getBasicDataTableVersion(itemPojo.getTableName(), itemPojo.getTenantId());
                    // A table is skipped only when its local version is non-negative and at least
                    // the server version. Local 3 vs server 3 skips, local 3 vs server 4 syncs,
                    // and a negative local version always syncs.
                    if (version >= 0 && version >= itemPojo.getVersion()) {
                        continue;
                    }
                    //处理数据字典
                    if (itemPojo.getTableName().equals("basic_dict")) {
                        flowHashMap.put(itemPojo.getTableName(),syncDictData(itemPojo));
                        continue;
                    }
                    //处理行政区划
                    if (itemPojo.getTableName().equals("basic_region")) {
                        flowHashMap.put(itemPojo.getTableName(),syncRegionData(itemPojo));
                        continue;
                    }
                }
            }
            return BL_NetUtil.zipRequestListFlowable(flowHashMap.values());
        }
    }

    /**
     * Replaces all dictionary rows with the server list and records the new version only when
     * addDictDataList reports success. An empty or null list leaves local rows and version
     * untouched yet still yields true, so the table stays outdated at the next comparison.
     */
    private Flowable<Boolean> syncDictData(AL_BasicDataTableVersionPojo tableVersionPojo) {
        return mModel.getDictData(new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return LbRxUtil.errFlow(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_basicdata_init_error));
                    }else {
                        if (pojo.getData() == null || pojo.getData().isEmpty()) {
                            return Flowable.just(true);
                        } else {
                            // Rows are deleted before the insert, so a failed insert leaves the
                            // table empty with its old version record.
                            AL_DictDataUtil.getInstance().deleteAll();
                            if (AL_DictDataUtil.getInstance().addDictDataList(pojo.getData())) {
                                //保存之后刷新一次版本号
                                AL_BasicDataTableVersionUtil.getInstance().saveBasicDataTableVersionPojo(tableVersionPojo);
                            }
                            return Flowable.just(true);
                        }
                    }
                });
    }

    /**
     * Same replace-then-record-version logic as syncDictData, applied to the region tree through
     * AL_RegionUtil.
     */
    private Flowable<Boolean> syncRegionData(AL_BasicDataTableVersionPojo tableVersionPojo) {
        return mModel.getRegionTree(new HashMap<>())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(pojo -> {
                    if (pojo == null || !pojo.isSuccess()) {
                        return LbRxUtil.errFlow(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_basicdata_init_error));
                    }else {
                        if (pojo.getData() == null || pojo.getData().isEmpty()) {
                            return Flowable.just(true);
                        } else {
                            // As with the dictionary, the old regions are gone before
                            // addRegionList runs, and the version is saved only when it succeeds.
                            AL_RegionUtil.getInstance().deleteAll();
                            if (AL_RegionUtil.getInstance().addRegionList(pojo.getData())) {
                                //保存之后刷新一次版本号
                                AL_BasicDataTableVersionUtil.getInstance().saveBasicDataTableVersionPojo(tableVersionPojo);
                            }
                            return Flowable.just(true);
                        }
                    }
                });
    }


    //初始化本地数据
    private void onInitBasicDataResult(Boolean flag) throws Exception{
        // flag false means one zipped loader reported false, which shows the generic operation
        // error. Errors thrown by any flow go to onInitBasicDataError instead.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (!flag) {
            mRootView.showMessage(R.string.bl_error_operate);
        } else {
            mRootView.showMessage(R.string.bmp_basicdata_init_success);
        }
    }

    //初始化基础数据失败
    private void onInitBasicDataError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }


    //下载新版本
    public void downloadApk(String downPath) {
        // A blank download path only reports an error and registers nothing.
        if (LbStrUtil.isBlank(downPath)) {
            if (mRootView != null) {
                mRootView.showMessage("无效的下载链接");
            }
            return;
        }
        //监听文件下载的进度
        AL_ProgressListener progressListener = (url, bytesRead, contentLength, elapsedTime, isDone) -> {
            // Progress callbacks are forwarded to the UI thread through runOnUiThread before the
            // dialog is touched. They are dropped once the view is gone.
            if (mRootView == null) {
                return;
            }
            mRootView.getBindActivity().runOnUiThread(() -> updateDownloadProgress(bytesRead, contentLength));
        };
        //注册监听事件
        AL_ProgressUtil.addListener(downPath,progressListener);

        // The listener is registered under downPath before the dialog opens and the download
        // starts. Both completion handlers receive downPath and the listener so they can remove
        // exactly that registration.
        if (mRootView != null) {
            mRootView.getUpdateDialog().changeProgress(0.0F).show();
        }
        // The APK is written to the public download file named by AL_Constant.MOBILE_APK_NAME.
        // Success launches the installer, and failure shows the converted error.
        CommFileUtil.openFile(AL_UserUtil.getInstance().getTenantId(), downPath, AL_FileUtil.getDownPublicFile(AL_Constant.MOBILE_APK_NAME,true), (rt) -> onDownloadSuccess(downPath,progressListener,rt),
                throwable -> onDownloadError(downPath, progressListener, throwable));
    }


    //更新下载进度
    private void updateDownloadProgress(long bytesRead,long contentLength) {
        if (mRootView == null) {
            return;
        }
        //换算进度
        float percent = bytesRead * 100f / contentLength;
        mRootView.getUpdateDialog().changeProgress((int)percent);
    }

    //下载成功
    private void onDownloadSuccess(String downPath,AL_ProgressListener progressListener,LaFilePojo rt) {
        //取消监听事件
        AL_ProgressUtil.removeListener(downPath,progressListener);
        // The listener is removed before the view check, so it is unregistered even after the
        // screen is gone.
        if (mRootView == null) {
            return;
        }
        mRootView.getUpdateDialog().reset().close();
        //启动安装程序
        String path = AL_FileUtil.getDownPublicFile(AL_Constant.MOBILE_APK_NAME, false);
        // FileProvider with the authority packageName.fileprovider turns the file into a content
        // URI, and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it. The APK MIME
        // type routes the VIEW intent to the package installer.
        Uri uri = FileProvider.getUriForFile(mRootView.getBindActivity(), mRootView.getBindActivity().getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mRootView.getBindActivity().startActivity(intent);
    }

    //下载失败
    private void onDownloadError(String downPath,AL_ProgressListener progressListener,Throwable throwable) {
        //取消监听事件
        AL_ProgressUtil.removeListener(downPath,progressListener);
        // Unregistering comes first here too, so a failed download never leaves a listener behind.
        if (mRootView == null) {
            return;
        }
        mRootView.getUpdateDialog().reset().close();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    //获取成果类型
    public void fetchAchieveType() {
        mModel.getAchieveType()
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> {
                    // Only a successful, non-blank result is stored under achieve_type. The error
                    // lambda merely evaluates Functions.emptyConsumer() and discards it, so
                    // failures have no visible effect.
                    if (pojo != null && pojo.isSuccess() && LbStrUtil.isNotBlank(pojo.getData())) {
                        AL_SpUtil.putString("achieve_type",LbStrUtil.toValidStr(pojo.getData()));
                    }
                },throwable -> Functions.emptyConsumer());
    }

    //初始化基础数据(带超时)
    public void initBasicDataWithTimeout(boolean isCheckVersion) {
        // Unlike initBasicData, this neither wipes tables nor reloads grid and menu data. It only
        // races fetchLuaTenantFlow against a 30-second timeout item and handles the first
        // emission.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        Flowable.merge(fetchLuaTenantFlow(),basicDataTimeout(30))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pojo -> {
                    onBasicDataInitFinished(isCheckVersion,pojo);
                },throwable -> {
                    onInitBasicDataFailure(throwable);
                });
    }




    //处理基础数据初始化结果
    private void onBasicDataInitFinished(boolean isCheckVersion,LbResultPojo pojo) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // The timeout item arrives here as an ordinary result, so what is shown depends on that
        // pojo's isSuccess and message.
        if (pojo == null || !pojo.isSuccess()) {
            mRootView.showMessage(LbStrUtil.isNotBlank(pojo.getMsg()) ? pojo.getMsg() : LbStrUtil.getResStr(R.string.bmp_basicdata_init_error));
        } else {
            // isCheckVersion true selects showNoUpdate instead of the init-success message.
            if (isCheckVersion) {
                mRootView.showNoUpdate();
            } else {
                mRootView.showMessage(R.string.bmp_basicdata_init_success);
            }
        }
    }


    //初始化基础数据失败
    private void onInitBasicDataFailure(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Flowable twin of loginTimeout for merging with fetchLuaTenantFlow: it emits one LbResultPojo
     * with a LoginException 20200 after delaySeconds.
     */
    private Flowable<LbResultPojo> basicDataTimeout(int delaySeconds) {
        return Flowable.just(new LbResultPojo(new LoginException(20200,
                "初始化基础数据超时")))
                .subscribeOn(Schedulers.newThread())
                .delay(delaySeconds, TimeUnit.SECONDS);
    }



    @Override
    public void onDestroy() {
        // The base presenter is torn down first, then the injected references are dropped so this
        // presenter no longer holds the application or framework helpers.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }


}
