/*
 * Shows one device as a list of page items, editable or read-only, under a title bar with an
 * update icon and an optional submit button. initData reads the intent into the injected page
 * pojo, builds the title bar and a RecyclerView over the pojo's item list, and asks the presenter
 * to build the items. It then either uploads a locally saved, unsubmitted copy of the device or
 * fetches the device from the server. Item edits are saved locally at once. Redraws requested
 * through refreshView, and user submits, first run the device template's Lua script with operation
 * "2" or "3".
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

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
import com.project.bmp_pipePublic.R;
import com.project.bmp_pipePublic.mvp.contract.DeviceDetailView;
import com.project.bmp_pipePublic.component.DaggerDeviceDetailComponent;
import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

public class DeviceDetailPppActivity extends BL_Activity<DeviceDetailPresenterPpp> implements DeviceDetailView {
    /*标题栏控件对象----start------------------------------------------------------------------*/
    private LinearLayout titleBarLayout;//标题栏布局
    private LinearLayout leftBackLayout;//左侧返回布局
    private ImageView leftBackImage;//左侧返回图标
    private LinearLayout centerTitleLayout;//标题布局
    private ImageView centerUpdateImage;//更新按钮
    private TextView centerTitleText;//标题文字
    private LinearLayout rightTitleLayout;//右侧标题布局
    private TextView rightTitleText;//右侧标题文字
    /*标题栏控件对象----end--------------------------------------------------------------------*/

    private RecyclerView deviceRecyclerView;/*设备信息列表*/

    /**
     * Filled from the intent in readIntentExtras; its page item list is what the adapter displays,
     * so item changes appear after notifyDataSetChanged.
     */
    @Inject
    DeviceDetailPagePojoPpp devicePagePojo;

    private String pageTitle = "";//标题
    /**
     * Gates the submit button, whether the update icon and submit clicks do anything, and whether
     * initData may upload an unsubmitted local copy.
     */
    private boolean canEdit = false;//默认进来是false,传递参数--是否可以编辑

    private AL_PageItemAdapter<AL_DeviceGyogdPojo> pageItemAdapter;

    /**
     * With no valid template id there is no script, so onNext is called directly and the caller's
     * refresh or submit step still runs. Otherwise the activity and device pojo go in as
     * positional params, the pojo also goes in as the variable "devicePojo", and the outcome comes
     * back through callBack.
     */
    private void runLuaScript(String operType, LaLuaScriptCallBack callBack) {
        if (!BL_StringUtil.isValidString(devicePagePojo.getTemplateId())) {
            callBack.onNext();
            return;
        }
        List params = new ArrayList();
        params.add(this);
        params.add(devicePagePojo.getDevicePojo());

        Map luaVars = new HashMap();
        luaVars.put("devicePojo", devicePagePojo.getDevicePojo());

        AL_LuaScriptManager.getInstance().init("temp", devicePagePojo.getTemplateId(), operType, luaVars, params, callBack).execute();
    }

    /**
     * Each extra is applied only when present, so a missing one leaves the field default or the
     * pojo's own value. Because hasExtra is checked first, the species fallback 4 only applies
     * when the extra holds a non-int value.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent().hasExtra("bl_page_can_edit")) {
            canEdit = getIntent().getBooleanExtra("bl_page_can_edit", false);
        }
        if (getIntent().hasExtra("bl_page_id")) {
            devicePagePojo.setDeviceId(BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_id")));
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            devicePagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 4));
        }

        if (getIntent().hasExtra("hideDeviceColumns")) {
            devicePagePojo.setHideDeviceColumns(BL_StringUtil.toValidString(getIntent().getStringExtra("hideDeviceColumns")));
        }
        if (getIntent().hasExtra("templateId")) {
            devicePagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent().getStringExtra("templateId")));
        }
    }

    /*初始化设备信息RecyclerView*/
    private void initRecyclerView() {
        // Empties items left from an earlier build so the adapter starts from an empty list until
        // the presenter fills it.
        devicePagePojo.getPageItemList().clear();

        pageItemAdapter = new AL_PageItemAdapter<AL_DeviceGyogdPojo>(getBindActivity(), devicePagePojo.getPageItemList());
        // Every edited value is routed to onItemValueChanged, which persists it.
        pageItemAdapter.setOnValueChangeCallBack((adapterPosition, devicePojo) -> onItemValueChanged(adapterPosition, devicePojo));

        deviceRecyclerView.setAdapter(pageItemAdapter);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /*初始化标题布局*/
    private void initTitleBar() {
        /*初始化返回按钮*/
        leftBackLayout.setVisibility(View.VISIBLE);
        // The activity is the listener; onClick tells the views apart by id.
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);

        /*初始化标题布局--默认显示设备信息*/
        centerTitleLayout.setVisibility(View.VISIBLE);
        // Starts hidden; refreshUpdateIcon shows it only when the presenter reports the device
        // editable.
        centerUpdateImage.setVisibility(View.GONE);
        centerUpdateImage.setOnClickListener(this);
        centerUpdateImage.setImageResource(R.drawable.bl_vector_update_black);
        // An empty or invalid title falls back to the generic device-info string.
        centerTitleText.setText(BL_StringUtil.isValidString(pageTitle) ? pageTitle : BL_StringUtil.getResString(R.string.bmp_comm_device_info));

        // In read-only mode the right layout gets no listener and keeps whatever visibility the
        // layout file gives it.
        if (canEdit) {//如果可以编辑
            rightTitleLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setOnClickListener(this);
            rightTitleText.setText(R.string.bl_submit);
        }
    }

    /**
     * Ignores a null pojo, a null id, or an id of zero or less. Any other edit is written to the
     * local database at once, the update icon is re-evaluated, and an event is posted so
     * subscribers re-check for unsubmitted data.
     */
    private void onItemValueChanged(int adapterPosition, AL_DeviceGyogdPojo deviceGyogdPojo) {
        if (deviceGyogdPojo == null || deviceGyogdPojo.getDeviceId() == null) {
            return;
        }
        if (deviceGyogdPojo.getDeviceId() <= 0) {
            return;
        }

        //保存设备数据
        AL_DeviceUtil.getInstance().saveDevicePojo(deviceGyogdPojo, false);
        refreshUpdateIcon();

        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    public void refreshUpdateIcon() {
        if (mPresenter.isEditable()) {
            centerUpdateImage.setVisibility(View.VISIBLE);
            centerUpdateImage.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerUpdateImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView() {
        // Operation "2" must succeed before the list is redrawn; on error only a message is shown
        // and the adapter is not notified.
        runLuaScript("2", new LaLuaScriptCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage("必须脚本执行失败!" + "请联系管理员!");
            }

            @Override
            public void onNext() {
                // The interlock map is rebuilt before notifying so each item's dependent state is
                // current when it is redrawn.
                pageItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshUpdateIcon();
            }
        });
    }

    /*-------------------生命周期-------------------------------------------------------------*/
    /*返回当前页面布局id*/
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppp_activity_device_detail;
    }

    /*初始化页面数据*/
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the title bar layout sit below the status bar, with light status-bar text.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        // Must come first: the title bar reads pageTitle and canEdit, and the presenter and
        // database lookup need the device id, species and template id.
        readIntentExtras();
        initTitleBar();//初始化标题栏
        initRecyclerView();//初始化设备信息列表

        mPresenter.buildPageItems(canEdit);
        pageItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
        refreshUpdateIcon();

        // Looks up the local copy by the id and species taken from the intent.
        AL_DeviceBasePojo dbDevicePojo = AL_DeviceUtil.getInstance().getDevicePojo(devicePagePojo.getDeviceId(), devicePagePojo.getDeviceSpecies());

        // For example, with canEdit true and a local device whose isSubmit is false, the local
        // copy is pushed with mode 0 and no fetch happens. Any other case, including a local
        // record of another pojo type, fetches from the server.
        if (canEdit && dbDevicePojo != null && !dbDevicePojo.isSubmit() && dbDevicePojo instanceof AL_DeviceGyogdPojo) {
            mPresenter.saveDeviceToServer((AL_DeviceGyogdPojo) dbDevicePojo, 0, false);
        } else {
            mPresenter.fetchDeviceFromServer();
        }
    }

    /*初始化页面控件*/
    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);//标题栏布局
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);/*左侧按钮布局*/
        leftBackImage = findViewById(R.id.bl_iha_left_img);/*左侧按钮图标*/
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);//标题布局
        centerUpdateImage = findViewById(R.id.bl_iha_center_left_img);//更新按钮
        centerTitleText = findViewById(R.id.bl_iha_center_title);//标题文字
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);//右侧布局
        rightTitleText = findViewById(R.id.bl_iha_right_title);//右侧标题文字

        deviceRecyclerView = findViewById(R.id.bmp_ppp_add_recyclerview);//设备信息列表
    }

    /*控件点击事件监听*/
    @Override
    public void onClick(View v) {
        // Finishes first, then plays the back-navigation animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {//返回
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if ((v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) && canEdit) {
            runLuaScript("3", new LaLuaScriptCallBack() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError() {
                    showMessage("必须脚本执行失败!" + "请联系管理员!");
                }

                @Override
                public void onNext() {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                            "是否需要将数据保存到服务器并关闭当前页面?",
                            (btn) -> submitDevice(btn));
                }

                // The clicked button value is not used; any confirm triggers the save.
                private void submitDevice(Object btn) {
                    mPresenter.saveDeviceToServer(devicePagePojo.getDevicePojo(), 1, false);
                }
            });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's @Inject fields, including devicePagePojo, through the generated
        // Dagger component.
        DaggerDeviceDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    /*-------------------生命周期-------------------------------------------------------------*/
}
