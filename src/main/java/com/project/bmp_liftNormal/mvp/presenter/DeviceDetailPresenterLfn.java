/*
 * Keeps one device record in step across three places: the shared pagePojo that the screen's items
 * bind to, the local store reached through AL_DeviceUtil, and the server reached through mModel. A
 * build call fills pagePojo's item list from a comma-separated hide list and template rules.
 * reloadLocalData then reads the stored record on a new thread and attaches it to each item
 * already in that list, so items added afterwards stay unbound until the next reload. A save
 * stores the edited record locally with a success flag and then either rebinds or closes the
 * screen, while a fetch or a successful paste stores the server copy and ends in a rebind. A
 * version conflict, recognised from the error text, holds the screen open and lets the user resend
 * without a version or pull the server copy.
 */
package com.project.bmp_liftNormal.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.InputType;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.DeviceDetailModel;
import com.project.bmp_liftNormal.contract.DeviceDetailView;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.DeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputMulPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputSearchPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbSearchCb;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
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
 * Presenter for the device detail page. It builds the page item list (basic or technology fields),
 * binds it to the local device record, saves edits to the server, fetches the server copy and
 * pastes device status. Every async result is handled on the main thread. Each handler returns
 * early when mRootView is null.
 */
@ActivityScope
public class DeviceDetailPresenterLfn extends BasePresenter<DeviceDetailModel, DeviceDetailView> {
    /**
     * The five fields below are filled by the injector after the constructor runs. onDestroy
     * clears the first four of them; pagePojo is not cleared there.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    /**
     * Shared page state read and written by almost every method here: the device id, species,
     * template id, hide-column list, the page item list and the bound device. The build methods
     * fill its item list, bindLocalDevice fills its device and rebinds its items, and
     * fetchRemoteData and isDeviceEditable read its id. All of these values must be set before the
     * first build or load call.
     */
    @Inject
    DeviceDetailPagePojoLfn pagePojo;

    /**
     * Receives the model and view from the injector and hands them to BasePresenter, which exposes
     * them as mModel and mRootView. Every network call here goes through mModel and every UI
     * reaction goes through mRootView.
     */
    @Inject
    public DeviceDetailPresenterLfn(DeviceDetailModel model, DeviceDetailView rootView) {
        // Nothing else is set up here. The injected fields are only filled after this call
        // returns, so they are not usable inside the constructor.
        super(model, rootView);
    }

    /**
     * 保存
     *
     * @param tempPojo      需要保存的数据
     * @param saveType      保存方式: 0:完成保存; 其他:保存并返回
     * @param ignoreVersion 是否忽略版本号
     */
    public void saveDevice(AL_DevicePojo tempPojo, int saveType, boolean ignoreVersion) {
        // A null pojo ends the call before the loading indicator appears, so nothing is shown,
        // sent or stored and neither handler runs.
        if (tempPojo == null) {
            return;
        }
        // A pojo without a device id is dropped the same way. The local store is keyed by that id,
        // and the record could not be written back after the reply.
        if (tempPojo.getDeviceId() == null) {
            return;
        }
        // Clearing the version is how retrySave forces a resend after a conflict: the request then
        // goes out with a null version. With ignoreVersion false, whatever version tempPojo
        // already carries is sent unchanged, for example the one copied from an earlier successful
        // reply.
        if (ignoreVersion) {
            tempPojo.setVersion(null);
        }
        // The indicator shown here is hidden by handleSaveResult or handleSaveError. In the
        // conflict path it is hidden before the choice dialog opens, and shown again by whichever
        // action the user picks.
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The save request is built from the same tempPojo object that the handlers later store
        // locally. Because of that, a version copied into it after the reply is the one that gets
        // persisted.
        Observable<AL_NormalPojoResult<AL_DevicePojo>> resultObservable = mModel.saveDevice(tempPojo);
        // A fresh thread is used for each save. tempPojo and saveType are captured by both
        // lambdas, so each handler knows which object to store and whether to stay on the screen
        // or close it.
        resultObservable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(pojoResult -> {
            handleSaveResult(tempPojo, saveType, pojoResult);
        }, throwable -> {
            handleSaveError(saveType, tempPojo, throwable);
        });
    }

    /**
     * 提交数据后接口返回结果的处理
     *
     * @param tempPojo   提交的数据
     * @param pojoResult 接口返回的结果
     */
    private void handleSaveResult(AL_DevicePojo tempPojo, int saveType, AL_NormalPojoResult pojoResult) throws Exception {
        // With mRootView null the reply is dropped entirely. No local write happens, no version is
        // copied and no event is posted. Every handler below opens with the same early return.
        if (mRootView == null) {
            return;
        }
        // The indicator is hidden before any branch runs, so it is already gone when a toast
        // appears or the screen closes.
        mRootView.hideLoading();
        // A null reply counts as a failure. isSuccess chooses the flag passed to saveDevicePojo
        // and the toast, but it does not skip the local write: the edited record is stored either
        // way.
        boolean isSuccess = pojoResult != null && pojoResult.isSuccess();
        // hasVersion is true only when the reply, its data and the data's version are all present.
        // The cast assumes the reply data is an AL_DevicePojo.
        boolean hasVersion = pojoResult != null && pojoResult.getData() != null && ((AL_DevicePojo) pojoResult.getData()).getVersion() != null;
        if (hasVersion) {
            // The server's version replaces the local one, so the stored record carries the
            // version from the latest reply. Example: tempPojo holds 3 and the reply data holds 4,
            // so the record is stored with 4. If the reply has no version, 3 is kept.
            tempPojo.setVersion(((AL_DevicePojo) pojoResult.getData()).getVersion());
        }
        // This write happens for every non-null view, with true on success and false on a rejected
        // save. The rejected edits therefore stay in the store rather than being lost.
        AL_DeviceUtil.getInstance().saveDevicePojo(tempPojo, isSuccess);
        // The view is refreshed only after the store write, so it works from the record that was
        // just saved.
        mRootView.refreshDevice();
        // Posted on success and on rejection alike, because the stored submit flag has just been
        // written in both cases. The event carries only the constant and no data.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
        // saveType 0 keeps the page open: it shows the success toast, or the server's message on a
        // rejected save, then reloads the data. Any
        // other value closes the page with RESULT_OK, even when the server rejected the save.
        if (saveType == 0) {
            if (isSuccess) {
                mRootView.showToast(R.string.bl_success_savedata);
            } else {
                // The server's message is preferred. A null reply or a blank message falls back to
                // the generic save-error string.
                AL_DialogUtil.showToast(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
            // When the network is available, the screen fetches the server copy, and that fetch
            // ends in reloadLocalData. Offline, it rebinds straight from the store. Both paths
            // finish with the items showing the stored record.
            if (BL_NetUtil.isNetworkAvailable(mRootView.getBindActivity())) {
                fetchRemoteData();
            } else {
                reloadLocalData();
            }
        } else {
            // For saveType values other than 0, only a failure gets a toast. A successful save
            // closes the screen without a message.
            if (!isSuccess) {
                AL_DialogUtil.showToast(LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : LbStrUtil.getResStr(R.string.bl_error_savedata));
            }
            mRootView.hideLoading();
            // RESULT_OK is set before killMyself so the caller receives it when this activity
            // finishes. The back transition is then started on the same activity.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 提交数据失败后的处理
     */
    private void handleSaveError(int saveType, AL_DevicePojo tempPojo, Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        // The indicator is hidden before either branch runs, including the branch that opens the
        // choice dialog.
        mRootView.hideLoading();
        if (saveType == 0) {
            // With saveType 0 an error shows its message, then the page rebinds from the local
            // record, which already holds the edits (each change is stored locally as it is made).
            AL_DialogUtil.showToast(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
            reloadLocalData();
        } else {
            // A version conflict is recognised only by text. The message must contain both 提交数据
            // ("submitted data") and 与服务器不一致 ("differs from the server"). If the wording changes,
            // conflicts fall through to the ordinary failure path below and the screen closes.
            boolean noEqualError = throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) && throwable.getMessage().contains("提交数据") && throwable.getMessage().contains("与服务器不一致");
            if (noEqualError) {
                // The dialog says the server holds newer data and offers two actions, "continue
                // submitting" and "pull latest data". Confirm resends the same tempPojo with its
                // version cleared through retrySave. Cancel fetches the server copy through
                // pullLatestData.
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?", "继续提交数据", confirmAction -> {
                    retrySave(tempPojo, saveType, confirmAction);
                }, "拉取最新数据", cancelAction -> {
                    pullLatestData(cancelAction);
                });
                // Returning here skips the local write, the event and the close below. What
                // happens next depends on the user's choice in the dialog.
                return;
            }
            // The error text is preferred, with the generic save-error string as the fallback when
            // it is blank.
            AL_DialogUtil.showToast(LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : LbStrUtil.getResStr(R.string.bl_error_savedata));
            // The edits are stored with the flag false, as for a rejected reply, so they stay
            // local even though the server never acknowledged them.
            AL_DeviceUtil.getInstance().saveDevicePojo(tempPojo, false);
            mRootView.refreshDevice();
            // The event is posted for the same reason as in handleSaveResult: the stored submit
            // flag was just written.
            EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
            mRootView.hideLoading();
            // This is the same close sequence as a non-zero saveType in handleSaveResult. The
            // caller gets RESULT_OK even though the save failed.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * 忽略版本号, 强制提交数据至服务器
     */
    private void retrySave(AL_DevicePojo tempPojo, int saveType, Object obj) {
        // Reuses saveDevice with ignoreVersion true and the original saveType. If the resend fails
        // again, it goes back through handleSaveError and can open the dialog again.
        saveDevice(tempPojo, saveType, true);
    }

    /**
     * 从服务器拉取最新数据
     */
    private void pullLatestData(Object obj) {
        // The server copy is fetched instead of saving. onFetchResult overwrites the stored record
        // only when the reply succeeds with data; otherwise the screen rebinds whatever the store
        // already holds. The screen stays open either way.
        fetchRemoteData();
    }

    /**
     * Public so the view can trigger a rebind. The store read and the item binding run off the
     * main thread, and the view is only refreshed in onLocalLoaded, after the binding has
     * finished.
     */
    public void reloadLocalData() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // just(TRUE) only supplies a value so that map runs on the new thread. The value itself is
        // ignored, and bindLocalDevice does all the work there.
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).map(aBoolean -> {
            return bindLocalDevice(aBoolean);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // result is false when no usable record was found. onLocalLoaded does not look at it.
            onLocalLoaded(result);
        }, throwable -> {
            // Any exception thrown inside bindLocalDevice, including one from refreshPageItemValue
            // partway through the loop, arrives here.
            onLocalLoadError(throwable);
        });
    }

    /**
     * The species argument is fixed at 1 here, while isDeviceEditable passes
     * pagePojo.getDeviceSpecies(). The id comes from pagePojo, so it must be set before any
     * reload.
     */
    private Boolean bindLocalDevice(Boolean aBoolean) throws Exception {
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), 1);
        // Returning false leaves pagePojo's device and items untouched, so a missing record keeps
        // whatever was bound before.
        if (devicePojo == null) {
            return false;
        }
        // The store returns the base type. Only the AL_DevicePojo subtype is bound, because every
        // page item built here is typed on it.
        if (!(devicePojo instanceof AL_DevicePojo)) {
            return false;
        }
        // The device is set before the item-list checks. With a null or empty list, pagePojo still
        // receives the record and true is returned.
        pagePojo.setDevicePojo(((AL_DevicePojo) devicePojo));
        if (pagePojo.getPageItemList() == null) {
            return true;
        }
        if (pagePojo.getPageItemList().isEmpty()) {
            return true;
        }
        // Each non-null item is bound to the same device object, and refreshPageItemValue reloads
        // the item's value from its bind property. Items added to the list after this loop stay
        // unbound until the next reload.
        for (AL_PageItemPojo<AL_DevicePojo> pageItemPojo : pagePojo.getPageItemList()) {
            if (pageItemPojo == null) {
                continue;
            }
            pageItemPojo.setBindPojo(pagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(pageItemPojo);
            // The variety choice depends on the device type. deviceType is looked up as a key in
            // the device_type dictionary, and the id found becomes the choice's dictionary parent
            // id.
            if (BL_StringUtil.toValidString(pageItemPojo.getBindProperty()).equals("deviceVariety") && pageItemPojo instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo<AL_DevicePojo> choosePojo = (AL_PIChoosePojo<AL_DevicePojo>) pageItemPojo;
                String parentId = AL_DictDataUtil.getInstance().getDictIdByKey("device_type", pagePojo.getDevicePojo().getDeviceType());
                // A blank id leaves the previous parent in place rather than clearing it, so a
                // device with no matching type keeps its old filter.
                if (LbStrUtil.isNotBlank(parentId)) {
                    choosePojo.setBindDictDataParentId(parentId);
                }
                // continue skips the executiveStandard test. An item has a single bind property,
                // so it can only match one of the two branches.
                continue;
            }
            // The executive standard uses the device's deviceVariety instead, looked up by value
            // rather than by key in the same device_type dictionary. The id found becomes the
            // standard choice's parent id.
            if (BL_StringUtil.toValidString(pageItemPojo.getBindProperty()).equals("executiveStandard") && pageItemPojo instanceof AL_PIChoosePojo) {
                AL_PIChoosePojo<AL_DevicePojo> choosePojo = (AL_PIChoosePojo<AL_DevicePojo>) pageItemPojo;
                String parentId = AL_DictDataUtil.getInstance().getDictIdByValue("device_type", pagePojo.getDevicePojo().getDeviceVariety());
                // As with variety, a blank lookup result keeps the earlier parent id.
                if (LbStrUtil.isNotBlank(parentId)) {
                    choosePojo.setBindDictDataParentId(parentId);
                }
            }
        }
        // true means a device was bound, even if some items were skipped as null.
        return true;
    }

    /**
     * The view is refreshed whether bindLocalDevice returned true or false. After a false result
     * it redraws with the previous binding.
     */
    private void onLocalLoaded(Boolean result) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.refreshDevice();
    }

    /**
     * A binding failure shows the get-data error. The items keep whatever state the loop reached,
     * which may be partly rebound.
     */
    private void onLocalLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Reads the device id from pagePojo when it is called. The reply is handled in onFetchResult
     * or onFetchError, and both of them end in reloadLocalData.
     */
    public void fetchRemoteData() {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // The request runs on a new thread. There is no lifecycle binding here, unlike
        // pasteDevice, so the early null check on mRootView in the handlers is what stops work
        // after the view is gone.
        mModel.getDevice(pagePojo.getDeviceId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(pojoResult -> {
            onFetchResult(pojoResult);
        }, throwable -> {
            onFetchError(throwable);
        });
    }

    /**
     * Also reached from the save flow, the conflict dialog and a successful paste.
     */
    private void onFetchResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // Only a successful reply with data is stored, with the flag true. Anything else leaves
        // the store as it was.
        if (pojoResult != null && pojoResult.isSuccess() && pojoResult.getData() != null) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) pojoResult.getData(), true);
        }
        // Rebinding on every path means a failed or empty fetch still shows the stored record, and
        // a successful one shows the server copy just written.
        reloadLocalData();
    }

    /**
     * A network error is not reported to the user. The screen simply falls back to the stored
     * record.
     */
    private void onFetchError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        reloadLocalData();
    }

    /**
     * deviceId and type are passed straight to updateDeviceStatus without checks. Note that
     * deviceId is the argument, not pagePojo's id, although the later fetch uses pagePojo's id.
     */
    public void pasteDevice(String deviceId, String type) {
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // bindToLifecycle(mRootView) ties the subscription to the view so it is disposed with the
        // view's lifecycle. It sits between subscribeOn and observeOn.
        mModel.updateDeviceStatus(deviceId, type).subscribeOn(Schedulers.newThread()).compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView)).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            onPasteResult(result);
        }, throwable -> {
            onPasteError(throwable);
        });
    }

    private void onPasteResult(AL_NormalPojoResult pojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        // A null reply counts as a failure.
        boolean isSuccess = pojoResult != null && pojoResult.isSuccess();
        if (isSuccess) {
            // On success the indicator is not hidden here. fetchRemoteData shows it again and its
            // handlers hide it, and the server copy then replaces the stored record and is
            // rebound.
            fetchRemoteData();
            return;
        }
        mRootView.hideLoading();
        // The server's message is preferred, with 粘贴失败 ("paste failed") as the fallback.
        mRootView.showMessage(pojoResult != null && LbStrUtil.isNotBlank(pojoResult.getMsg()) ? pojoResult.getMsg() : "粘贴失败");
    }

    private void onPasteError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.hideLoading();
        // convertStatusCode turns the throwable into the message that is shown.
        mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
    }

    /**
     * Reads the store synchronously on the caller's thread. Example: species 0 with a stored,
     * unsubmitted record gives true; species -1 gives false before any read; a record marked
     * submitted gives false.
     */
    public boolean isDeviceEditable() {
        if (pagePojo == null) {
            return false;
        }
        if (LbStrUtil.isBlank(pagePojo.getDeviceId())) {
            return false;
        }
        if (pagePojo.getDeviceSpecies() < 0) {
            return false;
        }
        // The lookup uses pagePojo's species, not the fixed 1 used when binding.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        if (devicePojo == null) {
            return false;
        }
        return !devicePojo.isSubmit();
    }

    /**
     * isShowTechnology picks one of two builders. Each builder clears the list first, so calling
     * this again replaces the page instead of appending. editable is copied into each item at
     * build time, so a change to it needs another build.
     */
    public void buildPageItems(boolean editable) {
        if (pagePojo.isShowTechnology()) {
            buildTechnologyItems(editable);
        } else {
            buildBasicItems(editable);
        }
    }

    private void buildTechnologyItems(boolean editable) {
        // Clearing keeps repeated builds from duplicating items. It also drops the bindings set by
        // the last reload, so reloadLocalData has to run again afterwards.
        pagePojo.getPageItemList().clear();
        // Hide keys mix layout-style names and bare property names. Each block below checks one
        // exact key.
        List<String> hideDeviceColumnList = new ArrayList<>();
        if (LbStrUtil.isNotBlank(pagePojo.getHideDeviceColumns())) {
            // The comma list is split without trimming. Blank parts are dropped, but other parts
            // are kept as they are, so "a, b" gives the keys "a" and " b", and " b" matches no
            // check. Example: "bmp_adti_rated_load_area,,ratedSpeedDrag" skips rated load and
            // gives rated speed the up-speed title.
            String[] columns = pagePojo.getHideDeviceColumns().split(",");
            if (columns != null && columns.length > 0) {
                for (String column : columns) {
                    if (LbStrUtil.isNotBlank(column)) {
                        hideDeviceColumnList.add(column);
                    }
                }
            }
        }
        //额定载重
        if (!hideDeviceColumnList.contains("bmp_adti_rated_load_area")) {
            // Rated load accepts whole numbers only, because the number class is used without the
            // decimal flag. The unit is kg.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("ratedLoad");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_load_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_load_limit));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_kg));
            // A lower bound of 100 is passed with no upper bound. Rated load is the only item on
            // this page that receives a lower bound.
            piInputPojo.setInputMinMax(100f, null);
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Integer.MAX_VALUE passes no practical length cap, and one line keeps the entry
            // single-line. The other inputs below repeat these two settings.
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //开门方向
        if (!hideDeviceColumnList.contains("bmp_adti_open_door_direction_area")) {
            // Door direction is a single choice from the door_direction dictionary at level 2,
            // shown with chooseType 3 in three columns. useValueName is false, unlike the basic
            // page's variety and standard choices.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("doorDirection");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_open_door_direction_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            // chooseType 3 and a span count are used together by every choice on this page. The
            // span counts are 3, except for drive main method, which uses 2.
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            piInputPojo.setSpanCount(3);
            piInputPojo.setBindDictDataType("door_direction");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //额定速度
        if (!hideDeviceColumnList.contains("bmp_adti_rated_speed_area")) {
            // Rated speed is bound to the same ratedSpeed property as the basic page's rated-speed
            // item, with the same hint and bounds.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("ratedSpeed");
            // This page builds no ratedSpeedDrag item. Listing ratedSpeedDrag in the hide list
            // only switches this item's title to the up-speed label.
            if (!hideDeviceColumnList.contains("ratedSpeedDrag")) {
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_tips));
            } else {
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            }
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // An upper bound of 21 is passed with no lower bound. Decimal input is allowed through
            // the decimal flag.
            piInputPojo.setInputMinMax(null, 21f);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //名义速度
        if (!hideDeviceColumnList.contains("bmp_adti_nominal_speed_area")) {
            // Nominal speed takes decimal input and has no bounds, unlike rated speed.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("nominalSpeed");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_nominal_speed_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //名义宽度
        if (!hideDeviceColumnList.contains("bmp_adti_nominal_width_area")) {
            // Nominal width is a decimal input in millimetres with no bounds.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("nominalWidth");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_nominal_width_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //倾斜角度
        if (!hideDeviceColumnList.contains("bmp_adti_tilt_angle_area")) {
            // Tilt angle is a decimal input in the angle unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("tiltAngle");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_tilt_angle_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_angle_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //输送能力
        if (!hideDeviceColumnList.contains("bmp_adti_conveying_capacity_area")) {
            // Conveying capacity is a decimal input with its own unit string.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("conveyingCapacity");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_conveying_capacity_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bmp_comm_conveying_capacity_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }
        // Computed once before the block. Hiding is checked before the template, so when lifting
        // height is hidden, isFieldEditDeviceLfn is not called.
        boolean isHideLiftingHeight = hideDeviceColumnList.contains("bmp_adti_lifting_height_area");
        //提升高度
        if (!isHideLiftingHeight) {
            // The template id decides the field type: an editable input when the field is editable
            // for this template, otherwise a read-only text row bound to the same property.
            if (DeviceUtil.isFieldEditDeviceLfn("liftingHeight", pagePojo.getTemplateId())) {
                AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
                piInputPojo.setEdit(editable);
                piInputPojo.setBindProperty("liftingHeight");
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_lifting_height_tips));
                piInputPojo.setContentStr("");
                piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
                // A text class is used instead of a number class, so any characters can be typed
                // into this field.
                piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
                piInputPojo.setInputLength(Integer.MAX_VALUE);
                piInputPojo.setInputLines(1);
                pagePojo.getPageItemList().add(piInputPojo);
            } else {
                // The read-only row still receives editable. Its hint shows the no-data string
                // when the value is empty, and its help text reads "inspectors may not change fee
                // fields, please ask the data-entry staff".
                AL_PITxtPojo<AL_DevicePojo> textPojo = new AL_PITxtPojo<>();
                textPojo.setEdit(editable);
                textPojo.setBindProperty("liftingHeight");
                textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_lifting_height_tips));
                textPojo.setHelpStr("检验员不允许修改费用字段，请通知录单人员操作");
                textPojo.setContentStr("");
                textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
                textPojo.setUnitStr("");
                textPojo.setSingle(true);
                pagePojo.getPageItemList().add(textPojo);
            }
        }
        //使用区段长度
        if (!hideDeviceColumnList.contains("bmp_adti_use_section_length_area")) {
            // The same template rule and the same read-only fallback apply to use segment length.
            if (DeviceUtil.isFieldEditDeviceLfn("useSegmentLength", pagePojo.getTemplateId())) {
                AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
                piInputPojo.setEdit(editable);
                piInputPojo.setBindProperty("useSegmentLength");
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_section_length_tips));
                piInputPojo.setContentStr("");
                piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_m));
                piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
                piInputPojo.setInputLength(Integer.MAX_VALUE);
                piInputPojo.setInputLines(1);
                pagePojo.getPageItemList().add(piInputPojo);
            } else {
                // This fallback mirrors the lifting-height row exactly, except for its bind
                // property and title.
                AL_PITxtPojo<AL_DevicePojo> textPojo = new AL_PITxtPojo<>();
                textPojo.setEdit(editable);
                textPojo.setBindProperty("useSegmentLength");
                textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_section_length_tips));
                textPojo.setHelpStr("检验员不允许修改费用字段，请通知录单人员操作");
                textPojo.setContentStr("");
                textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
                textPojo.setUnitStr("");
                textPojo.setSingle(true);
                pagePojo.getPageItemList().add(textPojo);
            }
        }

        //控制方式
        if (!hideDeviceColumnList.contains("bmp_adti_control_mode_area")) {
            // Control mode is a single choice from the control_mode dictionary at level 2, in
            // three columns.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("controlMode");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_control_mode_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            piInputPojo.setSpanCount(3);
            piInputPojo.setBindDictDataType("control_mode");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //驱动方式
        if (!hideDeviceColumnList.contains("bmp_adti_drive_method_area")) {
            // Drive method is a single choice from the drive_method dictionary at level 2, in
            // three columns.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("driveMethod");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drive_method_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            piInputPojo.setSpanCount(3);
            piInputPojo.setBindDictDataType("drive_method");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //机房布置
        if (!hideDeviceColumnList.contains("bmp_adti_engine_room_area")) {
            // Engine room is a single choice from the engine_room dictionary at level 2.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("engineRoom");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_engine_room_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            piInputPojo.setSpanCount(3);
            piInputPojo.setBindDictDataType("engine_room");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //主驱动方式
        if (!hideDeviceColumnList.contains("bmp_adti_drive_main_method_area")) {
            // Drive main method is a single choice from the drive_main_method dictionary.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("driveMainMethod");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drive_main_method_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            // Two columns instead of three, unlike the other choices on this page.
            piInputPojo.setSpanCount(2);
            piInputPojo.setBindDictDataType("drive_main_method");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //轿门位置
        if (!hideDeviceColumnList.contains("carDoorPosition")) {
            // The hide key here is the bare property name, and the title is a literal string
            // rather than a resource.
            AL_PIChoosePojo<AL_DevicePojo> piInputPojo = new AL_PIChoosePojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setUseValueName(false);
            piInputPojo.setBindProperty("carDoorPosition");
            piInputPojo.setTitleStr("轿门位置");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setChooseType(3);
            piInputPojo.setMultipleChoose(false);
            piInputPojo.setSpanCount(3);
            piInputPojo.setBindDictDataType("car_door_position");
            piInputPojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piInputPojo);
        }
        //层站门数
        if (!hideDeviceColumnList.contains("bmp_adti_floor_station_door_num_area")) {
            // Floor, stop and door counts are shown as one composite item. The edit and help rules
            // depend on the tenant setting for fee fields as well as on editable.
            AL_PIInputMulPojo<AL_DevicePojo> piInputMulPojo = new AL_PIInputMulPojo<>();
            // isEditFieldFee is read again for each sub-input. Example: editable true with fee
            // editing off gives all four items read-only with the help text shown; with fee
            // editing on, the help string is empty.
            piInputMulPojo.setEdit(editable && AL_TenantUtil.getInstance().isEditFieldFee());
            piInputMulPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_floor_station_door_num_tips));
            piInputMulPojo.setHelpStr(AL_TenantUtil.getInstance().isEditFieldFee() ? "" : "检验员不允许修改费用字段，请通知录单人员操作");
            // The container starts with an empty list. The three inputs are added in the order
            // floor, stop, door.
            piInputMulPojo.setDataList(new ArrayList<>());
            // Each part is a whole-number input with an empty title. Only its unit, 层 ("floor"),
            // tells the parts apart.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable && AL_TenantUtil.getInstance().isEditFieldFee());
            piInputPojo.setBindProperty("layer");
            piInputPojo.setTitleStr("");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("层");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            piInputMulPojo.getDataList().add(piInputPojo);
            // The stop count, unit 站 ("stop"), is bound to station.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo2 = new AL_PIInputPojo<>();
            piInputPojo2.setEdit(editable && AL_TenantUtil.getInstance().isEditFieldFee());
            piInputPojo2.setBindProperty("station");
            piInputPojo2.setTitleStr("");
            piInputPojo2.setContentStr("");
            piInputPojo2.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo2.setUnitStr("站");
            piInputPojo2.setInputType(InputType.TYPE_CLASS_NUMBER);
            piInputPojo2.setInputLength(Integer.MAX_VALUE);
            piInputPojo2.setInputLines(1);
            piInputMulPojo.getDataList().add(piInputPojo2);
            // The door count, unit 门 ("door"), is bound to door.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo3 = new AL_PIInputPojo<>();
            piInputPojo3.setEdit(editable && AL_TenantUtil.getInstance().isEditFieldFee());
            piInputPojo3.setBindProperty("door");
            piInputPojo3.setTitleStr("");
            piInputPojo3.setContentStr("");
            piInputPojo3.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo3.setUnitStr("门");
            piInputPojo3.setInputType(InputType.TYPE_CLASS_NUMBER);
            piInputPojo3.setInputLength(Integer.MAX_VALUE);
            piInputPojo3.setInputLines(1);
            piInputMulPojo.getDataList().add(piInputPojo3);
            // Only the container goes into the page list. The three inputs live inside its data
            // list.
            pagePojo.getPageItemList().add(piInputMulPojo);
        }
    }

    private void buildBasicItems(boolean editable) {
        // The basic builder clears the same shared list, so its items replace any technology items
        // from an earlier build.
        pagePojo.getPageItemList().clear();
        // The hide list is parsed exactly as in buildTechnologyItems: blank parts are dropped and
        // the other parts are not trimmed.
        List<String> hideDeviceColumnList = new ArrayList<>();
        if (LbStrUtil.isNotBlank(pagePojo.getHideDeviceColumns())) {
            String[] columns = pagePojo.getHideDeviceColumns().split(",");
            if (columns != null && columns.length > 0) {
                for (String column : columns) {
                    if (LbStrUtil.isNotBlank(column)) {
                        hideDeviceColumnList.add(column);
                    }
                }
            }
        }
        //设备代码
        if (!hideDeviceColumnList.contains("bmp_device_hide_01")) {
            // The device code is editable only when the template allows it. Otherwise it is a
            // read-only tip row.
            if (DeviceUtil.isFieldEditDeviceLfn("deviceCode", pagePojo.getTemplateId())) {
                AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
                piInputPojo.setEdit(editable);
                piInputPojo.setBindProperty("deviceCode");
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_code_tips));
                piInputPojo.setContentStr("");
                piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                piInputPojo.setUnitStr("");
                piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
                piInputPojo.setInputLength(Integer.MAX_VALUE);
                piInputPojo.setInputLines(1);
                pagePojo.getPageItemList().add(piInputPojo);
            } else {
                // The read-only row is bound to deviceCode. Its help property is deviceCodeCustom
                // and its check value is 自定义 ("custom").
                AL_PITxtTipPojo<AL_DevicePojo> textPojo = new AL_PITxtTipPojo<>();
                textPojo.setEdit(editable);
                textPojo.setBindProperty("deviceCode");
                textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_code_tips));
                textPojo.setContentStr("");
                textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
                textPojo.setUnitStr("");
                textPojo.setSingle(true);
                textPojo.setHelpProperty("deviceCodeCustom");
                textPojo.setCheckValue("自定义");
                // The tip has one %s slot and reads "when the device code is custom, records and
                // reports will show: %s".
                textPojo.setTip("自定义设备代码时,记录和报告上将替换成:%s");
                pagePojo.getPageItemList().add(textPojo);
            }
        }

        //产品编号
        if (!hideDeviceColumnList.contains("bmp_device_hide_02")) {
            // Product number is free text with no unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("productNo");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_product_no_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //设备注册代码
        if (!hideDeviceColumnList.contains("deviceRegCode")) {
            // The hide key is the property name itself, and the title is a literal with a trailing
            // colon.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("deviceRegCode");
            piInputPojo.setTitleStr("设备注册代码:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //设备识别码
        if (!hideDeviceColumnList.contains("deviceNumber")) {
            // Device number follows the same pattern: the key equals the property and the title is
            // a literal.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("deviceNumber");
            piInputPojo.setTitleStr("设备识别码:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //设备类别(数据字典)
        if (!hideDeviceColumnList.contains("bmp_device_hide_03")) {
            // The device type is read-only text on this page. Its value is shown through the
            // device_type dictionary.
            AL_PITxtPojo<AL_DevicePojo> textPojo = new AL_PITxtPojo<>();
            textPojo.setEdit(editable);
            textPojo.setBindProperty("deviceType");
            textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_type_tips));
            textPojo.setContentStr("");
            textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
            textPojo.setUnitStr("");
            textPojo.setSingle(true);
            // setDictData ties this row to the device_type dictionary, the same dictionary that
            // bindLocalDevice uses to find the variety's parent.
            textPojo.setDictData(true, "device_type");
            pagePojo.getPageItemList().add(textPojo);
        }

        //设备品种
        if (!hideDeviceColumnList.contains("bmp_device_hide_04")) {
            // The variety choice gets its dictionary parent in bindLocalDevice, from the device
            // type's dictionary id.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            // useValueName is true here, while the technology page's choices pass false.
            piChoosePojo.setUseValueName(true);
            piChoosePojo.setBindProperty("deviceVariety");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_varieties_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setMultipleChoose(false);
            // setNotNullChange(true) is set only on this item.
            piChoosePojo.setNotNullChange(true);
            // chooseType 2 with setVertical(false) is used only here. The other basic-page choices
            // use type 1.
            piChoosePojo.setChooseType(2);
            piChoosePojo.setVertical(false);
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //执行标准
        if (!hideDeviceColumnList.contains("bmp_adui_executive_standard_layout")) {
            // The executive standard gets its parent in bindLocalDevice, by looking up the
            // device's variety value.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setUseValueName(true);
            piChoosePojo.setBindProperty("executiveStandard");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_executive_standard_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            // Filtering is switched on for this choice and for the supervision inspection basis
            // only.
            piChoosePojo.setFilter(true);
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //制造日期
        if (!hideDeviceColumnList.contains("bmp_adui_manufacture_date_layout")) {
            // The manufacture date is bound to productDate, with productDateType as its help
            // property.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("productDate");
            piDatePojo.setHelpProperty("productDateType");
            piDatePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_date_tips));
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            // The date is shown as year-month-day but stored with hours, minutes and seconds.
            // Every date item on this page uses this same pair of formats.
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }

        //监督检验日期
        if (!hideDeviceColumnList.contains("bmp_adui_supervision_check_date_layout")) {
            // The supervision check date has supervisionCheckType as its help property.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("supervisionCheckDate");
            piDatePojo.setHelpProperty("supervisionCheckType");
            piDatePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_supervision_check_date_tips));
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }

        //监督检验日期类型
        if (!hideDeviceColumnList.contains("bmp_adui_supervision_check_type_layout")) {
            // The date type is a separate choice from the supervision_check_date_type dictionary
            // at level 2.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("supervisionCheckDateType");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_supervision_check_type_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("supervision_check_date_type");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //制造单位
        if (!hideDeviceColumnList.contains("bmp_device_hide_05")) {
            // Manufacturer is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("producer");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_unit_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //使用单位
        if (!hideDeviceColumnList.contains("bmp_device_hide_06")) {
            // The use company is read-only text, so it cannot be edited on this page even when
            // editable is true.
            AL_PITxtPojo<AL_DevicePojo> textPojo = new AL_PITxtPojo<>();
            textPojo.setEdit(editable);
            textPojo.setBindProperty("useCompany");
            textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_company_tips));
            textPojo.setContentStr("");
            textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
            textPojo.setUnitStr("");
            textPojo.setSingle(true);
            pagePojo.getPageItemList().add(textPojo);
        }

        //使用地址
        if (!hideDeviceColumnList.contains("bmp_device_hide_07")) {
            // The use address is free-text input.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("useAddr");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_use_addr_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //使用单位代码
        if (!hideDeviceColumnList.contains("bmp_device_hide_08")) {
            // The use company number is read-only text, like the use company.
            AL_PITxtPojo<AL_DevicePojo> textPojo = new AL_PITxtPojo<>();
            textPojo.setEdit(editable);
            textPojo.setBindProperty("useCompanyNo");
            textPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_company_code_tips));
            textPojo.setContentStr("");
            textPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
            textPojo.setUnitStr("");
            textPojo.setSingle(true);
            pagePojo.getPageItemList().add(textPojo);
        }

        //使用登记证号
        if (!hideDeviceColumnList.contains("bmp_device_hide_09")) {
            // The use registration number is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("useRegisterNo");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_register_no_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //使用登记机构
        if (!hideDeviceColumnList.contains("bmp_device_hide_010")) {
            // The hide key is bmp_device_hide_010 with three digits, while its neighbours use
            // two-digit keys.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("registerOrg");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_register_org_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //型号
        if (!hideDeviceColumnList.contains("bmp_device_hide_11")) {
            // Model is free text bound to the model property.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("model");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_model_no_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //应急救援电话
        if (!hideDeviceColumnList.contains("bmp_device_hide_12")) {
            // The rescue phone uses the text class rather than the phone class, unlike
            // propertyLinkTel further down.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("helpTel");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_emergency_rescue_mobile_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //单位内编号
        if (!hideDeviceColumnList.contains("bmp_device_hide_13")) {
            // The in-company number is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("inCompanyNo");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //安全管理员
        if (!hideDeviceColumnList.contains("bmp_device_hide_14")) {
            // The safety manager's name is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("safeManager");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_person_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //安全管理员电话
        if (!hideDeviceColumnList.contains("bmp_adui_safety_manage_tel_area")) {
            // The safety manager's phone is also text-class input.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("safeManagerTel");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_tel_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //改造日期
        if (!hideDeviceColumnList.contains("bmp_adui_remake_date_layout")) {
            // The remake date has remakeDateType as its help property.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("remakeDate");
            piDatePojo.setHelpProperty("remakeDateType");
            piDatePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_remake_date_tips));
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }

        //重大维修单位
        if (!hideDeviceColumnList.contains("conorgname")) {
            // The hide key equals the property name, conorgname.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("conorgname");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_major_repair_unit_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //重大维修日期
        if (!hideDeviceColumnList.contains("bmp_adui_major_repair_date_layout")) {
            // The major repair date is set without a help property, unlike the other dates except
            // lastInspectionDate.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("majorRepairDate");

            piDatePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_major_repair_date_tips));
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }

        //改造单位
        if (!hideDeviceColumnList.contains("bmp_device_hide_15")) {
            // The remake company name is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("remakeCompanyName");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_remake_unit_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //维保单位
        if (!hideDeviceColumnList.contains("bmp_device_hide_16")) {
            // The maintenance company input can search. Its callback opens a picker seeded with
            // the typed keyword.
            AL_PIInputSearchPojo piInputPojo = new AL_PIInputSearchPojo();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("maintainCompanyName");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_unit_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            // The callback receives the keyword and a consumer. showMaintainCompanyPicker passes
            // the chosen company's name to that consumer.
            piInputPojo.setSearchCb((LbSearchCb<String>) (keyword, onSelected) -> showMaintainCompanyPicker(keyword, onSelected));
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //维保联系人
        if (!hideDeviceColumnList.contains("maintainCompanyLinkMan")) {
            // The maintenance link man is plain text input keyed by its property name.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("maintainCompanyLinkMan");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_link_person_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //维保联系电话
        if (!hideDeviceColumnList.contains("maintainCompanyLinkTel")) {
            // The maintenance phone is text-class input keyed by its property name.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("maintainCompanyLinkTel");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_maintenance_link_mobile_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //电动机型号
        if (!hideDeviceColumnList.contains("bmp_device_hide_17")) {
            // The motor model is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("motorModel");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_motor_model_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //轿厢尺寸宽度
        if (!hideDeviceColumnList.contains("bmp_device_hide_18")) {
            // The car width is a decimal input in millimetres.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("carSizeWidth");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_width_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //轿厢尺寸深度
        if (!hideDeviceColumnList.contains("bmp_device_hide_19")) {
            // The car depth is a decimal input in millimetres.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("carSizeDeep");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_depth_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //轿厢尺寸高度
        if (!hideDeviceColumnList.contains("bmp_device_hide_20")) {
            // The car height is a decimal input in millimetres.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("carSizeHeight");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cabin_size_height_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_mm));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //液压泵站型号
        if (!hideDeviceColumnList.contains("bmp_device_hide_21")) {
            // The hydraulic pump station model is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("hydraulicPumpStationModel");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_hydraulic_pump_station_model_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //预设压力
        if (!hideDeviceColumnList.contains("bmp_device_hide_26")) {
            // The preset pressure is a decimal input in the pressure unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("presetPressure");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_preset_pressure_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //额定速度
        if (!hideDeviceColumnList.contains("bmp_device_hide_22")) {
            // The same ratedSpeed item as on the technology page, with an upper bound of 21 and no
            // lower bound.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("ratedSpeed");
            // Here ratedSpeedDrag does two things: it hides the up-speed item below and it moves
            // the up-speed title onto this item. Example: hide list "ratedSpeedDrag" gives one
            // speed field titled with the up-speed label.
            if (!hideDeviceColumnList.contains("ratedSpeedDrag")) {
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_tips));
            } else {
                piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            }
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputMinMax(null, 21f);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //上行额定速度
        if (!hideDeviceColumnList.contains("ratedSpeedDrag")) {
            // Bound to ratedSpeedDrag with the same hint, unit and bound of 21 as rated speed.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("ratedSpeedDrag");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_up_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputMinMax(null, 21f);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //下行额定速度
        if (!hideDeviceColumnList.contains("bmp_device_hide_23")) {
            // The down speed is bound to ratedSpeed2 with the same limits as the other speed
            // fields.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("ratedSpeed2");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_rated_speed_down_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bmp_comm_tip_rated_speed_limit));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_speed_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputMinMax(null, 21f);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //液压油缸数量
        if (!hideDeviceColumnList.contains("bmp_device_hide_24")) {
            // The cylinder count accepts whole numbers only.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("cylindersNum");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_cylinders_num_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //满载压力
        if (!hideDeviceColumnList.contains("bmp_device_hide_25")) {
            // The full-load pressure is a decimal input in the pressure unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("fullyLoadedPressure");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_fully_loaded_pressure_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_pressure_unit));
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //施工单位
        if (!hideDeviceColumnList.contains("bmp_adui_build_company_area")) {
            // The build company is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("buildCompany");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_build_company_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //顶层站
        if (!hideDeviceColumnList.contains("bmp_adui_top_station_area")) {
            // The signed flag allows a minus sign, so stop numbers such as -1 can be entered.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("topStation");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_top_station_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //底层站
        if (!hideDeviceColumnList.contains("bmp_adui_bottom_station_area")) {
            // The bottom stop is signed whole-number input, as is the top stop.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("bottomStation");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_bottom_station_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //基站
        if (!hideDeviceColumnList.contains("bmp_adui_base_station_area")) {
            // The base stop is signed whole-number input.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("baseStation");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_base_station_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //悬挂装置规格
        if (!hideDeviceColumnList.contains("bmp_adui_suspension_device_specification_area")) {
            // The suspension device specification is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("suspensionDeviceSpecification");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_specification_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //悬挂装置数量
        if (!hideDeviceColumnList.contains("bmp_adui_suspension_device_num_area")) {
            // The suspension device count uses the text class, so it is not restricted to digits.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("suspensionDeviceNum");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_num_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //危险等级
        if (!hideDeviceColumnList.contains("bmp_adui_hazardous_rating_area")) {
            // The hazard rating is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("hazardousRating");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_hazardous_rating_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }


        //爆炸物质
        if (!hideDeviceColumnList.contains("bmp_adui_blast_matter_area")) {
            // The blast matter field is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("blastMatter");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_blast_matter_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        if (!hideDeviceColumnList.contains("bmp_adui_zjfbbz_area")) {
            // zjfbbz is used as given, both as the property and in the hide key.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("zjfbbz");
            piInputPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_zjfbbz_tips));
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //驱动主机型号
        if (!hideDeviceColumnList.contains("driveHostModel")) {
            // The drive host model is keyed and bound by its property name, with a literal title.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("driveHostModel");
            piInputPojo.setTitleStr("驱动主机型号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //驱动主机编号
        if (!hideDeviceColumnList.contains("driveHostNo")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("driveHostNo");
            piInputPojo.setTitleStr("驱动主机编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //控制柜型号
        if (!hideDeviceColumnList.contains("controlCabinetModel")) {
            // The control cabinet model and number follow the same literal-title pattern.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("controlCabinetModel");
            piInputPojo.setTitleStr("控制柜型号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //控制柜编号
        if (!hideDeviceColumnList.contains("controlCabinetNo")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("controlCabinetNo");
            piInputPojo.setTitleStr("控制柜编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //轿厢限速器型号
        if (!hideDeviceColumnList.contains("carSpeedLimiterModel")) {
            // The car and counterweight speed limiter fields below are plain text inputs keyed by
            // their property names.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("carSpeedLimiterModel");
            piInputPojo.setTitleStr("轿厢限速器型号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //轿厢限速器编号
        if (!hideDeviceColumnList.contains("carSpeedLimiterNo")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("carSpeedLimiterNo");
            piInputPojo.setTitleStr("轿厢限速器编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //对重限速器型号
        if (!hideDeviceColumnList.contains("counterweightSpeedLimiterModel")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("counterweightSpeedLimiterModel");
            piInputPojo.setTitleStr("对重限速器型号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //对重限速器编号
        if (!hideDeviceColumnList.contains("counterweightSpeedLimiterNo")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("counterweightSpeedLimiterNo");
            piInputPojo.setTitleStr("对重限速器编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //监督检验依据
        if (!hideDeviceColumnList.contains("supervisionInspectionBasis")) {
            // The inspection basis is a filterable single choice from the
            // supervision_inspection_basis dictionary.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("supervisionInspectionBasis");
            piChoosePojo.setTitleStr("监督检验依据:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setFilter(true);
            piChoosePojo.setBindDictDataType("supervision_inspection_basis");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //上次检验日期
        if (!hideDeviceColumnList.contains("lastInspectionDate")) {
            // The last inspection date has no help property.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("lastInspectionDate");
            piDatePojo.setTitleStr("上次检验日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }

        //设备所在区域
        if (!hideDeviceColumnList.contains("deviceAreaCode")) {
            // The device area code is typed in as text rather than chosen from a list.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("deviceAreaCode");
            piInputPojo.setTitleStr("设备所在区域:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //楼盘地址
        if (!hideDeviceColumnList.contains("propertyAddress")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("propertyAddress");
            piInputPojo.setTitleStr("楼盘地址:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //分支机构名称
        if (!hideDeviceColumnList.contains("branchName")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("branchName");
            piInputPojo.setTitleStr("分支机构名称:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //分支机构地址
        if (!hideDeviceColumnList.contains("branchAddress")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("branchAddress");
            piInputPojo.setTitleStr("分支机构地址:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //受检单位联系电话
        if (!hideDeviceColumnList.contains("propertyLinkTel")) {
            // The inspected unit's phone uses the phone input class, the only item on this page to
            // do so.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("propertyLinkTel");
            piInputPojo.setTitleStr("受检单位联系电话:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_PHONE);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //缓冲器型式
        if (!hideDeviceColumnList.contains("bmp_adui_buffer_type_layout")) {
            // The buffer type is a single choice from the buffer_type dictionary at level 2.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("bufferType");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_buffer_type_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("buffer_type");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //安全钳型式
        if (!hideDeviceColumnList.contains("bmp_adui_safety_gear_type_layout")) {
            // The safety gear type is a single choice from safety_gear_type.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("safetyGearType");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_gear_type_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("safety_gear_type");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //拖动方式
        if (!hideDeviceColumnList.contains("bmp_adui_drag_mode_layout")) {
            // The drag mode is a single choice from drag_mode.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("dragMode");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_drag_mode_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("drag_mode");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //制动器型式
        if (!hideDeviceColumnList.contains("bmp_adui_brake_form_layout")) {
            // The brake form is a single choice from brake_form.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("brakeForm");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_brake_form_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("brake_form");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //悬挂装置
        if (!hideDeviceColumnList.contains("bmp_adui_suspension_device_layout")) {
            // The suspension device is a single choice from suspension_device.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("suspensionDevice");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_suspension_device_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("suspension_device");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //顶升方式
        if (!hideDeviceColumnList.contains("bmp_adui_jacking_form_layout")) {
            // The jacking form is a single choice from jacking_form.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("jackingForm");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_jacking_form_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("jacking_form");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //开门方式
        if (!hideDeviceColumnList.contains("bmp_adui_door_way_layout")) {
            // The door way is a single choice from door_way.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("doorWay");
            piChoosePojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_door_way_tips));
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("door_way");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //产权单位名称
        if (!hideDeviceColumnList.contains("propertyUnitName")) {
            // The property unit and installation unit names are free text with literal titles.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("propertyUnitName");
            piInputPojo.setTitleStr("产权单位名称:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //安装单位名称
        if (!hideDeviceColumnList.contains("installationUnitName")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("installationUnitName");
            piInputPojo.setTitleStr("安装单位名称:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //进口情况
        if (!hideDeviceColumnList.contains("importCircumstance")) {
            // The import circumstance is free text.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("importCircumstance");
            piInputPojo.setTitleStr("进口情况:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //整改反馈确认期限
        if (!hideDeviceColumnList.contains("rectificaConfirmationPeriod")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("rectificaConfirmationPeriod");
            piInputPojo.setTitleStr("整改反馈确认期限:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //是否公共交通型
        if (!hideDeviceColumnList.contains("publicTransportType")) {
            // The public transport flag uses the shared yes_no dictionary.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("publicTransportType");
            piChoosePojo.setTitleStr("是否公共交通型:");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("yes_no");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //液压泵编号
        if (!hideDeviceColumnList.contains("hydraulicPumpNo")) {
            // The pump number, power and flow below are all text-class inputs with no unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("hydraulicPumpNo");
            piInputPojo.setTitleStr("液压泵编号:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //液压泵功率
        if (!hideDeviceColumnList.contains("hydraulicPumpPower")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("hydraulicPumpPower");
            piInputPojo.setTitleStr("液压泵功率:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //液压泵流量
        if (!hideDeviceColumnList.contains("hydraulicPumpFlow")) {
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("hydraulicPumpFlow");
            piInputPojo.setTitleStr("液压泵流量:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //油缸型式
        if (!hideDeviceColumnList.contains("cylindersType")) {
            // The cylinder type is free text, not a dictionary choice.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("cylindersType");
            piInputPojo.setTitleStr("油缸型式:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //悬挂钢丝绳直径
        if (!hideDeviceColumnList.contains("suspensionWireRopeDiam")) {
            // The wire rope diameter is text input with no unit string.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("suspensionWireRopeDiam");
            piInputPojo.setTitleStr("悬挂钢丝绳直径:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //使用场所
        if (!hideDeviceColumnList.contains("usePlace")) {
            // The use place is a choice from the sycs dictionary at level 2. Its title has no
            // trailing colon.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("usePlace");
            piChoosePojo.setTitleStr("使用场所");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("sycs");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //是否设置附加装置
        if (!hideDeviceColumnList.contains("hasAdditionalDevice")) {
            // The additional device flag reuses the yes_no dictionary.
            AL_PIChoosePojo<AL_DevicePojo> piChoosePojo = new AL_PIChoosePojo<>();
            piChoosePojo.setEdit(editable);
            piChoosePojo.setBindProperty("hasAdditionalDevice");
            piChoosePojo.setTitleStr("是否设置附加装置");
            piChoosePojo.setContentStr("");
            piChoosePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piChoosePojo.setUnitStr("");
            piChoosePojo.setChooseType(1);
            piChoosePojo.setBindDictDataType("yes_no");
            piChoosePojo.setBindDictDataLevel("2");
            pagePojo.getPageItemList().add(piChoosePojo);
        }

        //对重块数量
        if (!hideDeviceColumnList.contains("counterWbNum")) {
            // The counterweight block count is text-class input.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("counterWbNum");
            piInputPojo.setTitleStr("对重块数量:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        //对重块总高度
        if (!hideDeviceColumnList.contains("counterWbHeight")) {
            // The counterweight total height is text-class input with no unit.
            AL_PIInputPojo<AL_DevicePojo> piInputPojo = new AL_PIInputPojo<>();
            piInputPojo.setEdit(editable);
            piInputPojo.setBindProperty("counterWbHeight");
            piInputPojo.setTitleStr("对重块总高度:");
            piInputPojo.setContentStr("");
            piInputPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            piInputPojo.setUnitStr("");
            piInputPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            piInputPojo.setInputLength(Integer.MAX_VALUE);
            piInputPojo.setInputLines(1);
            pagePojo.getPageItemList().add(piInputPojo);
        }

        // 下次制动试验日期
        if (!hideDeviceColumnList.contains("zdsyDate")) {
            // zdsyDate has zdsyDateType as its help property. Both names are used as given.
            AL_PIDatePojo<AL_DevicePojo> piDatePojo = new AL_PIDatePojo<>();
            piDatePojo.setEdit(editable);
            piDatePojo.setBindProperty("zdsyDate");
            piDatePojo.setHelpProperty("zdsyDateType");
            piDatePojo.setTitleStr("下次制动试验日期:");
            piDatePojo.setContentStr("");
            piDatePojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            piDatePojo.setUnitStr("");
            piDatePojo.setShowDateFormat("yyyy-MM-dd");
            piDatePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(piDatePojo);
        }
    }

    /**
     * Clears four injected references after the base teardown. pagePojo is left as it is.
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
     * A null selection is ignored. Otherwise the name goes through toValidStr before reaching
     * onSelected, and a null onSelected is skipped. mRootView is used without a null check here.
     */
    private void showMaintainCompanyPicker(String search, LbConsumer onSelected) {
        // Opens the picker on the bound activity with the title 请选择维保单位 ("please choose the
        // maintenance company") and the typed keyword as the search.
        CommDialogUtil.showMaintainCompanyPicker(mRootView.getBindActivity(), "请选择维保单位", search, pojo -> {
            if (pojo == null) return;
            if (onSelected != null) {
                // toValidStr is applied to the name before it is passed on.
                onSelected.onAccept(LbStrUtil.toValidStr(pojo.getName()));
            }
        });
    }
}
