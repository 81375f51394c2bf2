/*
 * Builds a binding between a scanned code, one customer and one device, then hands it to the
 * presenter. The injected QrcodeBindPagePojo holds all of the state: qrcodeUuid from the launching
 * intent, a device species set to 1, and the current client and device objects. hasClient and
 * hasDevice treat an object as chosen only when its id is positive. A customer comes back from
 * ClientListActivity as a serializable list, and a device comes back through the CommDeviceUtil
 * singleton. Every change ends in refreshAll, which rebuilds both one-item lists and shows the
 * bind button only when both are chosen. Picking a device requires a customer, and removing or
 * changing the customer clears the device.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.app.Activity;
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

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.adapter.ClientListAdapter;
import com.project.bmp_business.adapter.DeviceListAdapter2;
import com.project.bmp_business.contract.ApplyFormView;
import com.project.bmp_business.di.QrcodeBindComponentImpl;
import com.project.bmp_business.mvp.presenter.QrcodeBindPresenter;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.extend.BL_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QrcodeBindActivity extends BL_Activity<QrcodeBindPresenter> implements ApplyFormView {

    private LinearLayout titleLayout;

    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;

    private ImageView leftImg;
    private TextView centerTitle;

    private LinearLayout clientAddArea;
    private LinearLayout clientAddLayout;
    private RecyclerView clientRecycler;
    private LinearLayout deviceAddArea;
    private LinearLayout deviceAddLayout;
    private RecyclerView deviceRecycler;

    private LinearLayout operateLayout;
    private TextView bindButton;

    /**
     * Filled by the injection in setupActivityComponent; every method below dereferences it, so
     * none may run before injection.
     */
    @Inject
    QrcodeBindPagePojo pagePojo;


    private ClientListAdapter clientAdapter;
    /**
     * The adapter is built on this list, and the refresh methods clear and refill the same
     * instance so the adapter sees the change; it holds at most one client.
     */
    private List<AL_ClientBasePojo> clientList = new ArrayList<>();
    private DeviceListAdapter2 deviceAdapter;
    private List<AL_DeviceBasePojo> deviceList = new ArrayList<>();

    /**
     * 打开客户列表
     */
    private void openClientList() {
        Intent intent = new Intent(this.getBindActivity(), ClientListActivity.class);
        List<AL_ClientBasePojo> tempList = new ArrayList<>();
        // Passes the current client as the preselected entry; the list is empty when there is no
        // valid client.
        if (hasClient()) {
            tempList.add(this.pagePojo.getClientPojo());
        }

        // ArrayList is Serializable, so the cast is only to pick the Serializable overload of
        // putExtra; request code 10100 must match onActivityResult.
        intent.putExtra("bl_page_pojo_list", (Serializable) tempList);
        this.startActivityForResult(intent, 10100);
        AL_AppUtil.startGoToNextActivityAnim(this.getBindActivity());
    }


    /**
     * 打开设备列表
     */
    private void openDeviceList() {
        // Devices are listed per customer, so nothing opens until a client with a positive id
        // exists.
        if (!hasClient()) {
            this.showMessage("请先选择客户信息!");
            return;
        }
        Intent intent = new Intent(this.getBindActivity(), DeviceListActivity.class);
        // hasClient has just ensured a non-null positive custId, so the string concatenation
        // always yields digits here.
        intent.putExtra("bl_page_id", "" + this.pagePojo.getClientPojo().getCustId());
        List<AL_DeviceBasePojo> list = new ArrayList<>();
        if (hasDevice()) {
            list.add(this.pagePojo.getDevicePojo());
        }
        // The preselected device travels through the shared singleton instead of the intent;
        // onActivityResult reads that singleton back and clears it.
        CommDeviceUtil.getInstance().setData(list);
        intent.putExtra("isSingleChoose", true);  //单选模式
        // Request code 10000 is the device branch of onActivityResult; single choice means only
        // the first returned device is used.
        this.startActivityForResult(intent, 10000);
        AL_AppUtil.startGoToNextActivityAnim(this.getBindActivity());
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        this.clientAddLayout.setOnClickListener(this);
        this.deviceAddLayout.setOnClickListener(this);
        this.bindButton.setOnClickListener(this);
    }

    /**
     * Must run before any refresh, because refreshClientList and refreshDeviceList call
     * notifyDataSetChanged on the adapters created here.
     */
    private void initRecyclerViews() {
        //<editor-fold desc="客户">
        ArmsUtils.configRecyclerView(this.clientRecycler, new LinearLayoutManager(this.getBindActivity()));
        if (this.clientList == null) {
            this.clientList = new ArrayList<>();
        }
        this.clientList.clear();
        this.clientAdapter = new ClientListAdapter(this.getBindActivity(), clientList);
        // Of the client row actions, only the delete button is shown, and it is the only click
        // handled below.
        this.clientAdapter.setShowChoose(false);
        this.clientAdapter.setShowDelete(true);
        this.clientAdapter.setContactEdit(false);
        this.clientAdapter.setShowPayPhone(false);
        this.clientAdapter.setPayPhoneEdit(false);
        this.clientAdapter.setShowPhoneCallBtn(false);
        this.clientAdapter.setOnItemViewClickListener(new ItemClickListener<AL_ClientBasePojo>() {
            @Override
            public void onClick(View view, AL_ClientBasePojo generalCalPojo) {
                if (generalCalPojo == null) {
                    return;
                }
                if (view.getId() == R.id.bmp_icl_comm_delete_layout) {
                    // Deleting the client also clears the device, so the user is asked to confirm
                    // only when a device would be lost.
                    if (hasDevice()) {
                        AL_DialogUtil.showMsgChooseDialog(QrcodeBindActivity.this.getBindActivity(), "当前客户信息已关联设备,确认要删除吗?", (obj) -> {
                            resetBinding(obj);
                        });
                    } else {
                        resetBinding(generalCalPojo);
                    }
                }
            }

            /**
             * 重置对象
             * @param obj
             */
            private void resetBinding(Object obj) {
                // Replaces both client and device with fresh objects for the current species, then
                // redraws everything.
                pagePojo.setClientPojo(AL_ClientBasePojo.getNewInstance(pagePojo.getDeviceSpecies()));
                pagePojo.setDevicePojo(AL_DeviceBasePojo.getNewInstance(pagePojo.getDeviceSpecies()));
                refreshAll();
            }
        });
        this.clientRecycler.setAdapter(this.clientAdapter);
        //</editor-fold>

        //<editor-fold desc="设备">
        ArmsUtils.configRecyclerView(this.deviceRecycler, new LinearLayoutManager(this.getBindActivity()));
        if (this.deviceList == null) {
            this.deviceList = new ArrayList<>();
        }
        this.deviceList.clear();
        this.deviceAdapter = new DeviceListAdapter2(this.getBindActivity(), deviceList);
        this.deviceAdapter.setShowChoose(false);
        this.deviceAdapter.setShowDelete(true);
        this.deviceAdapter.setShowTemplateProof(false);
        this.deviceAdapter.setShowTemplateProofChoose(false);
        this.deviceAdapter.setOnItemViewClickListener((view, generalCalPojo) -> {
            onDeviceDeleteClick(view, generalCalPojo);
        });
        this.deviceRecycler.setAdapter(this.deviceAdapter);
        //</editor-fold>
    }

    private boolean hasClient() {
        // getCustId is boxed and checked for null before the comparison, so a missing id reads as
        // no client instead of failing on unboxing; 0 or a negative id also reads as none.
        return pagePojo.getClientPojo() != null && pagePojo.getClientPojo().getCustId() != null && pagePojo.getClientPojo().getCustId() > 0L;
    }

    private boolean hasDevice() {
        // Same rule as hasClient, applied to deviceId.
        return pagePojo.getDevicePojo() != null && pagePojo.getDevicePojo().getDeviceId() != null && pagePojo.getDevicePojo().getDeviceId() > 0L;
    }

    private void onDeviceDeleteClick(View view, AL_DeviceBasePojo pojo) {
        if (view == null || pojo == null) {
            return;
        }
        // Removing the device keeps the client, so the user can pick another device for the same
        // customer.
        if (view.getId() == R.id.bmp_idl_comm_delete_layout) {
            pagePojo.setDevicePojo(AL_DeviceBasePojo.getNewInstance(pagePojo.getDeviceSpecies()));
            refreshAll();
        }
    }


    public void updateBindButtonVisibility() {
        // The bind button area is visible only when both checks pass; any reset hides it again
        // through refreshAll.
        if (hasClient() && hasDevice()) {
            this.operateLayout.setVisibility(View.VISIBLE);
            this.bindButton.setVisibility(View.VISIBLE);
        } else {
            this.operateLayout.setVisibility(View.GONE);
            this.bindButton.setVisibility(View.GONE);
        }
    }

    public void refreshClientList() {
        // Keeps getClientPojo non-null after every refresh by putting in a fresh object for the
        // current species.
        if (this.pagePojo.getClientPojo() == null) {
            this.pagePojo.setClientPojo(AL_ClientBasePojo.getNewInstance(this.pagePojo.getDeviceSpecies()));
        }
        if (clientList == null) {
            clientList = new ArrayList<>();
        }
        clientList.clear();
        // Either the one-row list or the add area is shown, never both.
        if (hasClient()) {
            clientList.add(pagePojo.getClientPojo());
            this.clientAddArea.setVisibility(View.GONE);
            this.clientRecycler.setVisibility(View.VISIBLE);
        } else {
            this.clientAddArea.setVisibility(View.VISIBLE);
            this.clientRecycler.setVisibility(View.GONE);
        }
        clientAdapter.notifyDataSetChanged();
    }

    /**
     * Called after every change to pagePojo; the button check comes last, once both lists reflect
     * the current state.
     */
    public void refreshAll() {
        refreshClientList();
        refreshDeviceList();
        updateBindButtonVisibility();
    }

    //<editor-fold desc="BL_Activity">
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        QrcodeBindComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_qrcode_bind;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // qrcodeUuid is set only when the launching intent carries it.
        if (this.getIntent() != null && this.getIntent().hasExtra("qrcodeUuid")) {
            this.pagePojo.setQrcodeUuid(this.getIntent().getStringExtra("qrcodeUuid"));
        }
        // Set before initRecyclerViews and refreshAll, because the getNewInstance calls they reach
        // read this species.
        this.pagePojo.setDeviceSpecies(1);
        this.initRecyclerViews();
        this.bindListeners();

        this.leftImgLayout.setVisibility(View.VISIBLE);
        this.leftImgLayout.setOnClickListener(this);
        this.leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        this.centerTitle.setText("设备绑定");

        // The first refresh fills in missing objects and hides the bind button; with no valid
        // client, the customer list then opens at once.
        this.refreshAll();
        if (!hasClient()) {
            this.openClientList();//自动打开客户列表
        }
    }

    @Override
    protected void initView() {
        this.titleLayout = findViewById(R.id.bl_iha_layout);

        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        this.clientAddArea = (LinearLayout) findViewById(R.id.bmp_aqb_client_add_area);
        this.clientAddLayout = (LinearLayout) findViewById(R.id.bmp_aqb_client_add_layout);
        this.clientRecycler = (RecyclerView) findViewById(R.id.bmp_aqb_client_recyclerview);
        this.deviceAddArea = (LinearLayout) findViewById(R.id.bmp_aqb_device_add_area);
        this.deviceAddLayout = (LinearLayout) findViewById(R.id.bmp_aqb_device_add_layout);
        this.deviceRecycler = (RecyclerView) findViewById(R.id.bmp_aqb_device_recyclerview);
        this.operateLayout = (LinearLayout) findViewById(R.id.bmp_aqb_operate_layout);
        this.bindButton = (TextView) findViewById(R.id.bmp_aqb_operate_bind);
    }
    //</editor-fold>

    //<editor-fold desc="PageDataContract.PageDataView">

    /**
     * 刷新设备列表
     */
    public void refreshDeviceList() {
        // Mirrors refreshClientList: keeps a non-null device object, shows either the row or the
        // add area, then notifies the adapter.
        if (this.pagePojo.getDevicePojo() == null) {
            this.pagePojo.setDevicePojo(AL_DeviceBasePojo.getNewInstance(this.pagePojo.getDeviceSpecies()));
        }
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        deviceList.clear();
        if (hasDevice()) {
            deviceList.add(pagePojo.getDevicePojo());
            this.deviceAddArea.setVisibility(View.GONE);
            this.deviceRecycler.setVisibility(View.VISIBLE);
        } else {
            this.deviceAddArea.setVisibility(View.VISIBLE);
            this.deviceRecycler.setVisibility(View.GONE);
        }
        deviceAdapter.notifyDataSetChanged();
    }
    //</editor-fold>

    //<editor-fold desc="页面回调/点击事件">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is accepted only as a non-null ArrayList. An empty list or a wrong element type
        // resets the client to a placeholder. Changing to a different client here clears any device
        // already chosen.
        if (resultCode == Activity.RESULT_OK && requestCode == 10100
                && data != null && data.hasExtra("bl_page_pojo_list") && data.getSerializableExtra("bl_page_pojo_list") != null
                && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            List<?> list = ((ArrayList<?>) data.getSerializableExtra("bl_page_pojo_list"));
            if (list.size() > 0 && list.get(0) != null && list.get(0) instanceof AL_ClientBasePojo) {
                AL_ClientBasePojo chosen = (AL_ClientBasePojo) list.get(0);
                // If the current custId is 5 and 7 is chosen, the device is reset; if 5 is chosen
                // again, the device is kept. A null custId on the chosen client makes equals
                // false, which also resets the device.
                if (!hasClient() || !pagePojo.getClientPojo().getCustId().equals(chosen.getCustId())) {
                    pagePojo.setDevicePojo(AL_DeviceBasePojo.getNewInstance(pagePojo.getDeviceSpecies()));
                }
                pagePojo.setClientPojo(chosen);
            } else {
                this.pagePojo.setClientPojo(AL_ClientBasePojo.getNewInstance(this.pagePojo.getDeviceSpecies()));
            }
            refreshAll();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            // Only the first device is taken, matching the single-choice mode requested in
            // openDeviceList; an empty list resets the device.
            List<AL_DeviceBasePojo> list = CommDeviceUtil.getInstance().getData();
            if (list.size() > 0 && list.get(0) != null) {
                pagePojo.setDevicePojo(list.get(0));
            } else {
                this.pagePojo.setDevicePojo(AL_DeviceBasePojo.getNewInstance(this.pagePojo.getDeviceSpecies()));
            }
            // Cleared after reading so the next openDeviceList starts from the device just stored,
            // not from an old selection.
            CommDeviceUtil.getInstance().clear();
            refreshAll();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            this.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this.getBindActivity());
        } else if (v.getId() == R.id.bmp_aqb_client_add_layout) {
            this.openClientList();
        } else if (v.getId() == R.id.bmp_aqb_device_add_layout) {
            this.openDeviceList();
        } else if (v.getId() == R.id.bmp_aqb_operate_bind) {
            // The button is normally hidden unless both are chosen, but the checks are repeated
            // here so the presenter is never called with a missing pick.
            if (!hasClient()) {
                this.showMessage("请先选择客户信息!");
                return;
            }
            if (!hasDevice()) {
                this.showMessage("请先选择设备信息!");
                return;
            }

            mPresenter.bindDevice();
        }
    }
    //</editor-fold>
}
