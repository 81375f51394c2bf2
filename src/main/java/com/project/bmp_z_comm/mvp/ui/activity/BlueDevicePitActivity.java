/*
 * Lists the camera devices saved on this phone, each joined with its system Bluetooth bond, and
 * lets the user find, bond, connect, configure and unbind them. A camera configuration, taken from
 * the launching intent or from a QR scan result, names a target Bluetooth device.
 * matchConfigDevice either reports that target as already bound or starts discovery.
 * onBluetoothDiscovery then gathers matching unbonded devices into the lower list, and the end of
 * bonding saves a LaBluePitPojo record and reloads the upper list through loadBlueDevices. The
 * Bluetooth event methods and the click handlers share the pitConfig, discovering, pitList and
 * deviceList fields. Every device command follows one pattern: show loading, call ClientUtil with
 * success and error handlers, hide loading, then refresh the adapter row by position.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hat.wifi.WifiApManager;

import cloud.syrovan.iot.hat.blue.dto.BlueStrConfig;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.di.component.BlueDeviceComponent2;
import com.project.bmp_z_comm.clientBlue.BlueClientManager;
import com.project.bmp_z_comm.clientBlue.SyncWayUtil;
import com.project.bmp_z_comm.clientBlue.comm.BlueClientComm;
import com.project.bmp_z_comm.clientBlue.comm.BlueException;
import com.project.bmp_z_comm.clientBlue.pit.BlueClientPit;
import com.project.bmp_z_comm.clientBlue.pit.BlueDevicePit;
import com.project.bmp_z_comm.clientBlue.pit.BlueDevicePitAdapter;
import com.project.bmp_z_comm.clientWifi.WifiClientManager;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenter;
import com.project.bmp_z_comm.pojo.PitConfigPojo;
import com.project.bmp_z_comm.service.BlueReceiveService;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.bmp_z_comm.widget.UniqueMsgDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaBluePitPojo;
import com.project.zz_applibrary.db.util.LaBluePitUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.blue.adapter.LbBlueDeviceAdapter;
import com.project.zz_baselibrary.blue.util.LbBlueManager;
import com.project.zz_baselibrary.blue.util.LbBlueUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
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
import java.util.Map;

/**
 * 描述：摄像头设备（设备配置）
 */
@SuppressLint("MissingPermission")
public class BlueDevicePitActivity extends BL_Activity<BlueDevicePresenter> implements BlueDeviceView<BlueClientPit> {

    /**
     * Title-bar views, looked up in initView and set up in initData.
     */
    private LinearLayout titleLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    /**
     * Upper section: the add button starts the QR-scan flow, and the list shows pitList through
     * boundAdapter.
     */
    private LinearLayout boundLayout;
    private TextView boundAdd;
    private RecyclerView boundRecyclerView;

    /**
     * Lower section, visible only while pitConfig is set. The search icon is replaced by a loading
     * GIF while discovering is true.
     */
    private LinearLayout unboundLayout;
    private RecyclerView unboundRecyclerView;
    private ImageView unboundSearch;
    private TextView unboundTitle;
    private TextView unboundTarget;

    /**
     * Both adapters are built once in initAdapters. The click, connect and Bluetooth callbacks
     * change their operate/connect MAC marks, and the adapters use those marks to show per-row
     * progress.
     */
    private BlueDevicePitAdapter boundAdapter;
    private LbBlueDeviceAdapter unboundAdapter;

    /**
     * Handed to boundAdapter in initAdapters. The rest of the activity only mutates it in place
     * (clear, add, remove) and then notifies boundAdapter. loadBluePitList rebuilds it from the
     * stored records.
     */
    private List<BlueDevicePit> pitList = new ArrayList<>();
    /**
     * Handed to unboundAdapter in initAdapters. It holds only discovered devices whose name equals
     * pitConfig's Bluetooth name and whose address is not already in pitList, newest first.
     */
    private List<BluetoothDevice> deviceList = new ArrayList<>();

    /**
     * Set from the launching intent or from the QR result, and cleared once a device is bound or
     * found already bound, or when Bluetooth closes or is unsupported. While null, discovery
     * results are ignored and the lower section is hidden.
     */
    private PitConfigPojo pitConfig = null;//依据其进行设备匹配
    /**
     * Set to true only in matchConfigDevice, just before discovery starts. It is cleared when
     * discovery ends, when bonding ends, and when an already-bonded device is picked. The search
     * and add buttons refuse to act while it is true.
     */
    private boolean discovering = false;//是否属于搜索过程中

    @Override
    public void onCreateServerSocketFail() {

    }

    @Override
    public void onConnectSuccess(BlueClientPit blueClientPit) {
        // A null client or a blank MAC counts as a failed connection, so the row's progress mark
        // is cleared and the failure toast is shown.
        if (blueClientPit == null || LbStrUtil.isBlank(blueClientPit.getMacAddress())) {
            boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
            AL_DialogUtil.showToast(getBindActivity(), "蓝牙连接失败");
            return;
        }
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙连接成功");
        // The receive service is started on every successful connection, even when the MAC matches
        // no row in pitList.
        LbBlueManager.getInstance().startService(new Intent(getBindActivity(), BlueReceiveService.class));
        BlueDevicePit matchItem = null;
        // Linear search by Bluetooth address. Rows with a blank address are skipped, so they can
        // never match.
        for (BlueDevicePit item : pitList) {
            if (item == null || LbStrUtil.isBlank(item.getBlueAddress())) {
                continue;
            }
            if (item.getBlueAddress().equals(blueClientPit.getMacAddress())) {
                matchItem = item;
                break;
            }
        }
        // The progress mark is cleared before the early return below, so the row never stays in
        // the connecting state when no cached entry matches.
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
        if (matchItem == null) {
            //未匹配到对应的配置缓存
            return;
        }
        //是否需要打开Wifi热点
        if (ClientUtil.isNeedOpenWifi(matchItem.getClient())) {
            // The hotspot state is set again on every successful match: enabled when
            // ClientUtil.isNeedOpenWifi says the client needs it, disabled otherwise.
            WifiApManager.getInstance().enableWifi();
        } else {
            WifiApManager.getInstance().disableWifi();
        }
        //显示摄像头相机错误信息
        if (matchItem.isClientValid() && matchItem.getClient().lastValidBlueConfig != null
                && !matchItem.getClient().lastValidBlueConfig.isCameraVaild()) {
            //摄像头相机功能异常
            UniqueMsgDialog.getInstance().showUniqueMsgDialog(getBindActivity(), "当前摄像头相机功能异常,将无法录制视频");
        }
        // RESULT_OK is set only on this path, so the calling screen is told that a connection
        // succeeded even if the user leaves later by the back button.
        refreshAll();//刷新页面
        setResult(RESULT_OK);//返回结果
    }

    @Override
    public void onConnectFail(Throwable t) {
        // Falls back to the generic failure text when the throwable is null or has a blank
        // message. The progress mark set when the connection started is cleared here as well.
        AL_DialogUtil.showToast(getBindActivity(), t != null && LbStrUtil.isNotBlank(t.getMessage()) ? t.getMessage() : "蓝牙连接失败");
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_blue_device_pit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title bar R.id.bl_iha_layout gets the immersive status-bar padding, with light
        // status-bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // The intent config must be read before refreshAll below, so the lower section is already
        // shown for a config passed in by the caller. initAdapters must also run before
        // refreshAll, because both refresh methods use the adapters.
        readIntentConfig();//读取之前的传参
        bindClickListeners();//绑定操作按钮
        initAdapters();//初始化Adapter

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("我的摄像头");

        refreshAll();//刷新页面
        // Request code 7001. Once the Bluetooth permission is granted,
        // requestBluePermissionAndLoad either loads the devices or asks to turn Bluetooth on.
        askPm(LbPmUtil.PM_BLUETOOTH, 7001, new LbPmTips("摄像设备连接", "蓝牙,定位", "用于连接附近摄像设备"), this::requestBluePermissionAndLoad);
    }

    @Override
    public void initView() {
        // The initData steps use these views, so initView has to have run before initData.
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);//顶部导航栏
        leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);//返回按钮
        leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);//返回按钮（图标）
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);//标题栏
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);//标题

        unboundLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdp_blue_unbound_layout);
        unboundTitle = (TextView) findViewById(R.id.bmp_comm_abdp_blue_unbound_title);
        unboundTarget = (TextView) findViewById(R.id.bmp_comm_abdp_blue_unbound_target);
        unboundSearch = (ImageView) findViewById(R.id.bmp_comm_abdp_blue_unbound_search);
        unboundRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_abdp_blue_unbound_recyclerview);
        boundLayout = (LinearLayout) findViewById(R.id.bmp_comm_abdp_blue_bound_layout);
        boundAdd = (TextView) findViewById(R.id.bmp_comm_abdp_blue_bound_add);
        boundRecyclerView = (RecyclerView) findViewById(R.id.bmp_comm_abdp_blue_bound_recyclerview);
    }

    //点击按钮触发
    @Override
    public void onClick(View v) {
        //避免双击操作
        if (LbClickUtil.isFastDoubleClick(v)) {
            // A fast second tap on the same view is ignored.
            return;
        }
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Back button: closes this screen and plays the back transition.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_comm_abdp_blue_unbound_search) {
            // A new search is refused while a discovery started here is still running.
            if (discovering) {
                showMessage("当前正在搜索匹配中,请稍后再试");
                return;
            }
            // Request code 7002. After the permission step, requestSearchPermission checks
            // location and then calls matchConfigDevice with the current pitConfig.
            askPm(LbPmUtil.PM_BLUETOOTH, 7002, new LbPmTips("摄像设备搜索", "蓝牙,定位"), this::requestSearchPermission);
        } else if (v.getId() == R.id.bmp_comm_abdp_blue_bound_add) {
            if (discovering) {
                showMessage("当前正在搜索匹配中,请稍后再试");
                return;
            }
            // Request code 7003. This flow needs storage, camera, Bluetooth and location, then
            // opens the QR scanner through requestQrcodePermission.
            askPm(LbPmUtil.PM_BLUETOOTH, 7003, new LbPmTips("扫码绑定", "存储,相机,蓝牙,定位", "扫描摄像设备二维码进行连接"), this::requestQrcodePermission);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6001 is the request code used by startQrcodePage. Other codes, and cancelled scans, go
        // to the base class.
        if (requestCode == 6001 && resultCode == RESULT_OK) {
            //二维码扫描返回的数据
            if (data.hasExtra("bl_page_pojo") && data.getSerializableExtra("bl_page_pojo") != null && data.getSerializableExtra("bl_page_pojo") instanceof PitConfigPojo) {
                // A new scan replaces any earlier pitConfig, and matching starts at once without
                // reloading pitList first.
                pitConfig = (PitConfigPojo) data.getSerializableExtra("bl_page_pojo");
                matchConfigDevice();//二维码扫描成功,开始进行蓝牙匹配
            } else {
                showMessage("操作失败,获取到的摄像头信息为空");
            }
        } else {
            // Any other result, including a cancelled scan, is handled by the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBluetoothBoundEnd(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        //将未绑定设备列表中清除该对应的设备
        int clearIndex = -1;
        // Finds the bonded device in the discovered list by address. Entries that are null or have
        // a blank address are skipped.
        for (int i = 0; i < deviceList.size(); i++) {
            BluetoothDevice item = deviceList.get(i);
            if (item == null || LbStrUtil.isBlank(item.getAddress())) {
                continue;
            }
            if (LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getAddress()))) {
                clearIndex = i;
                break;
            }
        }
        // clearIndex stays -1 when no entry matched, and then nothing is removed.
        if (clearIndex >= 0 && clearIndex <= deviceList.size() - 1) {
            deviceList.remove(clearIndex);
        }
        //停止搜索
        if (discovering) {
            // Bonding has finished, so the discovery started by matchConfigDevice is cancelled and
            // the search button works again.
            discovering = false;
            LbBlueUtil.cancelDiscovery();
        }
        // Both progress marks on the lower list are reset, because the bonding row has now
        // finished.
        unboundAdapter.setOperateMacAddress("").setConnectMacAddress("").notifyDataSetChanged();
        refreshUnboundView();//刷新界面
        //绑定成功后，需要保存摄像头缓存
        if (pitConfig != null && LbStrUtil.toValidStr(pitConfig.getBlueName()).equals(device.getName())) {
            // A binding record is saved only when the bonded device's name equals the configured
            // Bluetooth name. Bonding some other device therefore adds no row to the upper list
            // after the reload.
            LaBluePitUtil.getInstance().saveBluePitPojo(new LaBluePitPojo(LbStrUtil.toValidStr(device.getAddress()), LbStrUtil.toValidStr(device.getName()), LbStrUtil.toValidStr(pitConfig.getDeviceName())));
        }
        // pitConfig is cleared whether or not a record was saved. The reload passes false, so no
        // new search starts.
        pitConfig = null;//清空依据数据
        loadBlueDevices(false);//重新加载(通过上一步判断保存结果)
    }

    @Override
    public void onBluetoothBoundStart(BluetoothDevice device) {
        // Null devices and blank addresses are ignored, so no row can be marked by an empty MAC.
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Marks the row being bonded. onUnboundDeviceClick refuses other taps while this mark is
        // non-blank.
        unboundAdapter.setOperateMacAddress(device.getAddress()).setConnectMacAddress("").notifyDataSetChanged();
    }

    @Override
    public void onBluetoothClose() {
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已关闭");
        // Turning Bluetooth off resets all screen state, so the user has to scan or search again
        // afterwards.
        pitConfig = null;
        pitList.clear();
        deviceList.clear();
        refreshAll();
    }

    @Override
    public void onBluetoothDiscovery(BluetoothDevice device) {
        if (device == null || LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        //仅处理与目标设备名称一致的设备
        if (pitConfig == null || LbStrUtil.isBlank(pitConfig.getBlueName())) {
            // Discovery results are only used while a target Bluetooth name is set, so any other
            // discovery fills nothing.
            return;
        }
        // The name must match exactly. A device that reports no name is compared as
        // LbStrUtil.toValidStr's value of null.
        if (!pitConfig.getBlueName().equals(LbStrUtil.toValidStr(device.getName()))) {
            return;
        }
        BlueDevicePit matchItem = null;
        int matchNum = 0;
        // Only rows that hold a BluetoothDevice (isBlueValid) are compared by address. Rows that
        // exist only as stored records are never matched here.
        for (BlueDevicePit item : pitList) {
            if (item == null) {
                continue;
            }
            if (!item.isBlueValid()) {
                continue;
            }
            if (LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getBlueAddress()))) {
                matchItem = item;
                break;
            }
        }
        //更新项目
        if (matchItem != null) {
            //更新BluetoothDevice
            matchItem.setBlue(device);
            //更新对应配置缓存
            if (matchItem.isPitValid() && matchItem.getPit() != null) {
                // The stored record is touched only when its MAC equals the discovered address.
                // Its Bluetooth name and device name are refreshed from the device and from
                // pitConfig, and it is saved only if either one changed.
                if (LbStrUtil.toValidStr(matchItem.getPit().getBlueMacAddress()).equals(device.getAddress())) {
                    boolean needSave = false;
                    if (!LbStrUtil.toValidStr(matchItem.getPit().getBlueMacName()).equals(device.getName())) {
                        matchItem.getPit().setBlueMacName(device.getName());
                        needSave = true;
                    }
                    if (!LbStrUtil.toValidStr(matchItem.getPit().getDeviceName()).equals(pitConfig.getDeviceName())) {
                        matchItem.getPit().setDeviceName(pitConfig.getDeviceName());
                        needSave = true;
                    }
                    if (needSave) {
                        LaBluePitUtil.getInstance().saveBluePitPojo(matchItem.getPit());
                    }
                }
            }
            // Returns early, so an already bound device never also appears in the lower list.
            boundAdapter.notifyDataSetChanged();
            return;
        }
        //判断匹配(避免重复添加)
        for (BluetoothDevice item : deviceList) {
            if (item == null) {
                continue;
            }
            // Duplicate check by address. matchNum only serves as a found flag: 1 means the device
            // is already listed.
            if (LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(item.getAddress()))) {
                matchNum = 1;
                break;
            }
        }
        if (matchNum > 0) {
            return;
        }
        // New matches go to the top, and notifyItemInserted(0) keeps the animation in step with
        // the list.
        deviceList.add(0, device);
        unboundAdapter.notifyItemInserted(0);
    }

    @Override
    public void onBluetoothDiscoveryEnd() {
        // The "no target found" hint appears only when this screen started the discovery and no
        // new matching unbonded device was collected.
        if (discovering) {
            if (deviceList == null || deviceList.isEmpty()) {
                showMessage("未搜索到目标设备\n请在目标设备上操作\"二维码刷新\"后再进行搜索匹配");
            }
        }
        // Cleared on every discovery end, including discoveries started elsewhere, and then the
        // search icon and title are redrawn.
        discovering = false;
        refreshUnboundView();
    }

    @Override
    public void onBluetoothDiscoveryStart() {
        refreshUnboundView();
    }

    @Override
    public void onBluetoothNotSupport() {
        // Same reset as when Bluetooth closes, shown as a message dialog instead of a toast.
        showMessage("该设备暂不支持蓝牙...");
        pitConfig = null;
        pitList.clear();
        deviceList.clear();
        refreshAll();
    }

    @Override
    public void onBluetoothOpen() {
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已开启");
        refreshAll();
        // Once Bluetooth is on, the list is reloaded. A search follows automatically only when a
        // target Bluetooth name is waiting in pitConfig.
        loadBlueDevices(pitConfig != null && LbStrUtil.isNotBlank(pitConfig.getBlueName()));
    }

    @Override
    public void onBluetoothUnBoundEnd(BluetoothDevice device) {
        // The unbind progress mark is cleared first, even when the device is null, so the row
        // never stays in the busy state.
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // The stored record with the same MAC is deleted, and then the upper list is rebuilt from
        // storage without searching.
        LaBluePitUtil.getInstance().deleteBluePitPojo(device.getAddress());
        loadBlueDevices(false);
    }

    @Override
    public void onBluetoothUnBoundStart(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        if (LbStrUtil.isBlank(device.getAddress())) {
            return;
        }
        // Marks the row whose unbinding has started.
        boundAdapter.setOperateMacAddress(device.getAddress()).notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with LbBlueManager, and onDestroy removes it again with the
        // matching unRegisterCallBack.
        LbBlueManager.getInstance().registerCallBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps LbBlueManager from holding a destroyed activity.
        LbBlueManager.getInstance().unRegisterCallBack(this);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects the presenter and its dependencies through the Dagger component, with this
        // activity as the view.
        BlueDeviceComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /** ------------------------扩展区(private)--------------------------- **/

    private void bindClickListeners() {
        // Only the search icon and the add button are wired here. The back button is wired in
        // initData.
        unboundSearch.setOnClickListener(this);
        boundAdd.setOnClickListener(this);
    }

    private void initAdapters() {
        // Both lists are emptied before they are handed to new adapters, so any call of
        // initAdapters starts from empty rows.
        if (pitList == null) {
            pitList = new ArrayList<>();
        }
        pitList.clear();
        // Row clicks and long clicks go to onPitItemClick and onPitItemLongClick with the row
        // position and its BlueDevicePit.
        boundAdapter = new BlueDevicePitAdapter(getBindActivity(), pitList);
        boundAdapter.setOnItemViewClickListener(this::onPitItemClick);
        boundAdapter.setOnItemViewLongClickListener(this::onPitItemLongClick);
        boundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is turned off for both lists.
        boundRecyclerView.setNestedScrollingEnabled(false);
        boundRecyclerView.setAdapter(boundAdapter);

        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        unboundAdapter = new LbBlueDeviceAdapter(getBindActivity(), deviceList);
        // The lower adapter is put in edit mode here, and refreshUnboundView sets it again before
        // each redraw.
        unboundAdapter.setEdit(true);
        unboundAdapter.setOnItemViewClickListener(this::onUnboundDeviceClick);
        unboundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        unboundRecyclerView.setNestedScrollingEnabled(false);
        unboundRecyclerView.setAdapter(unboundAdapter);
    }

    /**
     * Redraws both sections without reloading data. The lists must already hold their current
     * contents.
     */
    private void refreshAll() {
        refreshBoundAdapter();
        refreshUnboundView();
    }

    private void refreshUnboundView() {
        // With no config, the lower section is hidden and the rest of the method is skipped.
        if (pitConfig == null) {
            unboundLayout.setVisibility(View.GONE);
            return;
        }
        unboundLayout.setVisibility(View.VISIBLE);
        unboundTitle.setText(discovering ? "正在搜索中..." : "搜索到的设备");
        // The target label shows only when the configured Bluetooth name is non-blank, for example
        // "(目标设备:CAM01)" for a name of CAM01.
        unboundTarget.setVisibility(pitConfig != null && LbStrUtil.isNotBlank(pitConfig.getBlueName()) ? View.VISIBLE : View.GONE);
        unboundTarget.setText(pitConfig != null && LbStrUtil.isNotBlank(pitConfig.getBlueName())
                ? String.format("(目标设备:%s)", pitConfig.getBlueName())
                : "");
        // While discovering, the search icon becomes the loading GIF, otherwise the static search
        // image.
        if (discovering) {
            Glide.with(this).asGif().load(R.drawable.bl_loading).into(unboundSearch);
        } else {
            Glide.with(this).asBitmap().load(R.drawable.al_search_icon).into(unboundSearch);
        }
        unboundAdapter.setEdit(true).notifyDataSetChanged();
    }

    private void refreshBoundAdapter() {
        boundAdapter.notifyDataSetChanged();
    }

    private void readIntentConfig() {
        // The bl_page_pojo extra is used only when it is a PitConfigPojo; any other value leaves
        // pitConfig null.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null && getIntent().getSerializableExtra("bl_page_pojo") instanceof PitConfigPojo) {
            pitConfig = (PitConfigPojo) getIntent().getSerializableExtra("bl_page_pojo");
        }
    }

    //蓝牙权限获取后的处理
    private void requestBluePermissionAndLoad(int code) {
        // The permission request code is not used, because every grant leads to the same check.
        checkBlueAndLoad();
    }

    //蓝牙已开启则加载设备,否则打开蓝牙
    private void checkBlueAndLoad() {
        // When Bluetooth is off, only openBlue is called here, and the device load then happens in
        // onBluetoothOpen.
        if (LbBlueUtil.isBlueEnabled()) {
            loadBlueDevices(pitConfig != null && LbStrUtil.isNotBlank(pitConfig.getBlueName()));
        } else {
            LbBlueManager.getInstance().openBlue();
        }
    }

    @SuppressLint("MissingPermission")
    private void loadBlueDevices(boolean searchAfterLoadSucc) {
        // The loading dialog shown here is hidden in onLoadBlueDone or in onLoadBlueError,
        // whichever runs.
        showLoading();
        // searchAfterLoadSucc is passed to both outcomes, so a failed load still goes on to match
        // the config.
        Observable
                .just(true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::loadBluePitList)
                .subscribe(b -> onLoadBlueDone(searchAfterLoadSucc, b), throwable -> onLoadBlueError(searchAfterLoadSucc, throwable));
    }

    //加载本地的摄像头绑定记录
    private Boolean loadBluePitList(Boolean first) throws Exception {
        // This runs on the main thread and empties the list the bound adapter holds. The adapter
        // is notified right after, in onLoadBlueDone or onLoadBlueError.
        pitList.clear();
        //设置摄像头列表数据
        List<LaBluePitPojo> localPitList = LaBluePitUtil.getInstance().getBluePitList();
        // With no stored records, pitList stays empty and the upper list shows no rows.
        if (localPitList == null || localPitList.isEmpty()) {
            return true;
        }
        // The system's bonded devices, keyed by MAC address, are joined to the stored records
        // below.
        Map<String, BluetoothDevice> deviceMap = LbBlueUtil.getBoundedDevicesMap();
        for (LaBluePitPojo pit : localPitList) {
            if (pit == null) {
                continue;
            }
            if (LbStrUtil.isBlank(pit.getBlueMacAddress())) {
                continue;
            }
            // A record whose MAC is bonded becomes a row with its BluetoothDevice. Otherwise it
            // becomes a record-only row, which cannot connect and which the delete icon removes.
            if (deviceMap.containsKey(pit.getBlueMacAddress()) && deviceMap.get(pit.getBlueMacAddress()) != null) {
                pitList.add(new BlueDevicePit(pit, deviceMap.get(pit.getBlueMacAddress())));
            } else {
                pitList.add(new BlueDevicePit(pit));
            }
        }
        // Because the stream starts from just(true), both return paths give true, and
        // onLoadBlueDone does not use the value.
        return first;
    }

    private void onLoadBlueDone(boolean searchAfterLoadSucc, Boolean b) throws Exception {
        hideLoading();
        // refreshBoundAdapter only notifies; pitList was already refilled in loadBluePitList.
        refreshBoundAdapter();
        //是否需要在数据更新结束后自动搜索
        if (searchAfterLoadSucc) {
            // An automatic search after loading, requested by onBluetoothOpen or by the first
            // permission grant.
            matchConfigDevice();
        }
    }

    private void onLoadBlueError(boolean searchAfterLoadSucc, Throwable e) throws Exception {
        // The error path ends the same way as onLoadBlueDone.
        hideLoading();
        refreshBoundAdapter();
        //是否需要在数据更新结束后自动搜索
        if (searchAfterLoadSucc) {
            matchConfigDevice();
        }
    }

    private void matchConfigDevice() {
        // Without a config there is nothing to match, and this returns silently.
        if (pitConfig == null) {
            return;
        }
        // Refuses to match while discovering is true, so discovery is never started twice.
        if (discovering) {
            showMessage("当前正在搜索匹配中,请稍后再试");
            return;
        }
        // A config without a Bluetooth name cannot be matched, so the user is told the key
        // information is empty.
        if (LbStrUtil.isBlank(pitConfig.getBlueName())) {
            AL_DialogUtil.showToast(getBindActivity(), "匹配失败,关键性信息为空");
            return;
        }
        //判断是否已经存在蓝牙缓存
        BluetoothDevice matchDevice = null;
        // Matches stored rows by Bluetooth name, not by address. The first row whose device name
        // equals the configured name wins.
        for (BlueDevicePit item : pitList) {
            if (item == null) {
                continue;
            }
            if (!item.isBlueValid() || LbStrUtil.isBlank(item.getBlueName())) {
                continue;
            }
            if (!item.getBlueName().equals(pitConfig.getBlueName())) {
                continue;
            }
            if (item.isPitValid() && item.getPit() != null) {
                //动态更新对应配置的局域网名称配置
                if (!LbStrUtil.toValidStr(item.getPit().getDeviceName()).equals(pitConfig.getDeviceName())) {
                    // If the device name differs, the configured device name is copied into the
                    // row's stored record and saved.
                    item.getPit().setDeviceName(pitConfig.getDeviceName());
                    LaBluePitUtil.getInstance().saveBluePitPojo(item.getPit());
                }
            }
            // The matched row's BluetoothDevice is taken, which ends the search for an already
            // bound target.
            matchDevice = item.getBlue();
            break;
        }
        if (matchDevice != null) {
            //已绑定的目标设备
            AL_DialogUtil.showToast(getBindActivity(), String.format("设备已绑定(%s,%s)", LbStrUtil.toValidStr(matchDevice.getName()), LbStrUtil.toValidStr(matchDevice.getAddress())));
            pitConfig = null;//清空依据数据
            boundAdapter.notifyDataSetChanged();
            return;
        }
        // discovering is set before startDiscovery, so the discovery-start callback draws the
        // loading state and a second request is refused.
        discovering = true;
        LbBlueManager.getInstance().startDiscovery();
    }

    //搜索权限获取后,确认定位权限再开始匹配
    private void requestSearchPermission(int code) {
        // A true result from ClientUtil.requestLoc stops the flow here, and nothing in this
        // activity resumes it later.
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;
        }
        matchConfigDevice();
    }

    //扫码权限获取后,确认定位权限再打开扫码页
    private void requestQrcodePermission(int code) {
        // Same location check as the search flow, ahead of opening the scanner.
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;
        }
        gotoQrcode();
    }

    private void gotoQrcode() {
        // GoToUtil hands the scanner intent back to startQrcodePage.
        GoToUtil.getInstance().gotoQrcode(getBindActivity(), this::startQrcodePage);
    }

    private void startQrcodePage(Intent intent) {
        intent.putExtra("gotoFront", true);
        // Request code 6001 is the one onActivityResult checks to read the scanned PitConfigPojo.
        startActivityForResult(intent, 6001);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    //删除未找到蓝牙信息的绑定记录
    private void removeUnfoundPit(BlueDevicePit item, int position, Object content) {
        // The stored record is deleted only when the row has one with a non-blank MAC. The system
        // bond is left as it is.
        if (item.isPitValid() && LbStrUtil.isNotBlank(item.getPit().getBlueMacAddress())) {
            LaBluePitUtil.getInstance().deleteBluePitPojo(item.getPit().getBlueMacAddress());
        }
        // The row is removed by identity and the given position is notified, so the position must
        // still be this row's index.
        pitList.remove(item);
        boundAdapter.notifyItemRemoved(position);
    }

    /**
     * Unlike removeUnfoundPit, this also asks to remove the system Bluetooth bond when the row has
     * a device.
     */
    private void unbindPit(BlueDevicePit item, int position, Object content) {
        //清空对应的信息
        if (item.isPitValid() && LbStrUtil.isNotBlank(item.getPit().getBlueMacAddress())) {
            LaBluePitUtil.getInstance().deleteBluePitPojo(item.getPit().getBlueMacAddress());
        }
        //清空对应的蓝牙绑定
        if (item.isBlueValid()) {
            LbBlueManager.getInstance().removeBoundRequest(item.getBlue());
        }
        //刷新页面
        pitList.remove(item);
        boundAdapter.notifyItemRemoved(position);
    }

    private void onPitItemClick(View v, int position, BlueDevicePit item) {
        if (item == null) {
            return;
        }
        if (LbClickUtil.isFastDoubleClick(v)) {
            return;
        }
        // The delete icon always shows the "Bluetooth info not found" confirmation, then removes
        // only the record, through removeUnfoundPit.
        if (v.getId() == R.id.bmp_comm_ibdpu_delete_img_layout) { //解除绑定
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "未找到对应的蓝牙信息,继续操作将解除绑定,请确认是否继续", content -> removeUnfoundPit(item, position, content));
        } else if (v.getId() == R.id.bmp_comm_ibd_connect_img_layout) { //连接设备
            // Record-only rows, and rows with a blank address, can't connect, so the tap is
            // ignored.
            if (!item.isBlueValid() || LbStrUtil.isBlank(item.getBlueAddress())) {
                return;
            }
            // BlueClientManager.isPitCanAdd decides whether another camera client may be added for
            // this address.
            if (!BlueClientManager.getInstance().isPitCanAdd(item.getBlueAddress())) {
                showMessage("摄像头连接数已达到最大限制(2个),请删除已有连接后重试");
                return;
            }
            //蓝牙配对前,确认定位权限
            if (ClientUtil.requestLoc(getBindActivity())) {
                return;
            }
            // The connecting mark set here is cleared by onConnectSuccess or onConnectFail.
            boundAdapter.setOperateMacAddress(item.getBlueAddress()).notifyDataSetChanged();
            // The connection is started on a new RxJava thread, so the UI thread is not blocked.
            Schedulers.newThread().scheduleDirect(() -> BlueClientManager.getInstance().connectPitClient(item.getBlue(), item.getPitDeviceName(), null, null));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_led_control) { //摄像开关控制(灯光控制)
            // Every command branch from here on needs a connected client. After success, each
            // refreshes only this row by position.
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            toggleLed(item.getClient(), content -> refreshItemAfterLed(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_laser_control) { //摄像头激光控制
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            toggleLaser(item.getClient(), content -> refreshItemAfterLaser(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_pit_off_layout) { //摄像头关闭
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            confirmPitOff(item.getClient(), content -> refreshItemAfterPitOff(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_sync_way_layout) { //设置同步方式
            // The sync-way menu is matched on its label text in setSyncWay2, and it does not need
            // a connected client.
            BottomMenu
                    .build(getBindActivity())
                    .setTitle("请选择视频/日志文件的同步方式")
                    .setMenuTextList(Arrays.<CharSequence>asList("Wifi直连", "使用手机热点", "使用对应设备热点"))
                    .setOnMenuItemClickListener((text, selectPosition) -> setSyncWay2(item, position, text, selectPosition))
                    .setCancelButtonText(R.string.bl_cancle)
                    .show();
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_sync_log_layout) { //同步摄像头日志文件
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            // The first attempt does not force a sync. onSyncLogError may offer a forced retry.
            syncLogFile(item.getClient(), item.getPitDeviceName(), false);//同步日志文件
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_voice_control) { //摄像头音频录制控制
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            toggleRecordVoice(item.getClient(), content -> refreshItemAfterVoice(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_voice_tips_control) { //语音提示控制
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            toggleVoiceTips(item.getClient(), content -> refreshItemAfterVoiceTips(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_led_level_layout) { //灯光级别调整
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            // A picker of levels 1 to 8, with a warning step for 7 and 8 in confirmLedLevel.
            pickLedLevel(item.getClient(), content -> refreshItemAfterLedLevel(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_config_voice_level_layout) { //摄像头录音音量调整
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            pickVoiceLevel(item.getClient(), content -> refreshItemAfterVoiceLevel(position, content));
        } else if (v.getId() == R.id.bmp_comm_ibdpe_upload_all) { //同步对应视频文件
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            // onUploadStarted runs only after the upload command succeeds, and it tells the user
            // to watch progress on the recording device.
            confirmUploadAll(item.getClient(), content -> onUploadStarted(position, content));
        }
    }

    /**
     * The choice is matched on the menu label text, so these strings must stay identical to the
     * list passed to setMenuTextList. The stored codes do not follow the menu order: the second label saves
     * 701003 and the third saves 701002.
     */
    private void setSyncWay2(BlueDevicePit item, int position, String text, int selectPosition) {
        if (text.equals("Wifi直连")) {
            // A row with no stored record cannot hold a sync way, so the choice is dropped and the
            // row is not refreshed.
            if (item.getPit() == null) {
                return;
            }
            LaBluePitUtil.getInstance().saveBluePitPojo(item.getPit().setSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_P2P));
        } else if (text.equals("使用手机热点")) {
            if (item.getPit() == null) {
                return;
            }
            LaBluePitUtil.getInstance().saveBluePitPojo(item.getPit().setSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_PHONE));
        } else if (text.equals("使用对应设备热点")) {
            if (item.getPit() == null) {
                return;
            }
            LaBluePitUtil.getInstance().saveBluePitPojo(item.getPit().setSyncWay(SyncWayUtil.FILE_SYNC_WAY_WIFI_HAT));
        }
        // Redraws the row so it shows the saved sync way.
        boundAdapter.notifyItemChanged(position);
    }

    private void uploadAfterWarning(BlueClientComm client, LbConsumer<Object> updateCallback, Object content) {
        // The dialog button's content is ignored, and the upload notice is shown again before the
        // upload is retried.
        confirmUploadAll(client, updateCallback);
    }

    private void onPitItemLongClick(View v, int position, BlueDevicePit item) {
        if (item == null) {
            return;
        }
        // Long-pressing the storage area asks to delete all videos on the device. A long press
        // anywhere else starts the disconnect or unbind flow.
        if (v.getId() == R.id.bmp_comm_ibdpe_config_space_layout) { //清除存储空间
            if (!item.isClientValid()) {
                showMessage("设备尚未连接,请先连接再进行操作");
                return;
            }
            confirmClearSpace(item.getClient(), content -> refreshItemAfterSpace(position, content));
        } else { //解除绑定
            //正在录制视频时不可操作
            if (ClientUtil.isRecording(item.getClient())) {
                showMessage("正在进行视频录制操作,请先停止录制");
                return;
            }
            //正在同步视频时不可操作
            if (ClientUtil.isSyncing(item.getClient())) {
                showMessage("正在进行视频同步,请稍后再试");
                return;
            }
            // Connected rows get a menu: disconnect, or disconnect and unbind. Unconnected rows
            // get a plain confirmation that leads to unbindPit.
            if (item.isClientValid()) {
                BottomMenu
                        .build(getBindActivity())
                        .setTitle("请选择操作方式")
                        .setMenuTextList(Arrays.<CharSequence>asList("断开连接", "断开连接并解除绑定"))
                        .setOnMenuItemClickListener((text, selectPosition) -> onPitMenuSelected(item, position, text, selectPosition))
                        .setCancelButtonText("取消")
                        .setOnCancelButtonClickListener((dialog, v2) -> false)
                        .show();
            } else {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否解除绑定?", content -> unbindPit(item, position, content));
            }
        }
    }

    private void onPitMenuSelected(BlueDevicePit item, int position, String text, int selectPosition) {
        // Matched on label text, so these strings must stay identical to the menu list in
        // onPitItemLongClick.
        if (text.equals("断开连接")) {
            //断开摄像头连接, 并清除对应缓存(不做解除绑定)
            if (WifiClientManager.getInstance().getBlueMacAddress().equals(item.getBlueAddress())) {
                // The Wi-Fi client state is cleared only when it belongs to this camera's
                // Bluetooth MAC.
                WifiClientManager.getInstance().clear();
            }
            ClientUtil.connectClose(item.getClient(), null, null);
            // Disconnecting keeps the stored record and the system bond, and the row is redrawn to
            // show the disconnected state.
            BlueClientManager.getInstance().releasePitClientByMacAddress(item.getBlueAddress());
            //更新(连接状态)
            boundAdapter.notifyItemChanged(position);
        } else if (text.equals("断开连接并解除绑定")) {
            //断开连接
            if (WifiClientManager.getInstance().getBlueMacAddress().equals(item.getBlueAddress())) {
                WifiClientManager.getInstance().clear();
            }
            ClientUtil.connectClose(item.getClient(), null, null);
            BlueClientManager.getInstance().releasePitClientByMacAddress(item.getBlueAddress());
            //清空对应的绑定信息
            if (item.isPitValid()) {
                // Deletes the stored record by MAC, then does the same bond removal and row
                // removal as unbindPit.
                LaBluePitUtil.getInstance().deleteBluePitPojo(item.getPit().getBlueMacAddress());
            }
            //清空对应的蓝牙绑定
            if (item.isBlueValid()) {
                LbBlueManager.getInstance().removeBoundRequest(item.getBlue());
            }
            //刷新页面
            pitList.remove(item);
            boundAdapter.notifyItemRemoved(position);
        }
    }

    //摄像设备灯光控制
    private void toggleLed(BlueClientComm client, LbConsumer<Object> updateCallback) {
        // A null client returns before showLoading, so no loading dialog is left open.
        if (client == null) {
            return;
        }
        showLoading();
        // Sends the opposite of the client's current LED state, as read by ClientUtil.isLedOn.
        ClientUtil.ledControl(client, !ClientUtil.isLedOn(client), conf -> onLedDone(updateCallback, conf), throwable -> showLedError(throwable));
    }

    private void onLedDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            // The callback gets null, and the row callbacks only use the position they captured.
            updateCallback.onAccept(null);
        }
    }

    private void showLedError(BlueException e) {
        hideLoading();
        // Falls back to a fixed failure text when the exception is null or its message is blank.
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头灯光操作失败...");
    }

    private void refreshItemAfterLed(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //摄像头激光控制
    private void toggleLaser(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        showLoading();
        // Same toggle pattern as the LED, for the laser state.
        ClientUtil.laserControl(client, !ClientUtil.isLaserOn(client), conf -> onLaserDone(updateCallback, conf), throwable -> showLaserError(throwable));
    }

    private void onLaserDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showLaserError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头激光操作失败...");
    }

    private void refreshItemAfterLaser(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //摄像设备关闭
    private void confirmPitOff(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        // The camera is shut down only after the user confirms.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "请确认是否关闭摄像头?", content -> closeCamera(client, updateCallback, content));
    }

    private void closeCamera(BlueClientComm client, LbConsumer<Object> updateCallback, Object content) {
        showLoading();
        // onPitClosed releases the client only when hatOff succeeds. On error the client is kept.
        ClientUtil.hatOff(client, b -> onPitClosed(client, updateCallback, b), throwable -> showCloseCameraError(throwable));
    }

    private void onPitClosed(BlueClientComm client, LbConsumer<Object> updateCallback, Object b) {
        hideLoading();
        //清空对应的配置信息
        if (WifiClientManager.getInstance().getBlueMacAddress().equals(client.getMacAddress())) {
            // The Wi-Fi client state is cleared only when its Bluetooth MAC matches the closed
            // camera.
            WifiClientManager.getInstance().clear();
        }
        // Releases the camera client for this MAC, so the row redraws as disconnected.
        BlueClientManager.getInstance().releasePitClientByMacAddress(client.getMacAddress());
        //更新图标及状态
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showCloseCameraError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头关闭失败...");
    }

    private void refreshItemAfterPitOff(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //摄像设备同步日志文件
    public void syncLogFile(BlueClientComm client, String pitDeviceName, boolean forceSync) {
        showLoading("正在同步日志文件,请等待...");
        // The error handler keeps the client and device name, so a forced retry can reuse them.
        ClientUtil.syncLogFile(client, pitDeviceName, forceSync, this::onLogSynced, e -> onSyncLogError(client, pitDeviceName, e));
    }

    private void onLogSynced(String saveFilePath) {
        hideLoading();
        // Sharing is offered only when LbFileUtil confirms the saved path is a valid file.
        if (LbFileUtil.isValidFile(saveFilePath)) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "日志文件同步成功,请分享给对应的人员进行排查处理!", "确认分享", content -> shareLogFile(saveFilePath, content));
        } else {
            showMessage("同步失败！未找到对应的文件！");
        }
    }

    private void onSyncLogError(BlueClientComm client, String pitDeviceName, BlueException e) {
        hideLoading();
        // CODE_BLUE_DIFF means the Wi-Fi side is bound to another device. Confirming retries with
        // forceSync true, which the message says interrupts the running sync.
        if (e.getErrorCode() == BlueException.CODE_BLUE_DIFF) { //Wifi对应设备判断
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "Wifi绑定的设备不是当前设备,请确认是否继续操作(将会中断正在处理的同步任务)?", content -> syncLogForce(client, pitDeviceName, content));
        } else {
            showMessage(LbStrUtil.isNotBlank(e.getMessage()) ? String.format("同步失败！%s", e.getMessage()) : "同步日志文件失败...");
        }
    }

    private void syncLogForce(BlueClientComm client, String pitDeviceName, Object content) {
        // Same flow as the first call, with forceSync set.
        syncLogFile(client, pitDeviceName, true);
    }

    private void shareLogFile(String saveFilePath, Object content) {
        // Shares the synced log file chosen in onLogSynced.
        AL_FileUtil.shareFile(getBindActivity(), new File(saveFilePath));
    }

    //摄像音频录制控制
    private void toggleRecordVoice(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        showLoading();
        // Toggles audio recording to the opposite of ClientUtil.isRecordVoiceOn.
        ClientUtil.recordVoiceControl(client, !ClientUtil.isRecordVoiceOn(client), conf -> onRecordVoiceDone(updateCallback, conf), throwable -> showRecordVoiceError(throwable));
    }

    private void onRecordVoiceDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showRecordVoiceError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头录制声音操作失败...");
    }

    private void refreshItemAfterVoice(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //语音提示控制
    private void toggleVoiceTips(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        showLoading();
        // Toggles voice prompts to the opposite of ClientUtil.isVoiceTipsOn.
        ClientUtil.voiceTipsControl(client, !ClientUtil.isVoiceTipsOn(client), conf -> onVoiceTipsDone(updateCallback, conf), throwable -> showVoiceTipsError(throwable));
    }

    private void onVoiceTipsDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showVoiceTipsError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头语音提示操作失败...");
    }

    private void refreshItemAfterVoiceTips(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //选中灯光级别
    private void pickLedLevel(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        List<String> levelStrList = new ArrayList<>();
        // Builds the labels "1" through "8", and the chosen label is passed on as a string.
        for (int i = 1; i <= 8; i++) {
            levelStrList.add(String.format("%s", i));
        }
        AL_DialogUtil.showStrPicker(getBindActivity(), "请选择灯光级别", levelStrList, levelStr -> confirmLedLevel(client, updateCallback, levelStr));
    }

    private void confirmLedLevel(BlueClientComm client, LbConsumer<Object> updateCallback, String levelStr) {
        // Only the parsed level picks the path. For example "7" gives 7, which shows the warning
        // first, while "3" goes straight to setLedLevel.
        int level = LbStrUtil.getIntFromStr(levelStr);
        BL_Consumer<Object> confirm = content -> setLedLevel(client, levelStr, updateCallback, content);
        if (level >= 7) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "该灯光级别较高,长期使用该级别灯光,可能会降低闪光灯使用寿命,请确认是否继续?", confirm);
        } else {
            confirm.onAccept(null);
        }
    }

    //设置灯光级别
    private void setLedLevel(BlueClientComm client, String levelStr, LbConsumer<Object> updateCallback, Object content) {
        showLoading();
        // The picked text itself, for example "5", is sent to the device.
        ClientUtil.ledLevelSet(client, levelStr, conf -> onLedLevelDone(updateCallback, conf), throwable -> showLedLevelError(throwable));
    }

    private void onLedLevelDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showLedLevelError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头灯光级别调整失败...");
    }

    private void refreshItemAfterLedLevel(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //选择语音音量大小
    private void pickVoiceLevel(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        // The volume range comes from the client's last valid config, so without one nothing can
        // be offered.
        if (client.lastValidBlueConfig == null) {
            showMessage("获取摄像头语音音量范围信息失败...");
            return;
        }
        // Min and max are ordered before the loop, so a reported min of 10 and max of 0 still give
        // the eleven labels "0" to "10".
        int minVoice = Math.min(client.lastValidBlueConfig.getVoiceMin(), client.lastValidBlueConfig.getVoiceMax());
        int maxVoice = Math.max(client.lastValidBlueConfig.getVoiceMin(), client.lastValidBlueConfig.getVoiceMax());
        List<String> levelStrList = new ArrayList<>();
        for (int i = minVoice; i <= maxVoice; i++) {
            levelStrList.add(String.format("%s", i));
        }
        // The picked label goes straight to setVoiceLevel without any confirmation.
        AL_DialogUtil.showStrPicker(getBindActivity(), "请选择音量大小", levelStrList, levelStr -> setVoiceLevel(client, updateCallback, levelStr));
    }

    //设置语音音量大小
    private void setVoiceLevel(BlueClientComm client, LbConsumer<Object> updateCallback, String levelStr) {
        showLoading();
        // Sends the chosen volume text to the device.
        ClientUtil.voiceLevelSet(client, levelStr, conf -> onVoiceLevelSetDone(updateCallback, conf), throwable -> showVoiceLevelError(throwable));
    }

    private void onVoiceLevelSetDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showVoiceLevelError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "摄像头音量调整失败...");
    }

    private void refreshItemAfterVoiceLevel(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    //上传对应的视频文件
    private void confirmUploadAll(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        // The notice must be confirmed before any upload command is sent, and the same notice
        // comes back when retrying from onUploadError.
        LbDialogUtil.showStrSureDialog(getBindActivity(), "通知摄像头设备上传视频(所有),该操作比较耗时,上传过程不可控,需注意以下几点：\n\n" +
                "1、视频上传前,确认摄像头已联网；\n" +
                "2、视频上传时,不要关闭摄像头软件；\n" +
                "3、视频上传时,尽量不要将摄像头软件切换至后台(防止系统关闭摄像头软件)；\n" +
                "4、视频上传后,务必检查确认(对应任务都已生成上传记录)；", content -> uploadAllVideos(client, updateCallback, content));
    }

    private void uploadAllVideos(BlueClientComm client, LbConsumer<Object> updateCallback, Object content) {
        showLoading();
        // onUploadError gets the client and callback, so it can offer a retry.
        ClientUtil.videoUploadAll(client, videosConfig -> onUploadDone(updateCallback, videosConfig), throwable -> onUploadError(client, updateCallback, throwable));
    }

    /**
     * Runs as the upload success callback, so this message means the command was accepted, not
     * that the upload finished.
     */
    private void onUploadStarted(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
        showMessage("开始上传\n可在对应录像设备上查看上传进度");
    }

    private void onUploadDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void onUploadError(BlueClientComm client, LbConsumer<Object> updateCallback, BlueException e) {
        hideLoading();
        // When the device reports an upload already in progress, a three-button dialog appears.
        // Only "继续上传" does anything, and it goes back to the upload notice.
        if (e != null && e.getErrorCode() == BlueException.CODE_UPLOAD_ING) {
            //摄像设备正在上传视频文件操作
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "检测到录像设备正在上传视频,请稍后再试\n" +
                            "若\"继续上传\"请确认对应录像设备未在上传视频",
                    "稍后再试",
                    c -> {
                    },
                    "继续上传",
                    c -> uploadAfterWarning(client, updateCallback, c),
                    "取消",
                    c -> {
                    });
        } else {
            // Other errors show the exception message, or a fixed failure text.
            showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "视频文件上传失败...");
        }
    }

    //清除存储空间
    private void confirmClearSpace(BlueClientComm client, LbConsumer<Object> updateCallback) {
        if (client == null) {
            return;
        }
        // Clearing the videos needs confirmation first, and on success only the row is refreshed.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否清除所有的视频文件?", content -> clearSpace(client, updateCallback, content));
    }

    private void clearSpace(BlueClientComm client, LbConsumer<Object> updateCallback, Object content) {
        showLoading();
        // Same pattern as the other commands, with the result going to onClearSpaceDone or
        // showClearSpaceError.
        ClientUtil.clearSpace(client, conf -> onClearSpaceDone(updateCallback, conf), throwable -> showClearSpaceError(throwable));
    }

    private void onClearSpaceDone(LbConsumer<Object> updateCallback, BlueStrConfig b) {
        hideLoading();
        if (updateCallback != null) {
            updateCallback.onAccept(null);
        }
    }

    private void showClearSpaceError(BlueException e) {
        hideLoading();
        showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "清除视频文件失败...");
    }

    private void refreshItemAfterSpace(int position, Object object) {
        boundAdapter.notifyItemChanged(position);
    }

    private void onUnboundDeviceClick(View view, BluetoothDevice item) {
        // A non-blank operate mark means a bonding started from this list is still running, so
        // other taps are refused.
        if (LbStrUtil.isNotBlank(unboundAdapter.getOperateMacAddress())) {
            AL_DialogUtil.showToast(getBindActivity(), "正在配对绑定中,请稍后...");
            return;
        }
        //蓝牙配对前,确认定位权限
        if (ClientUtil.requestLoc(getBindActivity())) {
            return;
        }
        // A device that is already bonded skips pairing: discovery is stopped and the bond-end
        // handling runs directly, which saves the record and reloads.
        if (LbBlueUtil.getBoundedDevicesMap().containsKey(item.getAddress())) {
            //已配对设备
            if (discovering) {
                discovering = false;
                LbBlueUtil.cancelDiscovery();
            }
            onBluetoothBoundEnd(item);
        } else {
            //未配对设备
            LbBlueManager.getInstance().createBoundRequest(item);
        }
    }
}
