/*
 * Drives a pressure-pipe device detail screen: it builds a list of page items, each bound to one
 * property of an AL_DeviceGyogdPojo, fills them from the locally stored record, and sends edits to
 * the server. loadDeviceDetail loads the local record on a new thread and binds it into every item
 * in pagePojo's item list. fetchDeviceFromServer first writes the server copy to local storage and
 * then calls loadDeviceDetail, so the screen is always filled from that store. saveDeviceToServer
 * submits an edited record; its handlers store it locally, post an EventBus event, and either
 * reload in place (saveMode 0) or close the screen. buildPageItems must run before loading,
 * because loading only fills items already in the list, and a version conflict from the server
 * leads to a dialog that either resubmits with the version cleared or pulls the server copy.
 */
package com.project.bmp_pipePublic.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.InputType;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailModel;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailView;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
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

@ActivityScope
public class DeviceDetailPresenterPpp extends BasePresenter<DeviceDetailModel, DeviceDetailView> {

    //常用工具
    @Inject
    AppManager appManager;
    /**
     * imageLoader, application, rxErrorHandler and appManager are set to null in onDestroy, while
     * pagePojo is not, so no code may rely on these helpers after destruction.
     */
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    RxErrorHandler rxErrorHandler;

    //页面数据
    @Inject
    DeviceDetailPagePojoPpp pagePojo;

    @Inject
    public DeviceDetailPresenterPpp(DeviceDetailModel model, DeviceDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the helper fields are cleared; pending network callbacks do not
        // use these fields, and they guard on mRootView instead.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Runs on the background thread started by loadDeviceDetail, with the value from
     * Observable.just passed in by map. It looks up the record by the page's device id with the
     * fixed species argument 4, stores it in pagePojo, then binds it into each item. It returns
     * FALSE when no record is found or the record is another device class, leaving pagePojo's
     * record unchanged, and TRUE otherwise, including when there are no items.
     */
    private Boolean loadDeviceData(Boolean params) throws Exception {
        final AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), 4);
        if (null == devicePojo) { return Boolean.FALSE; }
        // The instanceof check guards the cast below, so a record of another device class gives
        // FALSE rather than a ClassCastException.
        if (!(devicePojo instanceof AL_DeviceGyogdPojo)) { return Boolean.FALSE; }
        // Stored before the item loop so that getDevicePojo() inside the loop returns this record.
        pagePojo.setDevicePojo((AL_DeviceGyogdPojo)devicePojo);
        // 获取页面组成列表
        if (null == pagePojo.getPageItemList()) { return Boolean.TRUE; }
        // With a null or empty item list there is nothing to bind, but the record is already
        // stored in pagePojo, so the result is still TRUE.
        if (pagePojo.getPageItemList().isEmpty()) { return Boolean.TRUE; }
        // 绑定数据刷新组件内容
        for (final AL_PageItemPojo<AL_DeviceGyogdPojo> pageItemPojo : pagePojo.getPageItemList()) {
            // Null entries are skipped instead of failing the whole load. Each remaining item gets
            // the record as its bind object first, because LaPIUtil.refreshPageItemValue then
            // reads the item's value from it; the two dictionary branches below run only after
            // that refresh.
            if (null == pageItemPojo) { continue; }
            // 都需要绑定数据包
            pageItemPojo.setBindPojo(pagePojo.getDevicePojo());
            // 通用的刷新方法
            LaPIUtil.refreshPageItemValue(pageItemPojo);
            // 下列内容需要单独设置
            // 管道种类,需要根据设备种类设置数据字典绑定值
            if (BL_StringUtil.toValidString(pageItemPojo.getBindProperty()).equals("deviceVariety") && pageItemPojo instanceof AL_PIChoosePojo) {
                // Choose items bound to deviceVariety take this branch. Their option parent is the
                // id found in the device_type dictionary by the record's deviceType used as a key.
                final AL_PIChoosePojo<AL_DeviceGyogdPojo> pojo = (AL_PIChoosePojo<AL_DeviceGyogdPojo>)pageItemPojo;
                final String id = AL_DictDataUtil.getInstance().getDictIdByKey(mRootView.getBindActivity(), "device_type", pagePojo.getDevicePojo().getDeviceType());
                // When the lookup gives no valid id, setBindDictDataParentId is not called and the
                // item keeps whatever parent id it already had.
                if (BL_StringUtil.isValidString(id)) {
                    pojo.setBindDictDataParentId(id);
                }
                // continue skips the executiveStandard check, which cannot match an item already
                // matched as deviceVariety.
                continue;
            }
            // 执行标准,需要根据管道种类设置绑定值
            if (BL_StringUtil.toValidString(pageItemPojo.getBindProperty()).equals("executiveStandard") && pageItemPojo instanceof AL_PIChoosePojo) {
                // Items bound to executiveStandard look up the device_type dictionary by value
                // instead, using the record's deviceVariety, so the chosen variety becomes this
                // item's dictionary parent id.
                final AL_PIChoosePojo<AL_DeviceGyogdPojo> pojo = (AL_PIChoosePojo<AL_DeviceGyogdPojo>)pageItemPojo;
                final String id = AL_DictDataUtil.getInstance().getDictIdByValue(mRootView.getBindActivity(), "device_type", pagePojo.getDevicePojo().getDeviceVariety());
                if (BL_StringUtil.isValidString(id)) {
                    pojo.setBindDictDataParentId(id);
                }
                // Items matching neither property keep only the generic refresh done above.
                continue;
            }
        }
        // Reached after every item is bound; the caller does not branch on this value.
        return Boolean.TRUE;
    }

    /**
     * Runs on the main thread with loadDeviceData's result. The Boolean is not checked, so even a
     * missing record hides the loading view and redraws from whatever pagePojo holds.
     */
    private void onLoadDataSuccess(Boolean result) throws Exception {
        // The null check drops a result that arrives when there is no view any more, so a late
        // load does not touch the screen.
        if (null == mRootView) { return; }
        mRootView.hideLoading();
        mRootView.refreshView();
    }

    /**
     * Any exception thrown inside loadDeviceData, for example from the device or dictionary
     * lookups, ends here; the items keep their previous content and only the get-data error
     * message is shown.
     */
    private void onLoadDataError(Throwable throwable) throws Exception {
        if (null == mRootView) { return; }
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * Handles the reply from fetchDeviceFromServer on the main thread. A successful reply with
     * data is written to local storage with flag TRUE, and loadDeviceDetail then rebuilds the page
     * from that store; an unsuccessful or empty reply leaves local data as it was and just reloads
     * it.
     */
    private void onFetchDeviceResult(AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) { return; }
        // hideLoading here is followed by showLoading again inside loadDeviceDetail, so the
        // indicator briefly switches between the fetch and the local read.
        mRootView.hideLoading();
        // All three conditions must hold before local data is overwritten; the cast assumes the
        // reply data is a device record.
        if (null != result && result.isSuccess() && null != result.getData()) {
            // 获取管道档案成功,更新本地信息
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) result.getData(), Boolean.TRUE);
        }
        // Runs whether or not the reply succeeded, so every fetch ends with a fresh local read.
        this.loadDeviceDetail();
    }

    /**
     * A failed fetch, for example with no network, falls back to the locally stored record with no
     * message shown.
     */
    private void onFetchDeviceError(Throwable throwable) throws Exception {
        if (null == mRootView) { return; }
        mRootView.hideLoading();
        this.loadDeviceDetail();
    }

    /**
     * Handles the server reply to saveDeviceToServer on the main thread. originPojo is the record
     * that was sent. Its version is refreshed from the reply, it is saved locally with the success
     * flag, the page is redrawn and an EventBus event is posted; saveMode 0 then keeps the page
     * open and reloads, and any other value closes it.
     */
    private void onSaveResult(final AL_DeviceGyogdPojo originPojo, final int saveMode, AL_NormalPojoResult result) throws Exception {
        if (null == mRootView) { return; }
        mRootView.hideLoading();
        // A null result counts as a failure.
        final boolean isSuccess = (null != result && result.isSuccess());
        // The version is copied only when the reply carries a record with a non-null version; the
        // cast assumes the reply data is an AL_DeviceGyogdPojo.
        final boolean needUpdateVersion = (null != result && null != result.getData() && null != ((AL_DeviceGyogdPojo) result.getData()).getVersion());
        if (needUpdateVersion) {
            // Writing the returned version into originPojo means the next save of this object
            // sends the version the server gave back.
            originPojo.setVersion(((AL_DeviceGyogdPojo) result.getData()).getVersion());
        }
        // The record is stored locally even when the save failed; the second argument passes
        // whether the server accepted it.
        AL_DeviceUtil.getInstance().saveDevicePojo(originPojo, isSuccess);
        // 刷新页面并通过EventBus通知刷新
        mRootView.refreshView();
        // Posted on every reply, after the local write, so subscribers to
        // AL_EB_CHECK_HAS_NOTSUBMIT_DATA can re-check unsubmitted data against the record just
        // stored.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
        // 判断后续处理
        if (saveMode == 0) {
            // 刷新,如果可以刷新,尝试获取数据
            if (BL_NetUtil.isNetworkAvailable(mRootView.getBindActivity())) {
                // 网络正常,从服务器获取数据
                this.fetchDeviceFromServer();
            } else {
                // 网络不通,刷新显示
                this.loadDeviceDetail();
            }
        } else {
            // 提示错误信息
            if (!isSuccess) {
                // Only failures show a toast: the server's message if it is valid, otherwise the
                // generic save-error string. Example: saveMode 1 with a reply whose success is
                // false and whose message is not valid shows bl_error_savedata, and the screen
                // still closes.
                AL_DialogUtil.showToast(BL_StringUtil.isValidString(result.getMsg()) ? result.getMsg() : BL_StringUtil.getResString(R.string.bl_error_savedata));
            }
            // 退出编辑页面
            mRootView.hideLoading();
            // RESULT_OK is set on success and on failure alike, so the calling screen receives the
            // same result code in both cases.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            // The exit animation is started after killMyself, on the same activity returned by
            // getBindActivity.
            mRootView.killMyself();
            // 执行退出动画
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Dialog callback for continuing the submit: resends the same record with the same saveMode
     * and isForceSubmit TRUE, which clears its version before sending. The dialog's object
     * argument is not used.
     */
    private void onForceSubmit(final AL_DeviceGyogdPojo originPojo, final int saveMode, Object object) {
        this.saveDeviceToServer(originPojo, saveMode, Boolean.TRUE);
    }

    /**
     * Dialog callback for pulling the latest data: the server copy is fetched and, if the reply
     * succeeds, saved locally before the page reloads.
     */
    private void onPullLatest(Object object) {
        this.fetchDeviceFromServer();
    }

    /**
     * Handles a failed save request; unlike onSaveResult, saveMode comes before originPojo in the
     * parameters. In saveMode 0 the page only reloads from local storage, with nothing saved or
     * announced. Otherwise a version-conflict message opens a choice dialog and leaves the screen
     * open, while any other error saves the record locally as not accepted and closes the screen.
     */
    private void onSaveError(final int saveMode, final AL_DeviceGyogdPojo originPojo, Throwable throwable) throws Exception {
        if (null == mRootView) { return; }
        mRootView.hideLoading();
        // 刷新模式下重新装载页面
        if (saveMode == 0) {
            // The unsent record is not written to local storage on this path, so the reload shows
            // whatever was stored before.
            this.loadDeviceDetail();
        } else {
            // 判断是否需要进行版本冲突提醒
            final boolean showDialog = (null != throwable && BL_StringUtil.isValidString(throwable.getMessage())
                    && throwable.getMessage().contains("提交数据") && throwable.getMessage().contains("与服务器不一致"));
            // A conflict is recognised only when the exception message contains both '提交数据'
            // (submit data) and '与服务器不一致' (differs from the server); any other message, or a null
            // or invalid one, takes the toast path. The dialog's two buttons call onForceSubmit
            // and onPullLatest, and the screen stays open until one of them finishes.
            if (showDialog) {
                // 需要提醒用户,是否强制提交数据或者拉取最新数据
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
                        "继续提交数据", object -> this.onForceSubmit(originPojo, saveMode, object),
                        "拉取最新数据", object -> this.onPullLatest(object));
            } else {
                // 提示保存错误,保存到本地
                AL_DialogUtil.showToast(BL_StringUtil.isValidString(throwable.getMessage()) ? throwable.getMessage() : BL_StringUtil.getResString(R.string.bl_error_savedata));
                // After the toast (the exception message if valid, else the generic save error),
                // the record is saved with flag FALSE so it stays stored locally as not accepted
                // by the server.
                AL_DeviceUtil.getInstance().saveDevicePojo(originPojo, Boolean.FALSE);
                // 刷新页面并通过EventBus通知刷新
                mRootView.refreshView();
                // Posted after the local write so listeners re-checking unsubmitted data see the
                // record just stored.
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
                // 退出编辑页面
                mRootView.hideLoading();
                // As in onSaveResult, the caller gets RESULT_OK even though the save failed.
                mRootView.getBindActivity().setResult(Activity.RESULT_OK);
                mRootView.killMyself();
                // 执行退出动画
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            }
        }
    }

    /**
     * 读取管道详细,从本地获取数据
     */
    public void loadDeviceDetail() {
        // showLoading runs on the caller's thread; the matching hideLoading comes later in
        // onLoadDataSuccess or onLoadDataError.
        mRootView.showLoading();
        // just(TRUE) only triggers the chain: subscribeOn moves loadDeviceData, with its storage
        // and dictionary lookups, onto a new thread, and observeOn brings the result back to the
        // main thread before the view is touched. The returned Disposable is not stored, and the
        // callbacks' mRootView checks cover a view that is gone.
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.newThread())
                .map(aBoolean -> this.loadDeviceData(aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> this.onLoadDataSuccess(result), onError -> this.onLoadDataError(onError));
    }

    /**
     * 获取设备信息,从服务器获取信息
     */
    public void fetchDeviceFromServer() {
        // Both callbacks end in loadDeviceDetail, so a fetch always finishes with a local reload
        // that shows its own loading view.
        mRootView.showLoading();
        // The request runs on a new thread and its reply or error is delivered on the main thread
        // to onFetchDeviceResult or onFetchDeviceError.
        mModel.getDeviceDetail(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> this.onFetchDeviceResult(result), onError -> this.onFetchDeviceError(onError));
    }

    /**
     * 判断设备是否可编辑
     *
     * @return true-可编辑
     */
    public boolean isEditable() {
        // Any missing page data, invalid device id, negative species or absent local record makes
        // the page read-only.
        if (null == pagePojo) { return Boolean.FALSE; }
        if (!BL_StringUtil.isValidString(pagePojo.getDeviceId())) { return Boolean.FALSE; }
        // Example: a species of -1 returns false without touching local storage.
        if (pagePojo.getDeviceSpecies() < 0) { return Boolean.FALSE; }
        // Unlike loadDeviceData, this lookup uses the page's own species value.
        final AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        if (null == devicePojo) { return Boolean.FALSE; }
        // A stored record is editable only while its isSubmit() is false.
        return !devicePojo.isSubmit();
    }

    /**
     * Rebuilds the page item list from scratch; call it before loadDeviceDetail, since loading
     * only binds items already present, and getPageItemList() must not be null because clear() is
     * called on it directly. editable is copied into every item's edit flag. Inside each block the
     * local variable pagePojo is the new item and shadows the field, so the list is reached
     * through this.pagePojo; items are appended in the order of the blocks.
     */
    public void buildPageItems(boolean editable) {
        // 清空原有数据
        pagePojo.getPageItemList().clear();
        // 准备需要隐藏的字段列表
        List<String> hintList = new ArrayList<>();
        // hideDeviceColumns holds comma-separated property names, and entries that isValidString
        // rejects are dropped. Example: 'ductNo,,deviceType' hides the ductNo and deviceType
        // items. Matching is exact and case-sensitive with no trimming, so ' deviceType' with a
        // leading space hides nothing.
        if (BL_StringUtil.isValidString(pagePojo.getHideDeviceColumns())) {
            String[] array = pagePojo.getHideDeviceColumns().split(",");
            if (null != array && array.length > 0) {
                for (String item : array) {
                    if (BL_StringUtil.isValidString(item)) { hintList.add(item); }
                }
            }
        }
        // 依次生成未隐藏的组件
        if (!hintList.contains("ductName")) {
            // One-line text input with no length limit (Integer.MAX_VALUE) and no unit; most text
            // inputs below repeat this setup and differ only in bound property and title.
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductName");
            pagePojo.setTitleStr("管道名称:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Same plain text input as ductName, bound to ductNo.
        if (!hintList.contains("ductNo")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductNo");
            pagePojo.setTitleStr("管道编号:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // A text item rather than an input, shown through the device_type dictionary. The record's
        // deviceType it displays is also the key loadDeviceData uses to pick the parent of the
        // deviceVariety choices.
        if (!hintList.contains("deviceType")) {
            final AL_PITxtPojo pagePojo = new AL_PITxtPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("deviceType");
            pagePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_type_tips));
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            pagePojo.setUnitStr("");
            pagePojo.setSingle(Boolean.TRUE);
            pagePojo.setDictData(Boolean.TRUE, "device_type");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Single-choice item that shows value names. It is given no dictionary type here;
        // loadDeviceData supplies its dictionary parent id from deviceType. It is the only item
        // with setNotNullChange set.
        if (!hintList.contains("deviceVariety")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setUseValueName(Boolean.TRUE);
            pagePojo.setBindProperty("deviceVariety");
            pagePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_varieties_tips));
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setMultipleChoose(Boolean.FALSE);
            pagePojo.setNotNullChange(Boolean.TRUE);
            pagePojo.setChooseType(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Choice items like this one take their options from a named dictionary type at level "2";
        // ductLayingWay, antisepticWay, layWay and transmissionMedium follow the same pattern.
        if (!hintList.contains("ductLevel")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductLevel");
            pagePojo.setTitleStr("管道级别:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setChooseType(1);
            pagePojo.setBindDictDataType("duct_level");
            pagePojo.setBindDictDataLevel("2");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Text item with no dictionary binding, unlike deviceType, so the stored value is shown as
        // it is.
        if (!hintList.contains("useCompany")) {
            final AL_PITxtPojo pagePojo = new AL_PITxtPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("useCompany");
            pagePojo.setTitleStr("使用单位:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            pagePojo.setUnitStr("");
            pagePojo.setSingle(Boolean.TRUE);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Same text setup as useCompany, with its title taken from a string resource.
        if (!hintList.contains("useCompanyNo")) {
            final AL_PITxtPojo pagePojo = new AL_PITxtPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("useCompanyNo");
            pagePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_use_company_code_tips));
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            pagePojo.setUnitStr("");
            pagePojo.setSingle(Boolean.TRUE);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Plain one-line text input, same setup as ductName.
        if (!hintList.contains("useRegisterNo")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("useRegisterNo");
            pagePojo.setTitleStr("使用登记证号:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // The title comes from a string resource, while the other settings match the plain text
        // inputs.
        if (!hintList.contains("safeManager")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("safeManager");
            pagePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_person_tips));
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Uses TYPE_CLASS_TEXT like the other text inputs, so the keyboard is not a phone keypad.
        if (!hintList.contains("safeManagerTel")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("safeManagerTel");
            pagePojo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_tel_tips));
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Plain one-line text input for the code value.
        if (!hintList.contains("deviceCode")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("deviceCode");
            pagePojo.setTitleStr("压力管道代码:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Decimal number input with the metre unit string.
        if (!hintList.contains("ductLength")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductLength");
            pagePojo.setTitleStr("管道长度:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Start and end locations are both plain one-line text inputs.
        if (!hintList.contains("startLocation")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("startLocation");
            pagePojo.setTitleStr("起始位置:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("endLocation")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("endLocation");
            pagePojo.setTitleStr("终止位置:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Same metre unit as ductLength but TYPE_CLASS_TEXT, so the keyboard is not limited to
        // numbers.
        if (!hintList.contains("ductBurialDepth")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductBurialDepth");
            pagePojo.setTitleStr("管道埋深:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Decimal number input with no unit string; standardWallThickness is set up the same way.
        if (!hintList.contains("standardExternal")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("standardExternal");
            pagePojo.setTitleStr("规格-外径:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("standardWallThickness")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("standardWallThickness");
            pagePojo.setTitleStr("规格-壁厚:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Decimal input with the pressure unit; operatingPressure below matches it.
        if (!hintList.contains("designPressure")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("designPressure");
            pagePojo.setTitleStr("设计压力:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("operatingPressure")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("operatingPressure");
            pagePojo.setTitleStr("操作压力:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Decimal input with the temperature unit; operatingTemperature below matches it.
        if (!hintList.contains("designTemperature")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("designTemperature");
            pagePojo.setTitleStr("设计温度:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("operatingTemperature")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("operatingTemperature");
            pagePojo.setTitleStr("操作温度:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            pagePojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // From here to installAcceptanceCheckStandard every item is a plain one-line text input.
        if (!hintList.contains("designMedium")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("designMedium");
            pagePojo.setTitleStr("设计介质:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("ductStandard")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductStandard");
            pagePojo.setTitleStr("管道规格:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("ductTexture")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductTexture");
            pagePojo.setTitleStr("管道材质:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("designUnit")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("designUnit");
            pagePojo.setTitleStr("设计单位:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("designStandard")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("designStandard");
            pagePojo.setTitleStr("设计规范:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("installCompany")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("installCompany");
            pagePojo.setTitleStr("安装单位:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("installAcceptanceCheckStandard")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("installAcceptanceCheckStandard");
            pagePojo.setTitleStr("安装与验收规范:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Date item shown as yyyy-MM-dd but holding its value as yyyy-MM-dd HH:mm:ss;
        // putIntoUseDate, actualUseDate and lastCheckDate use the same pair of formats.
        if (!hintList.contains("acceptanceCheckDate")) {
            final AL_PIDatePojo pagePojo = new AL_PIDatePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("acceptanceCheckDate");
            pagePojo.setTitleStr("验收日期:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setShowDateFormat("yyyy-MM-dd");
            pagePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("putIntoUseDate")) {
            final AL_PIDatePojo pagePojo = new AL_PIDatePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("putIntoUseDate");
            pagePojo.setTitleStr("投用日期:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setShowDateFormat("yyyy-MM-dd");
            pagePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("actualUseDate")) {
            final AL_PIDatePojo pagePojo = new AL_PIDatePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("actualUseDate");
            pagePojo.setTitleStr("实际使用时间:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setShowDateFormat("yyyy-MM-dd");
            pagePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Choice from the duct_laying_way dictionary at level "2".
        if (!hintList.contains("ductLayingWay")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductLayingWay");
            pagePojo.setTitleStr("管道铺设方式:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setChooseType(1);
            pagePojo.setBindDictDataType("duct_laying_way");
            pagePojo.setBindDictDataLevel("2");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Choice from the antiseptic_way dictionary at level "2".
        if (!hintList.contains("antisepticWay")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("antisepticWay");
            pagePojo.setTitleStr("防腐方式:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setChooseType(1);
            pagePojo.setBindDictDataType("antiseptic_way");
            pagePojo.setBindDictDataLevel("2");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Choice from the lay_way dictionary at level "2", bound to a different property from
        // ductLayingWay.
        if (!hintList.contains("layWay")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("layWay");
            pagePojo.setTitleStr("敷设方式:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setChooseType(1);
            pagePojo.setBindDictDataType("lay_way");
            pagePojo.setBindDictDataLevel("2");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Insulation material, insulation thickness and corrosion allowance all use
        // TYPE_CLASS_TEXT with no unit string.
        if (!hintList.contains("insulationMaterial")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("insulationMaterial");
            pagePojo.setTitleStr("绝热层材料:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("insulationThickness")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("insulationThickness");
            pagePojo.setTitleStr("绝热层厚度:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("corrosionAllowance")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("corrosionAllowance");
            pagePojo.setTitleStr("腐蚀裕量:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Choice from the transmission_medium dictionary at level "2".
        if (!hintList.contains("transmissionMedium")) {
            final AL_PIChoosePojo pagePojo = new AL_PIChoosePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("transmissionMedium");
            pagePojo.setTitleStr("输送介质:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setChooseType(1);
            pagePojo.setBindDictDataType("transmission_medium");
            pagePojo.setBindDictDataLevel("2");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // Plain text input for the material grade.
        if (!hintList.contains("ductTextureNo")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("ductTextureNo");
            pagePojo.setTitleStr("管子材料牌号:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        // The last two items hold the previous check's date and report number, in that order.
        if (!hintList.contains("lastCheckDate")) {
            final AL_PIDatePojo pagePojo = new AL_PIDatePojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("lastCheckDate");
            pagePojo.setTitleStr("上次定期检验日期:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            pagePojo.setUnitStr("");
            pagePojo.setShowDateFormat("yyyy-MM-dd");
            pagePojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.pagePojo.getPageItemList().add(pagePojo);
        }
        if (!hintList.contains("lastCheckReportNo")) {
            final AL_PIInputPojo pagePojo = new AL_PIInputPojo<AL_DeviceGyogdPojo>();
            pagePojo.setEdit(editable);
            pagePojo.setBindProperty("lastCheckReportNo");
            pagePojo.setTitleStr("上次定期检验报告编号:");
            pagePojo.setContentStr("");
            pagePojo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            pagePojo.setUnitStr("");
            pagePojo.setInputType(InputType.TYPE_CLASS_TEXT);
            pagePojo.setInputLength(Integer.MAX_VALUE);
            pagePojo.setInputLines(1);
            this.pagePojo.getPageItemList().add(pagePojo);
        }
    }

    /**
     * Sends originPojo to the server and passes the reply to onSaveResult or the failure to
     * onSaveError, each with the same saveMode: 0 stays and reloads, and any other value closes
     * the page afterwards. Returns with no effect when the record or its device id is null.
     */
    public void saveDeviceToServer(final AL_DeviceGyogdPojo originPojo, final int saveMode, final boolean isForceSubmit) {
        if (null == originPojo || null == originPojo.getDeviceId()) { return; }
        // A forced submit clears the version on the caller's own object, so the copy stored
        // locally afterwards has no version unless the reply supplies one.
        if (isForceSubmit) { originPojo.setVersion(null); }
        // Loading is shown only after the guards pass, so an early return leaves no indicator to
        // hide.
        mRootView.showLoading();
        // The save runs on a new thread and both outcomes are delivered on the main thread, where
        // the handlers touch the view.
        mModel.saveDevice(originPojo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> this.onSaveResult(originPojo, saveMode, result), onError -> this.onSaveError(saveMode, originPojo, onError));
    }
}
