/*
 * Runs the helmet device page. It lists paired Bluetooth helmets or Zfy devices in one
 * RecyclerView and newly discovered unpaired ones in another. It connects the user's own helmet
 * after checking the platform record, then shows and edits that helmet's settings. Paired devices
 * are read on a new thread into the volatile loadedBoundData, copied into pagePojo's bound list on
 * the main thread, and may then trigger an automatic reconnect to the last used helmet. Bluetooth
 * events arrive through LbBlueManager callbacks registered in onCreate and removed in onDestroy.
 * Most result paths end in onHatConnected, which redraws both lists and the settings area from
 * BlueClientManager's current client and its lastValidBlueConfig.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.log.core.AppRoot;
import app.hat.device.HatDeviceUtil;
import app.hat.wifi.WifiApManager;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;
import cloud.syrovan.iot.hat.blue.dto.DirInfo;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.HatBlueView;
import com.project.bmp_z_comm.di.component.DaggerBlueDeviceHatComponent;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.hat.BlueClientHat;
import com.project.bmp_z_comm.clientBlue.hat.BlueDeviceHat;
import com.project.bmp_z_comm.clientBlue.hat.BlueDeviceHatAdapter;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenterHat;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;
import com.project.bmp_z_comm.service.BlueReceiveService;
import com.project.bmp_z_comm.util.ApkVersionUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.video.VideoSyncUploadManager;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.bmp_z_comm.widget.VideoUploadBatchSureDialog;
import com.project.bmp_z_comm.widget.pojo.VideoUploadBatchSurePojo;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.LaUserHatPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.video.VideoRecordFileInfo;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;
import com.project.zz_applibrary.pojo.video.VideoUploadInfo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.blue.util.LbBlueManager;
import com.project.zz_baselibrary.blue.util.LbBlueUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbClickUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 安全帽列表页面<br>
 */
public class BlueDeviceHatActivity extends BL_Activity<BlueDevicePresenterHat> implements HatBlueView<BlueClientHat>, View.OnLongClickListener {


    //<editor-fold desc="标题栏">
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    //</editor-fold>

    //<editor-fold desc="我的安全帽区域">
    private LinearLayout myHatArea;//我的安全帽区域布局
    private LinearLayout myHatLayout;//我的安全帽布局
    private TextView myHatText;//我的安全帽编号
    private TextView myHatChange;//切换安全帽文字

    private LinearLayout boundLayout;//已绑定区域布局
    private RecyclerView boundRecyclerView;//已绑定安全帽列表
    //</editor-fold>

    //<editor-fold desc="安全帽信息区域">
    private LinearLayout hatInfoArea;//安全帽信息显示区域
    private TextView hatInfoTitle;//安全帽信息标题文字


    private ImageView closeIcon;//安全帽关闭图标

    private LinearLayout versionLayout;//安全帽版本显示布局
    private TextView versionText;//安全帽版本显示文字
    private TextView newVersionText;//新版本显示文字
    private ImageView versionChoose;//安全帽版本选择图标

    private TextView remainBatteryText;//安全帽剩余电量显示文字

    private LinearLayout remainSpaceLayout;//安全帽存储选择布局
    private TextView remainSpaceText;//安全帽存储剩余空间显示文字

    private LinearLayout baseDirLayout;//安全帽存储路径布局
    private TextView baseDirText;//安全帽存储路径显示文字
    private ImageView baseDirChoose;//安全帽存储路径选择图标
    private View baseDirLine;//安全帽存储路径分割线

    private LinearLayout syncWayLayout;//安全帽文件同步方式布局
    private TextView syncWayText;//安全帽文件同步方式文字
    private ImageView syncWayChoose;//安全帽文件同步方式图标

    private LinearLayout logSyncLayout;//安全帽日志同步布局
    private TextView logSyncText;//安全帽日志同步文字
    private ImageView logSyncChoose;//安全帽日志同步图标

    private ImageView ledControl;//安全帽灯光控制开关

    private LinearLayout laserArea;//安全帽激光控制布局
    private ImageView laserControl;//安全帽激光控制

    private ImageView voiceControl;//安全帽录制声音控制
    private ImageView voiceTipsControl;//安全帽语音提示控制

    private LinearLayout ledLevelLayout;//安全帽灯光亮度选择布局
    private TextView ledLevelTitle;//安全帽灯光亮度选择标题
    private TextView ledLevelText;//安全帽灯光亮度选择文字

    private LinearLayout voiceLevelLayout;//安全帽录制声音大小选择布局
    private TextView voiceLevelTitle;//安全帽录制音量大小选择标题
    private TextView voiceLevelText;//安全帽录制音量大小选择文字

    private LinearLayout uploadAllArea;//全部上传布局
    private TextView uploadAllText;//批量上传布局显示文字

    private TextView handleHistoryText;//批量操作历史

    private LinearLayout unboundLayout;//未绑定区域布局
    private ImageView unboundSearch;//未绑定设备搜索图标
    private RecyclerView unboundRecyclerView;//未绑定安全帽列表
    //</editor-fold>

    //<editor-fold desc="子控件及其它">
    private boolean isSearching = false;//是否正在进行蓝牙搜索

    /**
     * Filled by the Dagger component in setupActivityComponent. Both adapters wrap this object's
     * bound and unbound lists directly, so any clear, add or remove on those lists shows on screen
     * after the matching notify call. The object also holds the newest version info that drives
     * the version row and the package push.
     */
    @Inject
    BlueDeviceHatPagePojo pagePojo;

    /**
     * The adapter's operate MAC address marks the row being worked on. It is set before a connect
     * or unpair starts and reset to an empty string when that work ends.
     */
    private BlueDeviceHatAdapter boundAdapter;//已绑定安全帽适配器
    /**
     * Its operate MAC address is non-blank while a pairing is in progress. onUnboundHatClick
     * refuses new clicks until onBluetoothBoundEnd resets it to an empty string.
     */
    private BlueDeviceHatAdapter unboundAdapter;//未绑定安全帽适配器

    /**
     * Created lazily by initBatchDialog on the first batch upload, then reused.
     */
    private VideoUploadBatchSureDialog batchSureDialog;//视频批量上传确认弹窗

    /**
     * refreshBoundDevices writes this on a worker thread and onHatDevicesLoaded reads it on the
     * main thread. volatile makes the new list reference visible across the two threads. The list
     * is swapped whole and never changed in place.
     */
    private volatile List<BlueDeviceHat> loadedBoundData;//后台加载的已绑定安全帽列表
    //</editor-fold>

    /**
     * 自动连接上次连接的安全帽<br>
     */
    private void autoConnectLastHat() {
        // Automatic connection never replaces a helmet client that already exists, whether it is
        // connected or still connecting.
        if (BlueClientManager.getInstance().getHatClient() != null) {
            return;//蓝牙客户端已存在时不处理
        }
        BlueDeviceHat hat = null;
        // Only entries with a valid Bluetooth device are checked. Addresses are compared ignoring
        // case with the MAC saved from the last connection, and the first match is used.
        for (BlueDeviceHat item : pagePojo.getBoundBlueData()) {
            if (item != null && item.isBlueValid() && item.getBlueAddress().equalsIgnoreCase(ClientUtil.getLastConnectHatMacAddress())) {
                hat = item;
                break;
            }
        }
        if (hat == null || hat.getBlue() == null) {
            return;//未获取到指定设备
        }
        // ClientUtil decides from the device whether an automatic connect is allowed. A refusal
        // leaves the page without a connect attempt and without a loading indicator.
        if (!ClientUtil.canAutoConnect(hat.getBlue())) {
            return;//不满足自动连接条件
        }
        // requestLoc returns true when location permission is still missing, so the connect is
        // dropped here and the user must tap again later.
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;//位置信息权限判断无权限时返回
        }
        // The WiFi manager's cached state is cleared only when it belongs to the same Bluetooth
        // address as the helmet client being released.
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(BlueClientManager.getInstance().getHatMacAddress())) {
            WifiClientManager.getInstance().clear();//清理WiFi缓存数据
        }
        // The old client is released before the new connection so that connectUserHat later sees
        // no client and goes ahead with the connect.
        BlueClientManager.getInstance().releaseHatClient();//释放蓝牙管理对象
        // Highlights the target row as in progress. onConnectSuccess or onConnectFail resets the
        // mark with an empty address.
        boundAdapter.setOperateMacAddress(hat.getBlueAddress()).notifyDataSetChanged();
        // Copied into a final local so that the lambda below captures the device, not the loop
        // variable.
        final BluetoothDevice blue = hat.getBlue();
        showLoading();
        if (mPresenter != null) {
            // Looks up the platform record by the device's Bluetooth name. Success continues in
            // connectUserHat with the same device. Failure only hides the loading indicator, so no
            // message is shown.
            mPresenter.fetchUserHat(hat.getBlueName(), hatPojo -> connectUserHat(blue, hatPojo), e -> onUserHatError(e));
        }
    }


    /**
     * 刷新已绑定安全帽蓝牙信息列表<br>
     *
     * @param isAutoConnect 是否自动连接上一次的蓝牙设备<br>
     * @return 原样返回传入的值
     */
    Boolean refreshBoundDevices(Boolean isAutoConnect) throws Exception {
        // Runs inside the Rx map on a new thread. It keeps paired devices that ClientUtil classes
        // as helmet or Zfy and skips null entries. The result goes into loadedBoundData and not
        // into pagePojo, so the list the adapter shows only changes on the main thread.
        List<BlueDeviceHat> boundList = new ArrayList<>();
        for (BluetoothDevice item : LbBlueUtil.getBoundedDevices()) {
            if (item == null) {
                continue;
            }
            if (!ClientUtil.isBlueHatOrZfy(item)) {
                continue;//非安全帽,非执法仪时不处理
            }
            boundList.add(new BlueDeviceHat(item));
        }
        loadedBoundData = boundList;
        // Returns the flag unchanged so that the Rx chain has a value to emit. The throws clause
        // matches the RxJava Function signature.
        return isAutoConnect;
    }

    /**
     * 已绑定安全帽加载完成<br>
     *
     * @param isAutoConnect     是否需要自动连接上一次连接的设备<br>
     * @param isAutoConnectBack 加载过程返回的值<br>
     */
    private void onHatDevicesLoaded(boolean isAutoConnect, Boolean isAutoConnectBack) throws Exception {
        // Runs on the main thread after refreshBoundDevices. The bound list is refilled in place
        // so the adapter keeps the same list instance.
        hideLoading();
        List<BlueDeviceHat> boundList = loadedBoundData;
        // loadedBoundData is still null only if no load has finished yet. In that case the current
        // bound list stays as it is.
        if (boundList != null) {
            pagePojo.getBoundBlueData().clear();
            pagePojo.getBoundBlueData().addAll(boundList);
        }
        // Redraws the lists and the settings before any auto connect starts, so the refreshed rows
        // exist when autoConnectLastHat marks one of them.
        onHatConnected();
        // Uses the flag captured by loadHatDevices. The value echoed back by the stream is the
        // same flag.
        if (isAutoConnect) {
            autoConnectLastHat();
        }
    }

    /**
     * 已绑定安全帽加载异常<br>
     *
     * @param throwable 异常信息<br>
     */
    private void onHatDevicesError(Throwable throwable) throws Exception {
        // A failed load keeps whatever the bound list held before, redraws it and skips the auto
        // connect.
        hideLoading();
        onHatConnected();
    }

    /**
     * 检测系统蓝牙状态<br>
     */
    private void checkBluetooth() {
        // When Bluetooth is off, openBlue only asks for it to be switched on. The device load then
        // happens in onBluetoothOpen, which calls loadHatDevices(true) itself.
        boolean isBlueOpen = LbBlueUtil.isBlueEnabled();
        if (isBlueOpen) {
            loadHatDevices(true);//蓝牙已开启时加载已绑定的安全帽
        } else {
            LbBlueManager.getInstance().openBlue();
        }
    }

    /**
     * 加载已绑定的安全帽设备<br>
     */
    private void loadHatDevices(boolean isAutoConnect) {
        // Shows the loading indicator here. onHatDevicesLoaded or onHatDevicesError hides it
        // again.
        showLoading();
        // Observable.just(true) only seeds the stream. The paired-device scan runs on a new thread
        // and the result is handled on the Android main thread. isAutoConnect is captured by the
        // lambda and not carried by the stream.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .map(this::refreshBoundDevices)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onHatDevicesLoaded(isAutoConnect, result),
                        e -> onHatDevicesError(e));
    }

    /**
     * 平台安全帽信息查询成功<br>
     */
    private void connectUserHat(BluetoothDevice bluetoothDevice, LaUserHatPojo hatPojo) {
        // Called with the platform record fetched by autoConnectLastHat. A null record or a blank
        // hat code ends the attempt without a message.
        hideLoading();
        if (hatPojo == null || LbStrUtil.isBlank(hatPojo.getHatCode())) {
            return;
        }
        // isForeignHat compares the platform record with this device's address. A mismatch stops
        // the connect without a message, unlike the click path in onBoundHatInfoLoaded.
        if (HatDeviceUtil.isForeignHat(hatPojo, bluetoothDevice.getAddress())) {
            //蓝牙和Mac地址不匹配时不进行连接
            return;
        }
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;//位置信息权限判断无权限时返回
        }
        // Connects only when there is no client or when the current client has a different MAC.
        // Example: a client for 11:22 and a device 33:44 leads to a cleanup and a new connect. A
        // client already for 33:44 leaves things as they are.
        if (BlueClientManager.getInstance().getHatClient() == null || !LbStrUtil.toValidStr(BlueClientManager.getInstance().getHatClient().getMacAddress()).equals(bluetoothDevice.getAddress())) {
            //蓝牙客户端不存在或者与操作蓝牙不一致时进行装配及连接
            ClientUtil.clearHatConnect();//清理安全帽缓存数据
            boundAdapter.setOperateMacAddress(bluetoothDevice.getAddress()).notifyDataSetChanged();
            // The connect runs on a new thread, and its result comes back through the callbacks in
            // connectHat.
            Schedulers.newThread().scheduleDirect(() -> connectHat(bluetoothDevice, hatPojo));
        }
    }

    /**
     * 平台安全帽信息查询时发生异常<br>
     */
    private void onUserHatError(Throwable throwable) {
        // A failed lookup during auto connect is dropped without a message. Only the loading
        // indicator is removed.
        hideLoading();
    }

    /**
     * 执行安全帽蓝牙连接<br>
     */
    private void connectHat(BluetoothDevice bluetoothDevice, LaUserHatPojo hatPojo) {
        // Success passes the connected client to syncHatInfo. Failure passes the BlueException to
        // syncHatInfoOnError. Both also get the platform record and the device for the update
        // call.
        BlueClientManager.getInstance().connectHatClient(bluetoothDevice, hatInfo -> syncHatInfo(hatPojo, bluetoothDevice, hatInfo), e -> syncHatInfoOnError(hatPojo, bluetoothDevice, e));
    }

    /**
     * 更新安全帽信息<br>
     */
    private void syncHatInfo(LaUserHatPojo hatPojo, BluetoothDevice bluetoothDevice, BlueClientHat hatClient) {
        // Nothing is sent when the platform record or the presenter is missing.
        if (hatPojo == null || mPresenter == null) {
            return;
        }
        // The platform record is updated only when the helmet's MAC name equals the platform hat
        // code. It is then updated when the platform has no MAC stored, or when its version
        // differs from the version the helmet reports. Example: platform "3.0.0" and helmet
        // "3.1.0" sends code, device address and "3.1.0".
        boolean isBindCode = hatClient != null && hatClient.getMacName().equals(hatPojo.getHatCode());
        boolean resetMacAddress = false;
        if (isBindCode && LbStrUtil.isBlank(hatPojo.getHatMacAddress())) {
            resetMacAddress = true;
        }
        boolean resetVersion = false;
        if (isBindCode && !LbStrUtil.toValidStr(ClientUtil.getAppVersion(hatClient)).equals(hatPojo.getHatVersion())) {
            resetVersion = true;
        }
        if (resetMacAddress || resetVersion) {
            mPresenter.updateHatInfo(hatPojo.getHatCode(), bluetoothDevice.getAddress(), ClientUtil.getAppVersion(hatClient));
        }
    }

    /**
     * 更新安全帽信息错误操作<br>
     */
    private void syncHatInfoOnError(LaUserHatPojo hatPojo, BluetoothDevice bluetoothDevice, BlueException e) {
        // Only the camera error and the app update error codes lead to a platform update. Any
        // other failure leaves the platform record untouched.
        if (e != null && mPresenter != null && (e.getErrorCode() == BlueException.CODE_CAMERA_ERROR || e.getErrorCode() == BlueException.CODE_APP_UPDATE)) {
            //指定错误码时更新平台安全帽信息
            BlueClientHat hatClient = BlueClientManager.getInstance().getHatClient();
            boolean isBindCode = hatClient != null && hatClient.getMacName().equals(hatPojo.getHatCode());
            boolean resetMacAddress = false;
            if (isBindCode && LbStrUtil.isBlank(hatPojo.getHatMacAddress())) {
                resetMacAddress = true;
            }
            boolean resetVersion = false;
            if (isBindCode && !LbStrUtil.toValidStr(ClientUtil.getAppVersion(hatClient)).equals(hatPojo.getHatVersion())) {
                resetVersion = true;
            }
            if (resetMacAddress || resetVersion) {
                mPresenter.updateHatInfo(hatPojo.getHatCode(), bluetoothDevice.getAddress(), ClientUtil.getAppVersion(hatClient));
            }
        }
    }

    /**
     * 初始化页面数据<br>
     */
    @Override
    public void initData(
            @Nullable
                    Bundle savedInstanceState) {
        // Makes the status bar follow the title bar view and sets light status bar text. This only
        // styles the page.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // Listeners and adapters are set up before anything else, because onHatConnected and the
        // Bluetooth callbacks use both adapters right away.
        setupListeners();
        setupRecyclerViews();

        // The back button is wired here and not in setupListeners. onClick closes the page for
        // this id.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_mine_hat);

        // Shows the user's bound hat code, or a red placeholder when none is bound.
        refreshMyHat();
        // A helmet may already be connected when the page opens. If its last config is known, the
        // forced version check starts at once, without waiting for a new connection.
        BlueClientHat hatClient = BlueClientManager.getInstance().getHatClient();
        if (hatClient != null && hatClient.lastValidBlueConfig != null) {
            checkHatVersionForced(hatClient.lastValidBlueConfig);
        }

        //请求蓝牙权限
        LbPmTips oprTips = new LbPmTips("安全帽连接", "蓝牙,定位", "用于连接附近安全帽");
        // Request code 7001 asks for Bluetooth permission. The callback goes on to checkBluetooth
        // whatever result code it gets.
        askPm(LbPmUtil.PM_BLUETOOTH, 7001, oprTips, resultCode -> onBluetoothPermission(resultCode));
    }

    /**
     * 初始化控件<br>
     */
    @Override
    public void initView() {
        // Looks up every view by id. initData and setupListeners use these fields, so this binding
        // has to happen before they run.
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        myHatArea = (LinearLayout) findViewById(R.id.bmp_comm_abdh_my_hat_area);
        myHatLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_my_hat_layout);
        myHatText = (TextView) findViewById(R.id.bmp_comm_abdh_my_hat);
        myHatChange = (TextView) findViewById(R.id.bmp_comm_abdh_my_hat_change);
        boundLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_blue_bound_layout);
        boundRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_abdh_hat_blue_bound_recyclerView);
        hatInfoArea = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_info_area);
        hatInfoTitle = (TextView) findViewById(R.id.bmp_comm_abdh_hat_info_title);
        closeIcon = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_close);
        versionLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_version_layout);
        versionText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_version);
        newVersionText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_version_new);
        versionChoose = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_version_choose);
        remainBatteryText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_remain_battery);
        remainSpaceLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_remain_space_layout);
        remainSpaceText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_remain_space);
        baseDirLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_base_dir_layout);
        baseDirText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_base_dir);
        baseDirChoose = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_base_dir_choose);
        baseDirLine = findViewById(R.id.bmp_comm_abdh_hat_base_dir_line);
        syncWayLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_sync_way_layout);
        syncWayText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_sync_way);
        syncWayChoose = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_sync_way_choose);
        logSyncLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_log_sync_layout);
        logSyncText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_log_sync);
        logSyncChoose = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_log_sync_choose);
        ledControl = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_led_control);
        laserArea = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_laser_area);
        laserControl = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_laser_control);
        voiceControl = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_voice_control);
        voiceTipsControl = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_voice_tips_control);
        ledLevelLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_led_level_layout);
        ledLevelTitle = (TextView) findViewById(R.id.bmp_comm_abdh_hat_led_level_title);
        ledLevelText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_led_level);
        voiceLevelLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_voice_level_layout);
        voiceLevelTitle = (TextView) findViewById(R.id.bmp_comm_abdh_hat_voice_level_title);
        voiceLevelText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_voice_level);
        uploadAllArea = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_upload_all_area);
        uploadAllText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_upload_all);
        handleHistoryText = (TextView) findViewById(R.id.bmp_comm_abdh_hat_handle_history);
        unboundLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdh_hat_blue_unbound_layout);
        unboundSearch = (ImageView) findViewById(R.id.bmp_comm_abdh_hat_blue_unbound_search);
        unboundRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_abdh_hat_blue_unbound_recyclerView);
    }

    /**
     * 配置监听事件<br>
     */
    private void setupListeners() {
        // The activity is the click listener for all these views, and onClick dispatches by view
        // id.
        myHatLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        // The storage row reacts only to a long press, which onLongClick turns into the
        // clear-all-videos confirmation.
        remainSpaceLayout.setOnLongClickListener(this);
        baseDirLayout.setOnClickListener(this);
        syncWayLayout.setOnClickListener(this);
        logSyncLayout.setOnClickListener(this);
        ledControl.setOnClickListener(this);
        laserControl.setOnClickListener(this);
        voiceControl.setOnClickListener(this);
        voiceTipsControl.setOnClickListener(this);
        ledLevelLayout.setOnClickListener(this);
        voiceLevelLayout.setOnClickListener(this);
        uploadAllText.setOnClickListener(this);
        handleHistoryText.setOnClickListener(this);
        unboundSearch.setOnClickListener(this);
    }

    /**
     * 确认后同步安全帽日志文件<br>
     */
    private void confirmSyncLog(Object result) {
        // Passes the client's MAC name as the log identifier, with isForce false for the first
        // try. A wrong-device error later offers a forced retry.
        syncLogFile(BlueClientManager.getInstance().getHatClient(), BlueClientManager.getInstance().getHatClient().getMacName(), false);
    }

    /**
     * 获取蓝牙权限操作结果<br>
     */
    private void onBluetoothPermission(int result) {
        // The result code is ignored. The Bluetooth state check runs however the permission
        // request ended.
        checkBluetooth();
    }

    /**
     * 启动同步日志操作失败<br>
     */
    private void onSyncLogError(BlueClientComm client, String fileDirPath, BlueException e) {
        hideLoading();
        // CODE_BLUE_DIFF means the WiFi link is bound to another device. Confirming retries the
        // same sync with isForce true. Any other error shows its message, or a fallback when the
        // message is blank.
        if (e.getErrorCode() == BlueException.CODE_BLUE_DIFF) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", result -> {
                syncLogFile(client, fileDirPath, true);
            });
        } else {
            showMessage(LbStrUtil.isNotBlank(e.getMessage()) ? String.format("同步失败！%s", e.getMessage()) : "同步日志文件失败...");
        }
    }

    /**
     * 启动同步日志操作成功<br>
     */
    private void onSyncLogSuccess(String filePath) {
        hideLoading();
        // Sharing is offered only if the returned path points to a valid file. Otherwise the sync
        // counts as failed.
        if (LbFileUtil.isValidFile(filePath)) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "日志文件同步成功,请分享给对应的人员进行排查处理!", "确认分享", result -> {
                AL_FileUtil.shareFile(getBindActivity(), new File(filePath));
            });
        } else {
            showMessage("同步失败！未找到对应的文件！");
        }
    }

    /**
     * 同步方式菜单选择回调<br>
     */
    private void onSyncWaySelected(String text, int i) {
        // Matches the exact menu texts built in onClick, so changing a label there needs the same
        // change here. Unknown text saves nothing, but the info area is still refreshed.
        if (text.equals("Wifi直连")) {
            BlueClientManager.getInstance().getHatClient().saveSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P);
        } else if (text.equals("使用手机热点")) {
            BlueClientManager.getInstance().getHatClient().saveSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE);
        } else if (text.equals("使用安全帽热点")) {
            BlueClientManager.getInstance().getHatClient().saveSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT);
        }
        // Redraws so that the sync way row shows the saved choice.
        refreshHatInfo();
    }

    /**
     * 列表适配器初始化设置<br>
     */
    private void setupRecyclerViews() {
        // Each list is cleared before its adapter is created, so the page starts empty until
        // loadHatDevices or discovery fills it.
        pagePojo.getBoundBlueData().clear();
        boundAdapter = new BlueDeviceHatAdapter(this, pagePojo.getBoundBlueData());
        // Tapping a paired row checks ownership and connects through onBoundHatClick.
        boundAdapter.setOnItemViewClickListener((view, position, item) -> onBoundHatClick(view, position, item));
        // A long press on a paired row asks to unbind it through confirmUnbind.
        boundAdapter.setOnItemViewLongClickListener((view, position, item) -> confirmUnbind(view, position, item));
        boundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is turned off for this list.
        boundRecyclerView.setNestedScrollingEnabled(false);
        boundRecyclerView.setAdapter(boundAdapter);


        pagePojo.getUnBoundBlueData().clear();
        unboundAdapter = new BlueDeviceHatAdapter(this, pagePojo.getUnBoundBlueData());
        // Unpaired rows have only a tap action, which starts the ownership check and then pairing.
        unboundAdapter.setOnItemViewClickListener((view, position, item) -> onUnboundHatClick(view, position, item));
        unboundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        unboundRecyclerView.setNestedScrollingEnabled(false);
        unboundRecyclerView.setAdapter(unboundAdapter);
    }

    /**
     * 已绑定安全帽的平台信息查询成功<br>
     */
    private void onBoundHatInfoLoaded(BlueDeviceHat blueDeviceHat, LaUserHatPojo hatPojo) {
        // Same flow as connectUserHat, but for a row the user tapped. Each rejection here shows a
        // message.
        hideLoading();
        if (hatPojo == null || LbStrUtil.isBlank(hatPojo.getHatCode())) {
            showMessage("获取安全帽相关信息失败,获取到的信息为空");
            return;
        }
        // A platform record that does not match this device clears the current helmet connection
        // data before the message is shown.
        if (HatDeviceUtil.isForeignHat(hatPojo, blueDeviceHat.getBlueAddress())) {
            ClientUtil.clearHatConnect();//清理安全帽缓存数据
            showMessage("安全帽的Mac地址信息不匹配");
            return;
        }
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;//位置信息权限判断无权限时返回
        }
        // Connects only when there is no client or the client has a different MAC. Tapping the
        // helmet that is already connected does nothing beyond hiding the loading indicator.
        if (BlueClientManager.getInstance().getHatClient() == null || !LbStrUtil.toValidStr(BlueClientManager.getInstance().getHatClient().getMacAddress()).equals(blueDeviceHat.getBlueAddress())) {
            //蓝牙客户端不存在或者与已连接蓝牙不一致时进行装配及连接
            ClientUtil.clearHatConnect();//清理安全帽缓存数据
            if (boundAdapter != null) {
                boundAdapter.setOperateMacAddress(blueDeviceHat.getBlueAddress()).notifyDataSetChanged();
            }
            // Connects on a new thread. Success or failure is routed through connectBoundHat's
            // callbacks.
            Schedulers.newThread().scheduleDirect(() -> connectBoundHat(blueDeviceHat, hatPojo));
        }
    }

    /**
     * 执行已绑定安全帽的蓝牙连接<br>
     */
    private void connectBoundHat(BlueDeviceHat blueDeviceHat, LaUserHatPojo hatPojo) {
        // Same as connectHat, but takes the device and address from the list item.
        BlueClientManager.getInstance().connectHatClient(blueDeviceHat.getBlue(), hatInfo -> syncBoundHatInfo(hatPojo, blueDeviceHat, hatInfo), e -> syncBoundHatInfoOnError(hatPojo, blueDeviceHat, e));
    }

    /**
     * 已绑定安全帽连接成功后更新安全帽信息<br>
     */
    private void syncBoundHatInfo(LaUserHatPojo hatPojo, BlueDeviceHat blueDeviceHat, BlueClientHat hatClient) {
        // Same update rule as syncHatInfo: the MAC name must match the hat code, and the platform
        // MAC is blank or the version differs. The address comes from the tapped list item.
        if (hatPojo == null || mPresenter == null) {
            return;
        }
        boolean isBindCode = hatClient != null && hatClient.getMacName().equals(hatPojo.getHatCode());
        boolean resetMacAddress = false;
        if (isBindCode && LbStrUtil.isBlank(hatPojo.getHatMacAddress())) {
            resetMacAddress = true;
        }
        boolean resetVersion = false;
        if (isBindCode && !LbStrUtil.toValidStr(ClientUtil.getAppVersion(hatClient)).equals(hatPojo.getHatVersion())) {
            resetVersion = true;
        }
        if (resetMacAddress || resetVersion) {
            mPresenter.updateHatInfo(hatPojo.getHatCode(), blueDeviceHat.getBlueAddress(), ClientUtil.getAppVersion(hatClient));
        }
    }

    /**
     * 已绑定安全帽连接失败时更新安全帽信息<br>
     */
    private void syncBoundHatInfoOnError(LaUserHatPojo hatPojo, BlueDeviceHat blueDeviceHat, BlueException e) {
        // Only the camera error and app update error codes update the platform record. The helmet
        // client is read from the manager because the callback supplies none.
        if (e != null && mPresenter != null && (e.getErrorCode() == BlueException.CODE_CAMERA_ERROR || e.getErrorCode() == BlueException.CODE_APP_UPDATE)) {
            BlueClientHat hatClient = BlueClientManager.getInstance().getHatClient();
            boolean isBindCode = hatClient != null && hatClient.getMacName().equals(hatPojo.getHatCode());
            boolean resetMacAddress = false;
            if (isBindCode && LbStrUtil.isBlank(hatPojo.getHatMacAddress())) {
                resetMacAddress = true;
            }
            boolean resetVersion = false;
            if (isBindCode && !LbStrUtil.toValidStr(ClientUtil.getAppVersion(hatClient)).equals(hatPojo.getHatVersion())) {
                resetVersion = true;
            }
            if (resetMacAddress || resetVersion) {
                mPresenter.updateHatInfo(hatPojo.getHatCode(), blueDeviceHat.getBlueAddress(), ClientUtil.getAppVersion(hatClient));
            }
        }
    }

    /**
     * 未绑定安全帽的平台信息查询成功<br>
     */
    private void onUnboundHatInfoLoaded(BlueDeviceHat item, LaUserHatPojo hatPojo) {
        // Handles the platform lookup for an unpaired device the user tapped, and leads to
        // pairing.
        hideLoading();
        if (hatPojo == null || LbStrUtil.isBlank(hatPojo.getHatCode())) {
            showMessage("获取安全帽相关信息失败,获取到的信息为空");
            return;
        }
        if (HatDeviceUtil.isForeignHat(hatPojo, item.getBlueAddress())) {
            showMessage("安全帽的Mac地址信息不匹配");
            //蓝牙和Mac地址不匹配时不进行连接
            return;
        }
        // If the platform has no MAC stored yet, this device's address is sent with an empty
        // version before pairing. The call is made even if pairing later stops at the permission
        // check.
        if (LbStrUtil.isBlank(hatPojo.getHatMacAddress())) {
            mPresenter.updateHatInfo(hatPojo.getHatCode(), item.getBlueAddress(), "");
        }
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;//位置信息权限判断无权限时返回
        }
        AL_DialogUtil.showToast(getBindActivity(), "绑定中...");
        // A device that is already paired skips the system pairing. Discovery is stopped and the
        // bound-end handler runs directly, which removes the row from the unpaired list and
        // reloads the paired list.
        if (LbBlueUtil.getBoundedDevicesMap().containsKey(item.getBlueAddress())) {
            //设备已配对时直接按配对结束处理
            isSearching = false;
            LbBlueUtil.cancelDiscovery();//取消搜索
            onBluetoothBoundEnd(item.getBlue());
        } else {
            // Otherwise a system pairing request starts. Progress returns through
            // onBluetoothBoundStart and onBluetoothBoundEnd.
            LbBlueManager.getInstance().createBoundRequest(item.getBlue());
        }
    }

    /**
     * 平台安全帽信息查询时发生异常<br>
     */
    private void showHatInfoFailed(Throwable throwable) {
        hideLoading();
        // Falls back to "unknown exception" text when there is no throwable or its message is
        // blank.
        showMessage(String.format("获取安全帽相关信息失败,%s", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "未知异常"));
    }

    /**
     * 已绑定安全帽的平台信息查询时发生异常<br>
     */
    private void showHatInfoFailedOnClick(Throwable throwable) {
        hideLoading();
        showMessage(String.format("获取安全帽相关信息失败,%s", throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "未知异常"));
    }


    /**
     * 应用安装成功<br>
     */
    private void onBluePushSuccess(Object result) {
        hideLoading();
        // Confirming the dialog restarts the whole app through restartApp.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "安装成功,需重启应用生效,点击确认后将会自动重启", result1 -> restartApp(result1));
    }

    /**
     * 应用安装异常<br>
     */
    private void showBluePushError(BlueException e) {
        hideLoading();
        // Every Bluetooth push failure shows the same timeout text, whatever the error code.
        showMessage("升级超时,未收到\"升级成功\"反馈,请重新进入当前页面");
    }

    /**
     * 安全帽关闭成功<br>
     */
    private void onHatClosed(Object result) {
        hideLoading();
        // Same cleanup order as in autoConnectLastHat: WiFi state for the same device is cleared,
        // then the client is released.
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(BlueClientManager.getInstance().getHatMacAddress())) {
            WifiClientManager.getInstance().clear();//清理WiFi缓存数据
        }
        BlueClientManager.getInstance().releaseHatClient();//释放蓝牙管理对象
        // With no client left, refreshHatInfo finds no config and hides the settings area.
        onHatConnected();
    }

    /**
     * 安全帽关闭失败<br>
     */
    private void showHatCloseError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽关闭失败...");
    }

    /**
     * 刷新安全帽信息展示<br>
     */
    public void refreshHatInfo() {
        // The whole settings area depends on the current client's lastValidBlueConfig. A config
        // can only be found when a client exists, so the code after the early return can read the
        // client without checking it for null.
        BlueStrConfig blueStrConfig = BlueClientManager.getInstance().getHatClient() != null ? BlueClientManager.getInstance().getHatClient().lastValidBlueConfig : null;
        String deviceName = BlueClientManager.getInstance().getHatClient() != null ? BlueClientManager.getInstance().getHatClient().getDeviceName() : "";
        if (blueStrConfig == null) {
            hatInfoArea.setVisibility(View.GONE);
            return;
        }
        hatInfoArea.setVisibility(View.VISIBLE);
        hatInfoTitle.setText(String.format("设备参数(%s)", LbStrUtil.isNotBlank(deviceName) ? deviceName : "未知"));

        //版本
        versionText.setText(LbStrUtil.isNotBlank(blueStrConfig.getVersion()) ? String.format("V %s", blueStrConfig.getVersion()) : "");
        // The "new version" label and the arrow are shown only when pagePojo has a non-blank
        // newest version.
        newVersionText.setVisibility(LbStrUtil.isNotBlank(pagePojo.getNewestVersion()) ? View.VISIBLE : View.GONE);
        versionChoose.setVisibility(LbStrUtil.isNotBlank(pagePojo.getNewestVersion()) ? View.VISIBLE : View.GONE);

        //剩余电量
        remainBatteryText.setText(String.format("%s%%", blueStrConfig.getRemainBattery()));

        //存储路径信息展示
        boolean baseDirVisible = HatDeviceUtil.isZ2(blueStrConfig) && LbStrUtil.isNotBlank(blueStrConfig.getBaseDirName());
        // The storage path row, its arrow and its divider show only for isZ2 configs with a
        // non-blank base dir name. The text is still set when the row is hidden.
        baseDirLayout.setVisibility(baseDirVisible ? View.VISIBLE : View.GONE);
        // Shows the dir name followed by the total space formatted by getSpaceAbString.
        baseDirText.setText(String.format("%s(%s)", LbStrUtil.toValidStr(blueStrConfig.getBaseDirName()), BL_FormatUtil.getSpaceAbString(blueStrConfig.getTotalSpace() * 1.0)));
        baseDirChoose.setVisibility(baseDirVisible ? View.VISIBLE : View.GONE);
        baseDirLine.setVisibility(baseDirVisible ? View.VISIBLE : View.GONE);

        //存储空间信息展示
        if (blueStrConfig.getTotalSpace() <= 0) {
            // A total space of zero or less shows "unknown". This also keeps the division below
            // from dividing by zero.
            remainSpaceText.setText(R.string.bl_unknown);
            remainSpaceText.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
        } else {
            double remainSpace = blueStrConfig.getRemainSpace();
            double totalSpace = blueStrConfig.getTotalSpace();
            // Percentage of free space. Example: remain 3,000,000,000 and total 32,000,000,000
            // give 9.375. That is 10 or less, so the text turns red.
            double percent = remainSpace * 100.0 / totalSpace;
            int textColor = percent <= 10 ? BL_ColorUtil.getResColor(R.color.bl_tc_red) : BL_ColorUtil.getResColor(R.color.bl_tc_black);//可用空间小于等于10%时文字显示为红色
            remainSpaceText.setTextColor(textColor);
            // Shows the free space as formatted size plus the integer-formatted percentage in
            // brackets.
            remainSpaceText.setText(String.format("%s(%s%%)", BL_FormatUtil.getSpaceAbString(blueStrConfig.getRemainSpace() * 1.0), BL_FormatUtil.getIntString(percent)));
        }

        //文件同步方式展示
        BlueClientManager.getInstance().getHatClient().reInitSyncWay(blueStrConfig.getVersion());
        // The sync way is read only after reInitSyncWay on the line above has been given the
        // config version.
        syncWayText.setText(SyncWayUtil.getSyncWayName(BlueClientManager.getInstance().getHatClient().getSyncWay()));

        //led开关
        ledControl.setImageResource(blueStrConfig.isLedOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);

        //激光开关
        laserArea.setVisibility(HatDeviceUtil.isSpecialDevice(blueStrConfig) ? View.VISIBLE : View.GONE);
        // The laser row shows only for isSpecialDevice configs, but the switch icon is updated
        // either way.
        laserControl.setImageResource(blueStrConfig.isJiGuangOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);

        //录制声音开关
        voiceControl.setImageResource(blueStrConfig.isVoiceOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);

        //语音提示开关
        voiceTipsControl.setImageResource(blueStrConfig.isVoiceTipsOn() ? R.mipmap.al_switch_on : R.mipmap.al_switch_off);

        //亮度布局
        ledLevelLayout.setVisibility(HatDeviceUtil.isSpecialDevice(blueStrConfig) ? View.VISIBLE : View.GONE);
        // The range 1 to 8 in the title matches the fixed choices in showLedLevelPicker.
        ledLevelTitle.setText("灯光调整(范围:1-8)");
        // A level below 1 shows as empty text instead of a number.
        ledLevelText.setText(blueStrConfig.getLedLevel() < 1 ? "" : (blueStrConfig.getLedLevel() + ""));

        //音量调整
        voiceLevelLayout.setVisibility(HatDeviceUtil.isSpecialDevice(blueStrConfig) ? View.VISIBLE : View.GONE);
        // The title shows min and max exactly as the device reports them. showVoiceLevelPicker
        // sorts them before it builds its choices.
        voiceLevelTitle.setText(String.format("提示音量(范围:%s-%s)", blueStrConfig.getVoiceMin() + "", blueStrConfig.getVoiceMax() + ""));
        voiceLevelText.setText(blueStrConfig.getVoiceCurrent() + "");

        //文件上传
        uploadAllArea.setVisibility(LaGridUtil.isVideoUploadForbid() ? View.GONE : View.VISIBLE);
        // The label depends on isZ2. The same test hides the handle history entry for isZ2
        // devices.
        uploadAllText.setText(HatDeviceUtil.isZ2(blueStrConfig) ? "视频批量上传【录像设备端】" : "视频批量同步上传");

        //文件上传记录
        handleHistoryText.setVisibility(HatDeviceUtil.isZ2(blueStrConfig) ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新我的安全帽信息<br>
     */
    public void refreshMyHat() {
        // A blank hat code shows the "no hat bound" text in red. Otherwise the code shows in
        // black.
        String hatCode = AL_UserUtil.getInstance().getHatCode();
        myHatText.setText(LbStrUtil.isNotBlank(hatCode) ? hatCode : "未绑定安全帽");
        myHatText.setTextColor(LbStrUtil.isNotBlank(hatCode) ? BL_ColorUtil.getResColor(R.color.bl_tc_black) : BL_ColorUtil.getResColor(R.color.bl_tc_red));
    }

    /**
     * 显示安装包传递方式菜单<br>
     */
    public void showTransferDialog(String fileUrl) {
        // Lets the user pick how the package reaches the helmet. Each option calls the presenter's
        // downloadHat with the matching sync-way constant. onHatBluetoothStatus gets a sync way
        // and picks the push method from it.
        BottomMenu.build(getBindActivity())
                .setTitle("请选择安全帽程序的传递方式")
                .setMenuTextList(Arrays.asList(new CharSequence[]{"蓝牙", "Wifi直连", "手机开启热点,安全帽连接手机", "安全帽开启热点,手机连接安全帽"}))
                .setOnMenuItemClickListener((text, i) -> {
                    // The presenter can be null when the menu item is tapped. The choice is then
                    // ignored.
                    if (mPresenter == null) {
                        return;
                    }
                    // Options are matched by exact text, so each label here must equal the one in
                    // the menu list above.
                    if (text.equals("蓝牙")) {
                        mPresenter.downloadHat(fileUrl, SyncWayUtil.FILE_SYNC_WAY_BLUE);
                    } else if (text.equals("Wifi直连")) {
                        mPresenter.downloadHat(fileUrl, SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P);
                    } else if (text.equals("安全帽开启热点,手机连接安全帽")) {
                        mPresenter.downloadHat(fileUrl, SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT);
                    } else if (text.equals("手机开启热点,安全帽连接手机")) {
                        mPresenter.downloadHat(fileUrl, SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE);
                    }
                })
                .setCancelButtonText("取消")
                .setOnCancelButtonClickListener((dialog, v) -> false)
                .show();
    }

    /**
     * 初始化文件上传方式选择弹窗<br>
     */
    public void initBatchDialog() {
        // The dialog is 95% of the screen width and as tall as its content. Example: a 1080 px
        // screen gives 1026 px.
        batchSureDialog = new VideoUploadBatchSureDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 安全帽下载文件成功时,根据类型调用相关的方法<br>
     */
    @Override
    public void onHatBluetoothStatus(int fileSyncWay, String filePath, String md5) {
        // The Bluetooth way pushes over Bluetooth. Every other way goes to the WiFi push with
        // isForceAp false, so a wrong-device error asks the user before forcing.
        if (fileSyncWay == SyncWayUtil.FILE_SYNC_WAY_BLUE) {
            pushApkByBlue(BlueClientManager.getInstance().getHatClient(), filePath, md5);//使用蓝牙推送
        } else {
            pushApkByWifi(BlueClientManager.getInstance().getHatClient(), fileSyncWay, filePath, md5, false);//使用wifi推送
        }
    }

    /**
     * 检查安全帽版本(强制升级)<br>
     */
    public void checkHatVersionForced(BlueStrConfig config) {
        // Asks for the newest version with the forced flag set to true, using tenant, account and
        // the helmet's current version. Failures are only logged and no message is shown.
        ApkVersionUtil.getNewestVersionInfoHat(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), config.getVersion(), true, versionPojo -> onForceVersionLoaded(config, versionPojo), e -> AppRoot.logError("获取安全帽版本信息失败...", e));
    }

    /**
     * 检查安全帽版本<br>
     */
    public void checkHatVersion(BlueStrConfig config) {
        // Same request with the forced flag set to false, ending in onVersionLoaded.
        ApkVersionUtil.getNewestVersionInfoHat(AL_UserUtil.getInstance().getTenantId(), AL_UserUtil.getInstance().getAccount(), config.getVersion(), false, versionPojo -> onVersionLoaded(config, versionPojo), e -> AppRoot.logError("获取安全帽版本信息失败...", e));
    }

    /**
     * 强制升级版本信息获取成功<br>
     */
    private void onForceVersionLoaded(BlueStrConfig config, AL_VersionInfoPojo versionPojo) {
        // The result is stored before refreshHatInfo so the version row reflects it straight away.
        pagePojo.setNewestVersionPojo(versionPojo);
        refreshHatInfo();
        // For non-isZ2 devices with version info, the info is handed to the manager and an update
        // prompt is shown. Otherwise the non-forced check runs, so isZ2 devices always go on to
        // the normal check as well.
        if (!HatDeviceUtil.isZ2(config) && pagePojo.getNewestVersionPojo() != null) {
            BlueClientManager.getInstance().bindVersionForcePojoHat(versionPojo);
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "发现新的安全帽版本,请前去升级", "前去升级", result -> onForceUpdateConfirmed(result));
        } else {
            checkHatVersion(config);
        }
    }

    /**
     * 确认前去升级<br>
     */
    private void onForceUpdateConfirmed(Object result) {
        // Simulates a tap on the version row, so the fast-click filter, the storage permission
        // request and the transfer menu all run as for a real tap.
        versionLayout.performClick();
    }

    /**
     * 版本信息获取成功<br>
     */
    private void onVersionLoaded(BlueStrConfig config, AL_VersionInfoPojo versionPojo) {
        // Stores and shows the non-forced result. A toast hint appears only for non-isZ2 devices
        // with version info.
        pagePojo.setNewestVersionPojo(versionPojo);
        refreshHatInfo();
        if (!HatDeviceUtil.isZ2(config) && pagePojo.getNewestVersionPojo() != null) {
            AL_DialogUtil.showToast(getBindActivity(), "发现新的版本(安全帽),请及时更新");
        }
    }

    /**
     * 显示存储路径选择器<br>
     */
    public void showBaseDirPicker(List<DirInfo> baseDirList) {
        // Shows a picker of dir entries. The choice continues in onBaseDirSelected.
        if (baseDirList != null && !baseDirList.isEmpty()) {
            AL_DialogUtil.showPojoPicker(getBindActivity(), "请选择存储路径", baseDirList, item -> onBaseDirSelected(item));
        } else {
            showMessage("未获取到对应的存储路径信息");
        }
    }

    /**
     * 蓝牙连接成功<br>
     */
    public void onConnectSuccess(BlueClientHat hat) {
        // A connection counts as successful only when the client exists and reports a non-blank
        // MAC. Otherwise the row mark is cleared and a failure toast appears.
        if (hat != null && !LbStrUtil.isBlank(hat.getMacAddress())) {
            AL_DialogUtil.showToast(getBindActivity(), "蓝牙连接成功");
            //连接成功后开启接收服务
            LbBlueManager.getInstance().startService(new Intent(getBindActivity(), BlueReceiveService.class));

            BlueDeviceHat matchHat = null;
            //遍历已配对安全帽列表，查询是否有MAC地址一致的
            for (BlueDeviceHat item : pagePojo.getBoundBlueData()) {
                if (item != null && !LbStrUtil.isBlank(item.getBlueAddress()) && item.getBlueAddress().equals(hat.getMacAddress())) {
                    matchHat = item;
                    break;
                }
            }
            // Clears the in-progress row mark whether or not a matching entry exists.
            boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
            if (matchHat != null) {
                // ClientUtil decides from the entry's client whether phone WiFi must be on or off
                // for this device.
                if (ClientUtil.isNeedOpenWifi(matchHat.getClient())) {
                    WifiApManager.getInstance().enableWifi();
                } else {
                    WifiApManager.getInstance().disableWifi();
                }
                // Warns once through UniqueMsgDialog when the last config reports the camera as
                // not valid.
                if (matchHat.isClientValid() && matchHat.getClient().lastValidBlueConfig != null && !matchHat.getClient().lastValidBlueConfig.isCameraVaild()) {
                    UniqueMsgDialog.getInstance().showUniqueMsgDialog(getBindActivity(), "当前安全帽相机功能异常,将无法录制视频");
                }
                onHatConnected();
                //安全帽或执法仪时检查版本
                if (ClientUtil.isBlueHatOrZfy(matchHat.getBlue()) && matchHat.isClientValid()) {
                    checkHatVersionForced(matchHat.getClientConfig());
                }
                // RESULT_OK is set only when the connected device is in the paired list.
                setResult(RESULT_OK);
            }
        } else {
            boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
            AL_DialogUtil.showToast(getBindActivity(), "蓝牙连接失败");
        }
    }

    /**
     * 同步日志文件<br>
     *
     * @param client   安全帽蓝牙通信句柄<br>
     * @param filePath 日志文件标识<br>
     * @param isForce  是否强制同步<br>
     */
    public void syncLogFile(BlueClientComm client, String filePath, boolean isForce) {
        // The loading message is shown first. Both the success and the error callbacks hide it.
        showLoading("正在同步日志文件,请等待...");
        ClientUtil.syncLogFile(client, filePath, isForce, resultPath -> onSyncLogSuccess(resultPath), e -> onSyncLogError(client, filePath, e));
    }

    /**
     * 通过蓝牙进行应用安装包的推送<br>
     *
     * @param client   安全帽蓝牙通信句柄<br>
     * @param filePath 安装包文件路径<br>
     * @param md5      安装包MD5值<br>
     */
    public void pushApkByBlue(BlueClientComm client, String filePath, String md5) {
        showLoading(SyncWayUtil.getSyncLoadingMsg(SyncWayUtil.FILE_SYNC_WAY_BLUE));
        // Sends the package over Bluetooth, tagged with the newest version string from pagePojo.
        ClientUtil.pushApkFileByBlue(client, pagePojo.getNewestVersion(), filePath, md5, result -> onBluePushSuccess(result), e -> showBluePushError(e));
    }

    /**
     * 通过wifi进行应用安装包的推送<br>
     *
     * @param client    安全帽蓝牙通信句柄<br>
     * @param wifiType  文件传递方式<br>
     * @param filePath  安装包文件路径<br>
     * @param md5       安装包MD5值<br>
     * @param isForceAp 是否强制切换至当前热点<br>
     */
    public void pushApkByWifi(BlueClientComm client, int wifiType, String filePath, String md5, boolean isForceAp) {
        // The loading text depends on the chosen WiFi way.
        showLoading(SyncWayUtil.getSyncLoadingMsg(wifiType));
        // The client and the way are carried into both callbacks. The error path needs all the
        // arguments so that it can repeat this push with isForceAp set to true.
        ClientUtil.pushApkFileByWifi(client, wifiType, pagePojo.getNewestVersion(), filePath, md5, isForceAp, result -> onWifiPushSuccess(wifiType, client, result), e -> onPushApkWifiError(client, wifiType, filePath, md5, e));
    }

    /**
     * 关闭安全帽<br>
     *
     * @param client 安全帽蓝牙通信句柄<br>
     */
    private void closeHat(BlueClientComm client, Object result) {
        // The client was checked for null in confirmCloseHat before this runs.
        showLoading();
        ClientUtil.hatOff(client, result2 -> onHatClosed(result2), e -> showHatCloseError(e));
    }

    /**
     * 应用安装成功<br>
     */
    private void onWifiPushSuccess(int wifiType, BlueClientComm client, Object result) {
        hideLoading();
        // After a push over the phone hotspot, the helmet is told to leave that WiFi. Both
        // callbacks are null, so the outcome is ignored.
        if (wifiType == SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE) {
            ClientUtil.closeHatWifi(client, null, null);//安全帽断开WiFi连接
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "安装成功,需重启应用生效,点击确认后将会自动重启", result1 -> restartAppAfterWifi(result1));
    }

    /**
     * Wifi推送安装包发生异常<br>
     */
    private void onPushApkWifiError(BlueClientComm client, int wifiType, String filePath, String md5, BlueException e) {
        hideLoading();
        // CODE_BLUE_DIFF offers a forced retry. Every other error first disconnects the helmet
        // from the phone hotspot if that way was used, then shows a timeout message.
        if (e.getErrorCode() == BlueException.CODE_BLUE_DIFF) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", result -> pushApkByWifiForce(client, wifiType, filePath, md5, result));
        } else {
            if (wifiType == SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE) {
                ClientUtil.closeHatWifi(client, null, null);//安全帽断开WiFi连接
            }
            showMessage("升级超时,未收到\"升级成功\"反馈,请重新进入当前页面");
        }
    }

    /**
     * 通过Wifi强制推送安装包<br>
     */
    private void pushApkByWifiForce(BlueClientComm client, int wifiType, String filePath, String md5, Object result) {
        // Repeats the push with isForceAp true. The dialog result is ignored.
        pushApkByWifi(client, wifiType, filePath, md5, true);
    }

    /**
     * 打开全部待上传任务列表<br>
     */
    private void openUploadListAll(BlueClientHat hat, List<VideoRecordFileInfo> recordFileInfoList) {
        // Builds one upload task per non-null record, and a null list counts as empty. Each task
        // carries the current user's tenant, department and user id, plus the helmet's MAC, name
        // and the device type from the last config, or an empty type when no config exists.
        hideLoading();
        ArrayList<VideoTaskFilePojo> pojoList = new ArrayList<>();
        for (VideoRecordFileInfo recordFileInfo : recordFileInfoList == null ? new ArrayList<VideoRecordFileInfo>() : recordFileInfoList) {
            if (recordFileInfo == null) {
                continue;
            }
            VideoTaskFilePojo taskFilePojo = new VideoTaskFilePojo(recordFileInfo, new VideoUploadInfo().setUploadTenantId(AL_UserUtil.getInstance().getTenantId()).setUploadDeptId(AL_UserUtil.getInstance().getDeptId())
                    .setUploadUserId(AL_UserUtil.getInstance().getUserId())
                    .setBlueMacAddress(hat.getMacAddress())
                    .setBlueDeviceName(hat.getDeviceName())
                    .setBlueDeviceType(hat.lastValidBlueConfig != null ? LbStrUtil.toValidStr(hat.lastValidBlueConfig.getVideoDeviceType()) : ""));
            pojoList.add(taskFilePojo);
        }
        // An empty result ends with a message and does not open the upload list.
        if (pojoList.isEmpty()) {
            showMessage("未获取到对应的数据");
            return;
        }
        Intent intent = new Intent(getBindActivity(), VideoSyncUploadListActivity.class);
        // The bound MAC comes from the helmet object passed in. openUploadListUser uses the
        // manager's current MAC instead.
        intent.putExtra("bindMacAddress", LbStrUtil.toValidStr(hat.getMacAddress()));
        intent.putExtra("bl_page_pojo_list", pojoList);
        startActivity(intent);
    }

    /**
     * 获取操作信息出错<br>
     */
    private void showUploadInfoError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "获取信息失败...");
    }

    /**
     * 重启应用<br>
     */
    private void restartApp(Object result) {
        // Builds the app's own launch intent with a REBOOT extra. The alarm fires the one-shot
        // PendingIntent 100 ms later, and the exit call closes the running app before that.
        Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.putExtra("REBOOT", "reboot");
        // Request code 0 with FLAG_ONE_SHOT, so the PendingIntent can be sent only once.
        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100ms后重启
        BL_AppExitUtil.getInstance().exit();
    }

    /**
     * Wifi推送安装成功后重启应用<br>
     */
    private void restartAppAfterWifi(Object result) {
        // Same restart steps as restartApp, used after a WiFi push.
        Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        i.putExtra("REBOOT", "reboot");
        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100ms后重启
        BL_AppExitUtil.getInstance().exit();
    }

    /**
     * 蓝牙已开启<br>
     */
    @Override
    public void onBluetoothOpen() {
        // Called by LbBlueManager once Bluetooth is switched on, also after the openBlue request
        // in checkBluetooth.
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已开启");
        // Redraws with the current lists first, then reloads paired devices and allows the
        // automatic reconnect.
        onHatConnected();
        loadHatDevices(true);
    }

    /**
     * 刷新页面展示<br>
     */
    @Override
    public void onHatConnected() {
        // Central redraw used by most callbacks. It refreshes the bound code, both lists and the
        // settings area from the current client.
        refreshMyHat();
        boundAdapter.notifyDataSetChanged();
        refreshHatInfo();
        // While a search runs, Glide plays the animated loading GIF in the search icon. Otherwise
        // it shows the static search bitmap.
        if (isSearching) {
            Glide.with(this).asGif().load(R.drawable.bl_loading).into(unboundSearch);
        } else {
            Glide.with(this).asBitmap().load(R.drawable.al_search_icon).into(unboundSearch);
        }
        unboundAdapter.notifyDataSetChanged();
    }

    /**
     * 蓝牙已关闭<br>
     */
    @Override
    public void onBluetoothClose() {
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已关闭");
        // Bluetooth off empties both lists, then redraws.
        pagePojo.getBoundBlueData().clear();
        pagePojo.getUnBoundBlueData().clear();
        onHatConnected();
    }

    /**
     * 当前设备不支持蓝牙时回调<br>
     */
    @Override
    public void onBluetoothNotSupport() {
        // Without Bluetooth support, both lists are emptied so that stale devices are not shown.
        showMessage("该设备暂不支持蓝牙...");
        pagePojo.getBoundBlueData().clear();
        pagePojo.getUnBoundBlueData().clear();
        onHatConnected();
    }

    /**
     * 进入系统扫描状态<br>
     */
    @Override
    public void onBluetoothDiscoveryStart() {
        // isSearching was set in onClick before discovery started, so this redraw already shows
        // the animated icon.
        onHatConnected();
    }

    /**
     * 系统扫描结束<br>
     */
    @Override
    public void onBluetoothDiscoveryEnd() {
        // Resets the flag so another search can start and the static icon returns.
        isSearching = false;
        onHatConnected();
    }

    /**
     * 获取到当前搜索到的蓝牙返回值<br>
     */
    @Override
    public void onBluetoothDiscovery(BluetoothDevice device) {
        // Devices without an address are skipped, because rows are matched by address.
        if (device == null || LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Only helmet or Zfy devices are listed.
        if (!ClientUtil.isBlueHatOrZfy(device)) {
            return;//非安全帽,非执法仪不处理
        }
        BlueDeviceHat blueDeviceHat = null;
        // Devices already in the paired list, as a valid entry, are not added to the unpaired
        // list.
        for (BlueDeviceHat item : pagePojo.getBoundBlueData()) {
            if (item != null && item.isBlueValid() && LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getBlueAddress()))) {
                blueDeviceHat = item;
                break;
            }
        }
        if (blueDeviceHat != null) {
            return;
        }
        // A device found again during the same search is not added twice.
        for (BlueDeviceHat item : pagePojo.getUnBoundBlueData()) {
            if (item != null && LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getBlueAddress()))) {
                blueDeviceHat = item;
                break;
            }
        }
        if (blueDeviceHat != null) {
            return;
        }
        // New devices are inserted at the top. Example: finding A and then B gives [B, A].
        BlueDeviceHat target = new BlueDeviceHat(device);
        pagePojo.getUnBoundBlueData().add(0, target);
        unboundAdapter.notifyItemInserted(0);
    }

    /**
     * 蓝牙创建配对请求开始时调用<br>
     */
    @Override
    public void onBluetoothBoundStart(BluetoothDevice device) {
        // Marks the row being paired, which also blocks further unpaired clicks.
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        unboundAdapter.setOperateMacAddress(device.getAddress()).notifyDataSetChanged();
    }

    /**
     * 蓝牙创建配对请求结束<br>
     */
    @Override
    public void onBluetoothBoundEnd(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Finds the first unpaired row with this address. If none exists the index stays -1 and
        // nothing is removed.
        int removePosition = -1;
        for (int i = 0; i < pagePojo.getUnBoundBlueData().size(); i++) {
            BlueDeviceHat item = pagePojo.getUnBoundBlueData().get(i);
            if (item != null && !LbStrUtil.isBlank(item.getBlueAddress()) && LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getBlueAddress()))) {
                removePosition = i;
                break;
            }
        }
        // The bounds check keeps a missing row from causing a remove.
        if (removePosition >= 0 && removePosition <= pagePojo.getUnBoundBlueData().size() - 1) {
            pagePojo.getUnBoundBlueData().remove(removePosition);
        }
        // The mark is cleared and the paired list reloaded without auto connect, so the new device
        // shows among the paired ones.
        unboundAdapter.setOperateMacAddress("").notifyDataSetChanged();
        loadHatDevices(false);
    }

    /**
     * 创建服务端Socket失败时回调<br>
     */
    @Override
    public void onCreateServerSocketFail() {

    }

    /**
     * 蓝牙解除配对请求开始时调用<br>
     */
    @Override
    public void onBluetoothUnBoundStart(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Marks the paired row being unpaired.
        boundAdapter.setOperateMacAddress(device.getAddress()).notifyDataSetChanged();
    }

    /**
     * 蓝牙解除配对请求结束<br>
     */
    @Override
    public void onBluetoothUnBoundEnd(BluetoothDevice device) {
        // The mark is cleared before the null checks, so it is reset even for a callback without a
        // device.
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Reloads the paired list without auto connect.
        loadHatDevices(false);
    }

    /**
     * 蓝牙连接失败时回调<br>
     */
    @Override
    public void onConnectFail(Throwable throwable) {
        // Shows the error's message, or a generic failure text when it is missing or blank, and
        // clears the row mark.
        AL_DialogUtil.showToast(getBindActivity(), throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "蓝牙连接失败");
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
    }

    /**
     * 注册蓝牙回调<br>
     */
    @Override
    protected void onCreate(
            @Nullable
                    Bundle savedInstanceState) {
        // Registers this activity for LbBlueManager callbacks. onDestroy removes it again so the
        // manager does not keep calling a destroyed page.
        super.onCreate(savedInstanceState);
        LbBlueManager.getInstance().registerCallBack(this);
    }

    /**
     * 销毁时注销蓝牙回调<br>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        LbBlueManager.getInstance().unRegisterCallBack(this);
    }

    /**
     * 点击控件的点击回调<br>
     */
    @Override
    public void onClick(View view) {
        // A fast second click is ignored and does not run the branches below.
        if (LbClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // Back button: finishes the page and plays the return animation.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_abdh_my_hat_layout) {//点击绑定安全帽
            // Changing the bound helmet is blocked while the current client is recording or
            // syncing. Otherwise the presenter loads the list that showHatList displays.
            if (ClientUtil.isRecording(BlueClientManager.getInstance().getHatClient())) {
                showMessage("正在进行视频录制,请稍后再试...");
                return;
            }
            if (ClientUtil.isSyncing(BlueClientManager.getInstance().getHatClient())) {
                showMessage("正在进行视频同步,请稍后再试...");
                return;
            }
            if (mPresenter != null) {
                mPresenter.loadHatList();
            }
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_close) {//点击安全帽关闭按钮
            // confirmCloseHat ignores the tap when no client exists.
            confirmCloseHat(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_version_layout) {//点击版本布局
            // The version row does nothing until version info with a non-blank download URL is
            // stored.
            if (pagePojo.getNewestVersionPojo() == null) {
                return;
            }
            if (LbStrUtil.isBlank(pagePojo.getNewestVersionPojo().getApkDownloadUrl())) {
                return;
            }
            LbPmTips oprTips = new LbPmTips("安全帽版本更新", "存储");
            // Request code 7002 asks for storage permission before the transfer menu opens.
            askPm(LbPmUtil.PM_EXTERNAL, 7002, oprTips, requestCode -> onUpdateHatClick(requestCode));
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_base_dir_layout) {
            loadBaseDirList(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_sync_way_layout) {
            // These labels must match the texts onSyncWaySelected tests for.
            BottomMenu.build(getBindActivity()).setTitle("请选择视频/日志文件的同步方式").setMenuTextList(Arrays.asList(new CharSequence[]{"Wifi直连", "使用手机热点", "使用安全帽热点"})).setOnMenuItemClickListener((text, whichButton) -> onSyncWaySelected(text, whichButton)).setCancelButtonText(R.string.bl_cancle).show();
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_log_sync_layout) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否同步安全帽的日志文件并进行分享?", result -> confirmSyncLog(result));
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_led_control) {
            // The toggles below read the current state and send the opposite value. Each returns
            // early when no client exists.
            toggleLed(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_laser_control) {
            toggleLaser(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_voice_control) {
            toggleRecordVoice(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_voice_tips_control) {
            toggleVoiceTips(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_led_level_layout) {
            showLedLevelPicker(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_voice_level_layout) {
            showVoiceLevelPicker(BlueClientManager.getInstance().getHatClient());
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_upload_all) {
            // While a batch job is running, a new upload is not started. The user is offered the
            // running progress list instead.
            if (VideoSyncUploadManager.getInstance().isWorkIng()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "正在进行批量处理\n是否前去查看本次处理进度?", result -> openHandleListFromUpload(result));
                return;
            }
            // Zfy clients get an explanation and then a list of all pending items. Other clients
            // get the batch dialog, which filters by the current user.
            if (ClientUtil.isClientZfy(BlueClientManager.getInstance().getHatClient())) {
                showZfyUploadTip(BlueClientManager.getInstance().getHatClient());
            } else {
                showBatchUploadDialog(BlueClientManager.getInstance().getHatClient());
            }
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_handle_history) {
            if (VideoSyncUploadManager.getInstance().isWorkIng()) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "正在进行批量处理\n是否前去查看本次处理进度?", result -> openHandleListFromHistory(result));
                return;
            }
            // The false extra opens the handle list without the running-job mode that the other
            // entries use.
            Intent intent = new Intent(getBindActivity(), VideoHandleListActivity.class);
            intent.putExtra("loadDataHandleIng", false);
            startActivity(intent);
        } else if (view.getId() == R.id.bmp_comm_abdh_hat_blue_unbound_search) {
            // Only one search runs at a time. isSearching is set before startDiscovery and reset
            // in onBluetoothDiscoveryEnd or in the already-paired path of onUnboundHatInfoLoaded.
            if (isSearching) {
                showMessage("当前正在搜索匹配中,请稍后再试");
                return;
            }
            if (ClientUtil.requestLoc(getBindActivity())) {
                return;//位置信息权限判断无权限时返回
            }
            isSearching = true;
            LbBlueManager.getInstance().startDiscovery();
        }
    }

    /**
     * 存储权限请求后选择安装包传递方式<br>
     */
    private void onUpdateHatClick(int i) {
        // The request code is ignored. onClick already made sure that version info and its
        // download URL exist.
        showTransferDialog(pagePojo.getNewestVersionPojo().getApkDownloadUrl());
    }

    /**
     * 安全帽灯光控制操作结果<br>
     */
    private void onLedToggled(BlueStrConfig config) {
        // Each command result below only hides loading and redraws from the client's config.
        hideLoading();
        onHatConnected();
    }

    /**
     * 安全帽激光控制操作结果<br>
     */
    private void onLaserToggled(BlueStrConfig config) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 关闭安全帽前的确认<br>
     */
    private void confirmCloseHat(BlueClientComm client) {
        // Without a client nothing happens. Otherwise the close command runs only after the user
        // confirms.
        if (client == null) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否关闭安全帽?", result -> closeHat(client, result));
    }

    /**
     * 灯光级别设置结束<br>
     */
    private void onLedLevelSet(BlueStrConfig result) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 录制声音控制操作结果<br>
     */
    private void onRecordVoiceSet(BlueStrConfig config) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 语音提示设置结果<br>
     */
    private void onVoiceTipsSet(BlueStrConfig config) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 音量设置结束<br>
     */
    private void onVoiceLevelSet(BlueStrConfig config) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 长按进行清除空间的确认<br>
     */
    @Override
    public boolean onLongClick(View view) {
        // Only the storage row has a long-click listener. The tap asks whether to clear every
        // video.
        if (view.getId() == R.id.bmp_comm_abdh_hat_remain_space_layout) {
            confirmClearSpace(BlueClientManager.getInstance().getHatClient());
        }
        // Returns false, so the long press is reported as not consumed.
        return false;
    }

    /**
     * Asks before clearing all video files and does nothing when no client exists.
     */
    private void confirmClearSpace(BlueClientComm client) {
        if (client == null) {
            return;
        }
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除所有的视频文件?", result -> clearSpace(client, result));
    }

    /**
     * 安全帽清理空间操作<br>
     */
    private void clearSpace(BlueClientComm client, Object obj) {
        showLoading();
        // On success the page redraws, so the storage figures update from the new config.
        ClientUtil.clearSpace(client, config -> onClearSpaceDone(config), e -> showClearSpaceError(e));
    }

    /**
     * 清理空间指令回调<br>
     */
    private void onClearSpaceDone(BlueStrConfig config) {
        hideLoading();
        onHatConnected();
    }

    /**
     * 安全帽清理空间操作发生异常<br>
     */
    private void showClearSpaceError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "清除视频文件失败...");
    }

    /**
     * 展示批量上传选择弹窗<br>
     */
    private void showBatchUploadDialog(BlueClientHat hatClient) {
        if (hatClient == null) {
            return;
        }
        // The dialog is created on first use and then kept.
        if (batchSureDialog == null) {
            initBatchDialog();
        }
        // The callback is set again on every show so that it captures the client of this tap.
        batchSureDialog.setCallBack((dialog, pojo) -> onBatchUploadConfirmed(hatClient, dialog, pojo)).show();
    }

    /**
     * 批量上传入口<br>
     */
    private void onBatchUploadConfirmed(BlueClientHat client, LbDialog dialog, VideoUploadBatchSurePojo pojo) {
        // The dialog is closed first. A null choice then ends the flow.
        if (dialog != null) {
            dialog.close();
        }
        if (pojo == null) {
            return;
        }
        //获取当前用户未上传的数据
        BL_Consumer<List<VideoRecordFileInfo>> callBack = recordFileInfoList -> openUploadListUser(client, recordFileInfoList);
        BL_Consumer<BlueException> before = e -> showInfoError(e);
        showLoading();
        // Sync way 30501 asks for a limited count of the user's pending records, in the order
        // given by the reverse flag. Any other value asks for all of the user's pending records.
        if (pojo.getSyncWay() == 30501) {
            ClientUtil.getVideoRecordInfoListHasFileUnUploadUserCount(client, AL_UserUtil.getInstance().getUserId(), pojo.getCount(), pojo.isReverse(), callBack, before);
        } else {
            ClientUtil.getVideoRecordInfoListHasFileUnUploadUser(client, AL_UserUtil.getInstance().getUserId(), callBack, before);
        }
    }

    /**
     * 获取操作信息出错<br>
     */
    private void showInfoError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "获取信息失败...");
    }

    /**
     * 打开当前用户未上传的数据列表<br>
     */
    private void openUploadListUser(BlueClientHat hatClient, List<VideoRecordFileInfo> recordFileInfoList) {
        hideLoading();
        ArrayList<VideoTaskFilePojo> pojoList = new ArrayList<>();
        // Same task building as openUploadListAll, with the helmet values taken from hatClient.
        for (VideoRecordFileInfo recordFileInfo : recordFileInfoList == null ? new ArrayList<VideoRecordFileInfo>() : recordFileInfoList) {
            if (recordFileInfo == null) {
                continue;
            }
            VideoTaskFilePojo taskFilePojo = new VideoTaskFilePojo(recordFileInfo, new VideoUploadInfo().setUploadTenantId(AL_UserUtil.getInstance().getTenantId()).setUploadDeptId(AL_UserUtil.getInstance().getDeptId())
                    .setUploadUserId(AL_UserUtil.getInstance().getUserId())
                    .setBlueMacAddress(hatClient.getMacAddress())
                    .setBlueDeviceName(hatClient.getDeviceName())
                    .setBlueDeviceType(hatClient.lastValidBlueConfig != null ? LbStrUtil.toValidStr(hatClient.lastValidBlueConfig.getVideoDeviceType()) : ""));
            pojoList.add(taskFilePojo);
        }
        if (pojoList.isEmpty()) {
            showMessage("未获取到对应的数据");
            return;
        }
        Intent intent = new Intent(getBindActivity(), VideoSyncUploadListActivity.class);
        // The bound MAC comes from the manager's current client, not from hatClient.
        intent.putExtra("bindMacAddress", BlueClientManager.getInstance().getHatMacAddress());
        intent.putExtra("bl_page_pojo_list", pojoList);
        startActivity(intent);
    }


    /**
     * 查看正在进行的批量处理进度(批量上传入口)<br>
     */
    private void openHandleListFromUpload(Object result) {
        // Both progress entries open the handle list with the running-job extra set to true.
        Intent intent = new Intent(getBindActivity(), VideoHandleListActivity.class);
        intent.putExtra("loadDataHandleIng", true);
        startActivity(intent);
    }

    /**
     * 查看正在进行的批量处理进度(处理历史入口)<br>
     */
    private void openHandleListFromHistory(Object result) {
        Intent intent = new Intent(getBindActivity(), VideoHandleListActivity.class);
        intent.putExtra("loadDataHandleIng", true);
        startActivity(intent);
    }

    /**
     * 安全帽开启录制声音选择<br>
     */
    private void toggleRecordVoice(BlueClientComm client) {
        if (client == null) {
            return;
        }
        showLoading();
        // Sends the opposite of the current record-voice state.
        ClientUtil.recordVoiceControl(client, !ClientUtil.isRecordVoiceOn(client), config -> onRecordVoiceSet(config), e -> showRecordVoiceError(e));
    }

    /**
     * 安全帽开启语音提示选择<br>
     */
    private void toggleVoiceTips(BlueClientComm client) {
        if (client == null) {
            return;
        }
        showLoading();
        // Sends the opposite of the current voice-tips state.
        ClientUtil.voiceTipsControl(client, !ClientUtil.isVoiceTipsOn(client), config -> onVoiceTipsSet(config), e -> showVoiceTipsError(e));
    }

    /**
     * 展示批量上传说明弹窗<br>
     */
    private void showZfyUploadTip(BlueClientHat hatClient) {
        if (hatClient == null) {
            return;
        }
        // Confirming the explanation loads all pending records for the device. Unlike the batch
        // path, no user id is passed.
        LbDialogUtil.showStrSureDialog(getBindActivity(), "此操作会先获取录像设备中的任务信息【待上传】,若相关任务不在清单中,可通过以下几个方面排查：\n\n1、视频是否在低版本【低于3.1.0】的录像设备中录制；\n2、视频是否已上传(可在任务详情页面查看上传记录)；\n3、视频是否录制正常,是否存在视频文件信息(可在任务详情页面查看视频文件信息)；\n\n若确认对应任务在录像设备中存在视频,但清单中未获取到,可进入任务详情页面单条处理", result -> {
            loadAllUnUploaded(hatClient, result);
        });
    }

    /**
     * 获取所有未上传的数据<br>
     */
    private void loadAllUnUploaded(BlueClientHat client, Object extraData) {
        showLoading();
        // On success the tasks are built and opened in openUploadListAll. Errors show the
        // exception message or a fallback.
        ClientUtil.getVideoRecordInfoListHasFileUnUploadAll(client, recordFileInfoList -> openUploadListAll(client, recordFileInfoList), e -> showUploadInfoError(e));
    }


    /**
     * 安全帽录制声音操作发生异常<br>
     */
    private void showRecordVoiceError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽录制声音操作失败...");
    }

    /**
     * 安全帽语音提示操作发生异常<br>
     */
    private void showVoiceTipsError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽语音提示操作失败...");
    }

    /**
     * 安全帽灯光开关操作<br>
     */
    private void toggleLed(BlueClientComm client) {
        if (client == null) {
            return;
        }
        showLoading();
        // Sends the opposite of the current LED state.
        ClientUtil.ledControl(client, !ClientUtil.isLedOn(client), config -> onLedToggled(config), e -> showLedError(e));
    }

    /**
     * 安全帽激光开关操作<br>
     */
    private void toggleLaser(BlueClientComm client) {
        if (client == null) {
            return;
        }
        showLoading();
        // Sends the opposite of the current laser state.
        ClientUtil.laserControl(client, !ClientUtil.isLaserOn(client), config -> onLaserToggled(config), e -> showLaserError(e));
    }

    /**
     * 安全帽激光操作发生异常<br>
     */
    private void showLaserError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽激光操作失败...");
    }

    /**
     * 安全帽灯光操作发生异常<br>
     */
    private void showLedError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽灯光操作失败...");
    }

    /**
     * 展示安全帽音量选择<br>
     */
    private void showVoiceLevelPicker(BlueClientComm client) {
        if (client == null) {
            return;
        }
        // The volume range comes from the last config. Without it the picker cannot be built.
        BlueStrConfig blueStrConfig = client.lastValidBlueConfig;
        if (blueStrConfig == null) {
            showMessage("获取安全帽语音音量范围信息失败...");
            return;
        }
        // Min and max are put in order first, so a reversed range still works. Example: reported
        // 15 and 0 gives choices 0 to 15, 16 entries in all.
        int min = Math.min(blueStrConfig.getVoiceMin(), client.lastValidBlueConfig.getVoiceMax());
        int max = Math.max(client.lastValidBlueConfig.getVoiceMin(), client.lastValidBlueConfig.getVoiceMax());
        List<String> levels = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            levels.add(i + "");
        }
        // The chosen text goes to the device as it is.
        AL_DialogUtil.showStrPicker(getBindActivity(), "请选择音量大小", levels, result -> applyVoiceLevel(client, result));
    }

    /**
     * 应用安全帽音量调整<br>
     */
    private void applyVoiceLevel(BlueClientComm client, String level) {
        showLoading();
        ClientUtil.voiceLevelSet(client, level, config -> onVoiceLevelSet(config), e -> showVoiceAdjustError(e));
    }

    /**
     * 音量调整操作发生异常<br>
     */
    private void showVoiceAdjustError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽音量调整失败...");
    }

    /**
     * 展示安全帽灯光级别选择<br>
     */
    private void showLedLevelPicker(BlueClientComm client) {
        if (client == null) {
            return;
        }
        List<String> levels = new ArrayList<>();
        // Fixed choices 1 to 8, matching the range shown in the title.
        for (int i = 1; i <= 8; i++) {
            levels.add(i + "");
        }
        AL_DialogUtil.showStrPicker(getBindActivity(), "请选择灯光级别", levels, result -> confirmLedLevel(client, result));
    }

    /**
     * 灯光级别较高时进行确认<br>
     */
    private void confirmLedLevel(BlueClientComm client, String level) {
        // Levels 7 and 8 need a warning confirmation first. Lower levels apply at once by calling
        // the same consumer with null.
        int levelInt = LbStrUtil.getIntFromStr(level);
        BL_Consumer result = result1 -> applyLedLevel(client, level, result1);
        // Above 6, the consumer runs only if the user confirms the warning dialog.
        if (levelInt >= 7) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该灯光级别较高,长期使用该级别灯光,可能会降低闪光灯使用寿命,请确认是否继续?", result);
        } else {
            result.onAccept(null);
        }
    }

    /**
     * 应用安全帽灯光亮度调整<br>
     */
    private void applyLedLevel(BlueClientComm client, String level, Object result) {
        showLoading();
        // Sends the level as the string picked. Success redraws the page.
        ClientUtil.ledLevelSet(client, level, config -> onLedLevelSet(config), e -> showLedLevelError(e));
    }

    /**
     * 灯光级别操作发生异常<br>
     */
    private void showLedLevelError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "安全帽灯光级别调整失败...");
    }

    /**
     * 选择安全帽存储路径<br>
     */
    private void onBaseDirSelected(DirInfo dirInfo) {
        // Entries without a path are ignored.
        if (dirInfo == null || LbStrUtil.isBlank(dirInfo.getDirPath())) {
            return;
        }
        String hatDirPath = BlueClientManager.getInstance().getHatClient() != null && BlueClientManager.getInstance().getHatClient().lastValidBlueConfig != null ? LbStrUtil.toValidStr(BlueClientManager.getInstance().getHatClient().lastValidBlueConfig.getBaseDirPath()) : "";
        // Choosing the path the device already uses does nothing.
        if (LbStrUtil.isNotBlank(hatDirPath) && hatDirPath.equals(dirInfo.getDirPath())) {
            return;
        }
        // Changing the storage path is blocked while recording, syncing or uploading. Each case
        // has its own message.
        if (ClientUtil.isRecording(BlueClientManager.getInstance().getHatClient())) {
            showMessage("正在进行视频录制,请稍后再试...");
            return;
        }
        if (ClientUtil.isSyncing(BlueClientManager.getInstance().getHatClient())) {
            showMessage("正在进行视频同步,请稍后再试...");
            return;
        }
        if (ClientUtil.isUploadIng(BlueClientManager.getInstance().getHatClient())) {
            showMessage("正在进行视频上传【录像设备端】,请稍后再试...");
            return;
        }
        updateBaseDir(BlueClientManager.getInstance().getHatClient(), dirInfo.getDirPath());
    }

    /**
     * 获取安全帽存储路径列表<br>
     */
    private void loadBaseDirList(BlueClientComm client) {
        // Fetches the device's storage dirs. The picker opens in onBaseDirListLoaded.
        if (client == null) {
            return;
        }
        showLoading();
        ClientUtil.getBaseDirList(client, dirInfoList -> onBaseDirListLoaded(dirInfoList), e -> showBaseDirError(e));
    }

    /**
     * 配置安全帽存储路径返回结果<br>
     */
    private void onBaseDirUpdated(BlueStrConfig config) {
        hideLoading();
        // Only the settings area is redrawn, not the lists.
        refreshHatInfo();
    }

    /**
     * 获取安全帽文件存储路径列表操作发生异常<br>
     */
    private void showBaseDirError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "获取存储路径信息失败");
    }

    /**
     * 配置安全帽文件存储路径<br>
     */
    private void updateBaseDir(BlueClientComm client, String baseDirPath) {
        if (client == null) {
            return;
        }
        showLoading();
        ClientUtil.updateBaseDir(client, baseDirPath, config -> onBaseDirUpdated(config), e -> showStoragePathError(e));
    }

    /**
     * 安全帽存储路径操作发生异常<br>
     */
    private void showStoragePathError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "存储路径切换操作失败...");
    }

    /**
     * 获取安全帽文件存储路径成功<br>
     */
    private void onBaseDirListLoaded(List<DirInfo> dirInfoList) {
        hideLoading();
        // An empty or null list stops here with a message before the picker is built.
        if (dirInfoList == null || dirInfoList.isEmpty()) {
            showMessage("获取到的存储路径信息为空");
            return;
        }
        showBaseDirPicker(dirInfoList);
    }

    /**
     * 长按已绑定安全帽确认解除绑定<br>
     */
    private void confirmUnbind(View view, int position, BlueDeviceHat item) {
        // The position is passed on so that the removal can be animated at that row.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否解除绑定?", result -> unbindHat(item, position, result));
    }

    /**
     * 解除蓝牙设备绑定<br>
     */
    private void unbindHat(BlueDeviceHat hat, int position, Object result) {
        // The current helmet connection data is cleared whichever hat is unbound.
        ClientUtil.clearHatConnect();//清理当前连接的安全帽客户端
        // The system unpair request is sent only when the entry holds a valid Bluetooth device.
        // The row is removed either way.
        if (hat.isBlueValid()) {
            LbBlueManager.getInstance().removeBoundRequest(hat.getBlue());
        }
        // Removes by object and then notifies the clicked position. Both must point at the same
        // row or the list and the adapter get out of step.
        pagePojo.getBoundBlueData().remove(hat);
        boundAdapter.notifyItemRemoved(position);
    }

    /**
     * 点击已绑定安全帽<br>
     */
    private void onBoundHatClick(View view, int position, BlueDeviceHat item) {
        if (item == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Only the device whose Bluetooth name equals the user's bound hat code may be connected.
        // Others get a message naming the right code.
        if (!LbStrUtil.toValidStr(item.getBlueName()).equals(AL_UserUtil.getInstance().getHatCode())) {
            showMessage(String.format("此设备不是你的安全帽,你的安全帽为:\n%s", AL_UserUtil.getInstance().getHatCode()));
            return;
        }
        showLoading();
        // On success the platform record goes to onBoundHatInfoLoaded, which makes the final
        // checks and connects.
        mPresenter.fetchUserHat(item.getBlueName(), hatPojo -> onBoundHatInfoLoaded(item, hatPojo), e -> showHatInfoFailedOnClick(e));
    }

    /**
     * 选择了指定的安全帽<br>
     */
    private void confirmBindHat(LaUserHatPojo pojo) {
        if (pojo == null) {
            return;
        }
        // Choosing the hat already bound is refused before any dialog is shown.
        if (LbStrUtil.isNotBlank(AL_UserUtil.getInstance().getHatCode()) && AL_UserUtil.getInstance().getHatCode().equals(pojo.getHatCode())) {
            showMessage("您已绑定该安全帽,请勿重复绑定!");
            return;
        }
        // Binding happens only after the user confirms the hat code.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("确认绑定【%s】安全帽?", LbStrUtil.toValidStr(pojo.getHatCode())), result -> bindHat(pojo, result));
    }

    /**
     * Asks the presenter to change the current user's bound hat code to the chosen one.
     */
    private void bindHat(LaUserHatPojo pojo, Object result) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.changeHatCode(AL_UserUtil.getInstance().getUserId(), pojo.getHatCode());
    }

    /**
     * 点击未绑定安全帽<br>
     */
    private void onUnboundHatClick(View view, int position, BlueDeviceHat item) {
        if (item == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // A pairing in progress blocks new pairing clicks until onBluetoothBoundEnd clears the
        // mark.
        if (LbStrUtil.isNotBlank(unboundAdapter.getOperateMacAddress())) {
            AL_DialogUtil.showToast(getBindActivity(), "正在配对绑定中,请稍后...");
            return;
        }
        // The device's Bluetooth name must equal the user's hat code. Other devices are rejected
        // with the expected code.
        if (!item.getBlueName().equals(AL_UserUtil.getInstance().getHatCode())) {
            showMessage("此设备不是你的安全帽，你的代码为：" + AL_UserUtil.getInstance().getHatCode());
            return;
        }
        showLoading();
        mPresenter.fetchUserHat(item.getBlueName(), hatPojo -> onUnboundHatInfoLoaded(item, hatPojo), e -> showHatInfoFailed(e));
    }

    /**
     * 展示安全帽选择列表<br>
     */
    @Override
    public void showHatList(List<LaUserHatPojo> pojoList) {
        // A non-empty list opens a filterable picker, and the choice goes to confirmBindHat.
        // Otherwise a not-found message is shown.
        if (pojoList != null && pojoList.size() > 0) {
            AL_DialogUtil.showPojoPickerFilter(getBindActivity(), "请选择安全帽", pojoList, pojo -> confirmBindHat(pojo));
        } else {
            showMessage("未找到对应的安全帽信息!");
        }
    }

    /**
     * Supplies the layout that initView reads its views from.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_blue_device_hat;
    }

    @Override
    public void setupActivityComponent(
            @NonNull
                    AppComponent appComponent) {
        DaggerBlueDeviceHatComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
