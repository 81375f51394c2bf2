/*
 * Runs a pipe device's detail screen by binding one locally stored device to a list of form rows,
 * fetching a newer copy from the server, and saving edits back. buildPageItems fills the page
 * pojo's item list with one row per device property, skipping any property named in the page's
 * comma-separated hidden-column list. loadDeviceDetail then reads the device on a new thread,
 * binds it to every row on that list, and refreshes the view on the main thread, so rows must be
 * built first or nothing is bound. fetchDeviceFromServer caches a successful server copy locally
 * and, on success or failure, falls back to loadDeviceDetail. uploadDevice sends the device to the
 * model; its handlers store it locally, post a not-submitted-data event, and either reload
 * (operation 0) or close the page. A version conflict instead opens a dialog that either
 * re-uploads with the version cleared or refetches.
 */
package com.project.bmp_pipeIndustry.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.InputType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailModel;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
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
 * ================================================
 * 管道工业 -装置详情
 */
@ActivityScope
public class DeviceDetailPresenterPpi extends BasePresenter<DeviceDetailModel, DeviceDetailView> {
    /**
     * Injected by the activity component together with application, appManager and imageLoader;
     * onDestroy sets all four of these to null.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    com.jess.arms.integration.AppManager appManager;
    @Inject
    com.jess.arms.http.imageloader.ImageLoader imageLoader;

    //装置详情页面POJO
    @Inject
    DeviceDetailPagePojoPpi devicePagePojo;

    /**
     * Dagger builds the presenter with the model and view, which the superclass keeps as the
     * inherited mModel and mRootView that every method below calls into.
     */
    @Inject
    public DeviceDetailPresenterPpi(DeviceDetailModel model, DeviceDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 请求数据流程 1. 首先获取本地服务器上的装置来显示 2. 再从服务器端获取最新的装置缓存到本地用于后面装置展示 3.从本地获取装置展示在页面上
     */

    /**
     * 绑定本地设备
     *
     * @param o 传参数为了触发subscribe
     */
    private Boolean bindLocalDevice(Boolean o) throws Exception {
        // Runs on the worker thread started by loadDeviceDetail, so this local store read and the
        // dictionary lookups below stay off the main thread. The second argument is the fixed
        // value 5 here, whereas canEdit passes the page's own device species.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(this.devicePagePojo.getDeviceId(), 5);
        // A missing device ends the binding with false, but onLoadFinished ignores the value it
        // receives, so the view is still refreshed and its rows keep whatever they already showed.
        if (devicePojo == null) {
            return false;
        }

        // setDevicePojo accepts only AL_DeviceGyegdPojo, so a stored device of any other subclass
        // is left unbound and the method reports false without touching the page.
        if (!(devicePojo instanceof AL_DeviceGyegdPojo)) {
            return false;
        }
        // The device is stored on the page before the row checks below, so the page holds it even
        // when no rows exist yet to bind it to.
        this.devicePagePojo.setDevicePojo((AL_DeviceGyegdPojo) devicePojo);

        //绑定
        if (devicePagePojo.getPageItemList() == null) {
            // No row list means nothing to bind; buildPageItems has to run before loadDeviceDetail
            // for any field to show the device's values.
            return true;
        }
        if (devicePagePojo.getPageItemList().isEmpty()) {
            return true;
        }

        // Every row gets the same device as its bind source, and LaPIUtil.refreshPageItemValue
        // then recomputes that row's displayed value from it, so rebinding after an edit or a
        // server fetch updates all rows together.
        for (AL_PageItemPojo pItem : devicePagePojo.getPageItemList()) {
            // Null entries in the list are skipped rather than failing the whole load.
            if (pItem == null) {
                continue;
            }

            pItem.setBindPojo(devicePagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(pItem);

            //特殊处理
            if (BL_StringUtil.toValidString(pItem.getBindProperty()).equals("deviceVariety")
                    && pItem instanceof AL_PIChoosePojo) {
                // The deviceVariety choose row depends on the device's type: the deviceType value
                // is looked up as a key in the "device_type" dictionary, and the resulting
                // dictionary id becomes the row's bound parent id. Because this runs on every
                // bind, changing the stored deviceType and reloading changes which parent the
                // variety row is tied to.
                AL_PIChoosePojo itemChoose = (AL_PIChoosePojo) pItem;
                //关联字典_装置种类
                String dictDataId = AL_DictDataUtil.getInstance().getDictIdByKey(mRootView.getBindActivity(), "device_type", devicePagePojo.getDevicePojo().getDeviceType());
                // The parent id is only replaced when the lookup returns a valid string; otherwise
                // the row keeps whatever parent id it had before.
                if (BL_StringUtil.isValidString(dictDataId)) {
                    itemChoose.setBindDictDataParentId(dictDataId);
                }
            } else if (BL_StringUtil.toValidString(pItem.getBindProperty()).equals("executiveStandard")
                    && pItem instanceof AL_PIChoosePojo) {
                // An executiveStandard choose row is tied to the device's variety instead, looked
                // up by value rather than by key in the same "device_type" dictionary.
                // buildPageItems adds no row with this property, so this branch matches only when
                // the list holds such a row from elsewhere.
                AL_PIChoosePojo itemChoose = (AL_PIChoosePojo) pItem;
                //关联字典_执行标准
                String dictDataId = AL_DictDataUtil.getInstance().getDictIdByValue(mRootView.getBindActivity(), "device_type", devicePagePojo.getDevicePojo().getDeviceVariety());
                if (BL_StringUtil.isValidString(dictDataId)) {
                    itemChoose.setBindDictDataParentId(dictDataId);
                }
            }
        }
        // True means the device was found, had the expected type, and was bound to each non-null
        // row.
        return true;
    }

    /**
     * Delivered on the main thread by observeOn in loadDeviceDetail; the Boolean from
     * bindLocalDevice is not examined, so every completed load ends in a refresh.
     */
    private void onLoadFinished(Boolean o) throws Exception {
        // Returns without touching the view when no view is held, since this callback can arrive
        // after the background work outlives the screen.
        if (mRootView == null) {
            return;
        }
        //隐藏请求条
        mRootView.hideLoading();

        //刷新页面
        mRootView.refresh();
    }

    /**
     * Any exception thrown inside bindLocalDevice, including from the store or dictionary lookups,
     * ends up here; the loading indicator is hidden and a generic load error shown, but the view
     * is not refreshed.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        //隐藏请求条
        mRootView.hideLoading();
        // The message comes from a string resource, not from the throwable, so the cause of the
        // failure is not shown to the user.
        mRootView.showMessage(R.string.bl_error_getdata);
    }


    /**
     * 加载页面详情
     */
    public void loadDeviceDetail() {
        //显示请求条
        mRootView.showLoading();
        // Observable.just(true) only provides one item to run the map step; the binding runs on a
        // fresh thread and its result comes back on the main thread, with errors routed to
        // onLoadError instead of the success path.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .map(o -> {
                    // bindLocalDevice declares throws Exception, which the RxJava map function
                    // allows, so its failures reach onLoadError.
                    return bindLocalDevice(o);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(o ->
                onLoadFinished(o), throwable -> onLoadError(throwable));
    }

    /**
     * Receives the server result on the main thread; the loading indicator shown by
     * fetchDeviceFromServer is hidden here and loadDeviceDetail shows it again straight after.
     */
    private void onFetchDeviceResult(AL_NormalPojoResult normalPojoResult) throws Exception {
        if (mRootView == null) {
            return;
        }
        //隐藏请求条
        mRootView.hideLoading();

        // Only a non-null, successful result carrying data is cached, with true as the second
        // flag, the same flag onSaveResponse passes after a successful save. Whether the fetch
        // fails, succeeds empty, or succeeds with data, the method then reloads from local
        // storage, so the page always shows the local copy, updated or not.
        if (normalPojoResult != null && normalPojoResult.isSuccess() && normalPojoResult.getData() != null) {
            AL_DeviceUtil.getInstance().saveDevicePojo((AL_DeviceBasePojo) normalPojoResult.getData(), true);
        }
        //本地加载设备
        loadDeviceDetail();
    }

    /**
     * A network error is handled like an empty result: no message is shown and the locally stored
     * device is loaded as it is.
     */
    private void onFetchDeviceError(Throwable throwable) throws Exception {
        if (mRootView == null) {
            return;
        }
        //隐藏请求条
        mRootView.hideLoading();

        //本地加载设备
        loadDeviceDetail();
    }

    /**
     * 从服务器端拉取最新的设备
     */
    public void fetchDeviceFromServer() {
        //显示请求条
        mRootView.showLoading();
        // Fetches by the page's device id on a new thread and handles the outcome on the main
        // thread. Both handlers end in loadDeviceDetail, so the chain is fetch, optional cache,
        // then local bind and refresh.
        mModel.getDeviceById(this.devicePagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFetchDeviceResult(result), throwable -> onFetchDeviceError(throwable));
    }

    /**
     * Returns true only when the page pojo exists, its device id is a valid string, its species is
     * zero or more, a local device is found for that id and species, and that device is not yet
     * submitted. For example, a species of -1 returns false before the local store is read.
     */
    public boolean canEdit() {
        if (this.devicePagePojo == null) {
            return false;
        }
        if (!BL_StringUtil.isValidString(this.devicePagePojo.getDeviceId())) {
            return false;
        }
        if (this.devicePagePojo.getDeviceSpecies() < 0) {
            return false;
        }
        // Unlike bindLocalDevice, this lookup uses the page's species, so the two can read
        // different stored records for the same id.
        AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(this.devicePagePojo.getDeviceId(), this.devicePagePojo.getDeviceSpecies());
        if (deviceBasePojo == null) {
            return false;
        }
        // A device already marked as submitted cannot be edited, even when it is found locally.
        if (deviceBasePojo.isSubmit()) {
            return false;
        }
        return true;
    }

    /**
     * 初始化PageItem页面数据填充
     *
     * @param edit
     */
    public void buildPageItems(boolean edit) {
        //管道
        this.devicePagePojo.getPageItemList().clear();

        // The item list was cleared just above, so calling this again with a different edit flag
        // rebuilds the rows instead of appending duplicates; the new rows carry no device until
        // loadDeviceDetail binds them. Hidden names must match bind properties exactly: for
        // "ductNo,,layWay" the list becomes ductNo and layWay, and the empty piece is dropped.
        List<String> hideColumns = new ArrayList<String>();
        if (BL_StringUtil.isValidString(this.devicePagePojo.getHideDeviceColumns())) {
            String[] columnsArray = this.devicePagePojo.getHideDeviceColumns().split(",");
            if (columnsArray != null && columnsArray.length > 0) {
                for (String itemStr : columnsArray) {
                    // Pieces are added as split, without trimming, so " layWay" with a leading
                    // space would not hide the layWay row.
                    if (BL_StringUtil.isValidString(itemStr)) {
                        hideColumns.add(itemStr);
                    }
                }
            }
        }

        // Each block below adds at most one row, so the order of the blocks is the order of the
        // rows in the list. Every row starts with empty content and only shows the device's value
        // once bindLocalDevice calls LaPIUtil.refreshPageItemValue on it.
        if (!hideColumns.contains("enhetsnamn")) {
            AL_PIInputPojo itemDevName = new AL_PIInputPojo();
            itemDevName.setEdit(edit);
            itemDevName.setBindProperty("enhetsnamn");
            itemDevName.setTitleStr("装置名称:");
            itemDevName.setContentStr("");
            itemDevName.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDevName.setUnitStr("");
            itemDevName.setInputType(InputType.TYPE_CLASS_TEXT);
            // A length of Integer.MAX_VALUE sets no practical limit on input length, and one input
            // line keeps the field to a single line; most text input rows below repeat this setup.
            itemDevName.setInputLength(Integer.MAX_VALUE);
            itemDevName.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDevName);
        }
        if (!hideColumns.contains("ductName")) {
            AL_PIInputPojo itemDuctName = new AL_PIInputPojo();
            itemDuctName.setEdit(edit);
            itemDuctName.setBindProperty("ductName");
            itemDuctName.setTitleStr("管道名称:");
            itemDuctName.setContentStr("");
            itemDuctName.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctName.setUnitStr("");
            itemDuctName.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctName.setInputLength(Integer.MAX_VALUE);
            itemDuctName.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctName);
        }
        if (!hideColumns.contains("ductNo")) {
            AL_PIInputPojo itemNumber = new AL_PIInputPojo();
            itemNumber.setEdit(edit);
            itemNumber.setBindProperty("ductNo");
            itemNumber.setTitleStr("管道编号:");
            itemNumber.setContentStr("");
            itemNumber.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemNumber.setUnitStr("");
            itemNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            itemNumber.setInputLength(Integer.MAX_VALUE);
            itemNumber.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemNumber);
        }
        if (!hideColumns.contains("deviceType")) {
            // The device type row is a text row rather than an input, single-valued and bound to
            // the "device_type" dictionary; its stored key is what bindLocalDevice uses to set the
            // variety row's parent id.
            AL_PITxtPojo itemDeviceType = new AL_PITxtPojo();
            itemDeviceType.setEdit(edit);
            itemDeviceType.setBindProperty("deviceType");
            itemDeviceType.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_type_tips));
            itemDeviceType.setContentStr("");
            itemDeviceType.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            itemDeviceType.setUnitStr("");
            itemDeviceType.setSingle(true);
            itemDeviceType.setDictData(true, "device_type");
            this.devicePagePojo.getPageItemList().add(itemDeviceType);
        }
        if (!hideColumns.contains("deviceVariety")) {
            // The variety row shows value names and allows a single choice; setNotNullChange is
            // turned on for it, and its dictionary parent is not set here but by bindLocalDevice
            // once a device is bound.
            AL_PIChoosePojo itemDeviceVarieties = new AL_PIChoosePojo();
            itemDeviceVarieties.setEdit(edit);
            itemDeviceVarieties.setUseValueName(true);
            itemDeviceVarieties.setBindProperty("deviceVariety");
            itemDeviceVarieties.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_device_varieties_tips));
            itemDeviceVarieties.setContentStr("");
            itemDeviceVarieties.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemDeviceVarieties.setUnitStr("");
            itemDeviceVarieties.setMultipleChoose(false);
            itemDeviceVarieties.setNotNullChange(true);
            itemDeviceVarieties.setChooseType(1);
            this.devicePagePojo.getPageItemList().add(itemDeviceVarieties);
        }
        if (!hideColumns.contains("ductLevel")) {
            // The duct level choices come from the "duct_level" dictionary at level "2", set
            // directly here instead of through a parent id set later.
            AL_PIChoosePojo itemDuctLevel = new AL_PIChoosePojo();
            itemDuctLevel.setEdit(edit);
            itemDuctLevel.setBindProperty("ductLevel");
            itemDuctLevel.setTitleStr("管道级别:");
            itemDuctLevel.setContentStr("");
            itemDuctLevel.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemDuctLevel.setUnitStr("");
            itemDuctLevel.setChooseType(1);
            itemDuctLevel.setBindDictDataType("duct_level");
            itemDuctLevel.setBindDictDataLevel("2");
            this.devicePagePojo.getPageItemList().add(itemDuctLevel);
        }
        if (!hideColumns.contains("useCompany")) {
            // Use company and its code are text rows with no dictionary binding, so they display
            // whatever the bound device holds.
            AL_PITxtPojo itemUseCompany = new AL_PITxtPojo();
            itemUseCompany.setEdit(edit);
            itemUseCompany.setBindProperty("useCompany");
            itemUseCompany.setTitleStr("使用单位:");
            itemUseCompany.setContentStr("");
            itemUseCompany.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            itemUseCompany.setUnitStr("");
            itemUseCompany.setSingle(true);
            this.devicePagePojo.getPageItemList().add(itemUseCompany);
        }
        if (!hideColumns.contains("useCompanyNo")) {
            AL_PITxtPojo itemUseCompanyCode = new AL_PITxtPojo();
            itemUseCompanyCode.setEdit(edit);
            itemUseCompanyCode.setBindProperty("useCompanyNo");
            itemUseCompanyCode.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_use_company_code_tips));
            itemUseCompanyCode.setContentStr("");
            itemUseCompanyCode.setHintStr(BL_StringUtil.getResString(R.string.bl_no_data));
            itemUseCompanyCode.setUnitStr("");
            itemUseCompanyCode.setSingle(true);
            this.devicePagePojo.getPageItemList().add(itemUseCompanyCode);
        }
        if (!hideColumns.contains("useRegisterNo")) {
            // Despite the variable name, this row binds the useRegisterNo property, and hiding it
            // needs that property name in the hidden list.
            AL_PIInputPojo itemUseCompanyNo = new AL_PIInputPojo();
            itemUseCompanyNo.setEdit(edit);
            itemUseCompanyNo.setBindProperty("useRegisterNo");
            itemUseCompanyNo.setTitleStr("使用登记证编号:");
            itemUseCompanyNo.setContentStr("");
            itemUseCompanyNo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemUseCompanyNo.setUnitStr("");
            itemUseCompanyNo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemUseCompanyNo.setInputLength(Integer.MAX_VALUE);
            itemUseCompanyNo.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemUseCompanyNo);
        }
        if (!hideColumns.contains("safeManager")) {
            AL_PIInputPojo itemChargePerson = new AL_PIInputPojo();
            itemChargePerson.setEdit(edit);
            itemChargePerson.setBindProperty("safeManager");
            itemChargePerson.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_person_tips));
            itemChargePerson.setContentStr("");
            itemChargePerson.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemChargePerson.setUnitStr("");
            itemChargePerson.setInputType(InputType.TYPE_CLASS_TEXT);
            itemChargePerson.setInputLength(Integer.MAX_VALUE);
            itemChargePerson.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemChargePerson);
        }
        if (!hideColumns.contains("safeManagerTel")) {
            AL_PIInputPojo itemMobilePhoneNo = new AL_PIInputPojo();
            itemMobilePhoneNo.setEdit(edit);
            itemMobilePhoneNo.setBindProperty("safeManagerTel");
            itemMobilePhoneNo.setTitleStr(BL_StringUtil.getResString(R.string.bmp_comm_safety_manage_tel_tips));
            itemMobilePhoneNo.setContentStr("");
            itemMobilePhoneNo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemMobilePhoneNo.setUnitStr("");
            itemMobilePhoneNo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemMobilePhoneNo.setInputLength(Integer.MAX_VALUE);
            itemMobilePhoneNo.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemMobilePhoneNo);
        }
        if (!hideColumns.contains("deviceCode")) {
            AL_PIInputPojo itemDevCode = new AL_PIInputPojo();
            itemDevCode.setEdit(edit);
            itemDevCode.setBindProperty("deviceCode");
            itemDevCode.setTitleStr("压力管道代码:");
            itemDevCode.setContentStr("");
            itemDevCode.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDevCode.setUnitStr("");
            itemDevCode.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDevCode.setInputLength(Integer.MAX_VALUE);
            itemDevCode.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDevCode);
        }
        if (!hideColumns.contains("deviceInfo")) {
            AL_PIInputPojo itemDevInfo = new AL_PIInputPojo();
            itemDevInfo.setEdit(edit);
            itemDevInfo.setBindProperty("deviceInfo");
            itemDevInfo.setTitleStr("设备信息:");
            itemDevInfo.setContentStr("");
            itemDevInfo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDevInfo.setUnitStr("");
            itemDevInfo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDevInfo.setInputLength(Integer.MAX_VALUE);
            itemDevInfo.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDevInfo);
        }
        if (!hideColumns.contains("designTemperature")) {
            AL_PIInputPojo itemDesignTemp = new AL_PIInputPojo();
            itemDesignTemp.setEdit(edit);
            itemDesignTemp.setBindProperty("designTemperature");
            itemDesignTemp.setTitleStr("设计温度:");
            itemDesignTemp.setContentStr("");
            itemDesignTemp.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDesignTemp.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            // TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL gives a numeric keyboard
            // that accepts a decimal point; the signed flag is not set, so no minus sign is
            // accepted. The unit text comes from the temperature unit resource.
            itemDesignTemp.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemDesignTemp.setInputLength(Integer.MAX_VALUE);
            itemDesignTemp.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDesignTemp);
        }
        if (!hideColumns.contains("workTemperature")) {
            AL_PIInputPojo itemRunTemp = new AL_PIInputPojo();
            itemRunTemp.setEdit(edit);
            itemRunTemp.setBindProperty("workTemperature");
            itemRunTemp.setTitleStr("工作温度:");
            itemRunTemp.setContentStr("");
            itemRunTemp.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemRunTemp.setUnitStr(BL_StringUtil.getResString(R.string.bl_temperature_unit));
            itemRunTemp.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemRunTemp.setInputLength(Integer.MAX_VALUE);
            itemRunTemp.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemRunTemp);
        }
        if (!hideColumns.contains("designPressure")) {
            AL_PIInputPojo itemDesignPre = new AL_PIInputPojo();
            itemDesignPre.setEdit(edit);
            itemDesignPre.setBindProperty("designPressure");
            itemDesignPre.setTitleStr("设计压力:");
            itemDesignPre.setContentStr("");
            itemDesignPre.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            // Both pressure rows use the pressure unit resource and the same decimal number input
            // as the temperature rows.
            itemDesignPre.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            itemDesignPre.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemDesignPre.setInputLength(Integer.MAX_VALUE);
            itemDesignPre.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDesignPre);
        }
        if (!hideColumns.contains("workPressure")) {
            AL_PIInputPojo itemRunPre = new AL_PIInputPojo();
            itemRunPre.setEdit(edit);
            itemRunPre.setBindProperty("workPressure");
            itemRunPre.setTitleStr("工作压力:");
            itemRunPre.setContentStr("");
            itemRunPre.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemRunPre.setUnitStr(BL_StringUtil.getResString(R.string.bl_pressure_unit));
            itemRunPre.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemRunPre.setInputLength(Integer.MAX_VALUE);
            itemRunPre.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemRunPre);
        }
        if (!hideColumns.contains("workMedium")) {
            AL_PIInputPojo itemRunJiezhi = new AL_PIInputPojo();
            itemRunJiezhi.setEdit(edit);
            itemRunJiezhi.setBindProperty("workMedium");
            itemRunJiezhi.setTitleStr("工作介质:");
            itemRunJiezhi.setContentStr("");
            itemRunJiezhi.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemRunJiezhi.setUnitStr("");
            itemRunJiezhi.setInputType(InputType.TYPE_CLASS_TEXT);
            itemRunJiezhi.setInputLength(Integer.MAX_VALUE);
            itemRunJiezhi.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemRunJiezhi);
        }
        if (!hideColumns.contains("ductStandard")) {
            AL_PIInputPojo itemDuctGuiGe = new AL_PIInputPojo();
            itemDuctGuiGe.setEdit(edit);
            itemDuctGuiGe.setBindProperty("ductStandard");
            itemDuctGuiGe.setTitleStr("管道规格:");
            itemDuctGuiGe.setContentStr("");
            itemDuctGuiGe.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctGuiGe.setUnitStr("");
            itemDuctGuiGe.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctGuiGe.setInputLength(Integer.MAX_VALUE);
            itemDuctGuiGe.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctGuiGe);
        }
        if (!hideColumns.contains("ductDiameter")) {
            AL_PIInputPojo itemDuctMGuiGe = new AL_PIInputPojo();
            itemDuctMGuiGe.setEdit(edit);
            itemDuctMGuiGe.setBindProperty("ductDiameter");
            itemDuctMGuiGe.setTitleStr("管道直径:");
            itemDuctMGuiGe.setContentStr("");
            itemDuctMGuiGe.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            // Diameter, wall thickness and length rows all show the bl_unit_m resource as their
            // unit, while the corrosion allowance and insulation thickness rows further down use
            // bl_unit_mm.
            itemDuctMGuiGe.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            itemDuctMGuiGe.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemDuctMGuiGe.setInputLength(Integer.MAX_VALUE);
            itemDuctMGuiGe.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctMGuiGe);
        }
        if (!hideColumns.contains("ductWallThickness")) {
            AL_PIInputPojo itemDuctBiHou = new AL_PIInputPojo();
            itemDuctBiHou.setEdit(edit);
            itemDuctBiHou.setBindProperty("ductWallThickness");
            itemDuctBiHou.setTitleStr("管道壁厚:");
            itemDuctBiHou.setContentStr("");
            itemDuctBiHou.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctBiHou.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            itemDuctBiHou.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemDuctBiHou.setInputLength(Integer.MAX_VALUE);
            itemDuctBiHou.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctBiHou);
        }
        if (!hideColumns.contains("ductLength")) {
            AL_PIInputPojo itemDuctLength = new AL_PIInputPojo();
            itemDuctLength.setEdit(edit);
            itemDuctLength.setBindProperty("ductLength");
            itemDuctLength.setTitleStr("管道长度:");
            itemDuctLength.setContentStr("");
            itemDuctLength.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctLength.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_m));
            itemDuctLength.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemDuctLength.setInputLength(Integer.MAX_VALUE);
            itemDuctLength.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctLength);
        }
        if (!hideColumns.contains("ductTexture")) {
            AL_PIInputPojo itemDuctCaiZhi = new AL_PIInputPojo();
            itemDuctCaiZhi.setEdit(edit);
            itemDuctCaiZhi.setBindProperty("ductTexture");
            itemDuctCaiZhi.setTitleStr("管道材质:");
            itemDuctCaiZhi.setContentStr("");
            itemDuctCaiZhi.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctCaiZhi.setUnitStr("");
            itemDuctCaiZhi.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctCaiZhi.setInputLength(Integer.MAX_VALUE);
            itemDuctCaiZhi.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctCaiZhi);
        }
        if (!hideColumns.contains("ductTextureNo")) {
            AL_PIInputPojo itemDuctCaiZhiPaiHao = new AL_PIInputPojo();
            itemDuctCaiZhiPaiHao.setEdit(edit);
            itemDuctCaiZhiPaiHao.setBindProperty("ductTextureNo");
            itemDuctCaiZhiPaiHao.setTitleStr("管子材料牌号:");
            itemDuctCaiZhiPaiHao.setContentStr("");
            itemDuctCaiZhiPaiHao.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctCaiZhiPaiHao.setUnitStr("");
            itemDuctCaiZhiPaiHao.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctCaiZhiPaiHao.setInputLength(Integer.MAX_VALUE);
            itemDuctCaiZhiPaiHao.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctCaiZhiPaiHao);
        }
        if (!hideColumns.contains("startLocation")) {
            AL_PIInputPojo itemDuctQiShi = new AL_PIInputPojo();
            itemDuctQiShi.setEdit(edit);
            itemDuctQiShi.setBindProperty("startLocation");
            itemDuctQiShi.setTitleStr("起始位置:");
            itemDuctQiShi.setContentStr("");
            itemDuctQiShi.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctQiShi.setUnitStr("");
            itemDuctQiShi.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctQiShi.setInputLength(Integer.MAX_VALUE);
            itemDuctQiShi.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctQiShi);
        }
        if (!hideColumns.contains("endLocation")) {
            AL_PIInputPojo itemDuctZhongZhi = new AL_PIInputPojo();
            itemDuctZhongZhi.setEdit(edit);
            itemDuctZhongZhi.setBindProperty("endLocation");
            itemDuctZhongZhi.setTitleStr("终止位置:");
            itemDuctZhongZhi.setContentStr("");
            itemDuctZhongZhi.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctZhongZhi.setUnitStr("");
            itemDuctZhongZhi.setInputType(InputType.TYPE_CLASS_TEXT);
            itemDuctZhongZhi.setInputLength(Integer.MAX_VALUE);
            itemDuctZhongZhi.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctZhongZhi);
        }

        // The row binds installCompany; as with the other rows, the title text is set
        // independently of the bound property name.
        if (!hideColumns.contains("installCompany")) {
            AL_PIInputPojo itemSheJiDaiMa = new AL_PIInputPojo();
            itemSheJiDaiMa.setEdit(edit);
            itemSheJiDaiMa.setBindProperty("installCompany");
            itemSheJiDaiMa.setTitleStr("设计单位:");
            itemSheJiDaiMa.setContentStr("");
            itemSheJiDaiMa.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemSheJiDaiMa.setUnitStr("");
            itemSheJiDaiMa.setInputType(InputType.TYPE_CLASS_TEXT);
            itemSheJiDaiMa.setInputLength(Integer.MAX_VALUE);
            itemSheJiDaiMa.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemSheJiDaiMa);
        }
        if (!hideColumns.contains("installAcceptanceCheckStandard")) {
            AL_PIInputPojo itemAnZhuangGuiFan = new AL_PIInputPojo();
            itemAnZhuangGuiFan.setEdit(edit);
            itemAnZhuangGuiFan.setBindProperty("installAcceptanceCheckStandard");
            itemAnZhuangGuiFan.setTitleStr("安装与验收规范:");
            itemAnZhuangGuiFan.setContentStr("");
            itemAnZhuangGuiFan.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemAnZhuangGuiFan.setUnitStr("");
            itemAnZhuangGuiFan.setInputType(InputType.TYPE_CLASS_TEXT);
            itemAnZhuangGuiFan.setInputLength(Integer.MAX_VALUE);
            itemAnZhuangGuiFan.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemAnZhuangGuiFan);
        }
        if (!hideColumns.contains("acceptanceCheckDate")) {
            // Date rows show only the day with the yyyy-MM-dd pattern but keep values in the
            // yyyy-MM-dd HH:mm:ss pattern, so a picked date is stored with a time part.
            AL_PIDatePojo itemYanShouShiJian = new AL_PIDatePojo();
            itemYanShouShiJian.setEdit(edit);
            itemYanShouShiJian.setBindProperty("acceptanceCheckDate");
            itemYanShouShiJian.setTitleStr("验收日期:");
            itemYanShouShiJian.setContentStr("");
            itemYanShouShiJian.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemYanShouShiJian.setUnitStr("");
            itemYanShouShiJian.setShowDateFormat("yyyy-MM-dd");
            itemYanShouShiJian.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.devicePagePojo.getPageItemList().add(itemYanShouShiJian);
        }
        if (!hideColumns.contains("putIntoUseDate")) {
            AL_PIDatePojo itemTouYongShiJian = new AL_PIDatePojo();
            itemTouYongShiJian.setEdit(edit);
            itemTouYongShiJian.setBindProperty("putIntoUseDate");
            itemTouYongShiJian.setTitleStr("投用日期:");
            itemTouYongShiJian.setContentStr("");
            itemTouYongShiJian.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemTouYongShiJian.setUnitStr("");
            itemTouYongShiJian.setShowDateFormat("yyyy-MM-dd");
            itemTouYongShiJian.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.devicePagePojo.getPageItemList().add(itemTouYongShiJian);
        }
        if (!hideColumns.contains("designWorkingLife")) {
            AL_PIInputPojo itemDuctSheJiNianxian = new AL_PIInputPojo();
            itemDuctSheJiNianxian.setEdit(edit);
            itemDuctSheJiNianxian.setBindProperty("designWorkingLife");
            itemDuctSheJiNianxian.setTitleStr("设计使用年限:");
            itemDuctSheJiNianxian.setContentStr("");
            itemDuctSheJiNianxian.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemDuctSheJiNianxian.setUnitStr("");
            // TYPE_CLASS_NUMBER without the decimal flag, so the design working life row accepts
            // whole numbers only.
            itemDuctSheJiNianxian.setInputType(InputType.TYPE_CLASS_NUMBER);
            itemDuctSheJiNianxian.setInputLength(Integer.MAX_VALUE);
            itemDuctSheJiNianxian.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemDuctSheJiNianxian);
        }
        if (!hideColumns.contains("actualUseDate")) {
            AL_PIDatePojo itemShiJiShiYongShiJian = new AL_PIDatePojo();
            itemShiJiShiYongShiJian.setEdit(edit);
            itemShiJiShiYongShiJian.setBindProperty("actualUseDate");
            itemShiJiShiYongShiJian.setTitleStr("实际使用时间:");
            itemShiJiShiYongShiJian.setContentStr("");
            itemShiJiShiYongShiJian.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemShiJiShiYongShiJian.setUnitStr("");
            itemShiJiShiYongShiJian.setShowDateFormat("yyyy-MM-dd");
            itemShiJiShiYongShiJian.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.devicePagePojo.getPageItemList().add(itemShiJiShiYongShiJian);
        }
        if (!hideColumns.contains("layWay")) {
            // The lay way choices come from the "lay_way" dictionary at level "2", in the same way
            // as the duct level row.
            AL_PIChoosePojo itemFaShezhi = new AL_PIChoosePojo();
            itemFaShezhi.setEdit(edit);
            itemFaShezhi.setBindProperty("layWay");
            itemFaShezhi.setTitleStr("敷设方式:");
            itemFaShezhi.setContentStr("");
            itemFaShezhi.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemFaShezhi.setUnitStr("");
            itemFaShezhi.setChooseType(1);
            itemFaShezhi.setBindDictDataType("lay_way");
            itemFaShezhi.setBindDictDataLevel("2");
            this.devicePagePojo.getPageItemList().add(itemFaShezhi);
        }
        if (!hideColumns.contains("corrosionAllowance")) {
            AL_PIInputPojo itemFuShixiuliang = new AL_PIInputPojo();
            itemFuShixiuliang.setEdit(edit);
            itemFuShixiuliang.setBindProperty("corrosionAllowance");
            itemFuShixiuliang.setTitleStr("腐蚀裕量:");
            itemFuShixiuliang.setContentStr("");
            itemFuShixiuliang.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            // Corrosion allowance uses the millimetre unit resource together with decimal number
            // input.
            itemFuShixiuliang.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            itemFuShixiuliang.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemFuShixiuliang.setInputLength(Integer.MAX_VALUE);
            itemFuShixiuliang.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemFuShixiuliang);
        }
        if (!hideColumns.contains("insulationMaterial")) {
            AL_PIInputPojo itemJueReCaiLiao = new AL_PIInputPojo();
            itemJueReCaiLiao.setEdit(edit);
            itemJueReCaiLiao.setBindProperty("insulationMaterial");
            itemJueReCaiLiao.setTitleStr("绝热层材料:");
            itemJueReCaiLiao.setContentStr("");
            itemJueReCaiLiao.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemJueReCaiLiao.setUnitStr("");
            itemJueReCaiLiao.setInputType(InputType.TYPE_CLASS_TEXT);
            itemJueReCaiLiao.setInputLength(Integer.MAX_VALUE);
            itemJueReCaiLiao.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemJueReCaiLiao);
        }
        if (!hideColumns.contains("insulationThickness")) {
            AL_PIInputPojo itemJueReBiHou = new AL_PIInputPojo();
            itemJueReBiHou.setEdit(edit);
            itemJueReBiHou.setBindProperty("insulationThickness");
            itemJueReBiHou.setTitleStr("绝热层厚度:");
            itemJueReBiHou.setContentStr("");
            itemJueReBiHou.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemJueReBiHou.setUnitStr(BL_StringUtil.getResString(R.string.bl_unit_mm));
            itemJueReBiHou.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            itemJueReBiHou.setInputLength(Integer.MAX_VALUE);
            itemJueReBiHou.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemJueReBiHou);
        }
        if (!hideColumns.contains("antisepticMaterial")) {
            // Despite the variable name, this row binds antisepticMaterial and uses plain text
            // input.
            AL_PIInputPojo itemRecordNo = new AL_PIInputPojo();
            itemRecordNo.setEdit(edit);
            itemRecordNo.setBindProperty("antisepticMaterial");
            itemRecordNo.setTitleStr("防腐层材料:");
            itemRecordNo.setContentStr("");
            itemRecordNo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemRecordNo.setUnitStr("");
            itemRecordNo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemRecordNo.setInputLength(Integer.MAX_VALUE);
            itemRecordNo.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemRecordNo);
        }
        // The last check date row uses the same show and value date patterns as the other date
        // rows.
        if (!hideColumns.contains("lastCheckDate")) {
            AL_PIDatePojo itemLastCheckDate = new AL_PIDatePojo();
            itemLastCheckDate.setEdit(edit);
            itemLastCheckDate.setBindProperty("lastCheckDate");
            itemLastCheckDate.setTitleStr("上次定期检验日期:");
            itemLastCheckDate.setContentStr("");
            itemLastCheckDate.setHintStr(BL_StringUtil.getResString(R.string.bl_choose_hint));
            itemLastCheckDate.setUnitStr("");
            itemLastCheckDate.setShowDateFormat("yyyy-MM-dd");
            itemLastCheckDate.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            this.devicePagePojo.getPageItemList().add(itemLastCheckDate);
        }

        if (!hideColumns.contains("lastCheckReportNo")) {
            AL_PIInputPojo itemLastCheckReportNo = new AL_PIInputPojo();
            itemLastCheckReportNo.setEdit(edit);
            itemLastCheckReportNo.setBindProperty("lastCheckReportNo");
            itemLastCheckReportNo.setTitleStr("上次定期检验报告编号:");
            itemLastCheckReportNo.setContentStr("");
            itemLastCheckReportNo.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemLastCheckReportNo.setUnitStr("");
            itemLastCheckReportNo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemLastCheckReportNo.setInputLength(Integer.MAX_VALUE);
            itemLastCheckReportNo.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemLastCheckReportNo);
        }
        // This is the last row added; the complete list is what bindLocalDevice later walks when a
        // device is bound.
        if (!hideColumns.contains("lastCheckUnit")) {
            AL_PIInputPojo itemLastCheckUnit = new AL_PIInputPojo();
            itemLastCheckUnit.setEdit(edit);
            itemLastCheckUnit.setBindProperty("lastCheckUnit");
            itemLastCheckUnit.setTitleStr("上次定期检验单位:");
            itemLastCheckUnit.setContentStr("");
            itemLastCheckUnit.setHintStr(BL_StringUtil.getResString(R.string.bl_input_hint));
            itemLastCheckUnit.setUnitStr("");
            itemLastCheckUnit.setInputType(InputType.TYPE_CLASS_TEXT);
            itemLastCheckUnit.setInputLength(Integer.MAX_VALUE);
            itemLastCheckUnit.setInputLines(1);
            this.devicePagePojo.getPageItemList().add(itemLastCheckUnit);
        }
    }

    /**
     * 上传装置信息到服务器端
     *
     * @param devicePojo   装置POJO
     * @param operationSCY 操作类型
     */
    public void uploadDevice(AL_DeviceGyegdPojo devicePojo, int operationSCY, boolean forceUpdateIgnoreVersion) {
        // A null device or a null device id returns at once: no loading is shown, nothing is
        // saved, and neither result handler runs.
        if (devicePojo == null) {
            return;
        }
        if (devicePojo.getDeviceId() == null) {
            return;
        }

        // With the force flag, the version on the caller's pojo is set to null before sending;
        // onOverwriteConfirmed uses this path after a version conflict.
        if (forceUpdateIgnoreVersion) {
            devicePojo.setVersion(null);
        }

        //显示等待加载层
        mRootView.showLoading();

        // Saves on a new thread and handles the outcome on the main thread; operationSCY is passed
        // through to both handlers, where 0 means reload the page and any other value means close
        // it.
        mModel.saveDevice(devicePojo).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveResponse(devicePojo, operationSCY, result),
                        throwable -> onSaveError(operationSCY, devicePojo, throwable));
    }

    /**
     * 保存结果
     *
     * @param devicePojo      装置
     * @param operationSCY    操作类型 0:重新加载数据, 其它:结束页面
     * @param normalPojoResult 结果
     */
    private void onSaveResponse(AL_DeviceGyegdPojo devicePojo, int operationSCY, AL_NormalPojoResult normalPojoResult) {
        // Returns without saving locally when no view is held, so a result arriving after the
        // screen is gone leaves the local store unchanged.
        if (mRootView == null) {
            return;
        }
        //关闭等待层
        mRootView.hideLoading();

        // fetchServerResult is true only for a non-null, successful result; it is passed as the
        // flag to saveDevicePojo and, in exit mode, decides whether a failure toast is shown.
        boolean fetchServerResult = normalPojoResult != null && normalPojoResult.isSuccess();
        // A version in the returned data is copied onto the local pojo even when isSuccess is
        // false, as long as data is present; the pojo is then saved locally in every case that
        // gets past the view check, with the success flag attached.
        if (normalPojoResult != null && normalPojoResult.getData() != null
                && ((AL_DeviceGyegdPojo) normalPojoResult.getData()).getVersion() != null) {
            //使用服务器端返回的版本
            devicePojo.setVersion(((AL_DeviceGyegdPojo) normalPojoResult.getData()).getVersion());
        }
        //装置存储到本地
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, fetchServerResult);

        //刷新列表
        mRootView.refresh();

        //发送事件
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));

        // With operation 0 and a network, the chain is fetchDeviceFromServer, then
        // onFetchDeviceResult, then loadDeviceDetail; without a network, loadDeviceDetail runs at
        // once on the copy just saved locally.
        if (operationSCY == 0) {
            //从服务器端重新拉取数据
            if (BL_NetUtil.isNetworkAvailable(mRootView.getBindActivity())) {
                fetchDeviceFromServer();
            } else {
                //本地加载
                loadDeviceDetail();
            }
        } else {
            //退出
            if (!fetchServerResult) {
                // In exit mode an unsuccessful save shows the server message when it is a valid
                // string, otherwise the generic save error, and the page closes anyway.
                AL_DialogUtil.showToast(BL_StringUtil.isValidString(normalPojoResult.getMsg()) ? normalPojoResult.getMsg() : BL_StringUtil.getResString(R.string.bl_error_savedata));
            }

            //隐藏菊花
            mRootView.hideLoading();

            // RESULT_OK is set whether the server accepted the save or not, then the page is
            // closed and the back animation started.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            //关闭页面
            mRootView.killMyself();

            //关闭动画
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Handles a failed save call on the main thread; unlike the response path, no server version
     * is available here.
     */
    private void onSaveError(int operationSCY, AL_DeviceGyegdPojo devicePojo, Throwable throwable) {
        if (mRootView == null) {
            return;
        }
        //关闭等待层
        mRootView.hideLoading();

        // With operation 0 the device is neither stored locally nor reported; the page only
        // reloads what the local store already holds.
        if (operationSCY == 0) {
            //本地加载
            loadDeviceDetail();
        } else {
            //退出
            boolean conflict = throwable != null && BL_StringUtil.isValidString(throwable.getMessage()) &&
                    throwable.getMessage().contains("提交数据") && throwable.getMessage().contains("与服务器不一致");
            // A conflict is recognised only by the error text containing both "提交数据" and
            // "与服务器不一致"; any other error takes the generic branch. The dialog offers a re-upload
            // that ignores the version, or a fetch of the server copy, which leaves the page open
            // and does not store the current edits.
            if (conflict) {
                AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?", "继续提交数据", o -> onOverwriteConfirmed(devicePojo, operationSCY, o),
                        "拉取最新数据", o -> onPullLatestConfirmed(o));
            } else {
                //显示提示信息
                AL_DialogUtil.showToast(BL_StringUtil.isValidString(throwable.getMessage()) ? throwable.getMessage() : BL_StringUtil.getResString(R.string.bl_error_savedata));
                //装置存储到本地
                AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, false);
                //刷新列表
                mRootView.refresh();
                //发送事件
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
                //关闭菊花
                mRootView.hideLoading();
                // In the generic branch the device was already stored locally with a false flag
                // and the not-submitted-data event posted, so the edits stay on the device before
                // the page returns RESULT_OK and closes.
                mRootView.getBindActivity().setResult(Activity.RESULT_OK);
                //关闭页面
                mRootView.killMyself();
                //关闭动画
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            }
        }
    }

    /**
     * Re-sends the same pojo with the same operation and the force flag set, so uploadDevice
     * clears its version first; the dialog's callback argument is not used.
     */
    private void onOverwriteConfirmed(AL_DeviceGyegdPojo devicePojo, int operationSCY, Object o) {
        //忽略版本,强制提交当前数据
        uploadDevice(devicePojo, operationSCY, true);
    }

    /**
     * Replaces the local view with the server copy through the fetch, cache and reload chain; the
     * callback argument is not used.
     */
    private void onPullLatestConfirmed(Object o) {
        //从服务器端拉取最新数据
        fetchDeviceFromServer();
    }

    /**
     * Runs the superclass teardown first, then drops the injected references this class holds
     * itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
