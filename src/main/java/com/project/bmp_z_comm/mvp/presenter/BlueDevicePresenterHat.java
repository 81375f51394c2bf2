/*
 * Drives the safety-hat Bluetooth screen: it downloads the hat program package, fetches the hat
 * bound to a user and the list of hats, reports a hat's MAC address or version, and binds a new
 * hat code to the current user. Network calls show loading, run the model request on a new thread
 * bound to the view's lifecycle, and handle the outcome on the main thread, returning early if the
 * view is gone. Rebinding a hat updates the locally stored user, posts a user-info event and
 * releases the hat Bluetooth client, and it also clears the Wi-Fi client when that client holds
 * the hat's MAC address. updateHatInfo is sent without loading or any handling of the result.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.HatBlueView;
import com.project.bmp_z_comm.contract.UserHatModel;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.LaUserHatPojo;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import lib.log.core.AppRoot;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * @desc:安全帽蓝牙连接 业务处理
 */
@ActivityScope
public class BlueDevicePresenterHat extends BasePresenter<UserHatModel, HatBlueView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Injected page state for the hat screen.
     */
    @Inject
    BlueDeviceHatPagePojo pagePojo;

    @Inject
    public BlueDevicePresenterHat(UserHatModel model, HatBlueView view) {
        super(model, view);
    }

    /**
     * 下载安全帽文件 成功
     */
    private void onHatDownloaded(int operateType, LaFilePojo downFile) {
        // Hands operateType back to the view together with the name hat.apk and its public
        // download file, so the view can tell which operation asked for the download.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showToast("下载成功");

        mRootView.onHatBluetoothStatus(operateType, "hat.apk", AL_FileUtil.getDownPublicFile("hat.apk", false));
    }

    /**
     * 下载安全帽文件 失败
     */
    private void onDownloadError(Throwable throwable) {
        // Only hides loading and shows the converted network error; the view gets no hat status
        // callback in this case.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 下载 安全帽文件
     *
     * @param downloadUrl      下载路径
     * @param operateType      操作码
     */
    public void downloadHat(String downloadUrl, int operateType) {
        // A blank URL stops here with a message, so no download or loading dialog is started.
        if (LbStrUtil.isBlank(downloadUrl)) {
            if (mRootView != null) {
                mRootView.showMessage("下载失败,安全帽程序下载链接异常");
            }
            return;
        }

        if (mRootView != null) {
            mRootView.showLoading("正在下载最新的安全帽程序包");
        }

        // The download uses the current user's tenant id and is handed to CommFileUtil.openFile;
        // success and failure come back through the two lambdas, not through an Rx chain in this
        // class.
        CommFileUtil.openFile(AL_UserUtil.getInstance().getTenantId(),
            downloadUrl, AL_FileUtil.getDownPublicFile("hat.apk", true),
            result -> onHatDownloaded(operateType, result),
            throwable -> onDownloadError(throwable));
    }

    /**
     * 获取 用户的安全帽信息
     */
    public void fetchUserHat(String hatCode, LbConsumer<LaUserHatPojo> onSuccess, LbConsumer<Throwable> onError) {
        // hatCode is not checked. onSuccess and onError are called without null checks, so callers
        // pass both. A server-side failure reaches only onError, while a transport error is both
        // shown on the view and passed to onError.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.getUserHatInfo(hatCode)
            .subscribeOn(Schedulers.newThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                onUserHatResult(onSuccess, onError, result);
            }, throwable -> {
                onUserHatError(throwable);
                onError.onAccept(throwable);
            });
    }

    /**
     * 获取用户的安全帽信息 成功
     */
    private void onUserHatResult(LbConsumer<LaUserHatPojo> onSuccess, LbConsumer<Throwable> onError,
        AL_NormalPojoResult<LaUserHatPojo> result) throws Exception {
        // If the view is gone, neither callback runs and loading stays as it was.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            onSuccess.onAccept(result.getData());
        } else {
            // A failed or null result is turned into a Throwable carrying the server msg or the
            // get-data fallback string, so the caller handles it like any other error.
            onError.onAccept(new Throwable(result != null && LbStrUtil.isNotBlank(result.getMsg()) ?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata)));
        }
    }

    /**
     * 获取 用户的安全帽信息 失败
     */
    private void onUserHatError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 加载 安全帽列表
     */
    public void loadHatList() {
        // There is no parameter or input check; the outcome goes to the view via showHatList or
        // showMessage.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.getUserHatList()
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                onHatListResult(result);
            }, throwable -> {
                onHatListError(throwable);
            });
    }

    /**
     * 加载安全帽列表 成功
     */
    private void onHatListResult(AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {

            // The data is passed to the view as an untyped List with no further conversion.
            mRootView.showHatList((List) result.getData());
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
        }
    }

    /**
     * 加载安全帽列表 失败
     */
    private void onHatListError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * 更新安全帽信息（Mac地址/版本号）
     */
    public void updateHatInfo(String hatCode, String hatMacAddress, String version) {
        // The hat code is required, and so is at least one of MAC address and version; a missing
        // value is only logged, and nothing is shown on the view.
        if (LbStrUtil.isBlank(hatCode)) {
            AppRoot.logError("更新安全帽蓝牙Mac地址信息失败,安全帽编号信息为空");
            return;
        }
        if (LbStrUtil.isBlank(hatMacAddress) && LbStrUtil.isBlank(version)) {
            AppRoot.logError("更新安全帽蓝牙Mac地址信息失败,待更新的信息(Mac地址/版本号)为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("hatCode", LbStrUtil.toValidStr(hatCode));
        // Only non-blank values are sent; for example, a MAC address with a blank version produces
        // just the hatCode and hatMacAddress keys.
        if (LbStrUtil.isNotBlank(hatMacAddress)) {
            params.put("hatMacAddress", hatMacAddress);
        }
        if (LbStrUtil.isNotBlank(version)) {
            params.put("hatVersion", version);
        }

        // 结果无需处理
        mModel.saveHatInfo(BL_NetUtil.mapToJsonBody(params))
            .subscribeOn(Schedulers.newThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
            }, throwable -> {
            });
    }

    /**
     * 与当前用户 绑定新的安全帽
     */
    public void changeHatCode(String userId, String hatCode) {
        // userId and hatCode are sent as given, without checks.
        if (mRootView != null) {
            mRootView.showLoading();
        }

        mModel.updateUserHatCode(userId, hatCode)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onHatCodeUpdated(hatCode, result);
                }, throwable -> {
                    onUpdateHatCodeError(throwable);
                });
    }

    /**
     * 更改安全帽完成
     */
    private void onHatCodeUpdated(String hatCode, AL_NormalPojoResult result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();

        if (result != null && result.isSuccess()) {
            // The stored user is updated before the event is posted, so listeners that read
            // AL_UserUtil on AL_EB_USERINFO_UPDATE see the new hat code.
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();
            userPojo.setHatCode(hatCode);
            AL_UserUtil.getInstance().updateUserPojo(userPojo);

            //更换安全帽，发送通知
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_USERINFO_UPDATE));

            mRootView.showToast(R.string.bl_success_savedata);

            //当前的蓝牙Mac地址是安全帽时
            if (WifiClientManager.getInstance().getBlueMacAddress()
                .equals(BlueClientManager.getInstance().getHatMacAddress())) {
                //断开安全帽发射器
                WifiClientManager.getInstance().clear();
            }
            // The hat Bluetooth client is released whether or not the Wi-Fi client was cleared,
            // and then the view is told through onHatConnected.
            BlueClientManager.getInstance().releaseHatClient();

            mRootView.onHatConnected();
        } else {
            mRootView.showMessage(result != null && LbStrUtil.isNotBlank(result.getMsg())?
                result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
        }
    }

    /**
     * 更改安全帽异常
     */
    private void onUpdateHatCodeError(Throwable throwable) throws Exception {
        // On a transport error, the stored user and the clients are left unchanged; only the
        // message is shown.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * The base cleanup runs first, then the four injected framework references are dropped;
     * pagePojo is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
