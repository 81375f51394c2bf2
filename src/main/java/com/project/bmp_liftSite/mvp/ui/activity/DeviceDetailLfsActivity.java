/*
 * An activity that shows one AL_DeviceLgdPojo device as a list of page items and lets the user
 * edit and save it. initData reads the intent extras into the injected pagePojo, sets up the title
 * bar and RecyclerView, loads or builds the device, then asks the presenter to fetch details. When
 * loading ends, dismissLoading runs template script function "2" and redraws the list. The submit
 * button and the center icon each run script function "3" before the presenter saves, with flag 1
 * or 0. Edits from the adapter are saved locally at once, and a device chosen in
 * DeviceListLfsActivity comes back through the CommDeviceUtil singleton.
 */
package com.project.bmp_liftSite.mvp.ui.activity;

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
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.DeviceView;
import com.project.bmp_liftSite.di.component.DaggerDeviceDetailComponent;
import com.project.bmp_liftSite.mvp.presenter.DeviceDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.DeviceDetailPagePojoLfs;
import com.project.bmp_z_comm.util.CommDeviceUtil;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Every method reads pagePojo, which Dagger fills in setupActivityComponent, so that injection
 * must happen before initData runs.
 */
public class DeviceDetailLfsActivity extends BL_Activity<DeviceDetailPresenterLfs> implements DeviceView {
    /* ************
    头部控件定义  */
    private LinearLayout titleLayout, leftImgLayout, centerTitleLayout, rightTitleLayout;
    private ImageView leftImg, centerLeftImg;
    private TextView centerTitle, rightTitle;
    /* ****************
    核心内容布局定义  */
    private RecyclerView recyclerView;
    /**
     * The adapter wraps pagePojo's own page item list rather than a copy, so any later change to
     * that list shows after notifyDataSetChanged.
     */
    private AL_PageItemAdapter<AL_DeviceLgdPojo> pageItemAdapter;
    /* ************
    逻辑参数定义  */
    private String pageTitle = "";
    /**
     * Holds the page's state: the intent parameters, the device being edited and the item list the
     * adapter shows.
     */
    @Inject
    DeviceDetailPagePojoLfs pagePojo;
    //注入本页面所需的组件

    // 没有模板时直接回调 onNext,否则执行模板中的 Lua 脚本函数
    private void runLuaScript(String functionName,LaLuaScriptCallBack laLuaScriptCallBack) {
        if (!BL_StringUtil.isValidString(pagePojo.getTemplateId())){
            laLuaScriptCallBack.onNext();
            return;
        }
        // The script receives the activity first and the device second; the same device is also
        // passed by name under "devicePojo".
        List<Object> objectList = new ArrayList<>();
        objectList.add(this);
        objectList.add(pagePojo.getDevicePojo());
        Map<String,Object> params = new HashMap<>();
        params.put("devicePojo",pagePojo.getDevicePojo());
        // Only the callback tells the caller whether the script failed (onError) or let the
        // caller's next step run (onNext).
        AL_LuaScriptManager.getInstance()
                .init("temp",
                        pagePojo.getTemplateId(),
                        functionName,
                        params, objectList,
                        laLuaScriptCallBack)
                .execute();
    }

    /**
     * Each setter runs only when its key is present, so a missing extra keeps pagePojo's current
     * value. This must run before initTitleBar, which reads pageTitle and the edit flag, and
     * before prepareDevicePojo, which reads the id, species and names.
     */
    private void readIntentExtras() {
        //解析来自上一个界面传递过来的参数
        if (getIntent().hasExtra("bl_page_title"))
            this.pageTitle = BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_title"));

        if (getIntent().hasExtra("bl_page_can_edit"))
            pagePojo.setEdit(getIntent().getBooleanExtra("bl_page_can_edit",false));

        if (getIntent().hasExtra("bl_page_id"))
            pagePojo.setDeviceId( BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_id")));

        // Because hasExtra is checked first, the default 2 is used only when the stored value is
        // not an int.
        if (getIntent()!=null&& getIntent().hasExtra("deviceSpecies")){
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies",2));
        }

        if (getIntent().hasExtra("checkDocId"))
            pagePojo.setCheckDocId(BL_StringUtil.toValidString(getIntent().getStringExtra("checkDocId")));

        if (getIntent().hasExtra("checkPlanId"))
            pagePojo.setCheckPlanId(BL_StringUtil.toValidString(getIntent().getStringExtra("checkPlanId")));

        if (getIntent().hasExtra("ownerType"))
            pagePojo.setOwnerType(BL_StringUtil.toValidString(getIntent().getStringExtra("ownerType")));

        if (getIntent().hasExtra("deviceType"))
            pagePojo.setDeviceType(BL_StringUtil.toValidString(getIntent().getStringExtra("deviceType")));

        if (getIntent().hasExtra("deviceVariety"))
            pagePojo.setDeviceVariety(BL_StringUtil.toValidString(getIntent().getStringExtra("deviceVariety")));

        if (getIntent().hasExtra("propertyCompanyName"))
            pagePojo.setPropertyCompanyName(BL_StringUtil.toValidString(getIntent().getStringExtra("propertyCompanyName")));

        if (getIntent().hasExtra("projectName"))
            pagePojo.setProjectName(BL_StringUtil.toValidString(getIntent().getStringExtra("projectName")));

        // A valid templateId is what makes runLuaScript run a script instead of calling onNext
        // straight away.
        if (getIntent().hasExtra("templateId"))
            pagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent().getStringExtra("templateId")));
    }

    private void setupRecyclerView() {
        // Emptying the shared list first means the adapter starts with no rows until the list is
        // filled again.
        pagePojo.getPageItemList().clear();
        this.pageItemAdapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        this.pageItemAdapter.setOnValueChangeCallBack((position, devicePojo ) -> {
            onValueChanged(position, devicePojo);
        });
        this.recyclerView.setAdapter(this.pageItemAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * The center icon starts hidden; only refreshEditIcon shows it, when the presenter reports
     * unsubmitted devices.
     */
    private void initTitleBar() {
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        if (BL_StringUtil.isValidString(pageTitle))
            centerTitle.setText(pageTitle);
        else
            centerTitle.setText(R.string.bmp_comm_device_info);

        // Outside edit mode the submit button gets no text or click handler, so the page is
        // read-only.
        if (this.pagePojo.isEdit()) {
            rightTitleLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setOnClickListener(this);
            rightTitle.setText(R.string.bl_submit);
        }
    }

    /**
     * With a list of 3 items, positions 0 to 2 pass the check. A blank value at that row gives
     * haveValue false, and that is passed with the row's bound property to refreshNeedClearFields.
     * Position 3 or -1 skips this step.
     */
    private void onValueChanged(int position, AL_DeviceLgdPojo devicePojo) {
        if (devicePojo == null)
            return;

        if (pagePojo.getPageItemList() != null && position>=0 && position<=(pagePojo.getPageItemList().size()-1) && pagePojo.getPageItemList().get(position)!=null) {
            AL_PageItemPojo<AL_DeviceLgdPojo> pageItemPojo = (AL_PageItemPojo) pagePojo.getPageItemList().get(position);
            boolean haveValue = LbStrUtil.isNotBlank(pageItemPojo.getValue());
            AL_DeviceUtil.refreshNeedClearFields(devicePojo, pageItemPojo.getBindProperty(), haveValue);
        }
        // The save runs even when the position was out of range, as long as the device is not
        // null.
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, false);
        refreshEditIcon();
        // Posted on the default EventBus so any subscriber to AL_EB_CHECK_HAS_NOTSUBMIT_DATA can
        // recheck for unsaved work.
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    /**
     * The icon's visibility follows the presenter's hasUnsubmittedDevice answer each time this is
     * called.
     */
    public void refreshEditIcon() {
        if (this.mPresenter.hasUnsubmittedDevice()) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else
            centerLeftImg.setVisibility(View.GONE);
    }

    /**
     * A stored record is used only if the id is a valid string and the record found for that id
     * and species is an AL_DeviceLgdPojo. Otherwise a new instance is built from the intent
     * values.
     */
    public void prepareDevicePojo(){
        AL_DeviceLgdPojo devicePojo = null;
        if (BL_StringUtil.isValidString(pagePojo.getDeviceId()) ){
            AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(),pagePojo.getDeviceSpecies());
           if (deviceBasePojo!=null && deviceBasePojo instanceof AL_DeviceLgdPojo){
               devicePojo = (AL_DeviceLgdPojo) deviceBasePojo;
           }
        }
        if (devicePojo == null){
            devicePojo = AL_DeviceLgdPojo.getNewInstance();
            // The id is set only when the parsed number is above zero, so an id of "0" leaves the
            // new device's id null.
            devicePojo.setDeviceId(BL_StringUtil.getLongFromString(pagePojo.getDeviceId())>0?BL_StringUtil.getLongFromString(pagePojo.getDeviceId()):null);
            devicePojo.setOwnerType(BL_StringUtil.toValidString(pagePojo.getOwnerType()));
            devicePojo.setDeviceType(BL_StringUtil.toValidString(pagePojo.getDeviceType()));
            devicePojo.setDeviceVariety(BL_StringUtil.toValidString(pagePojo.getDeviceVariety()));

            // These checks matter only if getNewInstance sets default names; a blank name is
            // replaced with the one from the intent.
            if (!BL_StringUtil.isValidString(devicePojo.getPropertyCompanyName())) {
                devicePojo.setPropertyCompanyName(BL_StringUtil.toValidString(pagePojo.getPropertyCompanyName()));
            }
            if (!BL_StringUtil.isValidString(devicePojo.getProjectName())) {
                devicePojo.setProjectName(BL_StringUtil.toValidString(pagePojo.getProjectName()));
            }
        }
        pagePojo.setDevicePojo(devicePojo);
    }

    @Override
    public void dismissLoading() {
        // If the script fails, only a message is shown and the list is not refreshed, so
        // interlocked fields may stay in their earlier state.
        runLuaScript("2",new LaLuaScriptCallBack() {
            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onNext() {
                //设备数据加载完毕之后，要根据数据 设置各个联动组件的展示隐藏
                pageItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshEditIcon();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfs_activity_device_detail;
    }

    @Override
    public void showDeviceInfo(AL_DeviceLgdPojo devicePojo) {
       if (devicePojo == null)
           return;
        // The device's code, product number and producer number are sent to a single-choice list
        // for matching. Request code 20100 ties the answer to onActivityResult.
        Intent intent = new Intent(getBindActivity(), DeviceListLfsActivity.class);
        intent.putExtra("bl_page_title","设备查询匹配");
        intent.putExtra("isSingleChoose",true);
        intent.putExtra("deviceCode", BL_StringUtil.toValidString(devicePojo.getDeviceCode()));
        intent.putExtra("productNo",BL_StringUtil.toValidString(devicePojo.getProductNo()));
        intent.putExtra("producerNo", BL_StringUtil.toValidString(devicePojo.getProducerNo()));
        startActivityForResult(intent, 20100);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order below matters: extras first, then the title bar and list, then the device, and
        // only then the fetch, which needs pagePojo filled in.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntentExtras();
        initTitleBar();
        setupRecyclerView();
        prepareDevicePojo();
        mPresenter.fetchDeviceDetail();
    }

    @Override
    protected void initView() {
        this.titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerLeftImg = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        this.rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        this.recyclerView = (RecyclerView) findViewById(R.id.bmp_lfs_add_recyclerview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 20100) {
            // The chosen device comes from the CommDeviceUtil singleton, not from the result
            // intent. The first non-null AL_DeviceLgdPojo in it replaces the current device.
            List<AL_DeviceBasePojo> selectedDeviceList = CommDeviceUtil.getInstance().getData();
            for (int i = 0; i < selectedDeviceList.size(); i++) {
                if (selectedDeviceList.get(i) != null && selectedDeviceList.get(i) instanceof AL_DeviceLgdPojo) {
                    pagePojo.setDevicePojo((AL_DeviceLgdPojo) selectedDeviceList.get(i));
                    break;
                }
            }
            // The shared selection is cleared so a later result cannot pick up this one again. The
            // page items are reloaded even when no matching device was found.
            CommDeviceUtil.getInstance().clear();
            //重新展示页面数据
            mPresenter.loadPageItems();
            return;
        }
        // Cancelled results and other request codes go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Closes the page, then plays the back-navigation animation.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
            return;
        }

        if (v.getId() == R.id.bl_iha_right_title_layout) {
            // Submit runs script "3" first; the save with flag 1 happens only if the script lets
            // onNext run.
            runLuaScript("3",new LaLuaScriptCallBack() {
                @Override
                public void onError() {
                    showMessage("必须脚本执行失败!请联系管理员!");
                }

                @Override
                public void onNext() {
                    mPresenter.saveDevice(1);
                }

                @Override
                public void onComplete() {

                }
            });
            return;
        }


        // The same script runs here but saves with flag 0. Outside edit mode a click on this icon
        // does nothing.
        if (v.getId() == R.id.bl_iha_center_left_img && pagePojo.isEdit()) {
            runLuaScript("3",new LaLuaScriptCallBack() {
                @Override
                public void onError() {
                    showMessage("必须脚本执行失败!请联系管理员!");
                }

                @Override
                public void onNext() {
                    mPresenter.saveDevice(0);
                }

                @Override
                public void onComplete() {

                }
            });
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with the app component and this view, then injects this
        // activity's @Inject fields, including pagePojo.
        DaggerDeviceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
