/*
 * Shows one device's details as a list of page items and lets the user edit and submit them.
 * initData copies intent extras into the injected page pojo and local fields, then sets up the
 * title bar and RecyclerView. It asks the presenter to build the items, then either uploads an
 * unsubmitted local record first or fetches the device from the server. Each item edit is saved
 * locally and announced on the event bus, and refresh and submit both run an optional Lua script
 * before going on. The views bound in initView are used by initData's helpers, so they must be
 * found before initData runs.
 */
package com.project.bmp_pipeIndustry.mvp.ui.activity;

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
import com.project.bmp_pipeIndustry.R;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.di.component.DaggerDeviceDetailComponent;
import com.project.bmp_pipeIndustry.mvp.presenter.DeviceDetailPresenterPpi;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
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

/**
 * device detail page
 */
public class DeviceDetailPpiActivity
        extends BL_Activity<DeviceDetailPresenterPpi>
        implements DeviceDetailView {

    //title
    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private ImageView centerLeftImg;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    //page
    private RecyclerView recyclerView;
    /**
     * Injected by the component built in setupActivityComponent; its item list is the adapter's
     * backing list, and it holds the device id, species, template id and device pojo read by the
     * methods below.
     */
    @Inject
    DeviceDetailPagePojoPpi pagePojo;
    /**
     * Built over pagePojo's item list, so refilling that list and calling notifyDataSetChanged is
     * enough to redraw the page.
     */
    private AL_PageItemAdapter<AL_DeviceGyegdPojo> adapter;
    private String pageTitle = "";
    /**
     * Stays false unless the intent says otherwise; while false the submit title is never shown
     * and submit clicks in onClick do nothing.
     */
    private boolean canEdit = false;

    /**
     * With no valid template id the script is skipped and callBack.onNext runs at once, so
     * callers' follow-up work happens either way. Otherwise the script gets this activity and the
     * device pojo as positional args, and the pojo again under "devicePojo".
     */
    private void runLuaScript(String listenerType, LaLuaScriptCallBack callBack) {
        if (!BL_StringUtil.isValidString(pagePojo.getTemplateId())) {
            callBack.onNext();
            return;
        }
        List<Object> args = new ArrayList<>();
        args.add(this);
        args.add(pagePojo.getDevicePojo());
        Map<String, Object> params = new HashMap<>();
        params.put("devicePojo", pagePojo.getDevicePojo());
        AL_LuaScriptManager
                .getInstance()
                .init("temp", pagePojo.getTemplateId(), listenerType, params, args, callBack)
                .execute();
    }

    /**
     * Each field is overwritten only when its extra exists, so absent extras keep the defaults.
     * The fallback 5 for deviceSpecies applies only when the extra exists but is not an int.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent().hasExtra("bl_page_can_edit")) {
            canEdit = getIntent().getBooleanExtra("bl_page_can_edit", false);
        }
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.setDeviceId(BL_StringUtil.toValidString(getIntent().getStringExtra("bl_page_id")));
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 5));
        }
        if (getIntent().hasExtra("hideDeviceColumns")) {
            pagePojo.setHideDeviceColumns(BL_StringUtil.toValidString(getIntent().getStringExtra("hideDeviceColumns")));
        }
        if (getIntent().hasExtra("templateId")) {
            pagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent().getStringExtra("templateId")));
        }
    }

    private void initRecyclerView() {
        // Cleared before the adapter is made so a repeated setup starts from an empty list rather
        // than stale items.
        pagePojo.getPageItemList().clear();
        adapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        adapter.setOnValueChangeCallBack((changePosition, changePojo) -> {
            saveAndNotify(changePosition, changePojo);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * The title falls back to the bmp_comm_device_info string when no page title was passed. The
     * center update icon starts hidden, and refreshUpdateButton decides later whether it shows.
     */
    private void initTitleBar() {
        //leftImgLayout:
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        //centerLeftImg
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImg.setVisibility(View.GONE);
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        //centerTitleText
        centerTitle.setText(BL_StringUtil.isValidString(pageTitle) ? pageTitle : BL_StringUtil.getResString(R.string.bmp_comm_device_info));
        //rightTitleLayout
        if (canEdit) {
            rightTitleLayout.setVisibility(View.VISIBLE);
            rightTitleLayout.setOnClickListener(this);
            rightTitle.setText(R.string.bl_submit);
        }
    }

    /**
     * Changes with a null pojo, a null device id, or an id of zero or below are dropped without
     * saving. Otherwise the pojo is saved locally, the update icon is re-evaluated, and an
     * AL_EB_CHECK_HAS_NOTSUBMIT_DATA event is posted for event bus subscribers.
     */
    private void saveAndNotify(int changePosition, AL_DeviceGyegdPojo changePojo) {
        if (changePojo == null || changePojo.getDeviceId() == null) return;
        if (changePojo.getDeviceId() <= 0) return;
        AL_DeviceUtil.getInstance().saveDevicePojo(changePojo, false);
        refreshUpdateButton();
        BL_MessageEvent me = new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA);
        EventBus.getDefault().post(me);
    }

    /**
     * Visibility follows the presenter's canEdit(), which is separate from this activity's canEdit
     * field read from the intent.
     */
    public void refreshUpdateButton() {
        if (mPresenter.canEdit()) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Uses listener type "2". On error a fixed message is shown and the list is left as it
        // was. On success, or with no template, the adapter's interlock map is rebuilt before the
        // redraw.
        runLuaScript("2", new LaLuaScriptCallBack() {
            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onNext() {
                adapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshUpdateButton();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_ppi_activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        // readIntentExtras must come first because initTitleBar reads pageTitle and canEdit and
        // buildPageItems reads canEdit. initRecyclerView must precede buildPageItems, because it
        // clears the item list that the items go into.
        readIntentExtras();
        initTitleBar();
        initRecyclerView();
        //build page items
        mPresenter.buildPageItems(canEdit);
        // The interlock map is rebuilt only after the items exist, so it covers the freshly built
        // list.
        adapter.initInterLockRefreshMap().notifyDataSetChanged();
        refreshUpdateButton();
        //get or sync device pojo:
        AL_DeviceBasePojo localDevicePojo =
                AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        //if local device is not submit, should upload first:
        if (canEdit && localDevicePojo != null && !localDevicePojo.isSubmit() && localDevicePojo instanceof AL_DeviceGyegdPojo) {
            mPresenter.uploadDevice((AL_DeviceGyegdPojo) localDevicePojo, 0, false);
        } else {
            //get device from server:
            mPresenter.fetchDeviceFromServer();
        }
    }

    @Override
    protected void initView() {
        //title
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = findViewById(R.id.bl_iha_center_left_img);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);
        //list
        recyclerView = findViewById(R.id.bmp_ppi_add_recyclerview);
    }

    @Override
    public void onClick(View v) {
        // Closes the page and then plays the back-transition animation on the bound activity.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            if (canEdit) {
                runLuaScript("3", new LaLuaScriptCallBack() {
                    private void onConfirm(Object event) {
                        // Uploads the current device pojo with 1 as the second argument, where
                        // initData's upload passes 0.
                        mPresenter.uploadDevice(pagePojo.getDevicePojo(), 1, false);
                    }

                    @Override
                    public void onError() {
                        showMessage("必须脚本执行失败!请联系管理员!");
                    }

                    @Override
                    public void onNext() {
                        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", event -> {
                            onConfirm(event);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        // Builds the Dagger component with this activity as the view and injects its @Inject
        // fields, such as pagePojo.
        DaggerDeviceDetailComponent
                .builder()
                .appComponent(activityComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
