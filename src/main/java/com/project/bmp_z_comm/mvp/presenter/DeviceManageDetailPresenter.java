/*
 * Loads, edits and saves one device record on a detail page, working from a shared page model that
 * holds the device id, species, edit flag, loaded device object and the list of form items.
 * Loading fetches the device through a species-specific model call, or builds a blank instance
 * when no id is given. It then stores the device in the page model and rebuilds the form items
 * bound to it, while refreshing only re-reads item values from that object. Saving picks a
 * type-specific update or create call by the object's runtime type and numeric id, and when the
 * page has no id it first submits the customer fields. Each chain runs its work on a new thread
 * and delivers results to the view on the main thread.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.DeviceModel2;
import com.project.bmp_z_comm.contract.SimpleView;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;
import com.project.bmp_z_comm.util.DevicePiUtil;
import com.project.zz_applibrary.app.LaAppUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.LaDeviceBoi;
import com.project.zz_applibrary.db.entity.device.LaDeviceFc;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfn;
import com.project.zz_applibrary.db.entity.device.LaDeviceLfs;
import com.project.zz_applibrary.db.entity.device.LaDevicePpi;
import com.project.zz_applibrary.db.entity.device.LaDevicePpp;
import com.project.zz_applibrary.db.entity.device.LaDeviceVps;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * One instance lives per activity scope; mModel and mRootView come from BasePresenter, and each
 * view callback checks mRootView for null before touching the view.
 */
@ActivityScope
public class DeviceManageDetailPresenter extends BasePresenter<DeviceModel2, SimpleView> {

    /**
     * Framework collaborators supplied by injection and released again in onDestroy.
     */
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    /**
     * Shared page state read and written by every flow: the id and species choose which model call
     * runs, isEdit gates all saves, devicePojo is the object being edited, and the page item list
     * is rebuilt by loadDevice and re-valued by refresh.
     */
    @Inject DeviceManageDetailPagePojo pagePojo;

    /**
     * Both arguments are handed to BasePresenter, which exposes them as mModel and mRootView.
     */
    @Inject
    public DeviceManageDetailPresenter(DeviceModel2 model, SimpleView rootView) {
        super(model, rootView);
    }

    /**
     * Entry point for the first load: shows the loading state, resolves the device, then either
     * redraws the form on success or shows the converted error on failure.
     */
    public void loadDevice(){
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // A blank id takes getDeviceInfo's new-instance branch; handleDeviceResult runs before
        // observeOn, so storing the device and rebuilding items happen off the main thread and the
        // view only redraws afterwards.
        getDeviceInfo(LbStrUtil.toValidStr(pagePojo.getDeviceId()))
                .flatMap(this::handleDeviceResult)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoadDeviceSuccess, this::onLoadDeviceError);
    }

    /**
     * Re-reads every form item's value from the current devicePojo; no model call is made.
     */
    public void refresh() {
        if (mRootView != null) {
            mRootView.showLoading();
        }

        // The just(true) seed only starts the chain; its value is ignored, the work runs on a new
        // thread, and the view is updated on the main thread.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(this::refreshPageItems)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshSuccess, this::onRefreshError);
    }

    /**
     * Persists the edited device and closes the page on success; a missing devicePojo stops here
     * with a message and no loading indicator.
     */
    public void save() {
        if (pagePojo.getDevicePojo() == null) {
            if (mRootView != null) {
                mRootView.showMessage("设备信息为空");
            }
            return;
        }
        Observable<Boolean> operateOb;
        // The choice hangs on the page-level id string, not the object's numeric id: a page opened
        // without an id first submits the customer fields and then creates, while one with an id
        // goes straight to saveDevice. Either path can still cross over, because saveDevice and
        // saveNewDevice each redirect by the object's own id.
        if (LbStrUtil.isBlank(pagePojo.getDeviceId())) {
            operateOb = submitCustomInfo(pagePojo.getDevicePojo())
                    .flatMap(this::saveAfterCheck);
        } else {
            operateOb = saveDevice(pagePojo.getDevicePojo());
        }
        if (operateOb == null) {
            return;
        }
        // Loading is shown only once a chain exists, so the early return above leaves the view
        // untouched.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The chain is subscribed only here; building operateOb alone sends no request.
        operateOb.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveSuccess, this::onSaveError);
    }

    /**
     * Runs the base teardown first, then drops the injected references held by this presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The Boolean from submitCustomInfo is ignored; reaching this step means the customer
     * submission did not error, and creation then reads devicePojo from the page model again.
     */
    private Observable<Boolean> saveAfterCheck(Boolean aBoolean) throws Exception{
        return saveNewDevice(pagePojo.getDevicePojo());
    }

    /**
     * Update path keyed by runtime type. When the page is not in edit mode or the object is null
     * it emits true with no call, so onSaveSuccess still closes the page.
     */
    private Observable<Boolean> saveDevice(LaDeviceBase pojo) {
        if (!pagePojo.isEdit()) {
            return Observable.just(true);
        }
        if (pojo == null) {
            return Observable.just(true);
        }
        // An object with no positive id goes to the create path; saveNewDevice sends ids above
        // zero back here, and the two tests are exact complements, so the hand-off happens at most
        // once. Example: id 0 goes to saveNewDevice, id 7 stays here and reaches the typed update.
        if (pojo.getDeviceId() == null || pojo.getDeviceId() <= 0L) {
            return saveNewDevice(pojo);
        }
        // The first matching instanceof wins, so the order only matters if one of these classes
        // extends another.
        if (pojo instanceof LaDeviceLfn) {
            return saveLfn((LaDeviceLfn) pojo);
        } else if (pojo instanceof LaDeviceLfs) {
            return saveLfs((LaDeviceLfs) pojo);
        } else if (pojo instanceof LaDeviceBoi) {
            return saveBoi((LaDeviceBoi) pojo);
        } else if (pojo instanceof LaDevicePpp) {
            return savePpp((LaDevicePpp) pojo);
        } else if (pojo instanceof LaDevicePpi) {
            return savePpi((LaDevicePpi) pojo);
        } else if (pojo instanceof LaDeviceVps) {
            return saveVps((LaDeviceVps) pojo);
        } else if (pojo instanceof LaDeviceFc) {
            return saveFc((LaDeviceFc) pojo);
        }
        // A type outside the seven listed produces true with no request, so the save is reported
        // as a success.
        return Observable.just(true);
    }

    /**
     * Each per-type save helper follows one shape: the model call on a new thread, bound to the
     * view lifecycle so it ends with the view, then toBooleanResult turning a failed result into
     * an error.
     */
    private Observable<Boolean> saveLfn(LaDeviceLfn lfn){
        return mModel.updateDeviceLfn2(lfn)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveLfs(LaDeviceLfs lfs){
        return mModel.updateDeviceLfs2(lfs)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveBoi(LaDeviceBoi boi){
        return mModel.saveDeviceBoi(boi)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> savePpp(LaDevicePpp ppp){
        return mModel.updateDevicePpp2(ppp)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> savePpi(LaDevicePpi ppi){
        return mModel.saveDevicePpi(ppi)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveVps(LaDeviceVps vps){
        return mModel.updateDeviceVps2(vps)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveFc(LaDeviceFc fc){
        return mModel.saveDeviceFc(fc)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    /**
     * Create path, mirroring saveDevice: the same edit-mode and null short-circuits, then a type
     * switch onto the model call paired with each type for records without an id.
     */
    private Observable<Boolean> saveNewDevice(LaDeviceBase pojo) {
        if (!pagePojo.isEdit()) {
            return Observable.just(true);
        }
        if (pojo == null) {
            return Observable.just(true);
        }
        // Example: id 12 goes back to saveDevice and its typed update, while null or 0 continues
        // to the switch below.
        if (pojo.getDeviceId() != null && pojo.getDeviceId() > 0L) {
            return saveDevice(pojo);
        }
        if (pojo instanceof LaDeviceLfn) {
            return saveNewLfn((LaDeviceLfn) pojo);
        } else if (pojo instanceof LaDeviceLfs) {
            return saveNewLfs((LaDeviceLfs) pojo);
        } else if (pojo instanceof LaDeviceBoi) {
            return saveNewBoi((LaDeviceBoi) pojo);
        } else if (pojo instanceof LaDevicePpp) {
            return saveNewPpp((LaDevicePpp) pojo);
        } else if (pojo instanceof LaDevicePpi) {
            return saveNewPpi((LaDevicePpi) pojo);
        } else if (pojo instanceof LaDeviceVps) {
            return saveNewVps((LaDeviceVps) pojo);
        } else if (pojo instanceof LaDeviceFc) {
            return saveNewFc((LaDeviceFc) pojo);
        }
        // Unlisted types again resolve to true without a request.
        return Observable.just(true);
    }

    private Observable<Boolean> saveNewLfn(LaDeviceLfn lfn){
        return mModel.saveDeviceLfn(lfn)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewLfs(LaDeviceLfs lfs){
        return mModel.saveDeviceLfs(lfs)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewBoi(LaDeviceBoi boi){
        return mModel.updateDeviceBoi2(boi)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewPpp(LaDevicePpp ppp){
        return mModel.saveDevicePpp(ppp)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewPpi(LaDevicePpi ppi){
        return mModel.updateDevicePpi2(ppi)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewVps(LaDeviceVps vps){
        return mModel.saveDeviceVps(vps)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    private Observable<Boolean> saveNewFc(LaDeviceFc fc){
        return mModel.updateDeviceFc2(fc)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(toBooleanResult());
    }

    /**
     * Sends the customer-related fields of the device ahead of a create. When not editing, with a
     * null object or with a blank custId it yields true, so creation proceeds with no submission.
     */
    private Observable<Boolean> submitCustomInfo(LaDeviceBase devicePojo) {
        if (!pagePojo.isEdit()) {
            return Observable.just(true);
        }
        if (devicePojo == null) {
            return Observable.just(true);
        }
        if (LbStrUtil.isBlank(devicePojo.getCustId())) {
            return Observable.just(true);
        }
        // Every value passes through toValidStr, so the map is built with the same nine keys
        // whichever fields are filled.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("custId", LbStrUtil.toValidStr(devicePojo.getCustId()));
        infoMap.put("useCompany", LbStrUtil.toValidStr(devicePojo.getUseCompany()));
        infoMap.put("useCompanyNo", LbStrUtil.toValidStr(devicePojo.getUseCompanyNo()));
        infoMap.put("propertyLinkName", LbStrUtil.toValidStr(devicePojo.getPropertyLinkName()));
        infoMap.put("propertyLinkTel", LbStrUtil.toValidStr(devicePojo.getPropertyLinkTel()));
        infoMap.put("safeManager", LbStrUtil.toValidStr(devicePojo.getSafeManager()));
        infoMap.put("safeManagerTel", LbStrUtil.toValidStr(devicePojo.getSafeManagerTel()));
        infoMap.put("propertyCompanyAddr", LbStrUtil.toValidStr(devicePojo.getPropertyCompanyAddr()));
        infoMap.put("unitPost", LbStrUtil.toValidStr(devicePojo.getUnitPost()));
        // Selection uses the page's species, not the object's runtime type as the save switches
        // do; a species matching none of the seven falls through to true.
        if (LaAppUtil.isLfn(pagePojo.getDeviceSpecies())) {
            return querySummary(infoMap);
        } else if (LaAppUtil.isLfs(pagePojo.getDeviceSpecies())) {
            return queryPage(infoMap);
        } else if (LaAppUtil.isBoi(pagePojo.getDeviceSpecies())) {
            return queryStatus(infoMap);
        } else if (LaAppUtil.isPpp(pagePojo.getDeviceSpecies())) {
            return deleteByIds(infoMap);
        } else if (LaAppUtil.isPpi(pagePojo.getDeviceSpecies())) {
            return queryList(infoMap);
        } else if (LaAppUtil.isVps(pagePojo.getDeviceSpecies())) {
            return queryRecord(infoMap);
        } else if (LaAppUtil.isFc(pagePojo.getDeviceSpecies())) {
            return queryCount(infoMap);
        }
        return Observable.just(true);
    }

    /**
     * The customer-submission helpers share the save helpers' threading and lifecycle binding but
     * map results with checkResult; only the model call differs.
     */
    private Observable<Boolean> querySummary(Map<String, String> infoMap){
        return mModel.queryDeviceSummary(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> queryPage(Map<String, String> infoMap){
        return mModel.queryDevicePage(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> queryStatus(Map<String, String> infoMap){
        return mModel.queryDeviceStatus(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> deleteByIds(Map<String, String> infoMap){
        return mModel.deleteDevices(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> queryList(Map<String, String> infoMap){
        return mModel.queryDeviceList(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> queryRecord(Map<String, String> infoMap){
        return mModel.updateCustomerVps(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    private Observable<Boolean> queryCount(Map<String, String> infoMap){
        return mModel.queryDeviceCount(infoMap)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .flatMap(checkResult());
    }

    /**
     * The load finished and the page model is populated, so loading is hidden and the form is
     * redrawn from the rebuilt item list.
     */
    private void onLoadDeviceSuccess(Boolean aBoolean) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshClientArea();
    }

    /**
     * Any error in the load chain ends here, including the null-data and species-mismatch errors
     * raised inside the chain.
     */
    private void onLoadDeviceError(Throwable throwable)  throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Success also covers the short-circuit cases that sent no request, such as a page not in edit
     * mode.
     */
    private void onSaveSuccess(Boolean aBoolean) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Subscribers to this event constant are notified before this page closes.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_DEVICE_INFO_REFRESH));
        // The bound activity is fetched for the transition animation after killMyself has been
        // called.
        mRootView.killMyself();
        AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
    }

    private void onSaveError(Throwable throwable)  throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Picks the fetch for the page's species, each helper tying its request to the view lifecycle.
     * A blank id skips the fetch and supplies a fresh instance instead.
     */
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> getDeviceInfo(String deviceId){
        if (LbStrUtil.isBlank(deviceId)) {
            return newDeviceObservable();
        }
        if (LaAppUtil.isLfn(pagePojo.getDeviceSpecies())) {
            return queryLfn(deviceId);
        } else if (LaAppUtil.isLfs(pagePojo.getDeviceSpecies())) {
            return queryLfs(deviceId);
        } else if (LaAppUtil.isBoi(pagePojo.getDeviceSpecies())) {
            return queryBoi(deviceId);
        } else if (LaAppUtil.isPpp(pagePojo.getDeviceSpecies())) {
            return queryPpp(deviceId);
        } else if (LaAppUtil.isPpi(pagePojo.getDeviceSpecies())) {
            return queryPpi(deviceId);
        } else if (LaAppUtil.isVps(pagePojo.getDeviceSpecies())) {
            return queryVps(deviceId);
        } else if (LaAppUtil.isFc(pagePojo.getDeviceSpecies())) {
            return queryFc(deviceId);
        }
        // No species matched, so the load fails and ends in onLoadDeviceError.
        return LbRxUtil.errOb("业务范围不匹配");
    }

    /**
     * Wraps creation of a blank device in the same threading and lifecycle binding the fetches
     * use, so handleDeviceResult receives the same result type either way.
     */
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> newDeviceObservable(){
        return Observable.just(true).flatMap(this::newDeviceInstance)
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    /**
     * The parameter carries the device id passed from getDeviceInfo; the fetch helpers differ only
     * in the model method they call.
     */
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryLfn(String parentUnitPieceId){
        return mModel.getDeviceInfoLfn(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryLfs(String parentUnitPieceId){
        return mModel.getDeviceInfoLfs(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryBoi(String parentUnitPieceId){
        return mModel.getDeviceInfoBoi(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryPpp(String parentUnitPieceId){
        return mModel.getDeviceInfoPpp(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryPpi(String parentUnitPieceId){
        return mModel.getDeviceInfoPpi(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryVps(String parentUnitPieceId){
        return mModel.getDeviceInfoVps(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }
    private Observable<AL_NormalPojoResult<? extends LaDeviceBase>> queryFc(String parentUnitPieceId){
        return mModel.getDeviceInfoFc(LbStrUtil.toValidStr(parentUnitPieceId))
                .subscribeOn(Schedulers.newThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
    }

    /**
     * Builds a successful result around a new device object for the page's species; the incoming
     * Boolean only drives the flatMap.
     */
    private ObservableSource<AL_NormalPojoResult<? extends LaDeviceBase>> newDeviceInstance(Boolean aBoolean) throws Exception{
        AL_NormalPojoResult<LaDeviceBase> result = new AL_NormalPojoResult<>(true, LaDeviceBase.getNewInstance(pagePojo.getDeviceSpecies()));
        return Observable.just(result);
    }

    /**
     * Gate between fetching and display: a null or unsuccessful result, or one with no data,
     * becomes an error; otherwise the data is stored as devicePojo and the form items are rebuilt
     * to bind it.
     */
    private ObservableSource<Boolean> handleDeviceResult(AL_NormalPojoResult result) throws Exception {
        if (result == null || !result.isSuccess()) {
            // Uses the result's own message when it is not blank, otherwise the generic
            // operation-failed resource string.
            return LbRxUtil.errOb(result != null && LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
        }
        if (result.getData() == null) {
            return LbRxUtil.errOb("获取的设备信息为空");
        }
        // The cast relies on every fetch and newDeviceInstance producing a LaDeviceBase subtype.
        pagePojo.setDevicePojo((LaDeviceBase) result.getData());
        // 重新获取表项
        initPageItems();
        return Observable.just(true);
    }

    /**
     * Rebuilds the form for the species: clears the shared list, fills it from the
     * species-specific builder using edit mode and the show and hide column settings, then binds
     * values. A species matching none of the seven leaves the list empty.
     */
    private void initPageItems() {
        pagePojo.getPageItemList().clear();
        if (LaAppUtil.isLfn(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListLfn(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isLfs(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListLfs(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isBoi(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListBoi(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isPpp(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListPpp(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isPpi(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListPpi(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isVps(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListVps(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        } else if (LaAppUtil.isFc(pagePojo.getDeviceSpecies())) {
            pagePojo.getPageItemList().addAll(DevicePiUtil.initDeviceDetailManagePiListFc(pagePojo.isEdit(), pagePojo.getDeviceSpecies(), pagePojo.getShowColumns(), pagePojo.getHideColumns()));
        }

        // Items must exist before values can be bound, so this runs after the list is filled.
        refreshPageItemValues();
    }

    /**
     * Flat-map step for refresh; the incoming value is ignored.
     */
    private ObservableSource<Boolean> refreshPageItems(Boolean aBoolean) throws Exception{
        refreshPageItemValues();
        return Observable.just(true);
    }

    /**
     * Maps a model result to true, or to an error carrying the result's message or the generic
     * failure string; used by every save helper.
     */
    private Function<AL_NormalPojoResult, ObservableSource<Boolean>> toBooleanResult() {
        return new Function<AL_NormalPojoResult, ObservableSource<Boolean>>() {
            public ObservableSource<Boolean> apply(AL_NormalPojoResult baseResult) throws Exception {
                if (baseResult == null || !baseResult.isSuccess()) {
                    return LbRxUtil.errOb(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
                }
                return Observable.just(true);
            }
        };
    }

    /**
     * Same success test and error message as toBooleanResult, applied to the customer-submission
     * calls.
     */
    private Function<AL_NormalPojoResult, ObservableSource<Boolean>> checkResult() {
        return new Function<AL_NormalPojoResult, ObservableSource<Boolean>>() {
            public ObservableSource<Boolean> apply(AL_NormalPojoResult baseResult) throws Exception {
                if (baseResult == null || !baseResult.isSuccess()) {
                    return LbRxUtil.errOb(baseResult != null && LbStrUtil.isNotBlank(baseResult.getMsg()) ? baseResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_operate));
                }
                return Observable.just(true);
            }
        };
    }

    /**
     * Refresh done: the form is redrawn from the re-valued items.
     */
    private void onRefreshSuccess(Boolean aBoolean) throws Exception{
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshClientArea();
    }

    private void onRefreshError(Throwable throwable)  throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Binds every non-null item to the current devicePojo and lets LaPIUtil set its value, then
     * sets a parent dictionary id on two chooser items from other device fields.
     */
    private void refreshPageItemValues() {
        if (pagePojo == null) {
            return;
        }
        for (AL_PageItemPojo<LaDeviceBase> item : pagePojo.getPageItemList()) {
            if (item == null) {
                continue;
            }
            // Rebinding on each pass keeps items pointed at the current object after loadDevice
            // has replaced devicePojo.
            item.setBindPojo(pagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(item);
            // 自定义处理
            if (LbStrUtil.toValidStr(item.getBindProperty()).equals("deviceVariety")
                    && item instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo<LaDeviceBase> dict = (AL_PIChoosePojo<LaDeviceBase>) item;
                // The deviceVariety chooser is parented by the device_type dictionary entry whose
                // key equals the device's deviceType; a blank lookup leaves any earlier parent id
                // in place.
                String pid = AL_DictDataUtil.getInstance().getDictIdByKey("device_type", pagePojo.getDevicePojo().getDeviceType());
                if (LbStrUtil.isNotBlank(pid)) {
                    dict.setBindDictDataParentId(pid);
                }
            } else if (LbStrUtil.toValidStr(item.getBindProperty()).equals("executiveStandard")
                    && item instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo<LaDeviceBase> dict = (AL_PIChoosePojo<LaDeviceBase>) item;
                // The executiveStandard chooser instead looks up by value, using the device's
                // deviceVariety in the same device_type dictionary.
                String pid = AL_DictDataUtil.getInstance().getDictIdByValue("device_type", pagePojo.getDevicePojo().getDeviceVariety());
                if (LbStrUtil.isNotBlank(pid)) {
                    dict.setBindDictDataParentId(pid);
                }
            }
        }
    }

}
