/*
 * Builds and runs a device detail form for one device record, which it reads and writes through a
 * local device cache and a remote model. initPageItems fills the shared pagePojo item list with
 * either technical-parameter fields or basic-information fields. Each field is bound to a device
 * property by name and is skipped when that name is in the hidden-column string. refreshData then
 * reads the cached device on a worker thread, binds it to every item and refreshes their values,
 * and tells the view on the main thread. loadDeviceFromServer and submitDevice call the model, and
 * their handlers write results into the cache and then refresh the form, reload from the server or
 * close the screen. A save rejected as a version conflict lets the user choose between
 * resubmitting without a version and pulling the server copy.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.InputType;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.DeviceReceiveModel;
import com.project.bmp_factoryCar.contract.DeviceReceiveView;
import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;
import com.project.bmp_z_comm.util.DeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.pageItem.AL_PIChoosePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIDatePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PIInputPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PITxtTipPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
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
 * Dagger gives one instance per activity-scoped component. Every method here reads and writes the
 * same injected pagePojo, so item lists, the bound device and the page flags are shared state
 * between the form builders, the refresh path and the save path.
 */
@ActivityScope
public class DeviceDetailPresenterFc extends BasePresenter<DeviceReceiveModel, DeviceReceiveView> {
    /**
     * The four injected framework helpers below are set to null in onDestroy, after the base
     * presenter has been torn down.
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
     * Shared page state. It holds the device id and species, template id, hidden-column string,
     * technology flag, the item list the builders fill, and the device pojo that refreshDeviceData
     * stores and binds to those items.
     */
    @Inject
    DeviceDetailPagePojoFc pagePojo;

    /**
     * Created by Dagger. BasePresenter keeps the model and view as mModel and mRootView. Most
     * result handlers check mRootView for null before touching it, but refreshData and
     * loadDeviceFromServer call it directly, so the view must be attached when those two run.
     */
    @Inject
    public DeviceDetailPresenterFc(DeviceReceiveModel model, DeviceReceiveView rootView) {
        super(model, rootView);
    }


    /**
     * 初始化技术参数类型的属性列表
     *
     * @param isEdit
     */
    private void addTechnologyItems(boolean isEdit) {
        // Clearing first replaces whatever an earlier call built, including basic-information
        // items, so the list holds the fields of only one form at a time and repeated calls do not
        // add duplicates.
        pagePojo.getPageItemList().clear();

        List<String> listHides = new ArrayList<>();
        // Hidden columns arrive as one comma-separated string of bound property names. A null or
        // blank string leaves listHides empty, and every field below is then added.
        if (LbStrUtil.isNotBlank(pagePojo.getHideDeviceColumns())) {
            // String.split never returns null and drops trailing empty parts, so
            // "deviceName,,frameNumber," gives three parts, and the blank middle one is skipped
            // below. Parts are not trimmed, so " model" would not match "model" and would hide
            // nothing.
            String[] colArr = pagePojo.getHideDeviceColumns().split(",");//英文,
            if (colArr != null && colArr.length > 0) {
                for (String col : colArr) {
                    if (LbStrUtil.isNotBlank(col)) {
                        listHides.add(col);
                    }
                }
            }
        }

        // 产品名称(产品名称)
        if (!listHides.contains("deviceName")) {
            // Each block follows one pattern: skip the field when its property name is hidden,
            // otherwise append an item bound to that device property. The order of the blocks is
            // therefore the order of the items in the list.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            // The bind property string is also the name checked against listHides just above, so
            // renaming it in one place without the other makes the column impossible to hide.
            itemPojo.setBindProperty("deviceName");
            itemPojo.setTitleStr("产品名称:");
            // Content starts empty. The real value arrives only when refreshDeviceData binds the
            // device and refreshes each item, so a form built without a later refresh shows only
            // hints.
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            // Text class allows any characters on one line. setEdit carries the caller's isEdit
            // flag, so every item in this form shares a single edit mode.
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            // Integer.MAX_VALUE is passed as the length for every input built in this file, rather
            // than a limit chosen per field.
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 车牌编号(车牌编号)
        if (!listHides.contains("licensePlateNumber")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("licensePlateNumber");
            itemPojo.setTitleStr("车牌编号:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 改造单位名称(改造单位名称)
        if (!listHides.contains("remakeCompanyName")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("remakeCompanyName");
            itemPojo.setTitleStr("改造单位名称:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 额定起重量(额定起重量)
        if (!listHides.contains("ratedLiftWeight")) {
            // This is the only weight field with a numeric keyboard and a unit. deadLoad and
            // vehicleCurbWeight below use free text with no unit.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("ratedLiftWeight");
            itemPojo.setTitleStr("额定起重量:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            // This is the only item in the file with a non-empty unit, a kilogram string resource.
            // Every other item passes an empty unit string.
            itemPojo.setUnitStr(LbStrUtil.getResStr(R.string.bl_unit_kg));
            // Number class plus the decimal flag accepts fractional input such as 2.5. There is no
            // signed flag, so a leading minus cannot be typed here, unlike the count fields.
            itemPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 动力方式(动力方式)
        if (!listHides.contains("powerMode")) {
            // Power mode is typed as free text, not chosen from a dictionary the way device type
            // and variety are in the basic form.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("powerMode");
            itemPojo.setTitleStr("动力方式:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 空载最大起升高度(空载最大起升高度)
        if (!listHides.contains("maxLiftingHeightNoload")) {
            // Heights, speeds, slopes and distances in this form use the text class with no unit.
            // The keyboard does not restrict them, so a value may carry its own unit text.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("maxLiftingHeightNoload");
            itemPojo.setTitleStr("空载最大起升高度:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 车架编号(车架编号)
        if (!listHides.contains("frameNumber")) {
            // Frame and engine numbers are plain text, so letters and digits can be mixed.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("frameNumber");
            itemPojo.setTitleStr("车架编号:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 发动机(行走电机)编号(发动机(行走电机)编号)
        if (!listHides.contains("engineNumber")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("engineNumber");
            itemPojo.setTitleStr("发动机(行走电机)编号:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 传动方式(传动方式)
        if (!listHides.contains("transmissionMode")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("transmissionMode");
            itemPojo.setTitleStr("传动方式:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 车架结构(车架结构)
        if (!listHides.contains("frameStructure")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("frameStructure");
            itemPojo.setTitleStr("车架结构:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 自重(自重)
        if (!listHides.contains("deadLoad")) {
            // Dead load is a weight but uses text input and an empty unit, in contrast to
            // ratedLiftWeight above.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("deadLoad");
            itemPojo.setTitleStr("自重:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 驾驶方式(驾驶方式)
        if (!listHides.contains("drivingMode")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("drivingMode");
            itemPojo.setTitleStr("驾驶方式:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 空载最大运行速度(空载最大运行速度)
        if (!listHides.contains("maxRunSpeedNoload")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("maxRunSpeedNoload");
            itemPojo.setTitleStr("空载最大运行速度:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 设备保护级别(设备保护级别)
        if (!listHides.contains("protectLevel")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("protectLevel");
            itemPojo.setTitleStr("设备保护级别:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 气体/粉尘组别(气体/粉尘组别)
        if (!listHides.contains("gasClass")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("gasClass");
            itemPojo.setTitleStr("气体/粉尘组别:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 温度组别(温度组别)
        if (!listHides.contains("temperatureClass")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("temperatureClass");
            itemPojo.setTitleStr("温度组别:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 额定载客人数(额定载客人数)
        if (!listHides.contains("ratedCapacity")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("ratedCapacity");
            itemPojo.setTitleStr("额定载客人数:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            // Counts use the number class with the signed flag. A leading minus sign is accepted,
            // but no decimal point, because the decimal flag is absent.
            itemPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 最大行驶坡度(最大行驶坡度)
        if (!listHides.contains("maxDrivingSlope")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("maxDrivingSlope");
            itemPojo.setTitleStr("最大行驶坡度:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 轴距(轴距)
        if (!listHides.contains("wheelBase")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("wheelBase");
            itemPojo.setTitleStr("轴距:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 轮距(前)(轮距(前))
        if (!listHides.contains("frontTread")) {
            // Front and rear tread are two separate bound properties, each of which can be hidden
            // on its own through listHides.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("frontTread");
            itemPojo.setTitleStr("轮距(前):");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 轮距(后)(轮距(后))
        if (!listHides.contains("rearTread")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("rearTread");
            itemPojo.setTitleStr("轮距(后):");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 最大运行速度(最大运行速度)
        if (!listHides.contains("maxRunSpeed")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("maxRunSpeed");
            itemPojo.setTitleStr("最大运行速度:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 整车整备质量(整车整备质量)
        if (!listHides.contains("vehicleCurbWeight")) {
            // Curb weight is text with no unit, like deadLoad.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("vehicleCurbWeight");
            itemPojo.setTitleStr("整车整备质量:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 观光列车车箱数(观光列车车箱数)
        if (!listHides.contains("trainCarriageNumber")) {
            // The three sightseeing-train counts use the same signed-integer input as the
            // passenger count above.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("trainCarriageNumber");
            itemPojo.setTitleStr("观光列车车箱数:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 观光列车每节车厢座位数(观光列车每节车厢座位数)
        if (!listHides.contains("trainCarriageSeatsNumber")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("trainCarriageSeatsNumber");
            itemPojo.setTitleStr("观光列车每节车厢座位数:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 观光列车牵引车头座位数(观光列车牵引车头座位数)
        if (!listHides.contains("trainTractorSeatsNumber")) {
            // This is the last technical item, so a technical field added after this block appears
            // at the end of the list.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("trainTractorSeatsNumber");
            itemPojo.setTitleStr("观光列车牵引车头座位数:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }
    }


    /**
     * 初始化基本信息类型的属性列表
     *
     * @param isEdit
     */
    private void addBasicItems(boolean isEdit) {
        // Uses the same clear-then-rebuild rule as the technical builder, so calling this discards
        // any technical items already in the list.
        pagePojo.getPageItemList().clear();
        // Both builders parse the same hideDeviceColumns string in the same way, so one string can
        // hide fields from either form. Names that belong to the other form are simply never
        // checked.
        List<String> listHides = new ArrayList<>();
        if (LbStrUtil.isNotBlank(pagePojo.getHideDeviceColumns())) {
            String[] colArr = pagePojo.getHideDeviceColumns().split(",");//英文,
            if (colArr != null && colArr.length > 0) {
                for (String col : colArr) {
                    if (LbStrUtil.isNotBlank(col)) {
                        listHides.add(col);
                    }
                }
            }
        }

        // 使用单位(使用单位)
        if (!listHides.contains("useCompany")) {
            // The using company is a read-only text item rather than an input, whatever isEdit is.
            // Its hint is the no-data string, shown when the bound value is empty.
            AL_PITxtPojo<AL_DeviceFcPojo> itemPojo = new AL_PITxtPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("useCompany");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_use_company_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
            itemPojo.setUnitStr("");
            itemPojo.setSingle(true);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 设备编号
        if (!listHides.contains("deviceCode")) {
            // Whether the device code can be typed depends on the page's template id. The answer
            // picks one of two item types, both bound to the same deviceCode property, so exactly
            // one deviceCode item is added.
            boolean isEditDeviceCode = DeviceUtil.isFieldEditDeviceLfn("deviceCode", pagePojo.getTemplateId());
            if (isEditDeviceCode) {
                // Editable branch: an ordinary single-line text input, built like the other
                // inputs.
                AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
                itemPojo.setEdit(isEdit);
                itemPojo.setBindProperty("deviceCode");
                itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_code_tips));
                itemPojo.setContentStr("");
                itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
                itemPojo.setUnitStr("");
                itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
                itemPojo.setInputLength(Integer.MAX_VALUE);
                itemPojo.setInputLines(1);
                pagePojo.getPageItemList().add(itemPojo);
            } else {
                // Read-only branch: a text item with a tip. It also reads the helper property
                // deviceCodeCustom and compares it with the check value "自定义". The tip is a format
                // string with one %s slot for the replacement code.
                AL_PITxtTipPojo<AL_DeviceFcPojo> itemPojo = new AL_PITxtTipPojo<>();
                itemPojo.setEdit(isEdit);
                itemPojo.setBindProperty("deviceCode");
                itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_code_tips));
                itemPojo.setContentStr("");
                itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
                itemPojo.setUnitStr("");
                itemPojo.setSingle(true);
                itemPojo.setHelpProperty("deviceCodeCustom");
                itemPojo.setCheckValue("自定义");
                itemPojo.setTip("自定义设备代码时,记录和报告上将替换成:%s");
                pagePojo.getPageItemList().add(itemPojo);
            }
        }

        // 设备类型
        if (!listHides.contains("deviceType")) {
            // Device type is shown as text through the device_type dictionary. Its stored key also
            // sets the variety chooser's parent dictionary id in refreshDeviceData.
            AL_PITxtPojo<AL_DeviceFcPojo> itemPojo = new AL_PITxtPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("deviceType");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_type_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_no_data));
            itemPojo.setUnitStr("");
            itemPojo.setSingle(true);
            itemPojo.setDictData(true, "device_type");
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 设备品种
        if (!listHides.contains("deviceVariety")) {
            // Variety is a single-choice chooser whose parent dictionary id is set from the
            // device's type during refresh. setNotNullChange(true) and setChooseType(2) are passed
            // as fixed options.
            AL_PIChoosePojo<AL_DeviceFcPojo> itemPojo = new AL_PIChoosePojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setUseValueName(true);//使用value_name
            itemPojo.setBindProperty("deviceVariety");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_varieties_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            itemPojo.setUnitStr("");
            itemPojo.setMultipleChoose(false);
            itemPojo.setNotNullChange(true);
            itemPojo.setChooseType(2);
            itemPojo.setVertical(false);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 型号(model)
        if (!listHides.contains("model")) {
            // Model, product number and factory number are single-line text inputs with titles
            // from string resources.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("model");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_model_no_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 产品编号(productNo)
        if (!listHides.contains("productNo")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("productNo");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_product_no_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 出厂编号(inCompanyNo)
        if (!listHides.contains("inCompanyNo")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("inCompanyNo");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_in_company_no_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 设备注册代码(deviceRegCode)
        if (!listHides.contains("deviceRegCode")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("deviceRegCode");
            // Registration code, registration certificate, entrusting unit and registration
            // authority use hard-coded titles. Most other basic items take their titles from
            // string resources.
            itemPojo.setTitleStr("设备注册代码:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 使用登记证(useRegisterNo)
        if (!listHides.contains("useRegisterNo")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("useRegisterNo");
            itemPojo.setTitleStr("使用登记证:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 制造单位(producer)
        if (!listHides.contains("producer")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("producer");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_unit_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 制造日期(productDate)
        if (!listHides.contains("productDate")) {
            // Date item. The bound value is kept in the longer yyyy-MM-dd HH:mm:ss pattern but
            // shown as yyyy-MM-dd, so the time part exists in the value but is not displayed.
            // productDateType is attached as its helper property.
            AL_PIDatePojo<AL_DeviceFcPojo> itemPojo = new AL_PIDatePojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("productDate");
            itemPojo.setHelpProperty("productDateType");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_manufacture_date_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_choose_hint));
            itemPojo.setUnitStr("");
            itemPojo.setShowDateFormat("yyyy-MM-dd");
            itemPojo.setValueDateFormat("yyyy-MM-dd HH:mm:ss");
            pagePojo.getPageItemList().add(itemPojo);
        }


        // 委托单位(entrustingUnit)
        if (!listHides.contains("entrustingUnit")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("entrustingUnit");
            itemPojo.setTitleStr("委托单位:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 登记机关(registerOrg)
        if (!listHides.contains("registerOrg")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("registerOrg");
            itemPojo.setTitleStr("登记机关:");
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 使用地址(useAddr)
        if (!listHides.contains("useAddr")) {
            // The using address is a single-line input, so long addresses stay on one line.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("useAddr");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_device_use_addr_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 安全管理人员(safeManager)
        if (!listHides.contains("safeManager")) {
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("safeManager");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_person_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }

        // 安全管理人员电话(safeManagerTel)
        if (!listHides.contains("safeManagerTel")) {
            // The safety manager's phone is the last basic item. It uses text input rather than a
            // phone keyboard, so no number format is enforced here.
            AL_PIInputPojo<AL_DeviceFcPojo> itemPojo = new AL_PIInputPojo<>();
            itemPojo.setEdit(isEdit);
            itemPojo.setBindProperty("safeManagerTel");
            itemPojo.setTitleStr(LbStrUtil.getResStr(R.string.bmp_comm_safety_manage_tel_tips));
            itemPojo.setContentStr("");
            itemPojo.setHintStr(LbStrUtil.getResStr(R.string.bl_input_hint));
            itemPojo.setUnitStr("");
            itemPojo.setInputType(InputType.TYPE_CLASS_TEXT);
            itemPojo.setInputLength(Integer.MAX_VALUE);
            itemPojo.setInputLines(1);
            pagePojo.getPageItemList().add(itemPojo);
        }
    }

    /**
     * 刷新设备数据,并重新绑定对象到所有pageItem
     *
     * @return
     * @throws Exception
     */
    private Boolean refreshDeviceData(Boolean isreload) throws Exception {
        //加载设备
        AL_DeviceFcPojo deviceFcPojo = null;
        // Reads the cached record with species 9 passed as a constant, while isDeviceEditable
        // passes pagePojo.getDeviceSpecies(). When no record is found for this id and species, the
        // method returns false and leaves the page state unchanged.
        AL_DeviceBasePojo basePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), 9);
        if (basePojo == null) {
            return false;
        } else {
            // The cache returns a base type. Only the AL_DeviceFcPojo subtype can be bound to this
            // form's items, so any other subtype is treated like a missing record.
            if (basePojo instanceof AL_DeviceFcPojo) {
                deviceFcPojo = (AL_DeviceFcPojo) basePojo;
            } else {
                return false;
            }
        }
        // The record is stored before the item checks, so pagePojo holds the freshly read device
        // even when no items have been built yet.
        pagePojo.setDevicePojo(deviceFcPojo);
        // A null or empty item list means there is nothing to bind, but the refresh still counts
        // as a success.
        if (pagePojo.getPageItemList() == null) {
            return true;
        }
        if (pagePojo.getPageItemList().isEmpty()) {
            return true;
        }
        // Runs on the refresh worker thread. Every non-null item gets the same device instance,
        // and then LaPIUtil updates that item's value from its bound property.
        for (AL_PageItemPojo<AL_DeviceFcPojo> itempojo : pagePojo.getPageItemList()) {
            // Null entries are skipped instead of stopping the loop.
            if (itempojo == null) {
                continue;
            }
            itempojo.setBindPojo(pagePojo.getDevicePojo());
            LaPIUtil.refreshPageItemValue(itempojo);
            //更新设备类型联动
            if (BL_StringUtil.toValidString(itempojo.getBindProperty()).equals("deviceVariety")) {
                // Variety chooser linkage. The device's type key is looked up in the device_type
                // dictionary on the worker thread, using the bound activity, and the dictionary id
                // becomes the chooser's parent id. A blank lookup leaves any earlier parent id
                // unchanged.
                if (itempojo instanceof AL_PIChoosePojo) {
                    AL_PIChoosePojo<AL_DeviceFcPojo> choosePojo = (AL_PIChoosePojo<AL_DeviceFcPojo>) itempojo;
                    String devType = AL_DictDataUtil.getInstance().getDictIdByKey(mRootView.getBindActivity(),
                            "device_type",
                            pagePojo.getDevicePojo().getDeviceType());
                    if (LbStrUtil.isNotBlank(devType)) {
                        choosePojo.setBindDictDataParentId(devType);
                    }
                }
            } else if (BL_StringUtil.toValidString(itempojo.getBindProperty()).equals("executiveStandard")) {
                // An executiveStandard chooser instead looks up the device_type entry by value,
                // using the device's variety, and takes that id as its parent.
                if (itempojo instanceof AL_PIChoosePojo) {
                    AL_PIChoosePojo<AL_DeviceFcPojo> choosePojo = (AL_PIChoosePojo<AL_DeviceFcPojo>) itempojo;
                    String devType = AL_DictDataUtil.getInstance().getDictIdByValue(mRootView.getBindActivity(),
                            "device_type",
                            pagePojo.getDevicePojo().getDeviceVariety());
                    if (LbStrUtil.isNotBlank(devType)) {
                        choosePojo.setBindDictDataParentId(devType);
                    }
                }
            }

        }
        return true;
    }

    /**
     * 刷新完毕
     *
     * @param value
     * @throws Exception
     */
    private void onRefreshSuccess(Boolean value) throws Exception {
        // The Boolean from refreshDeviceData is not inspected. A false result, meaning no matching
        // cached record, still hides loading and calls finishReceive, just as true does.
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.finishReceive();
    }

    /**
     * 刷新失败
     *
     * @param throwable
     * @throws Exception
     */
    private void onRefreshError(Throwable throwable) throws Exception {
        // Any exception thrown in refreshDeviceData ends here. The view shows the generic
        // data-load error, and finishReceive is not called.
        if (mRootView == null) return;
        mRootView.hideLoading();
        mRootView.showMessage(R.string.bl_error_getdata);
    }

    /**
     * 加载完毕
     *
     * @param resultPojo
     * @throws Exception
     */
    private void onLoadDeviceSuccess(AL_NormalPojoResult<AL_DeviceFcPojo> resultPojo) throws Exception {
        // Runs on the main thread after the server lookup.
        if (mRootView == null) return;
        mRootView.hideLoading();
        // Only a successful result with data overwrites the cache, passing true as the flag, the
        // same value onSaveResult passes after a successful save. Either way refreshData then
        // runs, so the form shows whatever the cache now holds.
        if (resultPojo != null) {
            if (resultPojo.isSuccess()) {
                if (resultPojo.getData() != null) {
                    //服务器上存在
                    AL_DeviceUtil.getInstance().saveDevicePojo(resultPojo.getData(), true);
                }
            }
        }
        //重新刷新
        refreshData();
    }

    /**
     * 加载失败
     *
     * @param throwable
     * @throws Exception
     */
    private void onLoadDeviceError(Throwable throwable) throws Exception {
        // A failed server load falls back to refreshing from the cached copy, so the form is still
        // filled when the network call fails.
        if (mRootView == null) return;
        mRootView.hideLoading();
        refreshData();
    }

    /**
     * 保存返回
     *
     * @param resultPojo
     * @throws Exception
     */
    private void onSaveResult(AL_DeviceFcPojo submitDevice, int saveType, AL_NormalPojoResult<AL_DeviceFcPojo> resultPojo) throws Exception {
        // Runs on the main thread after a save. The handler updates the cache, signals listeners
        // and then either reloads the screen or closes it, depending on saveType.
        if (mRootView == null) return;
        mRootView.hideLoading();
        // isSuccess stays false when the result is missing or reports failure.
        boolean isSuccess = false;
        if (resultPojo != null) {
            if (resultPojo.isSuccess()) {
                isSuccess = true;
            }
        }
        //更新版本号
        boolean bSetVersion = resultPojo != null && resultPojo.getData() != null && resultPojo.getData().getVersion() != null;
        // The server's version is copied onto the submitted record whenever the response carries
        // one, even when isSuccess is false, so the cached copy saved next holds that version.
        if (bSetVersion) {
            submitDevice.setVersion(resultPojo.getData().getVersion());
        }
        // The submitted record is cached, not the server's copy. The flag records whether this
        // save succeeded.
        AL_DeviceUtil.getInstance().saveDevicePojo(submitDevice, isSuccess);

        // finishReceive and the unsubmitted-data event happen before branching, so listeners
        // recheck the cache for both save types and both outcomes.
        mRootView.finishReceive();
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
        // saveType 0 keeps the screen open and reloads, from the server when the network is up and
        // from the cache otherwise. Any other saveType closes the screen.
        if (saveType == 0) {
            //重新刷新
            if (BL_NetUtil.isNetworkAvailable(mRootView.getBindActivity())) {
                loadDeviceFromServer();
            } else {
                refreshData();
            }
        } else {
            // On failure the server's message, if not blank, replaces the generic save-error text
            // shown in the toast.
            if (!isSuccess) {
                String retMsg = LbStrUtil.getResStr(R.string.bl_error_savedata);
                if (LbStrUtil.isNotBlank(resultPojo.getMsg())) {
                    retMsg = resultPojo.getMsg();
                }
                AL_DialogUtil.showToast(retMsg);
            }
            mRootView.hideLoading();
            // RESULT_OK is set for both outcomes. A failed record is still in the cache with its
            // success flag false.
            mRootView.getBindActivity().setResult(Activity.RESULT_OK);
            mRootView.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
        }
    }

    /**
     * Dialog choice to keep the local data. It calls submitDevice again with resetVersion true, so
     * the version is set to null before the request is sent.
     */
    private void resubmitAfterConflict(AL_DeviceFcPojo submitDevice, int saveType, Object dialog) {
        submitDevice(submitDevice, saveType, true);
    }

    /**
     * Dialog choice to discard local edits. It reloads the device from the server, whose success
     * handler overwrites the cache and then refreshes the form.
     */
    private void pullLatestData(Object dialog) {
        loadDeviceFromServer();
    }

    /**
     * Handles save errors from the model. For saveType 0 it only refreshes from the cache, with no
     * message and no local save of the submitted record.
     */
    private void onSaveError(int saveType, AL_DeviceFcPojo submitDevice, Throwable error) throws Exception {
        if (mRootView == null) return;
        mRootView.hideLoading();
        if (saveType == 0) {
            refreshData();
        } else {
            // A version conflict is recognised only when the error message contains both Chinese
            // fragments. Any other wording, or a blank message, takes the generic failure path.
            boolean conflict = error != null
                    && LbStrUtil.isNotBlank(error.getMessage())
                    && error.getMessage().contains("提交数据")
                    && error.getMessage().contains("与服务器不一致");
            if (conflict) {
                // The two dialog buttons lead to resubmitAfterConflict or pullLatestData. The
                // screen stays open while the user decides, unlike on the generic failure path.
                AL_DialogUtil.showMsgChooseDialog(
                        mRootView.getBindActivity(),
                        "服务器上存在新版本的数据,请确认是继续提交当前数据至服务器?还是从服务器拉取最新数据?",
                        "继续提交数据",
                        dialog -> resubmitAfterConflict(submitDevice, saveType, dialog),
                        "拉取最新数据",
                        dialog -> pullLatestData(dialog)
                );
            } else {
                // Generic failure: the toast shows the error message when there is one. The record
                // is then cached as not saved, listeners are told to recheck unsubmitted data, and
                // the screen closes with RESULT_OK, as in the failed branch of onSaveResult.
                String tips = LbStrUtil.getResStr(R.string.bl_error_savedata);
                if (LbStrUtil.isNotBlank(error.getMessage())) {
                    tips = error.getMessage();
                }
                AL_DialogUtil.showToast(tips);

                AL_DeviceUtil.getInstance().saveDevicePojo(submitDevice, false);
                mRootView.finishReceive();
                EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));

                mRootView.hideLoading();
                mRootView.getBindActivity().setResult(Activity.RESULT_OK);
                mRootView.killMyself();
                AL_AppUtil.startGoToLastActivityAnim(mRootView.getBindActivity());
            }
        }
    }

    //region 对外服务方法

    /**
     * 提交设备
     *
     * @param pojo
     * @param resetVersion-是否重置pojo的版本至null,true-重置,false-不重置
     */
    public void submitDevice(AL_DeviceFcPojo pojo, int saveType, boolean resetVersion) {
        //设备编号不能为空
        if (pojo == null) {
            return;
        }

        // A record without a device id is dropped without a loading indicator and without either
        // callback, so the view gets no feedback for it.
        if (pojo.getDeviceId() == null) {
            return;
        }

        // resetVersion true clears the version before sending, which is how resubmitAfterConflict
        // resends after a conflict. With false, the pojo's current version goes with the request.
        // The save runs on a new thread, and both handlers run on the main thread.
        if (resetVersion) {
            //重置版本
            pojo.setVersion(null);
        }

        //提示
        if (mRootView != null) mRootView.showLoading();
        //订阅
        mModel.saveDeviceReceive(pojo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onSaveResult(pojo, saveType, result),
                        error -> onSaveError(saveType, pojo, error)
                );
    }

    /**
     * 更新数据
     */
    public void refreshData() {
        //提示
        mRootView.showLoading();
        //订阅(在新线程中读取缓存数据,然后在主线程中显示)
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .map(value -> refreshDeviceData(value))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        value -> onRefreshSuccess(value),
                        error -> onRefreshError(error)
                );
    }

    /**
     * 从服务器中重新加载设备
     */
    public void loadDeviceFromServer() {
        //提示
        mRootView.showLoading();
        //订阅(在新线程中请求服务器,然后在主线程中处理)
        mModel.getDeviceByCode(pagePojo.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onLoadDeviceSuccess(result),
                        error -> onLoadDeviceError(error)
                );
    }

    //判断当前设备是否可以编辑
    public boolean isDeviceEditable() {
        // Editable only when page state exists, the device id is not blank, the species is not
        // negative, the cache holds a record for that id and species, and that record is not
        // marked submitted. For example, species -1 returns false before the cache is read.
        if (pagePojo == null) {
            return false;
        }
        if (LbStrUtil.isBlank(pagePojo.getDeviceId())) {
            return false;
        }
        if (pagePojo.getDeviceSpecies() < 0) {
            return false;
        }
        // This lookup uses the page's species rather than the constant passed in
        // refreshDeviceData.
        AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(
                pagePojo.getDeviceId(),
                pagePojo.getDeviceSpecies()
        );
        if (deviceBasePojo == null) {
            return false;
        }
        // A record already marked as submitted is treated as read-only.
        if (deviceBasePojo.isSubmit()) {
            return false;
        }
        return true;
    }

    /**
     * 初始化子项
     *
     * @param isEdit
     */
    public void initPageItems(boolean isEdit) {
        // Exactly one builder runs, and each clears the list first. Call this before refreshData,
        // because refreshDeviceData binds only the items already in the list.
        if (pagePojo.isShowTechnology()) {
            addTechnologyItems(isEdit);
        } else {
            addBasicItems(isEdit);
        }
    }
    //endregion

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, then the injected helpers are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
