/*
 * Loads and saves the current user's system configuration for a settings screen. loadConfig
 * fetches the stored config, overlays two flags kept in local settings, and rebuilds the rows the
 * view shows. saveConfig writes those two flags back to shared preferences and the full entity to
 * the config store, then reports the outcome through an optional callback. buildPageItems fills
 * the injected page object and binds each row to its config pojo, so it must run after that pojo
 * is set.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.view.Gravity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckPlanBaseModel;
import com.project.bmp_business.contract.ReloadView;
import com.project.bmp_business.pojo.SystemConfigPagePojo;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.db.util.AL_SystemConfigUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SystemConfigPresenter extends BasePresenter<CheckPlanBaseModel, ReloadView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Holds the loaded config pojo and the row list that buildPageItems rebuilds.
     */
    @Inject
    SystemConfigPagePojo systemConfigPage;

    @Inject
    public SystemConfigPresenter(CheckPlanBaseModel model, ReloadView rootView) {
        super(model, rootView);
    }

    /**
     * Loading runs on the main thread, where the list's adapter reads the rows it rebuilds. Both
     * callbacks call reloadData, so the list is redrawn even when loading fails partway.
     */
    public void loadConfig() {
        mRootView.showLoading();
        // The emitted value is a placeholder; the real work is loadSystemConfig's side effects on
        // systemConfigPage.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(value -> loadSystemConfig(value))
                .subscribe(
                        value -> onLoadSuccess(value),
                        throwable -> onLoadError(throwable)
                );
    }

    private Boolean loadSystemConfig(Boolean value) throws Exception {
        // Looks up the config for the current user id and replaces the page's pojo on every load.
        systemConfigPage.setSystemConfigPojo(AL_SystemConfigUtil.getInstance().getSystemConfigPojo(BL_StringUtil.toValidString(AL_UserUtil.getInstance().getUserId())));
        // Two fields are overwritten from local values, coded "1" or "0", so the rows reflect the
        // local flags. If the lookup yielded null, this line throws and the flow goes to
        // onLoadError.
        systemConfigPage.getSystemConfigPojo().setCanUseOnRoot(AL_SpUtil.getBoolean("root_device_use") ? "1" : "0");
        systemConfigPage.getSystemConfigPojo().setIsCheckItemCombine(LaConfig.isCheckItemCombine() ? "1" : "0");
        // Rows are built only after the pojo and its overrides are in place, since each row is
        // bound to it.
        buildPageItems();
        return true;
    }

    private void onLoadSuccess(Boolean value) throws Exception {
        mRootView.hideLoading();
        mRootView.reloadData();
    }

    /**
     * reloadData runs before the message so the list is redrawn with whatever rows were built
     * before the failure.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.reloadData();
        mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_getdata));
    }

    public void saveConfig(AL_SystemConfigPojo systemConfigPojo, BL_Consumer<Boolean> resultCallback) {
        // A null entity fails at once: the callback gets false, no loading indicator is shown, and
        // nothing is written.
        if (systemConfigPojo == null) {
            if (resultCallback != null) {
                resultCallback.onAccept(false);
            }
            return;
        }
        mRootView.showLoading();
        // Unlike loadConfig, map sits before observeOn, so the writes run on the new thread and
        // only the callbacks run on the main thread.
        Observable.just(systemConfigPojo)
                .subscribeOn(Schedulers.newThread())
                .map(entity -> updateSystemConfig(entity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> onSaveSuccess(resultCallback, value),
                        throwable -> onSaveError(resultCallback, throwable)
                );
    }

    private Boolean updateSystemConfig(AL_SystemConfigPojo entity) {
        // Only the exact string "1" stores true; any other value, e.g. "0" or "yes", stores false.
        AL_SpUtil.putBoolean("root_device_use", BL_StringUtil.toValidString(entity.getCanUseOnRoot()).equals("1") ? true : false);
        AL_SpUtil.putBoolean("is_check_item_combine", BL_StringUtil.toValidString(entity.getIsCheckItemCombine()).equals("1") ? true : false);
        // Preferences are written before the store update. If the update throws, the two flags are
        // already saved while onSaveError reports failure.
        AL_SystemConfigUtil.getInstance().updateSystemConfigPojo(entity);
        return true;
    }

    private void onSaveSuccess(BL_Consumer<Boolean> resultCallback, Boolean value) throws Exception {
        mRootView.hideLoading();
        // The callback is optional; passing null just skips the report.
        if (resultCallback != null) {
            resultCallback.onAccept(true);
        }
    }

    private void onSaveError(BL_Consumer<Boolean> resultCallback, Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(BL_StringUtil.getResString(R.string.bl_error_savedata));
        if (resultCallback != null) {
            resultCallback.onAccept(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected handler, manager, loader and application after the base class
        // teardown.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Clears and refills the row list, giving three to five rows. The root row appears only for
     * the unique system account, three choice rows always appear, and the size input appears only
     * when videoMergeInOneFile is "0".
     */
    public void buildPageItems() {
        // Without the page object there is nowhere to put rows, so the method does nothing.
        if (systemConfigPage == null) return;

        this.systemConfigPage.getPageItemList().clear();
        if (AL_UserUtil.getInstance().isUniqueSystemAccount()) {
            // 是否清除ROOT限制
            AL_PIChoosePojo<AL_SystemConfigPojo> rootPojo = new AL_PIChoosePojo<>();
            rootPojo.setEdit(true);
            rootPojo.setContentGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rootPojo.setBindProperty("canUseOnRoot");
            rootPojo.setTitleStr("是否在本机解除该限制(ROOT设备不能使用):");
            rootPojo.setContentStr("");
            rootPojo.setHintStr(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_choose_hint));
            rootPojo.setUnitStr("");
            // Choose type 1 with the "yes_no" dictionary at level "2" supplies the options. The
            // bind property names the pojo field this row is tied to.
            rootPojo.setChooseType(1);
            rootPojo.setBindDictDataType("yes_no");
            rootPojo.setBindDictDataLevel("2");
            this.systemConfigPage.getPageItemList().add(rootPojo);
        }

        // 是否合并检验项
        AL_PIChoosePojo<AL_SystemConfigPojo> combinePojo = new AL_PIChoosePojo<>();
        combinePojo.setEdit(true);
        combinePojo.setContentGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        combinePojo.setBindProperty("isCheckItemCombine");
        combinePojo.setTitleStr("检验项合并:");
        combinePojo.setContentStr("");
        combinePojo.setHintStr(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_choose_hint));
        combinePojo.setUnitStr("");
        combinePojo.setChooseType(1);
        combinePojo.setBindDictDataType("yes_no");
        combinePojo.setBindDictDataLevel("2");
        this.systemConfigPage.getPageItemList().add(combinePojo);

        // 视频时间戳格式
        AL_PIChoosePojo<AL_SystemConfigPojo> timeFormatPojo = new AL_PIChoosePojo<>();
        timeFormatPojo.setEdit(true);
        timeFormatPojo.setContentGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        timeFormatPojo.setBindProperty("videoTimeFormat");
        timeFormatPojo.setTitleStr("时间戳格式设置:");
        timeFormatPojo.setContentStr("");
        timeFormatPojo.setHintStr(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_choose_hint));
        timeFormatPojo.setUnitStr("");
        timeFormatPojo.setChooseType(1);
        // This row lists its own options instead of using a dictionary: three date patterns, each
        // passed as both constructor arguments.
        timeFormatPojo.getDataList().clear();
        timeFormatPojo.getDataList().add(new AL_ChooseListPojo("yyyy年MM月dd日HH时mm分", "yyyy年MM月dd日HH时mm分"));
        timeFormatPojo.getDataList().add(new AL_ChooseListPojo("yyyy年MM月dd日HH时", "yyyy年MM月dd日HH时"));
        timeFormatPojo.getDataList().add(new AL_ChooseListPojo("yyyy年MM月dd日", "yyyy年MM月dd日"));
        this.systemConfigPage.getPageItemList().add(timeFormatPojo);

        // 是否将录制的视频合并为一个文件
        AL_PIChoosePojo<AL_SystemConfigPojo> mergePojo = new AL_PIChoosePojo<>();
        mergePojo.setEdit(true);
        mergePojo.setContentGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mergePojo.setBindProperty("videoMergeInOneFile");
        mergePojo.setTitleStr("是否将录制的视频合并为一个文件:");
        mergePojo.setContentStr("");
        mergePojo.setHintStr(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_choose_hint));
        mergePojo.setUnitStr("");
        mergePojo.setChooseType(1);
        mergePojo.setBindDictDataType("yes_no");
        mergePojo.setBindDictDataLevel("2");
        this.systemConfigPage.getPageItemList().add(mergePojo);

        // With no pojo the size row is left out, and the loop below binds every row to null.
        if (this.systemConfigPage.getSystemConfigPojo() != null) {
            // The check needs exactly "0". buildPageItems must be called again for a change to
            // this value to show or hide the size row.
            if (this.systemConfigPage.getSystemConfigPojo().getVideoMergeInOneFile().equals("0")) {
                // 最大Size
                AL_PIInputPojo<AL_SystemConfigPojo> maxSizePojo = new AL_PIInputPojo<>();
                maxSizePojo.setEdit(true);
                maxSizePojo.setBindProperty("videoMergeMaxSize");
                maxSizePojo.setTitleStr("合并视频文件最大Size:");
                maxSizePojo.setContentStr("");
                maxSizePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
                maxSizePojo.setUnitStr("M");
                maxSizePojo.setInputType(2);
                maxSizePojo.setInputLength(Integer.MAX_VALUE);
                maxSizePojo.setInputLines(1);
                this.systemConfigPage.getPageItemList().add(maxSizePojo);
            }
        }

        // Rows are bound only after all of them are added, and LaPIUtil then refreshes each row's
        // displayed value; null entries are skipped.
        if (this.systemConfigPage.getPageItemList() != null && this.systemConfigPage.getPageItemList().size() > 0) {
            for (int i = 0; i < this.systemConfigPage.getPageItemList().size(); i++) {
                AL_PageItemPojo<AL_SystemConfigPojo> item = this.systemConfigPage.getPageItemList().get(i);
                if (item != null) {
                    item.setBindPojo(systemConfigPage.getSystemConfigPojo());
                    LaPIUtil.refreshPageItemValue(item);
                }
            }
        }
    }
}
