/*
 * Presenter for a tool-box number screen. It loads the tool-box numbers for a loan number and the
 * tool items for one tool box, fetches a QR code image URL, and saves a chosen tool number for a
 * user. Each public method shows loading when the view exists, runs the model call on a new
 * thread, and handles the result on the main thread in a matching success or error handler. The
 * two list handlers refill the shared ToolNumPagePojo and then tell the view to read it. A
 * successful save writes the number into the stored user and closes the screen.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckLogView;
import com.project.bmp_business.contract.ToolBoxModel;
import com.project.bmp_business.pojo.ToolNumPagePojo;
import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ToolNumQrcodePojo;
import com.project.zz_applibrary.pojo.LaStrPickerPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MytoolnumPresenter extends BasePresenter<ToolBoxModel, CheckLogView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Shared page state. The success handlers replace its lists in place and then call
     * showToolBoxNumPicker or refreshToolList, so the view should read the lists only after those
     * callbacks.
     */
    @Inject
    ToolNumPagePojo toolNumPagePojo;

    @Inject
    public MytoolnumPresenter(ToolBoxModel model, CheckLogView rootView) {
        super(model, rootView);
    }

    public void loadToolBoxNumList(String loanNum) {
        if (mRootView != null) mRootView.showLoading();
        // bindToLifecycle ends the subscription with the view. The request runs on a fresh thread,
        // and the handlers switch to the main thread because they touch the view.
        mModel.getToolBoxNumList(loanNum).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AL_NormalPojoResult -> handleToolBoxNum(AL_NormalPojoResult),
                        e -> handleToolBoxNumError(e));
    }

    private void handleToolBoxNum(AL_NormalPojoResult<List<String>> result) throws Exception {
        // Every handler returns at once if the view is already gone, so a late response changes
        // neither the page state nor the UI.
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            // Clearing first makes each successful response replace the old list instead of
            // appending to it.
            toolNumPagePojo.getToolBoxNumList().clear();
            List<String> tempDate = (result.getData() != null) ? result.getData() : new ArrayList<>();
            for (String tempStr : tempDate) {
                // Blank entries are skipped, so data of ["A1", "", "B2"] gives two picker entries.
                // Null data gives an empty list, but the picker is still shown.
                if (LbStrUtil.isBlank(tempStr)) continue;
                toolNumPagePojo.getToolBoxNumList().add(new LaStrPickerPojo(tempStr));
            }
            mRootView.showToolBoxNumPicker();
            return;
        }
        // On failure, the server's message is shown if it is not blank; otherwise the generic
        // load-error string is shown.
        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg()))
                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }


    private void handleToolBoxNumError(Throwable e) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // BL_NetErrorMsg turns the throwable into text for the user.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }


    public void loadToolNumList(String loanNum, String tbNum) {
        if (mRootView != null) mRootView.showLoading();
        mModel.getToolItemList(loanNum, tbNum).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AL_NormalPojoResult -> handleToolNumListResult(AL_NormalPojoResult),
                        e -> handleToolNumListError(e));
    }

    private void handleToolNumListResult(AL_NormalPojoResult<List<ToolItemPojo>> result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (result != null && result.isSuccess()) {
            toolNumPagePojo.getToolNumList().clear();
            // Tool items are copied as they are, with no null or blank filtering. Null data clears
            // the list.
            toolNumPagePojo.getToolNumList().addAll((result.getData() != null) ? result.getData() : new ArrayList<>());
            mRootView.refreshToolList();
            return;
        }
        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg()))
                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    private void handleToolNumListError(Throwable e) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }


    public void requestQrCode() {
        if (mRootView != null) mRootView.showLoading();
        // This call is not bound to the view lifecycle. Its subscription is registered with
        // addDispose on the presenter instead.
        addDispose(mModel.getToolNumSystemQrcode()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AL_NormalPojoResult -> handleQrcodeResult(AL_NormalPojoResult),
                        e -> handleQrcodeError(e)));
    }

    private void handleQrcodeResult(AL_NormalPojoResult<AL_ToolNumQrcodePojo> result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // A preview needs both success and non-null data. The image URL is passed through
        // toValidStr before it reaches the view.
        if (result != null && result.isSuccess() && result.getData() != null) {
            mRootView.previewToolBoxQrcode(LbStrUtil.toValidStr(result.getData().getImageUrl()));
            return;
        }
        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg()))
                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_getdata));
    }

    private void handleQrcodeError(Throwable e) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }


    public void submitToolBoxNum(String userId, String toolNum) {
        if (mRootView != null) mRootView.showLoading();
        mModel.updateToolBoxNum(userId, toolNum).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AL_NormalPojoResult -> handleUpdateResult(toolNum, AL_NormalPojoResult),
                        e -> handleUpdateError(e));
    }

    private void handleUpdateResult(String toolNum, AL_NormalPojoResult<Boolean> result) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        // The save counts only when data is explicitly true. A false or null data falls through to
        // the save-error message, even when isSuccess is true.
        if (result != null && result.isSuccess() && result.getData() != null && result.getData().booleanValue()) {
            // The locally stored user record gets the new tool number before the screen is closed
            // and the back-navigation animation runs on the bound activity.
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo(mRootView.getBindActivity());
            userPojo.setToolnum(toolNum);
            AL_UserUtil.getInstance().updateUserPojo(userPojo);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            return;
        }
        mRootView.showMessage((result != null && LbStrUtil.isNotBlank(result.getMsg()))
                ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
    }

    private void handleUpdateError(Throwable e) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(e));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the injected framework references are dropped.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
