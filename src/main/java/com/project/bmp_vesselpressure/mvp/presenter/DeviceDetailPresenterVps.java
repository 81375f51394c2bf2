/*
 * Drives a device detail form: it builds a list of form items, binds them to a locally stored
 * AL_DeviceYlrqPojo, and sends edits to the server through the model. pagePojo is the shared
 * state: device id and species, the comma-separated hidden column names, the page item list and
 * the bound device. initPageItems fills the list with unbound items, so loadDevice has to run
 * after it; loadDevice binds them on a new thread and refreshes the view on the main thread.
 * fetchDeviceFromServer and saveDevice hand their results to callbacks that store the device
 * locally and then reload, refetch or close the page. Each callback returns at once when mRootView
 * is null.
 */
package com.project.bmp_vesselpressure.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.InputType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.mvp.view.DeviceRepository;
import com.project.bmp_vesselpressure.mvp.view.DeviceDetailView;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 设备页面presenter
 */
@ActivityScope
public class DeviceDetailPresenterVps extends BasePresenter<DeviceRepository, DeviceDetailView> {
    /**
     * Injected framework services. onDestroy sets these four fields to null so the presenter no
     * longer holds them.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    @Inject
    com.jess.arms.integration.AppManager appManager;

    /**
     * Shared page state for every method here. It supplies the device id used for lookups and the
     * remote fetch, and the hidden column list. It also holds the page item list, which
     * initPageItems fills and bindDeviceToPageItems binds, and the device that binding stores for
     * later reads.
     */
    @Inject
    DeviceDetailPagePojoVps pagePojo;

    /**
     * Called by the injector; BasePresenter keeps the model and view, which the methods below use
     * as mModel and mRootView.
     */
    @Inject
    public DeviceDetailPresenterVps(DeviceRepository model, DeviceDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 绑定信息到PageItems
     */
    private Boolean bindDeviceToPageItems(Boolean b) throws Exception {
        // Runs inside loadDevice's map on a new thread, and its argument is ignored. The local
        // record is looked up by pagePojo's device id with species code 6. A false result, when no
        // record is found or it is not an AL_DeviceYlrqPojo, still reaches onPageDataLoaded, which
        // does not inspect it. Only an exception takes the error path.
        AL_DeviceBasePojo device = AL_DeviceUtil.getInstance().getDevicePojo(
                pagePojo.getDeviceId(), 6);
        // With no local record, pagePojo keeps whatever device it held before and no item is
        // rebound.
        if (device == null) {
            return false;
        }
        // Only an AL_DeviceYlrqPojo can be stored, because setDevicePojo and the dictionary
        // lookups below need that type.
        if (!(device instanceof AL_DeviceYlrqPojo)) {
            return false;
        }
        // The device is stored before the loop, so every item is bound to this same instance and
        // later reads through pagePojo.getDevicePojo() see it, including the empty-list case.
        pagePojo.setDevicePojo((AL_DeviceYlrqPojo) device);
        // A null or empty item list still counts as success: the device is stored and there is
        // nothing to bind. This is the result when loadDevice runs before initPageItems has filled
        // the list.
        if (pagePojo.getPageItemList() == null) {
            return true;
        } else if (pagePojo.getPageItemList().isEmpty()) {
            return true;
        }
        for (AL_PageItemPojo pi : pagePojo.getPageItemList()) {
            // Null entries are skipped, not treated as an error, so one bad slot does not stop the
            // others from binding.
            if (pi == null) {
                continue;
            }
            // The item must know its bound object before refreshPageItemValue runs, because the
            // refresh reads the value for the item's bind property from that object.
            pi.setBindPojo(pagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(pi);
            // The deviceVariety chooser gets its options narrowed to the children of the
            // "device_type" dictionary entry whose key equals the device's deviceType. Its choices
            // therefore follow whatever deviceType the bound device holds at load time.
            if (BL_StringUtil.toValidString(pi.getBindProperty()).equals("deviceVariety") && pi instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo piChoosePojo = (AL_PIChoosePojo) pi;
                String parentId = AL_DictDataUtil.getInstance().getDictIdByKey(mRootView.getBindActivity(), "device_type", pagePojo.getDevicePojo().getDeviceType());
                // The parent id is set only when the lookup yields a valid string. Otherwise the
                // chooser keeps whatever parent id it had before.
                if (BL_StringUtil.isValidString(parentId)) {
                    piChoosePojo.setBindDictDataParentId(parentId);
                }
            } else if (BL_StringUtil.toValidString(pi.getBindProperty()).equals("executiveStandard") && pi instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo piChoosePojo = (AL_PIChoosePojo) pi;
                String parentId = AL_DictDataUtil.getInstance().getDictIdByValue(mRootView.getBindActivity(), "device_type", pagePojo.getDevicePojo().getDeviceVariety());
                if (BL_StringUtil.isValidString(parentId)) {
                    piChoosePojo.setBindDictDataParentId(parentId);
                }
            }
        }
        // Reached after every non-null item has been bound and refreshed.
        return true;
    }

    /**
     * 加载页面后可以显示
     */
    private void onPageDataLoaded(Boolean b) throws Exception {
        // mRootView may be null once the presenter has been torn down while the background work
        // was still running, so every callback checks it before touching the view.
        if (mRootView == null) {
            return;
        }
        // The loading indicator from loadDevice is hidden before refreshView, so the refreshed
        // form is not left under a spinner.
        mRootView.hideLoading();
        mRootView.refreshView();
    }

    /**
     * 加载页面失败后
     */
    private void onLoadDataError(Throwable throwable) throws Exception {
        // Any exception thrown while binding, including from the dictionary lookups, ends here.
        // The items keep their previous state and only a generic load error message is shown.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * 远程设备数据返回
     */
    private void onRemoteDeviceFetched(AL_NormalPojoResult result) throws Exception {
        // Success handler for fetchDeviceFromServer. A successful result with data is written to
        // local storage with the flag true. loadDevice then runs in every case, so the page always
        // shows the local copy and never the response object directly.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        if (result != null && result.isSuccess() && result.getData() != null) {
            // The cast assumes the response data is a device record. A result that is unsuccessful
            // or has no data skips the save, and the reload then shows the older local copy.
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) result.getData(), true);
        }
        // loadDevice calls showLoading again, so the indicator hidden just above reappears until
        // the binding finishes.
        loadDevice();
    }


    /**
     * 远程设备数据返回异常
     */
    private void onRemoteFetchError(Throwable throwable) throws Exception {
        // A failed fetch shows no message and simply falls back to the locally stored device
        // through loadDevice.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        loadDevice();
    }

    /**
     * 设备数据提交结果返回
     */
    private void onSaveResult(AL_DeviceYlrqPojo devicePojo, int tempSaveType, AL_NormalPojoResult result) throws Exception {
        // Success handler for saveDevice. The submitted device is always written back locally, and
        // the view is refreshed and the event posted. After that the page either stays open and
        // reloads (tempSaveType 0) or closes, for any other value.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // success is true only for a non-null result whose isSuccess is true. It becomes the flag
        // passed to saveDevicePojo below.
        boolean success = false;
        if (result != null && result.isSuccess()) {
            success = true;
        }
        // The server's version is copied onto the local device only when the response carries a
        // device with a non-null version. No other field of the response is merged into the local
        // copy.
        boolean isVhanged = false;
        if (result != null && result.getData() != null) {
            // The response data is cast to AL_DeviceYlrqPojo here, so a different data type would
            // throw inside this callback.
            if (((AL_DeviceYlrqPojo) result.getData()).getVersion() != null) {
                isVhanged = true;
            }
        }
        if (isVhanged) {
            //更新版本号
            devicePojo.setVersion(((AL_DeviceYlrqPojo) result.getData()).getVersion());
        }
        // The local copy is stored with the flag true only for a successful submit. This matches
        // the true used for server data in onRemoteDeviceFetched and the false used in
        // onSaveError.
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, success);
        mRootView.refreshView();
        //通知提交状态变更
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
        // tempSaveType 0 keeps the page open. With network it runs fetchDeviceFromServer, then
        // onRemoteDeviceFetched, then loadDevice; without network it reloads the local copy only.
        if (tempSaveType == 0) {
            //数据提交后从服务器重新拉取
            if (BL_NetUtil.isNetworkAvailable(mRootView.getBindActivity())) {
                fetchDeviceFromServer();
            } else {
                loadDevice();
            }
        } else {
            // When a closing submit fails, the server's message is toasted if it is a valid
            // string, otherwise the generic save error resource.
            if (!success) {
                AL_DialogUtil.showToast(BL_StringUtil.isValidString(result.getMsg()) ? result.getMsg() : BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
            mRootView.hideLoading();
            // RESULT_OK is set whether or not the submit succeeded, and then the activity finishes
            // with the back transition animation.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 选择继续提交当前数据
     */
    private void onForceSubmitChoice(AL_DeviceYlrqPojo devicePojo, int tempSaveType, Object selectType) {
        // The "continue submitting" dialog choice resubmits with forceSubmit true, which clears
        // the version in saveDevice. The original tempSaveType is kept, so a success still closes
        // the page.
        saveDevice(devicePojo, tempSaveType, true);
    }

    /**
     * 选择从远程拉取数据
     */
    private void onPullServerData(Object selectType) {
        // The "pull latest data" dialog choice fetches the server copy. onRemoteDeviceFetched then
        // saves it locally and reloads the form.
        fetchDeviceFromServer();
    }

    /**
     * 如果数据提交出现异常,提示用户重新提交
     */
    private void onSaveError(int tempSaveType, AL_DeviceYlrqPojo devicePojo, Throwable throwable) throws Exception {
        // Error handler for saveDevice. With tempSaveType 0 it only reloads the local copy. For
        // other values it either offers a choose dialog for a version conflict or stores the
        // device as not successfully submitted and closes the page.
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // With tempSaveType 0 there is no message and no local re-save in this path, only a reload
        // of what is stored.
        if (tempSaveType == 0) {
            loadDevice();
        } else {
            //如果提交数据与服务器不一致，让用户选择继续提交或拉取最新数据
            boolean showChooseDialog = throwable != null && BL_StringUtil.isValidString(throwable.getMessage())
                    && throwable.getMessage().contains("提交数据") && throwable.getMessage().contains("与服务器不一致");
            if (showChooseDialog) {
                // The dialog offers resubmitting with the version cleared, or pulling the server
                // copy. Returning right after showing it leaves the page open and skips the local
                // save below.
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(),
                        "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
                        "继续提交数据",
                        selectType -> onForceSubmitChoice(devicePojo, tempSaveType, selectType),
                        "拉取最新数据",
                        selectType -> onPullServerData(selectType)
                );
                return;
            }
            //数据提交异常
            AL_DialogUtil.showToast(BL_StringUtil.isValidString(throwable.getMessage()) ? throwable.getMessage() : BL_StringUtil.getResString(R.string.bl_error_savedata));
            // The device is stored with the flag false, the unsubmitted-data event is posted, and
            // the page closes with RESULT_OK, the same exit as a failed closing submit in
            // onSaveResult.
            AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, false);
            mRootView.refreshView();
            //通知提交状态变更
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
            mRootView.hideLoading();
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 执行数据加载
     */
    public void loadDevice() {
        // Shows loading and then uses Observable.just(true) only as a trigger. The binding runs on
        // a new thread through map, and the result is delivered on the main thread. An exception
        // thrown in bindDeviceToPageItems goes to onLoadDataError. Callers need an attached view,
        // since mRootView is used before any null check.
        mRootView.showLoading();
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .map(b -> bindDeviceToPageItems(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> onPageDataLoaded(b),
                        throwable -> onLoadDataError(throwable)
                );
    }

    /**
     * 从服务器上强制拉取最新数据
     */
    public void fetchDeviceFromServer() {
        // Requests the device by pagePojo's id on a new thread and handles the result on the main
        // thread. Both the success and the error handler end in loadDevice, so a fetch always
        // finishes with a local reload while the view exists.
        mRootView.showLoading();
        mModel.getDeviceById(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onRemoteDeviceFetched(result),
                        throwable -> onRemoteFetchError(throwable)
                );
    }

    /**
     * 表格是否支持填报
     */
    public boolean isDeviceEditable() {
        // Editable only when pagePojo exists, the device id is a valid string, the species is not
        // negative, a local record exists for that id and species, and that record is not marked
        // as submitted. For example, a species of -1 returns false without any lookup.
        if (pagePojo == null) {
            return false;
        }
        if (!BL_StringUtil.isValidString(pagePojo.getDeviceId())) {
            return false;
        }
        if (pagePojo.getDeviceSpecies() < 0) {
            return false;
        }
        // The lookup uses the species stored in pagePojo, so the same id under a different species
        // finds no record and yields false.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(
                pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        if (devicePojo == null) {
            return false;
        }
        return !devicePojo.isSubmit();
    }

    /**
     * 初始化pageitems
     */
    public void initPageItems(boolean isEditAble) {
        // The list is cleared first, so calling this again rebuilds the items instead of appending
        // duplicates; it must not be null. Each item is created with empty content and no bound
        // device, so loadDevice must run afterwards to fill in the values.
        pagePojo.getPageItemList().clear();
        // hideDeviceColumns is split on commas and blank entries are dropped. For example,
        // "deviceName,,volume" hides exactly those two items. Entries are compared exactly, so "
        // volume" with a leading space would not hide the volume item.
        List<String> hideDeviceColumnList = new ArrayList<>();
        if(BL_StringUtil.isValidString(pagePojo.getHideDeviceColumns())){
            String[] columnArr = pagePojo.getHideDeviceColumns().split(",");
            if(columnArr != null && columnArr.length > 0){
                for(String column : columnArr){
                    if(BL_StringUtil.isValidString(column)){
                        hideDeviceColumnList.add(column);
                    }
                }
            }
        }
        // Each block adds one item unless its bind property appears in the hidden list. The order
        // of the blocks is the order of the page item list.
        if (!hideDeviceColumnList.contains("deviceName")) {
            // Text input items take their edit state from isEditAble. Their length is capped at
            // Integer.MAX_VALUE, which gives no practical limit, and they use a single line.
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("deviceName");
            piInputPojo.setTitleStr("设备名称:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Read-only text item whose value is shown through the "device_type" dictionary.
        // bindDeviceToPageItems reads the same dictionary type to choose the parent for the
        // deviceVariety options.
        if (!hideDeviceColumnList.contains("deviceType")) {
            AL_PITxtPojo piTxtPojo = new AL_PITxtPojo();
            piTxtPojo.setEdit(isEditAble);
            piTxtPojo.setBindProperty("deviceType");
            piTxtPojo.setTitleStr("容器类别:");
            piTxtPojo.setContentStr("");
            piTxtPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            piTxtPojo.setUnitStr("");
            piTxtPojo.setSingle(true);
            piTxtPojo.setDictData(true, "device_type");
            pagePojo.getPageItemList().add(piTxtPojo);
        }
        // The deviceVariety chooser shows value names and allows a single choice. Its dictionary
        // parent id is set only later in bindDeviceToPageItems from the bound device's deviceType,
        // so its options depend on the loaded device.
        if (!hideDeviceColumnList.contains("deviceVariety")) {
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(isEditAble);
            piChoosePojo.setUseValueName(true);
            piChoosePojo.setBindProperty("deviceVariety");
            piChoosePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_varieties_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setMultipleChoose(false);
            piChoosePojo.setNotNullChange(true);
            piChoosePojo.setChooseType(1);
            pagePojo.getPageItemList().add(piChoosePojo);
        }
        // Plain single-line text item with no dictionary.
        if (!hideDeviceColumnList.contains("useCompany")) {
            AL_PITxtPojo piTxtPojo = new AL_PITxtPojo();
            piTxtPojo.setEdit(isEditAble);
            piTxtPojo.setBindProperty("useCompany");
            piTxtPojo.setTitleStr("使用单位:");
            piTxtPojo.setContentStr("");
            piTxtPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            piTxtPojo.setUnitStr("");
            piTxtPojo.setSingle(true);
            pagePojo.getPageItemList().add(piTxtPojo);
        }
        // The title comes from a string resource here, unlike the literal titles of most
        // neighbouring items.
        if (!hideDeviceColumnList.contains("useCompanyNo")) {
            AL_PITxtPojo piTxtPojo = new AL_PITxtPojo();
            piTxtPojo.setEdit(isEditAble);
            piTxtPojo.setBindProperty("useCompanyNo");
            piTxtPojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_use_company_code_tips));
            piTxtPojo.setContentStr("");
            piTxtPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            piTxtPojo.setUnitStr("");
            piTxtPojo.setSingle(true);
            pagePojo.getPageItemList().add(piTxtPojo);
        }
        // The title and the hint both come from string resources.
        if (!hideDeviceColumnList.contains("safeManager")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("safeManager");
            piInputPojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_person_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // A text input class is used for this value, so the keyboard is not limited to digits.
        if (!hideDeviceColumnList.contains("safeManagerTel")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("safeManagerTel");
            piInputPojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_tel_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Single-line free text input, like the other identifier fields that follow.
        if (!hideDeviceColumnList.contains("productNo")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("productNo");
            piInputPojo.setTitleStr("产品编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("inCompanyNo")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("inCompanyNo");
            piInputPojo.setTitleStr("单位内编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("deviceCode")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("deviceCode");
            piInputPojo.setTitleStr("设备代码:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("useRegisterNo")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("useRegisterNo");
            piInputPojo.setTitleStr("使用登记证编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("designUnit")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("designUnit");
            piInputPojo.setTitleStr("设计单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Date items show their value as yyyy-MM-dd, while the stored value uses yyyy-MM-dd
        // HH:mm:ss, so the time part appears only in the bound value and never on screen.
        if (!hideDeviceColumnList.contains("designDate")) {
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(isEditAble);
            piDatePojo.setBindProperty("designDate");
            piDatePojo.setTitleStr("设计日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }
        // Single-line free text input with no unit.
        if (!hideDeviceColumnList.contains("productStandard")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("productStandard");
            piInputPojo.setTitleStr("产品标准:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("figureNumber")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("figureNumber");
            piInputPojo.setTitleStr("图号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Same two date formats as designDate.
        if (!hideDeviceColumnList.contains("putIntoUseDate")) {
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(isEditAble);
            piDatePojo.setBindProperty("putIntoUseDate");
            piDatePojo.setTitleStr("投用日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }
        // Plain TYPE_CLASS_NUMBER without the decimal flag, so the keyboard offers whole numbers
        // only, unlike the measurement fields further down.
        if (!hideDeviceColumnList.contains("designWorkingLife")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("designWorkingLife");
            piInputPojo.setTitleStr("设计使用年限:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("producer")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("producer");
            piInputPojo.setTitleStr("制造单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Same two date formats as the other date items.
        if (!hideDeviceColumnList.contains("producerDate")) {
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(isEditAble);
            piDatePojo.setBindProperty("producerDate");
            piDatePojo.setTitleStr("制造日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }
        // Same two date formats as the other date items.
        if (!hideDeviceColumnList.contains("lastCheckDate")) {
            AL_PIDatePojo piDatePojo = new AL_PIDatePojo();
            piDatePojo.setEdit(isEditAble);
            piDatePojo.setBindProperty("lastCheckDate");
            piDatePojo.setTitleStr("上次检验日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }
        if (!hideDeviceColumnList.contains("installCompany")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("installCompany");
            piInputPojo.setTitleStr("安装单位:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Choosers from here on are bound to a dictionary type with the same name as their
        // property, at level "2". Unlike deviceVariety they get no parent id during binding, so
        // their options do not depend on the device.
        if (!hideDeviceColumnList.contains("mainStructuralForm")) {
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(isEditAble);
            piChoosePojo.setBindProperty("mainStructuralForm");
            piChoosePojo.setTitleStr("主要结构形式:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("mainStructuralForm");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }
        // Same dictionary setup as mainStructuralForm, with its own dictionary type name.
        if (!hideDeviceColumnList.contains("installForm")) {
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(isEditAble);
            piChoosePojo.setBindProperty("installForm");
            piChoosePojo.setTitleStr("安装形式:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("installForm");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }
        if (!hideDeviceColumnList.contains("adminiculaForm")) {
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(isEditAble);
            piChoosePojo.setBindProperty("adminiculaForm");
            piChoosePojo.setTitleStr("支座形式:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("adminiculaForm");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }
        // Same dictionary setup, bound to the thermalInsulationWay dictionary type.
        if (!hideDeviceColumnList.contains("thermalInsulationWay")) {
            AL_PIChoosePojo piChoosePojo = new AL_PIChoosePojo();
            piChoosePojo.setEdit(isEditAble);
            piChoosePojo.setBindProperty("thermalInsulationWay");
            piChoosePojo.setTitleStr("保温绝热方式:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("thermalInsulationWay");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }
        // Numeric inputs combine TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL, so a decimal
        // point can be typed. The unit text comes from a string resource.
        if (!hideDeviceColumnList.contains("volume")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("volume");
            piInputPojo.setTitleStr("容积:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m3));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Decimal input with an area unit resource.
        if (!hideDeviceColumnList.contains("heatExchangeArea")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("heatExchangeArea");
            piInputPojo.setTitleStr("换热面积:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m2));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Decimal input with a millimetre unit resource, shared by the length and thickness
        // fields.
        if (!hideDeviceColumnList.contains("vesselInnerDiameter")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("vesselInnerDiameter");
            piInputPojo.setTitleStr("容器内径:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("growTall")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("growTall");
            piInputPojo.setTitleStr("高/长:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Decimal input with a weight unit resource.
        if (!hideDeviceColumnList.contains("maxFillingWeight")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("maxFillingWeight");
            piInputPojo.setTitleStr("最大允许充装量:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_kg));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // The four pressure items, for design and working values on the two sides, share the
        // bl_pressure_unit resource and decimal input.
        if (!hideDeviceColumnList.contains("sjylKtKc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("sjylKtKc");
            piInputPojo.setTitleStr("设计压力 壳体(壳程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("sjylJtGc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("sjylJtGc");
            piInputPojo.setTitleStr("设计压力 夹套(管程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("gzylKtKc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("gzylKtKc");
            piInputPojo.setTitleStr("工作压力 壳体(壳程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("gzylJtGc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("gzylJtGc");
            piInputPojo.setTitleStr("工作压力 夹套(管程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // The four temperature items mirror the pressure items and use the bl_temperature_unit
        // resource.
        if (!hideDeviceColumnList.contains("sjwdKtKc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("sjwdKtKc");
            piInputPojo.setTitleStr("设计温度 壳体(壳程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("sjwdJtGc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("sjwdJtGc");
            piInputPojo.setTitleStr("设计温度 夹套(管程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("gzwdKtKc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("gzwdKtKc");
            piInputPojo.setTitleStr("工作温度 壳体(壳程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("gzwdJtGc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("gzwdJtGc");
            piInputPojo.setTitleStr("工作温度 夹套(管程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // The two allowance items use millimetres and decimal input.
        if (!hideDeviceColumnList.contains("fsydTt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("fsydTt");
            piInputPojo.setTitleStr("腐蚀裕度 筒体:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("fsydFt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("fsydFt");
            piInputPojo.setTitleStr("腐蚀裕度 封头:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // The medium and material items are free text with no unit.
        if (!hideDeviceColumnList.contains("jzKtKc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("jzKtKc");
            piInputPojo.setTitleStr("介质 壳体(壳程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("jzJtGc")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("jzJtGc");
            piInputPojo.setTitleStr("介质 夹套(管程):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("czTt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("czTt");
            piInputPojo.setTitleStr("材质 筒体:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("czFt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("czFt");
            piInputPojo.setTitleStr("材质 封头:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("czJtHrg")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("czJtHrg");
            piInputPojo.setTitleStr("材质 夹套(换热管):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("czCl")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("czCl");
            piInputPojo.setTitleStr("材质 衬里:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // The four thickness items use millimetres and decimal input.
        if (!hideDeviceColumnList.contains("hdTt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("hdTt");
            piInputPojo.setTitleStr("厚度 筒体:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("hdFt")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("hdFt");
            piInputPojo.setTitleStr("厚度 封头:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        if (!hideDeviceColumnList.contains("hdJtHrg")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("hdJtHrg");
            piInputPojo.setTitleStr("厚度 夹套(换热管):");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Last item added, so it ends the page item list.
        if (!hideDeviceColumnList.contains("hdCl")) {
            AL_PIInputPojo piInputPojo = new AL_PIInputPojo();
            piInputPojo.setEdit(isEditAble);
            piInputPojo.setBindProperty("hdCl");
            piInputPojo.setTitleStr("厚度 衬里:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            piInputPojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
    }

    @Override
    public void onDestroy() {
        // The base class runs its cleanup first, and the injected references are cleared after it.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 提交设备信息至服务器
     *
     * @param devicePojo  设备缓存数据
     * @param tempSave    暂存类型
     * @param forceSubmit 是否忽略版本号强制提交
     */
    public void saveDevice(AL_DeviceYlrqPojo devicePojo, int tempSave, boolean forceSubmit) {
        // Returns silently, without showing loading, when there is no device or no device id, so
        // nothing is sent and no callback runs.
        if (devicePojo == null || devicePojo.getDeviceId() == null) {
            return;
        }
        // Forcing a submit clears the version on the caller's own object before sending, so the
        // request carries no version. onSaveResult may then set it again from the server's
        // response.
        if (forceSubmit) {
            devicePojo.setVersion(null);
        }
        // Loading is shown until one of the callbacks hides it. The callbacks capture this
        // devicePojo and tempSave, so the device stored afterwards is the one that was submitted.
        mRootView.showLoading();
        mModel.saveDevice(devicePojo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onSaveResult(devicePojo, tempSave, result),
                        throwable -> onSaveError(tempSave, devicePojo, throwable)
                );
    }
}
