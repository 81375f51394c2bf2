/*
 * Lists the phone's Bluetooth devices in two lists, bonded and discovered-but-unbonded, and lets
 * the user search, bond, unbond and connect a bonded device as a printer. LbBlueManager callbacks,
 * registered in onCreate and removed in onDestroy, update both lists and the adapters' operate and
 * connect MAC markers as bonding, discovery and adapter on/off events arrive. The bonded list is
 * reloaded from the system's bonded set after the permission and enable steps, and again when a
 * bond or unbond ends. Tapping a bonded row opens the printer on a worker thread; on success the
 * activity sets RESULT_OK and closes.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.di.component.BlueDeviceComponent2;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenter;
import com.project.bmp_z_comm.service.BlueReceiveService;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.blue.adapter.LbBlueDeviceAdapter;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.blue.print.BL_JcPrintUtil;
import com.project.zz_baselibrary.blue.util.LbBlueManager;
import com.project.zz_baselibrary.blue.util.LbBlueUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 打印机我的蓝牙页面
 */
@SuppressLint("MissingPermission")
public class BlueDevicePrintActivity extends BL_Activity<BlueDevicePresenter> implements BlueDeviceView {

    //标题
    private LinearLayout titleBarLayout;//标题栏布局
    private LinearLayout leftImgLayout;//左边图片布局
    private ImageView leftImg;//左边图片
    private LinearLayout centerTitleLayout;//中间标题布局
    private TextView centerTitle;//中间标题

    private LinearLayout boundLayout;//已绑定布局
    private RecyclerView boundRecyclerView;//绑定列表
    private LbBlueDeviceAdapter boundAdapter;//绑定适配器

    private LinearLayout unboundLayout;//未绑定布局
    private RecyclerView unboundRecyclerView;//未绑定列表
    private LbBlueDeviceAdapter unboundAdapter;//未绑定适配器
    private ImageView searchImg;//搜索图片

    /**
     * Rows for boundAdapter; queryBoundDevices empties and refills this same list object rather
     * than replacing it.
     */
    private List<BluetoothDevice> boundDevices = new ArrayList<>();//绑定设备列表
    /**
     * Discovered devices not yet bonded, newest first; discovery and unbond-end add entries,
     * bond-end removes them.
     */
    private List<BluetoothDevice> unboundDevices = new ArrayList<>();//未绑定设备列表

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_blue_device_print;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component from the app component with this activity as the view, then
        // injects this activity through injectPrint.
        BlueDeviceComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectPrint(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the manager callbacks below to this
        // activity's lifetime.
        LbBlueManager.getInstance().registerCallBack(this);//注册监听
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LbBlueManager.getInstance().unRegisterCallBack(this);//取消注册监听
    }

    @Override
    public void onBluetoothBoundEnd(BluetoothDevice bluetoothDevice) {
        if (null == bluetoothDevice) return;
        if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) return;

        //将设备从未绑定列表中移除
        int position = -1;
        // Devices match when both their name and their address are equal after
        // LbStrUtil.toValidStr; unbound entries with a blank address are never matched.
        for (int i = 0; i < unboundDevices.size(); i++) {
            BluetoothDevice device = unboundDevices.get(i);
            if (null != device) {
                if (!LbStrUtil.isBlank(device.getAddress())) {
                    if (
                            LbStrUtil.toValidStr(bluetoothDevice.getName()).equals(LbStrUtil.toValidStr(device.getName()))
                                    &&
                                    LbStrUtil.toValidStr(bluetoothDevice.getAddress()).equals(LbStrUtil.toValidStr(device.getAddress()))
                    ) {
                        position = i;
                        break;
                    }
                }
            }
        }//for

        // position stays -1 when the device is not in the unbound list, so nothing is removed.
        if (position >= 0) {
            unboundDevices.remove(position);//从未绑定列表中移除该设备
        }
        // Clearing both markers ends the bonding indicator set in onBluetoothBoundStart and
        // unblocks onUnboundItemClick; loadDevices then reloads the bonded list from the system's
        // bonded set.
        unboundAdapter.setOperateMacAddress("").setConnectMacAddress("").notifyDataSetChanged();

        loadDevices();//重新查询设备列表
    }

    @Override
    public void onBluetoothBoundStart(BluetoothDevice bluetoothDevice) {
        if (null == bluetoothDevice) return;
        if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) return;

        // A non-blank operate address marks this row as bonding, and onUnboundItemClick refuses
        // new bond requests while it stays set.
        unboundAdapter
                .setOperateMacAddress(bluetoothDevice.getAddress())
                .setConnectMacAddress("")
                .notifyDataSetChanged();
    }

    @Override
    public void onBluetoothClose() {
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已关闭");
        // Both lists are emptied so no device stays listed while the adapter is off.
        boundDevices.clear();
        unboundDevices.clear();
        refreshAllLists();
    }

    @Override
    public void onBluetoothDiscovery(BluetoothDevice device) {
        if (null == device) return;
        if (LbStrUtil.isBlank(device.getAddress())) return;

        boolean deviceExist = false;//设备列表中是否存在

        //验证是否已经该设备在绑定设备列表中存在
        deviceExist = false;
        // A discovered device is dropped if a bonded entry has the same name and address; a match
        // needs both, so a report with the same address but a different name is still treated as
        // new.
        for (BluetoothDevice bluetoothDevice : boundDevices) {
            if (null != bluetoothDevice) {
                if (
                        LbStrUtil.toValidStr(device.getName()).equals(LbStrUtil.toValidStr(bluetoothDevice.getName()))
                                &&
                                LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(bluetoothDevice.getAddress()))
                ) {
                    deviceExist = true;

                    break;
                }
            }
        }//for
        if (deviceExist) return;


        //验证是否已经该设备在未绑定设备列表中存在
        deviceExist = false;
        for (BluetoothDevice bluetoothDevice : unboundDevices) {
            if (null != bluetoothDevice) {
                if (
                        LbStrUtil.toValidStr(device.getName()).equals(LbStrUtil.toValidStr(bluetoothDevice.getName()))
                                &&
                                LbStrUtil.toValidStr(device.getAddress()).equals(LbStrUtil.toValidStr(bluetoothDevice.getAddress()))
                ) {
                    deviceExist = true;

                    break;
                }
            }
        }//for
        if (deviceExist) return;

        // Inserting at index 0 and notifying only that position keeps the newest device on top
        // without rebinding the whole list.
        unboundDevices.add(0, device);//添加到列表顶部
        unboundAdapter.notifyItemInserted(0);
    }

    @Override
    public void onBluetoothDiscoveryStart() {
        // The search icon doubles as the discovery indicator: an animated GIF while searching and
        // the static icon once discovery ends.
        Glide.with(this).asGif().load(R.drawable.bl_loading).into(searchImg);
    }

    @Override
    public void onBluetoothDiscoveryEnd() {
        Glide.with(this).asBitmap().load(R.drawable.al_search_icon).into(searchImg);
    }

    @Override
    public void onBluetoothNotSupport() {
        showMessage("该设备暂不支持蓝牙...");
        // Same reset as onBluetoothClose, but shown with showMessage instead of a toast.
        boundDevices.clear();
        unboundDevices.clear();
        refreshAllLists();
    }

    @Override
    public void onBluetoothOpen() {
        AL_DialogUtil.showToast(getBindActivity(), "蓝牙已开启");
        // ensureBlueEnabledThenLoad returns right after openBlue without loading, so the bonded
        // list is loaded here once the open event arrives.
        refreshAllLists();
        //重新查询设备列表
        loadDevices();
    }

    @Override
    public void onBluetoothUnBoundEnd(BluetoothDevice bluetoothDevice) {
        if (null == bluetoothDevice) return;
        if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) return;


        // Clears the unbonding marker set in onBluetoothUnBoundStart.
        boundAdapter.setOperateMacAddress("").notifyDataSetChanged();

        //验证是否已经该设备在未绑定设备列表中存在
        boolean deviceExist = false;
        // The newly unbonded device goes back to the top of the unbound list unless an entry with
        // the same name and address is already there; entries with blank addresses are skipped.
        for (int i = 0; i < unboundDevices.size(); i++) {
            BluetoothDevice bluetoothDevice1 = unboundDevices.get(i);
            if (null != bluetoothDevice1) {
                if (LbStrUtil.isBlank(bluetoothDevice1.getAddress())) continue;

                if (
                        LbStrUtil.toValidStr(bluetoothDevice.getName()).equals(LbStrUtil.toValidStr(bluetoothDevice1.getName()))
                                &&
                                LbStrUtil.toValidStr(bluetoothDevice.getAddress()).equals(LbStrUtil.toValidStr(bluetoothDevice1.getAddress()))
                ) {
                    deviceExist = true;
                    break;
                }
            }
        }//for

        if (!deviceExist) {
            unboundDevices.add(0, bluetoothDevice);
        }

        // A full notify is used here because a row may have been inserted at index 0; loadDevices
        // then drops the device from the bonded list.
        unboundAdapter.setOperateMacAddress("").notifyDataSetChanged();

        //重新查询设备列表
        loadDevices();
    }

    @Override
    public void onBluetoothUnBoundStart(BluetoothDevice bluetoothDevice) {
        if (null == bluetoothDevice) return;
        if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) return;


        // Only the bonded adapter is marked, since an unbond concerns a row in the bonded list.
        boundAdapter.setOperateMacAddress(bluetoothDevice.getAddress()).notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Back button: the activity is finished first, then the transition animation runs.
        if (view.getId() == R.id.bl_iha_left_img_layout) {//左边图片布局
            killMyself();//销毁当前Activity
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }


        if (view.getId() == R.id.bmp_comm_abdpr_blue_unbound_search) {//搜索
            // Search needs the same permission group as startup but uses request code 7002;
            // discovery starts only from the callback, after the location check.
            askPm(
                    LbPmUtil.PM_BLUETOOTH, 7002,
                    new LbPmTips("蓝牙设备搜索", "蓝牙,定位"),
                    this::startSearchAfterPermission);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏设置
        ImmersionBar
                .with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        checkIntentExtras();
        // searchImg and the recycler views must already be set by initView, or these calls fail on
        // null.
        bindSearchListener();//绑定搜索监听

        initAdapters();//初始化适配器

        //标题栏
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("我的蓝牙");

        // Both lists are empty at this point, so this only draws the empty adapters before
        // permission and loading.
        refreshAllLists();//刷新所有蓝牙设备列表


        // Startup permission request with code 7001; its callback goes on to the enable-then-load
        // step.
        askPm(
                LbPmUtil.PM_BLUETOOTH, 7001,
                new LbPmTips("蓝牙设备连接", "蓝牙,定位", "用于连接附近蓝牙设备"),
                this::onBluePermissionResult);
    }

    /**
     * The request code is not used; every call here goes straight to ensureBlueEnabledThenLoad.
     */
    private void onBluePermissionResult(int requestCode) {
        ensureBlueEnabledThenLoad();
    }

    /**
     * 确保蓝牙已开启,然后查询设备列表
     */
    private void ensureBlueEnabledThenLoad() {
        // When Bluetooth is off, only an open request is made here; loading waits for
        // onBluetoothOpen.
        if (!LbBlueUtil.isBlueEnabled()) {
            LbBlueManager.getInstance().openBlue();

            return;
        }

        loadDevices();//加载绑定设备列表
    }

    /**
     * 加载绑定设备列表
     */
    private void loadDevices() {
        // The bonded set is read and applied on the main thread, where the bound adapter reads the
        // list. Both the success path and the error path hide the loading view.
        showLoading();//显示加载中动画
        // Observable.just(true) supplies the flag that queryBoundDevices returns unchanged to
        // onLoadSuccess.
        Observable
                .just(true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::queryBoundDevices)
                .subscribe(this::onLoadSuccess,this::onLoadError
                );
    }

    @Override
    public void initView() {
        // Binds every view field; initData, initAdapters and the callbacks use these without null
        // checks.
        titleBarLayout=findViewById(R.id.bl_iha_layout);
        leftImgLayout=findViewById(R.id.bl_iha_left_img_layout);//左边图片布局
        leftImg=findViewById(R.id.bl_iha_left_img);//左边图片
        centerTitleLayout=findViewById(R.id.bl_iha_center_title_layout);//中间标题布局
        centerTitle=findViewById(R.id.bl_iha_center_title);//中间标题

        boundLayout=findViewById(R.id.bmp_comm_abdpr_blue_bound_layout);
        boundRecyclerView=findViewById(R.id.bmp_comm_abdpr_blue_bound_recyclerview);

        unboundLayout=findViewById(R.id.bmp_comm_abdpr_blue_unbound_layout);
        searchImg=findViewById(R.id.bmp_comm_abdpr_blue_unbound_search);
        unboundRecyclerView=findViewById(R.id.bmp_comm_abdpr_blue_unbound_recyclerview);
    }

    /**
     * 检查Intent参数
     */
    private void checkIntentExtras() {
        Intent intent = getIntent();
    }

    /**
     * 绑定搜索栏监听器
     */
    private void bindSearchListener() {
        searchImg.setOnClickListener(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        // Each list is cleared before its adapter is built, so both adapters start empty and are
        // only filled later by loading or discovery.
        boundDevices = boundDevices == null ? new ArrayList<>() : boundDevices;
        boundDevices.clear();
        boundAdapter = new LbBlueDeviceAdapter(getBindActivity(), boundDevices);
        boundAdapter.setEdit(true);
        // On bonded rows a tap connects the printer and a long press asks to unbond.
        boundAdapter.setOnItemViewClickListener((view, o) -> onBoundItemClick(view, o));//绑定单击事件
        boundAdapter.setOnItemViewLongClickListener((view, o) -> onBoundItemLongClick(view, o));//绑定长按事件
        boundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        boundRecyclerView.setNestedScrollingEnabled(false);
        boundRecyclerView.setAdapter(boundAdapter);

        unboundDevices = unboundDevices == null ? new ArrayList<>() : unboundDevices;
        unboundDevices.clear();
        unboundAdapter = new LbBlueDeviceAdapter(getBindActivity(), unboundDevices);
        unboundAdapter.setEdit(true);
        // Unbound rows get only a tap handler, which starts bonding; they have no long-press
        // action.
        unboundAdapter.setOnItemViewClickListener((view, o) -> onUnboundItemClick(view, o));
        unboundRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        unboundRecyclerView.setNestedScrollingEnabled(false);
        unboundRecyclerView.setAdapter(unboundAdapter);
    }

    /**
     * 查询已绑定蓝牙设备列表
     */
    Boolean queryBoundDevices(Boolean isOnLoad) throws Exception {
        // Runs on the main thread from loadDevices. A null set leaves the bound list empty. The
        // flag is passed through unchanged.
        Set<BluetoothDevice> boundDeviceSet = LbBlueUtil.getBoundedDevices();
        // If getBoundedDevices throws, this clear is never reached, so the old rows stay and
        // onLoadError redraws them unchanged.
        boundDevices.clear();
        if (boundDeviceSet != null) boundDevices.addAll(boundDeviceSet);

        return isOnLoad;
    }

    /**
     * 刷新所有蓝牙设备列表
     */
    private void refreshAllLists() {
        refreshBoundList();
        refreshUnboundList();
    }

    /**
     * 刷新已绑定设备列表
     */
    private void refreshBoundList() {
        // setEdit returns the adapter, so the flag is re-applied and the whole list redrawn in one
        // chain.
        boundAdapter
                .setEdit(true)
                .notifyDataSetChanged();
    }

    /**
     * 刷新未绑定设备列表
     */
    private void refreshUnboundList() {
        unboundAdapter
                .setEdit(true)
                .notifyDataSetChanged();
    }

    /**
     * 加载成功
     */
    private void onLoadSuccess(Boolean isOnLoad) throws Exception {
        // The flag from queryBoundDevices is ignored; the list was already refilled in map, so
        // only a redraw is needed.
        hideLoading();
        refreshBoundList();
    }

    /**
     * 加载失败
     */
    private void onLoadError(Throwable throwable) throws Exception {
        // Mirrors onLoadSuccess so the loading view never stays on after an error.
        hideLoading();
        refreshBoundList();//刷新绑定设备列表
    }

    /**
     * 绑定项单击事件
     * @param view 视图
     * @param bluetoothDevice 蓝牙设备项
     */
    private void onBoundItemClick(View view, BluetoothDevice bluetoothDevice) {
        if (null == bluetoothDevice) return;
        // Rows with a blank address cannot be opened by address, so the tap is ignored.
        if (LbStrUtil.isBlank(bluetoothDevice.getAddress())) return;

        //连接打印机
        connectPrinter(bluetoothDevice.getAddress());
    }

    /**
     * 绑定项长单击事件
     * @param view 视图
     * @param bluetoothDevice 蓝牙设备项
     */
    private void onBoundItemLongClick(View view, BluetoothDevice bluetoothDevice) {
        // Only the dialog's confirm action sends removeBoundRequest; the list is not changed here
        // but by the unbond callbacks above.
        AL_DialogUtil.showMsgChooseDialog(
                getBindActivity(),
                "请确认是否解除绑定?",
                sysDialog -> LbBlueManager.getInstance().removeBoundRequest(bluetoothDevice));
    }

    /**
     * 未绑定项单击事件
     * @param view 视图
     * @param bluetoothDevice 蓝牙设备项
     */
    private void onUnboundItemClick(View view, BluetoothDevice bluetoothDevice) {
        // Allows one bond at a time: the operate address is set in onBluetoothBoundStart and
        // cleared in onBluetoothBoundEnd.
        if (LbStrUtil.isNotBlank(unboundAdapter.getOperateMacAddress())) {
            AL_DialogUtil.showToast(getBindActivity(),"正在配对绑定中,请稍后...");
            return;
        }

        // The bonding result arrives later through the bound-start and bound-end callbacks.
        LbBlueManager.getInstance().createBoundRequest(bluetoothDevice);//创建蓝牙绑定请求
    }

    /**
     * 连接打印机
     * @param address 地址
     */
    private void connectPrinter(final String address) {
        //设置点击的蓝牙设备项的状态
        boundAdapter
                .setConnectMacAddress("")
                .setOperateMacAddress(address)
                .notifyDataSetChanged();

        //连接打印机,在新的线程中
        Observable
                .just(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean-> {
                    // Runs on the new thread, since the open call may block; the result code is
                    // mapped to the stream: 0 becomes success, 3 the not-supported error, and any
                    // other value such as 1 the generic failure.
                    int openResult=BL_JcPrintUtil.getInstance().openPrinterByAddress(address);//打开打印机
                    if(openResult==0){
                        return Observable.just(true);
                    }

                    if(openResult==3){
                        // The Throwable message is what onPrinterConnectError shows to the user.
                        return  Observable.error(new Throwable("打印机连接不支持！"));
                    }

                    return Observable.error(new Throwable("打印机连接失败！"));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean->onPrinterConnected(address,aBoolean),
                        throwable->onPrinterConnectError(throwable)
                );
    }

    /**
     * 打印机连接成功
     * @param address 打印机地址
     * @param aBoolean 结果
     */
    private void onPrinterConnected(String address, Boolean aBoolean) throws Exception {
        //弹出连接成功提示
        AL_DialogUtil.showToast(getBindActivity(),"打印机连接成功");

        // The connected MAC replaces the operate marker set in connectPrinter before the screen
        // closes.
        boundAdapter
                .setConnectMacAddress(address)
                .setOperateMacAddress("")
                .notifyDataSetChanged();

        // RESULT_OK tells the launching screen that a printer was connected.
        setResult(Activity.RESULT_OK);
        killMyself();//销毁当前Activity
    }

    /**
     * 连接打印机失败
     * @param throwable 异常
     */
    private void onPrinterConnectError(Throwable throwable) throws Exception {
        //设置点击的蓝牙设备项的状态
        boundAdapter
                .setConnectMacAddress("")
                .setOperateMacAddress("")
                .notifyDataSetChanged();

        // Falls back to the generic text when the error is null or has a blank message.
        showMessage(null != throwable && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "打印机连接失败");
    }

    @Override
    public void onConnectFail(Throwable throwable) {
        // Same fallback rule as onPrinterConnectError, but shown as a toast with Bluetooth
        // wording; both row markers are reset afterwards.
        AL_DialogUtil.showToast(getBindActivity(),null != throwable && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "蓝牙连接失败");


        boundAdapter
                .setConnectMacAddress("")
                .setOperateMacAddress("")
                .notifyDataSetChanged();
    }

    @Override
    public void onConnectSuccess(LbBlueClientBase lbBlueClientBase) {
        // A null client counts as a failure, but unlike onConnectFail the row markers are left as
        // they were.
        if (null == lbBlueClientBase) {
            AL_DialogUtil.showToast("蓝牙连接失败");
            return;
        }

        AL_DialogUtil.showToast("蓝牙连接成功");
        final Intent intent = new Intent(getBindActivity(),BlueReceiveService.class);//创建蓝牙数据接收服务意图
        // The receive service is started through LbBlueManager before the activity closes.
        LbBlueManager.getInstance().startService(intent);//启动蓝牙数据接收服务

        boundAdapter
                .setConnectMacAddress(lbBlueClientBase.getMacAddress())
                .setOperateMacAddress("")
                .notifyDataSetChanged();

        // Ends the same way as onPrinterConnected: RESULT_OK, then finish.
        setResult(Activity.RESULT_OK);
        killMyself();//销毁当前Activity
    }

    @Override
    public void onCreateServerSocketFail() {
    }

    /**
     * 搜索
     */
    private void startSearchAfterPermission(int requestCode) {
        // When ClientUtil.requestLoc returns true, discovery is not started on this tap.
        if (ClientUtil.requestLoc(getBindActivity())) return;

        //开始搜索
        LbBlueManager.getInstance().startDiscovery();
    }
}
