/*
 * Drives a device detail page that shows and edits one device's properties as a list of form rows.
 * All state lives in the injected DeviceDetailPagePojoLfs: the device, the page-level ids, the
 * edit flag and the row list. fetchDeviceDetail runs three steps in order. It loads the device
 * from the server when the page has a device id, or wraps the local one. It then asks the server
 * which fields to show for the owner type and tenant. Finally it caches the device, rebuilds the
 * rows with buildPageItems and binds the device to each row. saveDevice sends the device, caches
 * the server's copy and, when the saved id differs from the page's id, binds it to the page's
 * check plan; it then either refreshes in place or returns the id to the caller. Network and
 * rebuild work runs as RxJava chains that start on a new thread, switch to the main thread for
 * view calls and are bound to the view's lifecycle.
 */
package com.project.bmp_liftSite.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.DeviceApi;
import com.project.bmp_liftSite.data.DeviceView;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputBtnPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbSearchCb;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * MVPArms presenter whose model, DeviceApi, serves every network call here through mModel. Its
 * view, DeviceView, receives loading indicators, messages and navigation through mRootView.
 * Dagger's activity scope gives one instance per activity component, so the injected page pojo
 * below keeps its state across every call made on that instance.
 */
@ActivityScope
public class DeviceDetailPresenterLfs extends BasePresenter<DeviceApi, DeviceView> {
    /**
     * The four framework helpers below are field-injected after construction and set to null in
     * onDestroy, so code added later must not reach them once the presenter is destroyed.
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
     * Shared page state read and changed by every flow here. It holds the device being edited and
     * its page-level id, species, check plan id, check doc id and owner type. It also holds the
     * edit flag, fallback company and project names and the row list. Fetch and save both replace
     * the device object inside it. The rows see the new object only after refreshPageItemValues
     * rebinds it, which is why each flow ends with that call or with buildPageItems followed by
     * it.
     */
    @Inject
    DeviceDetailPagePojoLfs devicePagePojo;

    /**
     * Dagger builds the presenter with the model and view; BasePresenter keeps them as mModel and
     * mRootView, which every method below uses.
     */
    @Inject
    public DeviceDetailPresenterLfs(DeviceApi model, DeviceView rootView) {
        super(model, rootView);
    }

    /**
     * 请求设备需要展示的字段
     */
    private ObservableSource<? extends AL_NormalPojoResult> requestShowFields(AL_NormalPojoResult deviceResult) throws Exception {
        // Second step of fetchDeviceDetail, fed the result of fetchDevice. A successful result
        // with data replaces the page's device and marks it submitted with setIsSubmit(1). A
        // failed or empty result leaves the current device in place, and the chain carries on with
        // it rather than stopping.
        if (null != deviceResult && deviceResult.isSuccess() && null != deviceResult.getData()) {
            devicePagePojo.setDevicePojo((AL_DeviceLgdPojo) deviceResult.getData());
            devicePagePojo.getDevicePojo().setIsSubmit(1);
        }
        // A blank company name on the device is filled from the page-level value, passed through
        // toValidString first. Example: device name null and page name "A" gives "A" on the
        // device; a device that already holds "B" keeps "B".
        if (!BL_StringUtil.isValidString(devicePagePojo.getDevicePojo().getPropertyCompanyName())) {
            devicePagePojo.getDevicePojo().setPropertyCompanyName(BL_StringUtil.toValidString(devicePagePojo.getPropertyCompanyName()));
        }
        // Same fallback for the project name. Both fills run before the config request, so the
        // names are already on the device when applyShowFields writes it to the cache.
        if (!BL_StringUtil.isValidString(devicePagePojo.getDevicePojo().getProjectName())) {
            devicePagePojo.getDevicePojo().setProjectName(BL_StringUtil.toValidString(devicePagePojo.getProjectName()));
        }
        // Raw HashMap of request parameters for the shown-field configuration; the server's answer
        // is read in applyShowFields as a comma-separated list of property names.
        Map params = new HashMap();
        // The page's owner type is looked up in the "owner_type" dictionary and the mapped value
        // is sent, not the raw page value; the tenant id comes from the logged-in user.
        params.put("ownerType", AL_DictDataUtil.getInstance().getDictValueByKey("owner_type", devicePagePojo.getOwnerType()));
        params.put("tenantId", AL_UserUtil.getInstance().getTenantId());
        // Bound to the view's lifecycle so the request is dropped if the page goes away while it
        // is in flight; its result feeds the map step that runs applyShowFields.
        return mModel.getDeviceNeedShowFields(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * 展示字段设置
     */
    private Boolean applyShowFields(AL_NormalPojoResult configResult) throws Exception {
        // Third step of fetchDeviceDetail, running on the main thread because it follows
        // observeOn. A successful config with data copies the field list onto the device and
        // writes the device to the local cache. When the config call fails or returns no data, the
        // device keeps the list it already had. An empty list makes buildPageItems show every row.
        if (null != configResult && configResult.isSuccess() && null != configResult.getData()) {
            devicePagePojo.getDevicePojo().setNeedShowFields(BL_StringUtil.toValidString(((AL_DeviceLgdPojo) configResult.getData()).getNeedShowFields()));
            // The cached copy keeps the device's own submit flag. After a successful server fetch
            // that flag was just set in requestShowFields; a device that came only from memory
            // keeps whatever flag it had.
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePagePojo.getDevicePojo(), devicePagePojo.getDevicePojo().isSubmit());
        }
        // Rows must be rebuilt before values are refreshed: buildPageItems clears and recreates
        // the list, and refreshPageItemValues fills only the rows present at that moment, so
        // swapping these calls would leave the new rows unbound.
        buildPageItems();
        refreshPageItemValues();

        return true;
    }

    /**
     * 有设备id时从服务端获取设备,否则使用当前设备
     */
    private ObservableSource<? extends AL_NormalPojoResult> fetchDevice(Boolean needRefresh) throws Exception {
        // A valid page-level device id means an existing device, which is read from the server.
        // Otherwise the in-memory device is wrapped in a successful AL_NormalPojoResult. That way
        // requestShowFields handles both paths the same way, and on this path it sets the same
        // device object back onto the page.
        if (BL_StringUtil.isValidString(devicePagePojo.getDeviceId())) {
            return mModel.getDevice(devicePagePojo.getDeviceId()).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        } else {
            AL_NormalPojoResult result = new AL_NormalPojoResult();
            result.setSuccess(true);
            result.setData(devicePagePojo.getDevicePojo());
            // Observable.just emits the one wrapped result and completes, so the following flatMap
            // runs once on this path too, just as it does after the network call.
            return Observable.just(result).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
        }
    }

    /**
     * Success end of fetchDeviceDetail: both hideLoading and dismissLoading are called, whereas
     * the error path below calls only hideLoading.
     */
    private void onFetchDeviceDone(Boolean done) throws Exception {
        mRootView.hideLoading();
        mRootView.dismissLoading();
    }

    /**
     * Any error raised in fetchDevice, requestShowFields or applyShowFields ends here. The
     * throwable's own message is shown when it has one; otherwise the generic load-failure string
     * bl_error_getdata is shown, for instance for a throwable built with a null message.
     */
    private void onFetchDataError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        if (null != throwable && BL_StringUtil.isValidString(throwable.getMessage())) {
            mRootView.showMessage(throwable.getMessage());
        } else {
            mRootView.showMessage(R.string.bl_error_getdata);
        }
    }

    /**
     * 设备识别码点击查询
     */
    private void onDeviceCodeSearch(AL_DeviceLgdPojo devicePojo) {
        // Button handler of the device-code row; the row hands over a device and the view is asked
        // to show its details. The product-number and factory-number rows below use handlers that
        // do the same.
        mRootView.showDeviceInfo(devicePojo);
    }

    /**
     * 产品编号点击查询
     */
    private void onProductNoSearch(AL_DeviceLgdPojo devicePojo) {
        // Button handler of the product-number row, with the same effect as onDeviceCodeSearch.
        mRootView.showDeviceInfo(devicePojo);
    }

    /**
     * 出厂编号点击查询
     */
    private void onProducerNoSearch(AL_DeviceLgdPojo devicePojo) {
        // Button handler of the factory-number row, again passing the device straight to the view.
        mRootView.showDeviceInfo(devicePojo);
    }

    /**
     * 显示选择维保单位
     */
    private void pickMaintainCompany(String searchTxt, LbConsumer<String> resultCall) {
        // Search callback of the maintenance-company row. The picker opens on the bound activity
        // with the typed text as its starting search. A dismissed picker gives a null result and
        // returns without calling back, so the row keeps its text. A picked company's name,
        // converted by LbStrUtil.toValidStr, goes to resultCall, and a null resultCall is skipped.
        CommDialogUtil.showMaintainCompanyPicker(mRootView.getBindActivity(), "请选择维保单位", searchTxt, resultPojo -> {
            if (null == resultPojo) {
                return;
            }
            if (null != resultCall) {
                resultCall.onAccept(LbStrUtil.toValidStr(resultPojo.getName()));
            }
        });
    }

    /**
     * Map step of loadPageItems: refreshes the row values and passes the incoming flag through
     * unchanged, so the subscriber receives true. It runs on the new thread, since the map sits
     * before observeOn in that chain.
     */
    Boolean refreshPageItems(Boolean isLoadPageItems) throws Exception {
        refreshPageItemValues();

        return isLoadPageItems;
    }

    /**
     * Success end of loadPageItems, run on the main thread; the flag it receives is the true
     * passed along by refreshPageItems.
     */
    private void onLoadPageItemsDone(Boolean done) throws Exception {
        mRootView.hideLoading();
        mRootView.dismissLoading();
    }

    /**
     * Errors while refreshing clear both loading indicators but show no message, unlike
     * onFetchDataError and onSaveError.
     */
    private void onLoadPageItemsError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.dismissLoading();
    }

    /**
     * 刷新页面展示数据
     */
    public void loadPageItems() {
        // Re-reads values into the existing rows without a server call and without rebuilding the
        // list; fetchDeviceDetail is the path to use when the set of shown fields may have
        // changed.
        mRootView.showLoading();

        // Observable.just(true) is a one-item trigger: the refresh runs on a fresh thread, and
        // only the completion handling moves to the main thread.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .map(isLoadPageItems -> refreshPageItems(isLoadPageItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isLoadPageItemsIsLoadPageItems -> onLoadPageItemsDone(isLoadPageItemsIsLoadPageItems),
                        throwable -> onLoadPageItemsError(throwable)
                );
    }

    /**
     * 保存成功后缓存设备,新设备再绑定到检验计划
     */
    private ObservableSource<? extends AL_NormalPojoResult> saveDeviceAndBind(AL_NormalPojoResult deviceSaveResult) throws Exception {
        // A save counts as successful only when the result is successful, carries data, and that
        // data has a device id above zero. Anything else becomes an error stream with the
        // save-failed text, which skips onSaveResult and lands in onSaveError. Example: a
        // successful result whose device id is 0 is treated as a failure.
        if (null != deviceSaveResult &&
                deviceSaveResult.isSuccess() &&
                null != deviceSaveResult.getData() &&
                (null != ((AL_DeviceLgdPojo) deviceSaveResult.getData()).getDeviceId() && ((AL_DeviceLgdPojo) deviceSaveResult.getData()).getDeviceId() > 0)
        ) {
            // The server's device replaces the page's one, but the shown-field list is saved first
            // and put back after the swap, so a later buildPageItems still produces the same rows.
            String tempSaveNeedShowFields = devicePagePojo.getDevicePojo().getNeedShowFields();
            devicePagePojo.setDevicePojo((AL_DeviceLgdPojo) deviceSaveResult.getData());
            devicePagePojo.getDevicePojo().setNeedShowFields(tempSaveNeedShowFields);
            // Cached with the submit flag true, the flag hasUnsubmittedDevice reads back when it
            // looks the device up by id and species.
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePagePojo.getDevicePojo(), true);
            // A page id equal to the saved id means an existing device was edited. The comparison
            // is string equality against "" plus the number, for example page id "57" against
            // saved id 57 gives "57". Here a synthetic success result skips the bind call. An
            // empty page id, or one that differs, means the device is new to this page and is
            // bound to the page's check plan.
            if (BL_StringUtil.isValidString(devicePagePojo.getDeviceId()) && devicePagePojo.getDeviceId().equals("" + devicePagePojo.getDevicePojo().getDeviceId())) {
                //编辑设备信息
                AL_NormalPojoResult deviceSaveResult_ = new AL_NormalPojoResult();
                deviceSaveResult_.setSuccess(true);
                // The synthetic result carries success but no data; onSaveResult only checks
                // isSuccess, so that is enough for it.
                return Observable.just(deviceSaveResult_).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            } else {
                // Both ids are sent as strings: the check plan id through toValidString, and the
                // device id by concatenating it with an empty string, so 57 goes out as "57".
                Map params = new HashMap<>();
                params.put("checkPlanId", BL_StringUtil.toValidString(devicePagePojo.getCheckPlanId()));
                params.put("deviceId", "" + devicePagePojo.getDevicePojo().getDeviceId());
                // The server's bind response becomes the value onSaveResult receives, so a bind
                // that reports failure shows the save-failed message even though the device itself
                // was saved and cached.
                return mModel.bindDeviceToCheckPlan(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            }
        } else {
            // Turned into an error stream rather than a failed result, so the subscriber's error
            // branch, onSaveError, shows the save-failed text.
            return Observable.error(new Throwable(BL_StringUtil.getResString(R.string.bl_error_savedata)));
        }
    }

    /**
     * type为0时留在本页刷新,否则返回上一页
     */
    private void onSaveResult(int type, AL_NormalPojoResult bindResult) throws Exception {
        // bindResult is either the synthetic success from an edit or the server's bind response.
        // Type 0 keeps the user on this page. Any other type reports success and closes the page,
        // handing the device id back to the caller.
        mRootView.hideLoading();
        if (null != bindResult && bindResult.isSuccess()) {
            // Staying here refreshes the rows against the device object the server just returned,
            // which saveDeviceAndBind has placed on the page; loading is then dismissed.
            if (type == 0) {
                refreshPageItemValues();
                mRootView.dismissLoading();

                // Posts an event through the default EventBus so other screens can check again for
                // data that is not yet submitted.
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
            } else {
                AL_DialogUtil.showToast(R.string.bl_success_savedata);
                // Result intent for the caller; it gets an extra only when the device id check
                // below passes.
                Intent intent = new Intent();
                // The id is returned under "bl_page_id" as a string only when the device has an id
                // above zero; otherwise the intent goes back with no extras.
                if (null != devicePagePojo.getDevicePojo() &&
                        null != devicePagePojo.getDevicePojo().getDeviceId() &&
                        devicePagePojo.getDevicePojo().getDeviceId() > 0
                ) {
                    intent.putExtra("bl_page_id", "" + (devicePagePojo.getDevicePojo().getDeviceId()));
                }
                // setResult is called before killMyself; Android delivers an activity result only
                // when it is set before the activity finishes.
                mRootView.getBindActivity().setResult(Activity.RESULT_OK, intent);
                mRootView.killMyself();
                // The leave animation is started on the same bound activity right after
                // killMyself.
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            }
        } else {
            // A non-successful bind response shows the save-failed message and leaves the page
            // open; the loading indicator is hidden but dismissLoading is not called on this
            // branch.
            mRootView.showMessage(R.string.bl_error_savedata);
        }
    }

    /**
     * Shows the throwable's own message when it has one, else the save-failed resource text. This
     * covers both network errors and the error stream built in saveDeviceAndBind.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        mRootView.showMessage(null != throwable && BL_StringUtil.isValidString(throwable.getMessage()) ? throwable.getMessage() : BL_StringUtil.getResString(R.string.bl_error_savedata));
    }

    /**
     * type selects what onSaveResult does: 0 stays and refreshes, any other value closes the page.
     * Example: saveDevice(1) ends with RESULT_OK and the page closing.
     */
    public void saveDevice(int type) {
        mRootView.showLoading();
        // The page's check doc id is copied onto the device before sending, so it is part of the
        // saved payload.
        devicePagePojo.getDevicePojo().setCheckDocId(devicePagePojo.getCheckDocId());
        // The save runs on a new thread. flatMap chains the cache-and-bind step, so a failed save
        // never reaches bindDeviceToCheckPlan, and only the final result is observed on the main
        // thread.
        mModel.saveDevice(devicePagePojo.getDevicePojo())
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(deviceSaveResult -> saveDeviceAndBind(deviceSaveResult))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bindResult -> onSaveResult(type, bindResult),
                        throwable -> onSaveError(throwable)
                );
    }

    /**
     * 将当前设备绑定到每个页面项并刷新其值
     */
    private void refreshPageItemValues() {
        // Returns quietly when the page state or its list is missing, or the list is empty, so it
        // can be called before buildPageItems has produced any rows.
        if (null == devicePagePojo) {
            return;
        }
        if (null == devicePagePojo.getPageItemList()) {
            return;
        }
        if (devicePagePojo.getPageItemList().isEmpty()) {
            return;
        }

        // Typed as rows over AL_DeviceLgdPojo so the device object can be bound to it directly.
        AL_PageItemPojo<AL_DeviceLgdPojo> itemPojoTemp;
        for (int i = 0; i < devicePagePojo.getPageItemList().size(); i++) {
            itemPojoTemp = devicePagePojo.getPageItemList().get(i);
            // Null entries in the list are skipped rather than failing the whole refresh.
            if (null == itemPojoTemp) {
                continue;
            }
            // Each row gets the current device bound before LaPIUtil refreshes it, so a device
            // replaced by a fetch or a save reaches every row.
            itemPojoTemp.setBindPojo(devicePagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(itemPojoTemp);
        }
    }

    /**
     * 获取设备详情及展示字段
     */
    public void fetchDeviceDetail() {
        // Any exception thrown at a step skips the remaining steps and goes to onFetchDataError,
        // so the row list is rebuilt only when the device and config requests have both completed
        // without error.
        mRootView.showLoading();
        // Steps run in a fixed order: fetch the device, request the shown fields, then rebuild the
        // rows. The rows depend on both results, and applyShowFields runs after the switch to the
        // main thread, where the rows' adapter reads the list it rebuilds.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(isNeedRefresh -> fetchDevice(isNeedRefresh))
                .flatMap(deviceResult -> requestShowFields(deviceResult))
                .observeOn(AndroidSchedulers.mainThread())
                .map(showFieldsResult -> applyShowFields(showFieldsResult))
                .subscribe(
                        showFieldsResult -> onFetchDeviceDone(showFieldsResult),
                        throwable -> onFetchDataError(throwable)
                );
    }

    /**
     * 本地缓存的设备是否存在且未提交
     */
    public boolean hasUnsubmittedDevice() {
        // Checks run in order: page state present, valid device id, species not negative, and a
        // cached copy found under that id and species. Any failed check gives false; otherwise the
        // result is the negation of the cached submit flag. Example: a cached copy with submit
        // flag false gives true.
        if (null == devicePagePojo) {
            return false;
        }
        if (!BL_StringUtil.isValidString(devicePagePojo.getDeviceId())) {
            return false;
        }
        // A negative species cannot be used for the cache lookup below, so it is treated as
        // nothing cached.
        if (devicePagePojo.getDeviceSpecies() < 0) {
            return false;
        }
        // Looks the device up in the local store by page id and species; a device saved through
        // saveDeviceAndBind is stored there with its flag set to true.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(devicePagePojo.getDeviceId(), devicePagePojo.getDeviceSpecies());
        if (null == devicePojo) {
            return false;
        }
        // A device cached with its submit flag set reads as false here.
        return !devicePojo.isSubmit();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected framework helpers are released so the
        // destroyed presenter keeps no references to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 组装页面数据
     */
    private void buildPageItems() {
        // Clears the shared list in place instead of replacing it, so anything holding the same
        // list object sees the new rows. Each call starts from an empty list, so calling it twice
        // does not duplicate rows.
        devicePagePojo.getPageItemList().clear();
        // The page edit flag is passed to every row's setEdit. For the three button rows it also
        // sets whether the search button is shown and clickable.
        boolean isEditable = devicePagePojo.isEdit();

        // 未配置展示字段时展示全部
        boolean isShowAll = !BL_StringUtil.isValidString(devicePagePojo.getDevicePojo().getNeedShowFields());

        // Declared as the raw base type, so every setter call below casts to the concrete subclass
        // created in that block; a cast to a different subclass than the one just created would
        // throw ClassCastException at run time.
        AL_PageItemPojo itemPojoTemp;

        // Holds the non-blank names from the device's field list; the blocks below test membership
        // here.
        List<String> needShowFields = new ArrayList<>();
        // Example: "deviceCode,,model," splits into "deviceCode", "" and "model", since
        // String.split drops trailing empty pieces. The empty piece fails isValidString and is
        // skipped, so the list holds deviceCode and model. Matching is exact and case-sensitive,
        // and rows come out in this method's order, not the string's.
        String[] needShowFieldsTemp = BL_StringUtil.toValidString(devicePagePojo.getDevicePojo().getNeedShowFields()).split(",");
        if (null != needShowFieldsTemp || needShowFieldsTemp.length > 0) {
            for (int i = 0; i < needShowFieldsTemp.length; i++) {
                // Blank pieces are dropped here so an empty name between two commas is never
                // matched by a block below.
                if (!BL_StringUtil.isValidString(needShowFieldsTemp[i])) {
                    continue;
                }
                // A name listed twice is added twice, but each block checks membership once, so
                // duplicates do not create duplicate rows.
                needShowFields.add(needShowFieldsTemp[i]);
            }
        }

        // Every block below has the same shape: create the row only if every field is shown or its
        // property name is listed, configure it, then append it. The property name appears twice,
        // in the contains check and in setBindProperty, and the two must stay identical; changing
        // one alone either hides the row or binds it to another property. This first row is a
        // one-line text input for propertyCompanyName.
        if (isShowAll || needShowFields.contains("propertyCompanyName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("propertyCompanyName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            // Appended after all its settings are in place, so the row enters the list fully
            // configured. With isShowAll this row is the first entry.
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for projectName, the other field requestShowFields fills from page data when
        // blank. It starts with empty content; the device's value arrives when
        // refreshPageItemValues binds the device.
        if (isShowAll || needShowFields.contains("projectName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("projectName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("工程名称:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            // Rows are appended in block order, so with isShowAll this one follows the
            // company-name row.
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input bound to projectAddr. Example: a field list of "projectAddr" alone leaves
        // isShowAll false, so this is the only row of the first three to be built, and it becomes
        // the first entry.
        if (isShowAll || needShowFields.contains("projectAddr")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("projectAddr");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用单位地址:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // First of the three input-with-button rows. Its button label comes from bl_search, and
        // the button is shown and clickable only when the page is editable. A click runs
        // onDeviceCodeSearch with the device the row hands over. The BL_Consumer cast fixes the
        // lambda's target type for setBtnClickCallBack.
        if (isShowAll || needShowFields.contains("deviceCode")) {
            itemPojoTemp = new AL_PIInputBtnPojo();
            ((AL_PIInputBtnPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBindProperty("deviceCode");
            ((AL_PIInputBtnPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_code_tips));
            ((AL_PIInputBtnPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputBtnPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLines(1);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnTitle(BL_StringUtil.getResString(R.string.bl_search));
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnShow(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickEnable(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickCallBack((BL_Consumer<AL_DeviceLgdPojo>) devicePojo -> onDeviceCodeSearch(devicePojo));
            // Added even when the page is read-only; only its button is hidden in that case.
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Product-number button row, configured like the device-code row apart from its property,
        // title resource and handler, onProductNoSearch.
        if (isShowAll || needShowFields.contains("productNo")) {
            itemPojoTemp = new AL_PIInputBtnPojo();
            ((AL_PIInputBtnPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBindProperty("productNo");
            ((AL_PIInputBtnPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_product_no_tips));
            ((AL_PIInputBtnPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputBtnPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLines(1);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnTitle(BL_StringUtil.getResString(R.string.bl_search));
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnShow(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickEnable(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickCallBack((BL_Consumer<AL_DeviceLgdPojo>) devicePojo -> onProductNoSearch(devicePojo));
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Factory-number button row, the third of its kind. Unlike the other two, its title is a
        // literal string rather than a string resource, so its text does not follow the app's
        // resources.
        if (isShowAll || needShowFields.contains("producerNo")) {
            itemPojoTemp = new AL_PIInputBtnPojo();
            ((AL_PIInputBtnPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBindProperty("producerNo");
            ((AL_PIInputBtnPojo) itemPojoTemp).setTitleStr("出厂编号:");
            ((AL_PIInputBtnPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputBtnPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputBtnPojo) itemPojoTemp).setInputLines(1);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnTitle(BL_StringUtil.getResString(R.string.bl_search));
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnShow(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickEnable(isEditable);
            ((AL_PIInputBtnPojo) itemPojoTemp).setBtnClickCallBack((BL_Consumer<AL_DeviceLgdPojo>) devicePojo -> onProducerNoSearch(devicePojo));
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Date row for producerDate. setHelpProperty names a second property, producerDateType,
        // next to the bound one. The date is shown with yyyy-MM-dd while the value pattern is
        // yyyy-MM-dd HH:mm:ss, so the two differ only in the time part. Its hint is
        // bl_choose_hint, as for the choose rows.
        if (isShowAll || needShowFields.contains("producerDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("producerDate");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("producerDateType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("出厂日期:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Single-line text input for internalUseNo. The length passed is Integer.MAX_VALUE, the
        // largest int, so this code sets no tighter limit; every input row below uses the same
        // value.
        if (isShowAll || needShowFields.contains("internalUseNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("internalUseNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("内部使用编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceType uses a text row instead of an input. Its hint is bl_no_data, it is marked
        // single, and setDictData(true, "device_type") ties it to the device_type dictionary. It
        // still gets the page edit flag like the other rows.
        if (isShowAll || needShowFields.contains("deviceType")) {
            itemPojoTemp = new AL_PITxtPojo();
            ((AL_PITxtPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PITxtPojo) itemPojoTemp).setBindProperty("deviceType");
            ((AL_PITxtPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_type_tips));
            ((AL_PITxtPojo) itemPojoTemp).setContentStr("");
            ((AL_PITxtPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            ((AL_PITxtPojo) itemPojoTemp).setUnitStr("");
            ((AL_PITxtPojo) itemPojoTemp).setSingle(true);
            ((AL_PITxtPojo) itemPojoTemp).setDictData(true, "device_type");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceVariety uses the same text-row type and settings as deviceType, but no setDictData
        // call is made for it.
        if (isShowAll || needShowFields.contains("deviceVariety")) {
            itemPojoTemp = new AL_PITxtPojo();
            ((AL_PITxtPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PITxtPojo) itemPojoTemp).setBindProperty("deviceVariety");
            ((AL_PITxtPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_varieties_tips));
            ((AL_PITxtPojo) itemPojoTemp).setContentStr("");
            ((AL_PITxtPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            ((AL_PITxtPojo) itemPojoTemp).setUnitStr("");
            ((AL_PITxtPojo) itemPojoTemp).setSingle(true);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // useCompanyNo has a title from a string resource and accepts any text.
        if (isShowAll || needShowFields.contains("useCompanyNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useCompanyNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_use_company_code_tips));
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // useUnitCode is entered as plain text, so letters and digits can both be typed.
        if (isShowAll || needShowFields.contains("useUnitCode")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useUnitCode");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用单位信用代码:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for safeManager; its phone number has its own row next.
        if (isShowAll || needShowFields.contains("safeManager")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("safeManager");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安全管理人员:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // safeManagerTel uses TYPE_CLASS_PHONE, the Android phone-number input class, so a
        // dial-pad keyboard is offered. It and maintainCompanyLinkTel are the only two rows here
        // with that class.
        if (isShowAll || needShowFields.contains("safeManagerTel")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("safeManagerTel");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安全管理人员电话:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_PHONE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // unitPost takes TYPE_CLASS_TEXT rather than a number class, so any characters can be
        // entered.
        if (isShowAll || needShowFields.contains("unitPost")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("unitPost");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("邮政编码:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for useRegisterNo; its title is a literal string.
        if (isShowAll || needShowFields.contains("useRegisterNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useRegisterNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用登记证/备案编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // producerCompany is a separate property from producer further down, and each has its own
        // row, so with isShowAll both appear.
        if (isShowAll || needShowFields.contains("producerCompany")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("producerCompany");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("生产单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // The property string useYaer is used as it stands, both for the filter and the binding,
        // so the server's field list must carry the same string for this row to appear.
        if (isShowAll || needShowFields.contains("useYaer")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useYaer");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用年限:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for jobLocation; it appears only when listed or when every field is shown.
        if (isShowAll || needShowFields.contains("jobLocation")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("jobLocation");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("施工地点:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for inCompanyNo, configured like the other plain text rows.
        if (isShowAll || needShowFields.contains("inCompanyNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("inCompanyNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("单位内编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for makeLicense, with a literal title.
        if (isShowAll || needShowFields.contains("makeLicense")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("makeLicense");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("制造许可证号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // useAddr takes its title from a string resource, unlike the literal-titled projectAddr
        // row above.
        if (isShowAll || needShowFields.contains("useAddr")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useAddr");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_use_address_tips));
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for deviceRegCode.
        if (isShowAll || needShowFields.contains("deviceRegCode")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("deviceRegCode");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设备注册代码:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // propertyRightUnit and the next row, propertyRightNo, are independent; either can be
        // listed without the other.
        if (isShowAll || needShowFields.contains("propertyRightUnit")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("propertyRightUnit");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("产权单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for propertyRightNo.
        if (isShowAll || needShowFields.contains("propertyRightNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("propertyRightNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("产权备案编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // maintainCompanyName is the only search-input row. Its title and hint come through
        // LbStrUtil.getResStr. Its search callback passes the typed text and the row's result
        // callback to pickMaintainCompany. A picked name comes back through that callback; a
        // dismissed picker returns nothing.
        if (isShowAll || needShowFields.contains("maintainCompanyName")) {
            itemPojoTemp = new AL_PIInputSearchPojo();
            ((AL_PIInputSearchPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputSearchPojo) itemPojoTemp).setBindProperty("maintainCompanyName");
            ((AL_PIInputSearchPojo) itemPojoTemp).setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_unit_tips));
            ((AL_PIInputSearchPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputSearchPojo) itemPojoTemp).setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            ((AL_PIInputSearchPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputSearchPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputSearchPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputSearchPojo) itemPojoTemp).setInputLines(1);
            ((AL_PIInputSearchPojo) itemPojoTemp).setSearchCb((LbSearchCb<String>) (searchTxt, resultCall) -> {
                pickMaintainCompany(searchTxt, resultCall);
            });
            // Appended once its search callback is in place, so the row never enters the list
            // without a search handler.
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maintainCompanyCreditCode. Its text is not tied to the company name
        // picked above; each row has its own bound property.
        if (isShowAll || needShowFields.contains("maintainCompanyCreditCode")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maintainCompanyCreditCode");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("维保单位社会信用代码:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maintainCompanyLinkMan.
        if (isShowAll || needShowFields.contains("maintainCompanyLinkMan")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maintainCompanyLinkMan");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("维保单位联系人:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // maintainCompanyLinkTel is the second row with TYPE_CLASS_PHONE, so a dial-pad keyboard
        // is offered, as for safeManagerTel.
        if (isShowAll || needShowFields.contains("maintainCompanyLinkTel")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maintainCompanyLinkTel");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("维保单位联系方式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_PHONE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // remakeCompanyName takes its title from a string resource.
        if (isShowAll || needShowFields.contains("remakeCompanyName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("remakeCompanyName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_remake_unit_tips));
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for supervisionUnit.
        if (isShowAll || needShowFields.contains("supervisionUnit")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("supervisionUnit");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("监理单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // producer has a resource title and is a different property from producerCompany above.
        if (isShowAll || needShowFields.contains("producer")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("producer");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_manufacture_unit_tips));
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Date row for productDate with companion property productDateType, shown with yyyy-MM-dd
        // and stored with the full timestamp pattern, like producerDate.
        if (isShowAll || needShowFields.contains("productDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("productDate");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("productDateType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("制造日期:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for installCompany.
        if (isShowAll || needShowFields.contains("installCompany")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installCompany");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // model has a resource title and accepts free text.
        if (isShowAll || needShowFields.contains("model")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("model");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_model_no_tips));
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal numeric input: TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL, so a
        // value like 42.5 can be typed but letters cannot. The unit text comes from the bl_unit_m
        // resource.
        if (isShowAll || needShowFields.contains("checkingTowerHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkingTowerHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时塔身高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Same decimal number class and metre unit as the tower-height row, bound to
        // checkInstallHeight.
        if (isShowAll || needShowFields.contains("checkInstallHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkInstallHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时安装高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input whose unit is the literal "kn·m" rather than a resource.
        if (isShowAll || needShowFields.contains("nominalLiftMoment")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("nominalLiftMoment");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("公称起重力矩:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("kn·m");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // maxRatedLiftWeight uses the bl_unit_t resource as its unit with decimal numeric input;
        // the next row is the same for the minimum.
        if (isShowAll || needShowFields.contains("maxRatedLiftWeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxRatedLiftWeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_t));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for minRatedLiftWeight with the same tonne unit resource.
        if (isShowAll || needShowFields.contains("minRatedLiftWeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("minRatedLiftWeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最小额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_t));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for maxAmplitude in metres.
        if (isShowAll || needShowFields.contains("maxAmplitude")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxAmplitude");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大幅度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for installAmplitude in metres.
        if (isShowAll || needShowFields.contains("installAmplitude")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installAmplitude");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装幅度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // First choose row: setChooseType(1), options from the amplitude_method dictionary, and
        // setBindDictDataLevel("2"). Every later choose row uses the same type 1 and level "2";
        // only the dictionary name changes.
        if (isShowAll || needShowFields.contains("amplitudeMethod")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("amplitudeMethod");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("变幅方式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("amplitude_method");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // The property maximumIndependentHeigh is used as it stands; decimal input in metres.
        if (isShowAll || needShowFields.contains("maximumIndependentHeigh")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maximumIndependentHeigh");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大独立高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // checkMountAttachedNum uses TYPE_CLASS_NUMBER without the decimal flag, so a whole count
        // like 3 can be typed but no decimal point is offered.
        if (isShowAll || needShowFields.contains("checkMountAttachedNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkMountAttachedNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时安装附着数量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for liftHeight in metres. liftingHeight further down is a separate
        // property with its own row.
        if (isShowAll || needShowFields.contains("liftHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起升高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the work_environment dictionary.
        if (isShowAll || needShowFields.contains("workEnvironment")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("workEnvironment");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("工作环境:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("work_environment");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the manipulation_method dictionary.
        if (isShowAll || needShowFields.contains("manipulationMethod")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("manipulationMethod");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("操纵方式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("manipulation_method");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the structural_feature dictionary.
        if (isShowAll || needShowFields.contains("structuralFeature")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("structuralFeature");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("结构特征:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("structural_feature");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the main_girder_form dictionary.
        if (isShowAll || needShowFields.contains("mainGirderForm")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("mainGirderForm");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("主梁形式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("main_girder_form");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the fixed_fetch_device dictionary.
        if (isShowAll || needShowFields.contains("fixedFetchDevice")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("fixedFetchDevice");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("固定取物装置:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("fixed_fetch_device");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the min_cat_way dictionary.
        if (isShowAll || needShowFields.contains("minCatWay")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("minCatWay");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("小车形式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("min_cat_way");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // minCatConductiveWay, maxCatConductiveWay and conductiveWay all read the conductive_way
        // dictionary. They offer the same options, but each row is bound to its own property.
        if (isShowAll || needShowFields.contains("minCatConductiveWay")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("minCatConductiveWay");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("导电方式(小车):");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("conductive_way");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Second of the three conductive_way rows, bound to maxCatConductiveWay.
        if (isShowAll || needShowFields.contains("maxCatConductiveWay")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("maxCatConductiveWay");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("导电方式(大车):");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("conductive_way");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Third conductive_way row, bound to conductiveWay.
        if (isShowAll || needShowFields.contains("conductiveWay")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("conductiveWay");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("导电方式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("conductive_way");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row over the yes_no dictionary, which isHeavyLiftMachinery below also uses.
        if (isShowAll || needShowFields.contains("isLiftMoltenMetal")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("isLiftMoltenMetal");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("是否吊运熔融金属:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("yes_no");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // liftMoment uses the literal unit "t·m", while nominalLiftMoment above uses "kn·m"; the
        // two are separate properties.
        if (isShowAll || needShowFields.contains("liftMoment")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftMoment");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起重力矩:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("t·m");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Second yes_no choose row, bound to isHeavyLiftMachinery.
        if (isShowAll || needShowFields.contains("isHeavyLiftMachinery")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("isHeavyLiftMachinery");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("是否大型起重机械:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("yes_no");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // ratedLiftWeight shows the tonne unit but takes TYPE_CLASS_TEXT, so, unlike
        // maxRatedLiftWeight, any characters can be entered.
        if (isShowAll || needShowFields.contains("ratedLiftWeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedLiftWeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_t));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for ratedLiftTorque with no unit.
        if (isShowAll || needShowFields.contains("ratedLiftTorque")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedLiftTorque");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定起重力矩:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // The property maxTateLifeTorque is used as it stands; text input with no unit.
        if (isShowAll || needShowFields.contains("maxTateLifeTorque")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxTateLifeTorque");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大额定起重力矩:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal numeric input for ratedLiftCapacity with no unit text.
        if (isShowAll || needShowFields.contains("ratedLiftCapacity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedLiftCapacity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定起重量(倍率):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // towerStructure takes whole numbers only, via TYPE_CLASS_NUMBER without the decimal flag.
        if (isShowAll || needShowFields.contains("towerStructure")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("towerStructure");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("塔身结构(节):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // The property lfftSafetyLockLastDate is used as it stands. The date row sets no companion
        // property, unlike producerDate, but keeps the same display and value patterns.
        if (isShowAll || needShowFields.contains("lfftSafetyLockLastDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("lfftSafetyLockLastDate");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("安全锁上次标定日期(左):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side counterpart of the previous date row, also without a companion property.
        if (isShowAll || needShowFields.contains("rightSafetyLockLastDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("rightSafetyLockLastDate");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("安全锁上次标定日期(右):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the hoist_type dictionary.
        if (isShowAll || needShowFields.contains("hoistType")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("hoistType");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("提升机型式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("hoist_type");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // ratedLoad shows the bl_unit_kg resource as its unit but takes free text.
        if (isShowAll || needShowFields.contains("ratedLoad")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedLoad");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定载重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_kg));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal numeric input for checkHeight; no unit text is set.
        if (isShowAll || needShowFields.contains("checkHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for ratedSpeed with no unit.
        if (isShowAll || needShowFields.contains("ratedSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // ratedLiftSpeed uses the literal unit "m/min" and free text.
        if (isShowAll || needShowFields.contains("ratedLiftSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedLiftSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定提升速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("m/min");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // ratedCrewNum has a literal unit string and takes TYPE_CLASS_TEXT, not a number class.
        if (isShowAll || needShowFields.contains("ratedCrewNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ratedCrewNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("额定乘员数量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("人");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the drive_method dictionary.
        if (isShowAll || needShowFields.contains("driveMethod")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("driveMethod");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("驱动方式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("drive_method");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for freeHeight in metres; maxFreeHeight further down has no unit text.
        if (isShowAll || needShowFields.contains("freeHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("freeHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("自由端高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // First of four safety-device rows, left and right model then left and right number; each
        // is listed and bound on its own.
        if (isShowAll || needShowFields.contains("leftSafetyDeviceModel")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("leftSafetyDeviceModel");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠安全器型号(左笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side model text input.
        if (isShowAll || needShowFields.contains("rightSafetyDeviceModel")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("rightSafetyDeviceModel");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠安全器型号(右笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Left-side number text input.
        if (isShowAll || needShowFields.contains("leftSafetyDeviceNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("leftSafetyDeviceNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠安全器编号(左笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side number text input.
        if (isShowAll || needShowFields.contains("rightSafetyDeviceNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("rightSafetyDeviceNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠安全器编号(右笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // leftActionSpeed shows the literal unit "m/s" but takes free text; the right-side row
        // below is the same.
        if (isShowAll || needShowFields.contains("leftActionSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("leftActionSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("标定动作速度(左笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("m/s");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side action speed, same unit and input type as the left.
        if (isShowAll || needShowFields.contains("rightActionSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("rightActionSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("标定动作速度(右笼):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("m/s");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // powerForm is a free-text input, not a dictionary choose row.
        if (isShowAll || needShowFields.contains("powerForm")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("powerForm");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("动力形式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for frameWidth in metres.
        if (isShowAll || needShowFields.contains("frameWidth")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("frameWidth");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体宽度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for frameMaxSpan in metres; maximumSpanSupport further down is a different
        // property.
        if (isShowAll || needShowFields.contains("frameMaxSpan")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("frameMaxSpan");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体最大跨度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // liftSpeed uses the literal unit "mm/min", unlike ratedLiftSpeed's "m/min".
        if (isShowAll || needShowFields.contains("liftSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("提升速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("mm/min");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for frameHeight in metres.
        if (isShowAll || needShowFields.contains("frameHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("frameHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal input for unitLoad with the literal unit "kn/㎡".
        if (isShowAll || needShowFields.contains("unitLoad")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("unitLoad");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("单元载荷:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("kn/㎡");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for safetyDeviceForm.
        if (isShowAll || needShowFields.contains("safetyDeviceForm")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("safetyDeviceForm");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠装置形式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // reservationNum takes whole numbers and shows a literal unit string.
        if (isShowAll || needShowFields.contains("reservationNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("reservationNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("机位数:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("个");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // checkFloor takes whole numbers only.
        if (isShowAll || needShowFields.contains("checkFloor")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkFloor");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时楼层:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for useDongNum.
        if (isShowAll || needShowFields.contains("useDongNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("useDongNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("使用栋号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceUseDate, with companion property deviceUseDateType, is shown with yyyy-MM, so only
        // year and month appear, while the value keeps the full timestamp pattern.
        if (isShowAll || needShowFields.contains("deviceUseDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("deviceUseDate");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("deviceUseDateType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("投入使用日期:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // designUseAge takes whole numbers only.
        if (isShowAll || needShowFields.contains("designUseAge")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("designUseAge");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设计使用年限:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal numeric input for span with no unit text.
        if (isShowAll || needShowFields.contains("span")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("span");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("跨度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // From here, workLevel through hoistingSpeed are plain text inputs with no unit, each
        // added on its own name.
        if (isShowAll || needShowFields.contains("workLevel")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("workLevel");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("工作级别:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for workAmplitude.
        if (isShowAll || needShowFields.contains("workAmplitude")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("workAmplitude");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("工作幅度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for derrickingSpeed.
        if (isShowAll || needShowFields.contains("derrickingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("derrickingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("变幅速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for minCarRunSpeed.
        if (isShowAll || needShowFields.contains("minCarRunSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("minCarRunSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("小车运行速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxCarRunSpeed.
        if (isShowAll || needShowFields.contains("maxCarRunSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxCarRunSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("大车运行速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for runSpeed.
        if (isShowAll || needShowFields.contains("runSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("runSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("运行速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for slewingSpeed.
        if (isShowAll || needShowFields.contains("slewingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("slewingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("回转速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for productivity.
        if (isShowAll || needShowFields.contains("productivity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("productivity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("生产率:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for hoistingSpeed, the last of that group.
        if (isShowAll || needShowFields.contains("hoistingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("hoistingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起升速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for checkDeviceState rather than a choose row.
        if (isShowAll || needShowFields.contains("checkDeviceState")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkDeviceState");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时设备状态:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // conductionSide and noConductionSide are separate text rows, each added only for its own
        // name.
        if (isShowAll || needShowFields.contains("conductionSide")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("conductionSide");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("导电侧(悬臂):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for noConductionSide.
        if (isShowAll || needShowFields.contains("noConductionSide")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("noConductionSide");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("非导电侧(悬臂):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the device_way dictionary.
        if (isShowAll || needShowFields.contains("deviceWay")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("deviceWay");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("设备形式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("device_way");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Decimal numeric input for maxFreeHeight with no unit text.
        if (isShowAll || needShowFields.contains("maxFreeHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxFreeHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最高附着以上自由端高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Date row for installToldDate with companion property installToldDateType.
        if (isShowAll || needShowFields.contains("installToldDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("installToldDate");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("installToldDateType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("安装告知日期:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Date row for serviceLifeTo with no companion property.
        if (isShowAll || needShowFields.contains("serviceLifeTo")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("serviceLifeTo");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("使用年限至:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // standardSpecification takes whole numbers only.
        if (isShowAll || needShowFields.contains("standardSpecification")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("standardSpecification");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("标准节规格:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // standardNumber takes whole numbers only.
        if (isShowAll || needShowFields.contains("standardNumber")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("standardNumber");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("标准节数量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_NUMBER);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for gauge.
        if (isShowAll || needShowFields.contains("gauge")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("gauge");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("轨距:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // safetyLockTheLeft and safetyLockTheRight are date rows without companion properties.
        if (isShowAll || needShowFields.contains("safetyLockTheLeft")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("safetyLockTheLeft");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("安全锁标定期左:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side date row, configured like the left one.
        if (isShowAll || needShowFields.contains("safetyLockTheRight")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("safetyLockTheRight");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("安全锁标定期右:");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for facilityName.
        if (isShowAll || needShowFields.contains("facilityName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("facilityName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设施名称:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        if (isShowAll || needShowFields.contains("xcbfdtjzdbfsd")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("xcbfdtjzdbfsd");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("小车变幅的塔机最大变幅速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for cranePositionNo.
        if (isShowAll || needShowFields.contains("cranePositionNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("cranePositionNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("受检塔机机位编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceName is a choose row over the qzsb_name dictionary. deviceNameString further down
        // is a text input with the same title string, so with isShowAll both rows appear.
        if (isShowAll || needShowFields.contains("deviceName")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("deviceName");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("设备名称:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("qzsb_name");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the bass_form dictionary.
        if (isShowAll || needShowFields.contains("basicForm")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("basicForm");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("基础形式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("bass_form");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the fz_form dictionary.
        if (isShowAll || needShowFields.contains("attachmentForm")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("attachmentForm");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("附着形式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("fz_form");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for entrustingUnit.
        if (isShowAll || needShowFields.contains("entrustingUnit")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("entrustingUnit");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("委托单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // section, basicSection, generalStandardSection and standardSection are four independent
        // text rows.
        if (isShowAll || needShowFields.contains("section")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("section");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("节:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for basicSection.
        if (isShowAll || needShowFields.contains("basicSection")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("basicSection");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("基础节:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for generalStandardSection.
        if (isShowAll || needShowFields.contains("generalStandardSection")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("generalStandardSection");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("普通标准节:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for standardSection.
        if (isShowAll || needShowFields.contains("standardSection")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("standardSection");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("加强标准节:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for proofSign.
        if (isShowAll || needShowFields.contains("proofSign")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("proofSign");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防爆标志:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // liftingCapacity and liftingMechanism are separate text rows, each with no unit.
        if (isShowAll || needShowFields.contains("liftingCapacity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingCapacity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("主起升机构额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for liftingMechanism.
        if (isShowAll || needShowFields.contains("liftingMechanism")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingMechanism");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("副起升机构额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for deviceLinkMan.
        if (isShowAll || needShowFields.contains("deviceLinkMan")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("deviceLinkMan");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设备联系人:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceLinkPhone takes TYPE_CLASS_TEXT, not the phone class used by the two other
        // telephone rows, so a full keyboard is offered.
        if (isShowAll || needShowFields.contains("deviceLinkPhone")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("deviceLinkPhone");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设备联系人手机:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for frameType, not a choose row.
        if (isShowAll || needShowFields.contains("frameType")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("frameType");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体型式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // professionalSubcontractors and professionalAllSubcontractors are separate text rows.
        if (isShowAll || needShowFields.contains("professionalSubcontractors")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("professionalSubcontractors");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("专业分包单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for professionalAllSubcontractors.
        if (isShowAll || needShowFields.contains("professionalAllSubcontractors")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("professionalAllSubcontractors");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("专业总包单位:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for shelfIdentificationNo.
        if (isShowAll || needShowFields.contains("shelfIdentificationNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("shelfIdentificationNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体鉴定(评估)部门及证书编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for monomerEngineeringHeight; it has no unit and takes free text.
        if (isShowAll || needShowFields.contains("monomerEngineeringHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("monomerEngineeringHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("单体工程高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for shelvesDistributedFloors.
        if (isShowAll || needShowFields.contains("shelvesDistributedFloors")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("shelvesDistributedFloors");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体分布楼层:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for maximumSpanSupport.
        if (isShowAll || needShowFields.contains("maximumSpanSupport")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maximumSpanSupport");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体支承最大跨度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for liftingEquipmentCapacity.
        if (isShowAll || needShowFields.contains("liftingEquipmentCapacity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingEquipmentCapacity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("升降设备额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for attachedDeviceName.
        if (isShowAll || needShowFields.contains("attachedDeviceName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("attachedDeviceName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("附着式设备名称:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // liftingHeightOnRail and liftingHeightUnderRail are separate free-text rows.
        if (isShowAll || needShowFields.contains("liftingHeightOnRail")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingHeightOnRail");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起升高度(轨上):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for liftingHeightUnderRail.
        if (isShowAll || needShowFields.contains("liftingHeightUnderRail")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingHeightUnderRail");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起升高度(轨下):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // averageLuffingSpeed through maxLiftingHeight are free-text inputs with no units.
        if (isShowAll || needShowFields.contains("averageLuffingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("averageLuffingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("平均变幅速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxLiftingMoment.
        if (isShowAll || needShowFields.contains("maxLiftingMoment")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxLiftingMoment");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大起重力矩:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxLiftingCapacity.
        if (isShowAll || needShowFields.contains("maxLiftingCapacity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxLiftingCapacity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大幅度起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxRotationSpeed.
        if (isShowAll || needShowFields.contains("maxRotationSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxRotationSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大回转速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxLiftingSpeed.
        if (isShowAll || needShowFields.contains("maxLiftingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxLiftingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大起升速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for boomLuffingTime.
        if (isShowAll || needShowFields.contains("boomLuffingTime")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("boomLuffingTime");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("起重臂变幅时间:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxLiftingHeight.
        if (isShowAll || needShowFields.contains("maxLiftingHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxLiftingHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大起升高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for walkingSpeed.
        if (isShowAll || needShowFields.contains("walkingSpeed")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("walkingSpeed");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("行走速度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for swingAngle.
        if (isShowAll || needShowFields.contains("swingAngle")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("swingAngle");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("回转角度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for carWorkingStroke.
        if (isShowAll || needShowFields.contains("carWorkingStroke")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("carWorkingStroke");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("吊笼工作行程:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for installForm.
        if (isShowAll || needShowFields.contains("installForm")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installForm");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装形式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for siteNo.
        if (isShowAll || needShowFields.contains("siteNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("siteNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("现场编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for productName.
        if (isShowAll || needShowFields.contains("productName")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("productName");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("产品名称:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // deviceNameString is a text input sharing its title with the deviceName choose row above.
        if (isShowAll || needShowFields.contains("deviceNameString")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("deviceNameString");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("设备名称:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for standardFloorHeight.
        if (isShowAll || needShowFields.contains("standardFloorHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("standardFloorHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("标准层高:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // spanNum takes TYPE_CLASS_TEXT, not a number class.
        if (isShowAll || needShowFields.contains("spanNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("spanNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("跨数:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for checkOpportunity.
        if (isShowAll || needShowFields.contains("checkOpportunity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("checkOpportunity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("检验时机:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for ownerShipRegisterNo.
        if (isShowAll || needShowFields.contains("ownerShipRegisterNo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("ownerShipRegisterNo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("产权登记号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // maxWorkRange and maxWorkRangeRatedLiftWeight are separate text rows.
        if (isShowAll || needShowFields.contains("maxWorkRange")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxWorkRange");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大工作幅度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for maxWorkRangeRatedLiftWeight.
        if (isShowAll || needShowFields.contains("maxWorkRangeRatedLiftWeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("maxWorkRangeRatedLiftWeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("最大工作幅度时额定起重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for hangingPoint.
        if (isShowAll || needShowFields.contains("hangingPoint")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("hangingPoint");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("吊点:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for mainArmFullyExtended.
        if (isShowAll || needShowFields.contains("mainArmFullyExtended")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("mainArmFullyExtended");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("主臂全伸长:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for installPosition.
        if (isShowAll || needShowFields.contains("installPosition")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installPosition");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装位置:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for suspensionPlatformLength.
        if (isShowAll || needShowFields.contains("suspensionPlatformLength")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("suspensionPlatformLength");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("悬吊平台长度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row backed by the suspension_machine_mode dictionary.
        if (isShowAll || needShowFields.contains("suspensionMachineMode")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("suspensionMachineMode");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("悬挂机构型式:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("suspension_machine_mode");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // bobNum takes TYPE_CLASS_TEXT, not a number class.
        if (isShowAll || needShowFields.contains("bobNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("bobNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("配重块数:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for bobWeight.
        if (isShowAll || needShowFields.contains("bobWeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("bobWeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("配重重量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // leftSafetyLockNum and rightSafetyLockNum are separate text rows.
        if (isShowAll || needShowFields.contains("leftSafetyLockNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("leftSafetyLockNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安全锁编号(左):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for rightSafetyLockNum.
        if (isShowAll || needShowFields.contains("rightSafetyLockNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("rightSafetyLockNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安全锁编号(右):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // calibrationPeriodLeft has companion property calibrationPeriodLeftType and shows only
        // year and month (yyyy-MM), like deviceUseDate.
        if (isShowAll || needShowFields.contains("calibrationPeriodLeft")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("calibrationPeriodLeft");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("calibrationPeriodLeftType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("有效标定期限(左笼):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Right-side counterpart with calibrationPeriodRightType and the same yyyy-MM display.
        if (isShowAll || needShowFields.contains("calibrationPeriodRight")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("calibrationPeriodRight");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("calibrationPeriodRightType");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("有效标定期限(右笼):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // leftCalibrationDate shows the full day and sets no companion property.
        if (isShowAll || needShowFields.contains("leftCalibrationDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("leftCalibrationDate");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("标定日期(左笼):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // rightCalibrationDate, configured like the left one.
        if (isShowAll || needShowFields.contains("rightCalibrationDate")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("rightCalibrationDate");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("标定日期(右笼):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // checkPeriod1 pairs with companion property checkPeriodType1; checkPeriod2 below pairs
        // with checkPeriodType2.
        if (isShowAll || needShowFields.contains("checkPeriod1")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("checkPeriod1");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("checkPeriodType1");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("标定日期(1):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Date row for checkPeriod2.
        if (isShowAll || needShowFields.contains("checkPeriod2")) {
            itemPojoTemp = new AL_PIDatePojo();
            ((AL_PIDatePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIDatePojo) itemPojoTemp).setBindProperty("checkPeriod2");
            ((AL_PIDatePojo) itemPojoTemp).setHelpProperty("checkPeriodType2");
            ((AL_PIDatePojo) itemPojoTemp).setTitleStr("标定日期(2):");
            ((AL_PIDatePojo) itemPojoTemp).setContentStr("");
            ((AL_PIDatePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIDatePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIDatePojo) itemPojoTemp).setShowDateFormat("yyyy-MM-dd");
            ((AL_PIDatePojo) itemPojoTemp).setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // installWallNum takes free text even though it holds a count.
        if (isShowAll || needShowFields.contains("installWallNum")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installWallNum");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装附墙数:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // fallArrestorNumOne and fallArrestorNumTwo are separate text rows.
        if (isShowAll || needShowFields.contains("fallArrestorNumOne")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("fallArrestorNumOne");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠器编号(一):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Text input for fallArrestorNumTwo.
        if (isShowAll || needShowFields.contains("fallArrestorNumTwo")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("fallArrestorNumTwo");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("防坠器编号(二):");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for frameState.
        if (isShowAll || needShowFields.contains("frameState")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("frameState");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("架体状态:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for counterWeightMass.
        if (isShowAll || needShowFields.contains("counterWeightMass")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("counterWeightMass");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("对重质量:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // liftingHeight is distinct from liftHeight above, which is a decimal input in metres;
        // this one takes free text with no unit.
        if (isShowAll || needShowFields.contains("liftingHeight")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("liftingHeight");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("提升高度:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Choose row whose dictionary name is the same string as its property, spreader.
        if (isShowAll || needShowFields.contains("spreader")) {
            itemPojoTemp = new AL_PIChoosePojo();
            ((AL_PIChoosePojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIChoosePojo) itemPojoTemp).setBindProperty("spreader");
            ((AL_PIChoosePojo) itemPojoTemp).setTitleStr("吊具:");
            ((AL_PIChoosePojo) itemPojoTemp).setContentStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            ((AL_PIChoosePojo) itemPojoTemp).setUnitStr("");
            ((AL_PIChoosePojo) itemPojoTemp).setChooseType(1);
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataType("spreader");
            ((AL_PIChoosePojo) itemPojoTemp).setBindDictDataLevel("2");
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for licensePlateNumber.
        if (isShowAll || needShowFields.contains("licensePlateNumber")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("licensePlateNumber");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("车牌照号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for attachedWallForm.
        if (isShowAll || needShowFields.contains("attachedWallForm")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("attachedWallForm");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("附墙形式:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for hoistNumber.
        if (isShowAll || needShowFields.contains("hoistNumber")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("hoistNumber");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("提升机编号:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for capacity.
        if (isShowAll || needShowFields.contains("capacity")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("capacity");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("倍率:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Free-text input for installDirector.
        if (isShowAll || needShowFields.contains("installDirector")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("installDirector");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("安装负责人:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // Last single-field row; only the merged row below can follow it.
        if (isShowAll || needShowFields.contains("otherMainParam")) {
            itemPojoTemp = new AL_PIInputPojo();
            ((AL_PIInputPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputPojo) itemPojoTemp).setBindProperty("otherMainParam");
            ((AL_PIInputPojo) itemPojoTemp).setTitleStr("其他主要参数:");
            ((AL_PIInputPojo) itemPojoTemp).setContentStr("");
            ((AL_PIInputPojo) itemPojoTemp).setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            ((AL_PIInputPojo) itemPojoTemp).setUnitStr("");
            ((AL_PIInputPojo) itemPojoTemp).setInputType(InputType.TYPE_CLASS_TEXT);
            ((AL_PIInputPojo) itemPojoTemp).setInputLength(Integer.MAX_VALUE);
            ((AL_PIInputPojo) itemPojoTemp).setInputLines(1);
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }

        // 层数和站数合并为一行展示
        if (isShowAll || needShowFields.contains("layer") || isShowAll || needShowFields.contains("station")) {
            // The merged row carries the title but no bound property of its own; its data list
            // holds one inner input per listed field. Example: a field list of "station" alone
            // gives one merged row holding only the station input. With isShowAll it holds both.
            itemPojoTemp = new AL_PIInputMulPojo();
            ((AL_PIInputMulPojo) itemPojoTemp).setEdit(isEditable);
            ((AL_PIInputMulPojo) itemPojoTemp).setTitleStr("层站数:");
            ((AL_PIInputMulPojo) itemPojoTemp).setDataList(new ArrayList<>());
            // The inner layer input has an empty title, because the outer row shows one, and a
            // literal unit string; it takes whole numbers only.
            if (isShowAll || needShowFields.contains("layer")) {
                AL_PIInputPojo itemPojoTempInner = new AL_PIInputPojo();
                itemPojoTempInner.setEdit(isEditable);
                itemPojoTempInner.setBindProperty("layer");
                itemPojoTempInner.setTitleStr("");
                itemPojoTempInner.setContentStr("");
                itemPojoTempInner.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
                itemPojoTempInner.setUnitStr("层");
                itemPojoTempInner.setInputType(InputType.TYPE_CLASS_NUMBER);
                itemPojoTempInner.setInputLength(Integer.MAX_VALUE);
                itemPojoTempInner.setInputLines(1);
                ((AL_PIInputMulPojo) itemPojoTemp).getDataList().add(itemPojoTempInner);
            }
            // The inner station input is configured like the layer one, apart from its property
            // and unit.
            if (isShowAll || needShowFields.contains("station")) {
                AL_PIInputPojo itemPojoTempInner = new AL_PIInputPojo();
                itemPojoTempInner.setEdit(isEditable);
                itemPojoTempInner.setBindProperty("station");
                itemPojoTempInner.setTitleStr("");
                itemPojoTempInner.setContentStr("");
                itemPojoTempInner.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
                itemPojoTempInner.setUnitStr("站");
                itemPojoTempInner.setInputType(InputType.TYPE_CLASS_NUMBER);
                itemPojoTempInner.setInputLength(Integer.MAX_VALUE);
                itemPojoTempInner.setInputLines(1);
                ((AL_PIInputMulPojo) itemPojoTemp).getDataList().add(itemPojoTempInner);
            }
            // The final append, so when present the merged row is the last entry in the list.
            devicePagePojo.getPageItemList().add(itemPojoTemp);
        }
    }
}
