/*
 * Drives the user credential screen. It loads the current user from the server, then submits
 * identity card front and back images, a check certificate image and contact details.
 * userCardPagePojo is the shared state, holding the user record and the local image paths.
 * loadUserInfo fills its user, and the three upload methods read its paths. Their result handlers
 * write the returned file URLs back into the user and clear the paths. submitUserCard zips the
 * three uploads into one Boolean and sends the user fields to the server only when that Boolean is
 * true.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.RefreshView2;
import com.project.bmp_business.contract.UserInfoModel;
import com.project.bmp_business.pojo.UserCardPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import okhttp3.RequestBody;
import com.project.zz_applibrary.common.AL_Constant;

@ActivityScope
public class UserCardPresenter extends BasePresenter<UserInfoModel, RefreshView2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Page state shared by every method here. Its user must be loaded with a non-negative id
     * before submitUserCard. Otherwise every upload yields false and the submit ends in the
     * save-failed error.
     */
    @Inject
    UserCardPagePojo userCardPagePojo;

    @Inject
    public UserCardPresenter(UserInfoModel model, RefreshView2 rootView) {
        super(model, rootView);
    }

    /**
     * 上传校验证书证件图片
     */
    private Observable<Boolean> uploadCheckCard() {
        // The compressed image path takes priority over the original path. When neither is a valid
        // string, file stays null and there is nothing to upload.
        File file = null;
        if (BL_StringUtil.isValidString(userCardPagePojo.getCheckCardCompressPath())) {
            file = new File(userCardPagePojo.getCheckCardCompressPath());
        } else if (BL_StringUtil.isValidString(userCardPagePojo.getCheckCardPath())) {
            file = new File(userCardPagePojo.getCheckCardPath());
        }
        // With no user or a negative id the method yields false, which makes the combined result
        // false. With a valid user and no file it yields true, so an image that was not reselected
        // does not block the submit.
        if (userCardPagePojo.getUserPojo() != null &&
                userCardPagePojo.getUserPojo().getId() >= 0) {
            if (file == null) {
                return Observable.just(true);
            } else {
                // The user id, a fresh UUID and a fixed code string go into the multipart map
                // along with the file. The three upload methods differ only in that code, the
                // paths they read and the handler they chain. The request runs on its own new
                // thread, is bound to the view's lifecycle, and its result is mapped to a Boolean
                // by handleCheckCardUploadResult.
                Map<String, RequestBody> mapParam = CommFileUtil.getMultipartBodyMap("" + userCardPagePojo.getUserPojo().getId(), BL_StringUtil.getNewUuid(),
                        "18", file);
                //上传文件
                return mModel.doFileUploadWithResult(mapParam)
                        .subscribeOn(Schedulers.newThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .flatMap(normalPojoResult -> handleCheckCardUploadResult(normalPojoResult));
            }
        }
        return Observable.just(false);
    }

    /**
     * 上传证件号码反面照片
     */
    private Observable<Boolean> uploadIdCardBack() {
        // Same rules as uploadCheckCard, but it reads the back-side paths and chains
        // handleIdCardBackUploadResult.
        File file = null;
        if (BL_StringUtil.isValidString(userCardPagePojo.getIdCardBackCompressPath())) {
            file = new File(userCardPagePojo.getIdCardBackCompressPath());
        } else if (BL_StringUtil.isValidString(userCardPagePojo.getIdCardBackPath())) {
            file = new File(userCardPagePojo.getIdCardBackPath());
        }
        if (userCardPagePojo.getUserPojo() != null &&
                userCardPagePojo.getUserPojo().getId() >= 0) {
            if (file == null) {
                return Observable.just(true);
            } else {
                Map<String, RequestBody> mapParam = CommFileUtil.getMultipartBodyMap("" + userCardPagePojo.getUserPojo().getId(), BL_StringUtil.getNewUuid(),
                        "17", file);
                //上传文件
                return mModel.doFileUploadWithResult(mapParam)
                        .subscribeOn(Schedulers.newThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .flatMap(normalPojoResult -> handleIdCardBackUploadResult(normalPojoResult));
            }
        }
        return Observable.just(false);
    }

    /**
     * 上传证件号码正面照片
     */
    private Observable<Boolean> uploadIdCardFront() {
        // Same rules again for the front-side paths, chained to handleIdCardFrontUploadResult.
        File file = null;
        if (BL_StringUtil.isValidString(userCardPagePojo.getIdCardFrontCompressPath())) {
            file = new File(userCardPagePojo.getIdCardFrontCompressPath());
        } else if (BL_StringUtil.isValidString(userCardPagePojo.getIdCardFrontPath())) {
            file = new File(userCardPagePojo.getIdCardFrontPath());
        }
        if (userCardPagePojo.getUserPojo() != null &&
                userCardPagePojo.getUserPojo().getId() >= 0) {
            if (file == null) {
                return Observable.just(true);
            } else {
                Map<String, RequestBody> mapParam = CommFileUtil.getMultipartBodyMap("" + userCardPagePojo.getUserPojo().getId(), BL_StringUtil.getNewUuid(),
                        "16", file);
                //上传文件
                return mModel.doFileUploadWithResult(mapParam)
                        .subscribeOn(Schedulers.newThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                        .flatMap(normalPojoResult -> handleIdCardFrontUploadResult(normalPojoResult));
            }
        }
        return Observable.just(false);
    }

    /**
     * 合并上传文件请求
     */
    private Observable<Boolean> combineUploadResults(List<Observable<Boolean>> uploadList) {
        // Observable.zip waits for one item from each upload and combines them in list order, so
        // the result is emitted only after all three have answered. An error in any upload skips
        // this function and goes straight to the subscriber's error path.
        return Observable.zip(uploadList, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(@NonNull Object[] objects) throws Exception {
                if (objects != null && objects.length > 0) {
                    //判断是否都为true，如果都为true，说明都上传成功了
                    boolean allSuccess = true;
                    // Any false, or any item that is not a Boolean, makes the whole result false.
                    // For example, front true, back true and check false gives false, so no user
                    // data is submitted.
                    for (Object object : objects) {
                        if (object instanceof Boolean) {
                            if (!(boolean) object) {
                                allSuccess = false;
                                break;
                            }
                        } else {
                            allSuccess = false;
                            break;
                        }
                    }
                    return allSuccess;
                }
                // A null or empty array also counts as failure.
                return false;
            }
        });
    }

    /**
     * 处理上传校验证书证件的返回结果
     */
    private ObservableSource<Boolean> handleCheckCardUploadResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        // Success needs a successful result with non-null data. The data is cast to
        // LaAttachmentPojo to read the stored file URL. A server-side failure yields false rather
        // than an error.
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            //上传校验证书成功
            userCardPagePojo.getUserPojo().setCheckCertificateUrl(((LaAttachmentPojo) normalPojoResult.getData()).getFileUrl());
            //更新本地缓存用户信息
            AL_UserUtil.getInstance().updateUserPojo(userCardPagePojo.getUserPojo());
            // Both paths are cleared, so a repeated submit finds no file for this image and counts
            // it as done instead of uploading it again.
            userCardPagePojo.setCheckCardPath("");
            userCardPagePojo.setCheckCardCompressPath("");
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    /**
     * 处理上传证件号码反面的返回结果
     */
    private ObservableSource<Boolean> handleIdCardBackUploadResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        // Same handling as the check certificate result. It stores the URL as the identity card
        // reverse URL and clears the back-side paths.
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            //上传身份证成功
            userCardPagePojo.getUserPojo().setIdentityCardReverseUrl(((LaAttachmentPojo) normalPojoResult.getData()).getFileUrl());
            //更新本地缓存用户信息
            AL_UserUtil.getInstance().updateUserPojo(userCardPagePojo.getUserPojo());
            userCardPagePojo.setIdCardBackPath("");
            userCardPagePojo.setIdCardBackCompressPath("");
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    /**
     * 处理上传证件号码正面的返回结果
     */
    private ObservableSource<Boolean> handleIdCardFrontUploadResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        // Same handling for the front side. It stores the identity card positive URL and clears
        // the front-side paths.
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            //上传身份证成功
            userCardPagePojo.getUserPojo().setIdentityCardPositiveUrl(((LaAttachmentPojo) normalPojoResult.getData()).getFileUrl());
            //更新本地缓存用户信息
            AL_UserUtil.getInstance().updateUserPojo(userCardPagePojo.getUserPojo());
            userCardPagePojo.setIdCardFrontPath("");
            userCardPagePojo.setIdCardFrontCompressPath("");
            return Observable.just(true);
        }
        return Observable.just(false);
    }

    /**
     * 提交用户信息
     */
    private ObservableSource submitUserInfo(Boolean uploadResult) throws Exception {
        // The request is built from the user's current URL fields only when every upload
        // succeeded. Only a user with a positive id is submitted.
        // Otherwise the stream errors with the save-failed text and ends in onError.
        if (Boolean.TRUE.equals(uploadResult) && userCardPagePojo.getUserPojo() != null &&
                userCardPagePojo.getUserPojo().getId() > 0) {
            // Each value passes through toValidString before going into the raw map, and
            // BL_NetUtil turns the map into a JSON body. doOnSubscribe saves the user to the local
            // cache as soon as the request is subscribed, before the server answers.
            Map params = new HashMap();
            //用户id
            params.put("id", "" + userCardPagePojo.getUserPojo().getId());
            //证件号码正面照
            params.put("identityCardPositiveUrl",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getIdentityCardPositiveUrl()));
            //证件号码反面照
            params.put("identityCardReverseUrl",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getIdentityCardReverseUrl()));
            //校验证书证件
            params.put("checkCertificateUrl",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getCheckCertificateUrl()));
            //校验证书有效期
            params.put("checkCertificateStartDate",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getCheckCertificateStartDate()));
            params.put("checkCertificateEndDate",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getCheckCertificateEndDate()));
            //手机号码
            params.put("phone",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getPhone()));
            //邮箱
            params.put("email",
                    BL_StringUtil.toValidString(userCardPagePojo.getUserPojo().getEmail()));
            //提交用户信息
            return mModel.submitUserInfoEdit(BL_NetUtil.mapToJsonBody(params))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .doOnSubscribe(disposable -> updateLocalUserPojo(disposable));
        }
        // An id of 0 passes the upload guards, which accept ids from 0, but it lands here. The
        // message text comes from the app's string resources.
        return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_savedata)));
    }

    /**
     * 修改本地的用户信息
     */
    private void updateLocalUserPojo(Disposable disposable) throws Exception {
        // The Disposable argument is unused. The call saves the user as it currently stands,
        // including URLs set by the upload handlers, to the local cache.
        AL_UserUtil.getInstance().updateUserPojo(userCardPagePojo.getUserPojo());
    }

    /**
     * 提交用户实名信息
     */
    public void submitUserCard() {
        //显示进度弹出框
        mRootView.showLoading();
        //先上传文件，再提交信息
        List<Observable<Boolean>> observables = new ArrayList<>();
        // The order of this list fixes the order of values in the zipped array: front, then back,
        // then check certificate.
        observables.add(uploadIdCardFront());
        observables.add(uploadIdCardBack());
        observables.add(uploadCheckCard());
        // The combined stream starts on the io scheduler, and the submit is chained only after the
        // zip emits. Results are delivered on the main thread, so all view calls below run there.
        // ErrorHandleSubscriber receives the injected errorHandler.
        combineUploadResults(observables).subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(uploadResult -> submitUserInfo(uploadResult))//上传文件后提交用户信息
                .observeOn(AndroidSchedulers.mainThread())//在主线程中更新数据
                .subscribe(new ErrorHandleSubscriber<AL_NormalPojoResult>(errorHandler) {
                    @Override
                    public void onNext(AL_NormalPojoResult normalPojoResult) {
                        // Loading is hidden on both the value path and the error path, so the
                        // dialog shown at the start closes once either arrives.
                        mRootView.hideLoading();
                        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
                            //提交信息成功
                            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_USERINFO_UPDATE));
                            mRootView.killMyself();
                            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
                        } else {
                            // The server's own message is shown when present. Without one, the
                            // generic save-failed text from resources is shown.
                            if (normalPojoResult != null && BL_StringUtil.isValidString(normalPojoResult.getMsg())) {
                                mRootView.showMessage(normalPojoResult.getMsg());
                            } else {
                                mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_savedata));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Every error, including a failed upload request and the save-failed
                        // Throwable from submitUserInfo, is turned into display text by
                        // BL_NetErrorMsg.convertStatusCode.
                        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(application, t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected references are cleared. Code running after destroy
        // must not rely on them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载用户数据
     */
    public void loadUserInfo() {
        mRootView.showLoading();
        // The user is replaced only when the response is successful and carries data. Any other
        // response still emits true, so the view is refreshed with the user the page already had.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Function<AL_NormalPojoResult<AL_UserPojo>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AL_NormalPojoResult<AL_UserPojo> normalPojoResult) throws Exception {
                        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
                            //成功
                            userCardPagePojo.setUserPojo(normalPojoResult.getData());
                        }
                        return Observable.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<Boolean>() {
                    // Both the value consumer and the error consumer hide the loading dialog and
                    // refresh the view. A network failure therefore leaves the screen showing its
                    // previous data. The lifecycle binding is applied after observeOn.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        mRootView.hideLoading();
                        mRootView.refreshView();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRootView.hideLoading();
                        mRootView.refreshView();
                    }
                });
    }
}
