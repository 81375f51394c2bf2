/*
 * Activity that shows one device record as a list of page items and, when opened as editable, lets
 * the user change and submit it. initData reads intent extras into the injected page model, builds
 * the title bar and list, has the presenter fill the items, then either saves a local unsubmitted
 * copy again or fetches the record from the server. The page model's item list is the same object
 * the adapter displays, so filling or clearing it changes what the list shows. refreshView and the
 * submit click both run a template Lua script first, and they continue only in the script
 * callback's onNext.
 */
package com.project.bmp_vesselpressure.mvp.ui.activity;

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
import com.project.bmp_vesselpressure.R;
import com.project.bmp_vesselpressure.mvp.view.DeviceDetailView;
import com.project.bmp_vesselpressure.component.DaggerDeviceDetailComponent;
import com.project.bmp_vesselpressure.mvp.presenter.DeviceDetailPresenterVps;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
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
 * 描述: 设备信息查看.
 */
public class DeviceDetailVpsActivity extends BL_Activity<DeviceDetailPresenterVps> implements DeviceDetailView {

    private LinearLayout headerLayout; //头部布局
    private LinearLayout leftBackLayout; //头部左侧布局
    private ImageView leftBackImg; //头部左侧图片

    private LinearLayout centerTitleLayout; //头部中间布局
    private ImageView centerLeftImg; //头部中间图标
    private TextView centerTitleText;//头部中间标题

    private LinearLayout rightActionLayout; //头部右侧按钮
    private TextView rightTitleText; //头部右侧按钮标题

    private RecyclerView recyclerView;

    /**
     * Filled by the Dagger injection in setupActivityComponent, so it is only usable after that
     * call; it carries the device id, species, template id and the item list.
     */
    @Inject
    DeviceDetailPagePojoVps pagePojo;
    private AL_PageItemAdapter<AL_DeviceYlrqPojo> pageAdapter;
    /**
     * Stays empty unless the intent supplies a title, in which case initTitleBar uses the string
     * resource instead.
     */
    private String pageTitle = ""; //传入的页面标题
    /**
     * Gates the submit button in initTitleBar, the submit click in onClick and the local re-save
     * branch in initData.
     */
    private boolean canEdit = false; //传入时: 该页面是否可以编辑

    /**
     * 运行lua脚本
     */
    private void runLuaScript(String scriptTypeId, LaLuaScriptCallBack callBack) {
        // Without a template id no script runs and onNext is called at once, so the refresh or
        // confirm dialog still happens.
        if (!BL_StringUtil.isValidString(pagePojo.getTemplateId())) {
            callBack.onNext();
            return;
        }
        // The script receives its arguments twice: by position as the activity then the device
        // object, and by name with the device under "devicePojo".
        List<Object> params = new ArrayList<>();
        params.add(this); //this=Activity实例
        params.add(pagePojo.getDevicePojo());

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("devicePojo", pagePojo.getDevicePojo());

        // scriptTypeId is "2" when refreshing the view and "3" before submitting.
        AL_LuaScriptManager.getInstance().init("temp"
                , pagePojo.getTemplateId()
                , scriptTypeId
                , paramMap
                , params
                , callBack).execute();
    }

    /**
     * 读取传入参数
     */
    private void readIntentExtras() {
        // Each extra overwrites its field only when present, so a missing extra keeps the field's
        // default.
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
            // Because hasExtra was checked, the default 6 applies only if the value was stored
            // under a non-int type.
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 6));
        }
        if (getIntent().hasExtra("hideDeviceColumns")) {
            pagePojo.setHideDeviceColumns(BL_StringUtil.toValidString(getIntent().getStringExtra("hideDeviceColumns")));
        }
        if (getIntent().hasExtra("templateId")) {
            pagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent().getStringExtra("templateId")));
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Empties the shared list before the adapter wraps it; presenter.initPageItems fills it
        // afterwards.
        pagePojo.getPageItemList().clear();
        pageAdapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        // Every edit in a row is routed to onItemValueChanged, which saves it at once.
        pageAdapter.setOnValueChangeCallBack((position, object) -> onItemValueChanged(position, object));
        recyclerView.setAdapter(pageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerLeftImg.setVisibility(View.GONE);
        // Starts hidden; refreshUpdateIcon shows it once the presenter reports the device as
        // editable, and a click on it submits like the right button.
        centerLeftImg.setOnClickListener(this);
        centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        centerTitleText.setText(BL_StringUtil.isValidString(pageTitle) ? pageTitle : BL_StringUtil.getResString(R.string.bmp_comm_device_info));

        // On a read-only page the right button gets no listener or text here.
        if (canEdit) {
            rightActionLayout.setVisibility(View.VISIBLE);
            rightActionLayout.setOnClickListener(this);
            rightTitleText.setText(R.string.bl_submit);
        }
    }

    /**
     * 当数据值发生变化时,需要保存
     */
    private void onItemValueChanged(int position, AL_DeviceYlrqPojo object) {
        // Records without a positive id are skipped, e.g. an id of 0 is neither saved nor
        // announced.
        if (null == object || null == object.getDeviceId() || object.getDeviceId() <= 0) {
            return;
        }

        // Saves the edited record locally, updates the icon state, then posts an event so
        // subscribers can check for unsubmitted data.
        AL_DeviceUtil.getInstance().saveDevicePojo(object, false);
        refreshUpdateIcon();
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    /**
     * 刷新更新图标
     */
    public void refreshUpdateIcon() {
        // The icon's visibility follows the presenter's editable check each time this runs.
        if (mPresenter.isDeviceEditable()) {
            centerLeftImg.setVisibility(View.VISIBLE);
            centerLeftImg.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView() {
        runLuaScript("2", new LaLuaScriptCallBack() {
            @Override
            public void onNext() {
                // The interlock map is rebuilt before notifying, so the rows redraw from the
                // current item values.
                pageAdapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshUpdateIcon();
            }

            @Override
            public void onError() {
                // On script failure only a message is shown; the list and icon are left unchanged.
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_vps_activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers the header layout as the immersion title bar, using light status bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        // Must come first: initTitleBar reads pageTitle and canEdit, and the device lookup below
        // reads the id and species set here.
        readIntentExtras();
        initTitleBar();
        initRecyclerView();
        // Must follow initRecyclerView, because the next line uses pageAdapter.
        mPresenter.initPageItems(canEdit);
        pageAdapter.initInterLockRefreshMap().notifyDataSetChanged();
        refreshUpdateIcon();

        // Looks up a local copy of this device by id and species.
        AL_DeviceBasePojo objBD = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        // An editable page with a local, unsubmitted record of this type sends that copy through
        // saveDevice with mode 0, so local edits are not replaced by the server copy; in every
        // other case the record is fetched from the server.
        if (canEdit && null != objBD && !objBD.isSubmit()
                && objBD instanceof AL_DeviceYlrqPojo) {
            mPresenter.saveDevice((AL_DeviceYlrqPojo) objBD, 0, false);
        } else {
            mPresenter.fetchDeviceFromServer();
        }
    }

    @Override
    protected void initView() {
        headerLayout = findViewById(R.id.bl_iha_layout);
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftBackImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImg = findViewById(R.id.bl_iha_center_left_img);
        centerTitleText = findViewById(R.id.bl_iha_center_title);
        rightActionLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitleText = findViewById(R.id.bl_iha_right_title);

        recyclerView = findViewById(R.id.bmp_vps_add_recyclerview);
    }

    @Override
    public void onClick(View v) {
        // Closes the page, then plays the back-navigation animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) { //返回上一页
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img
                || v.getId() == R.id.bl_iha_right_title_layout) {
            // Read-only pages ignore both submit triggers.
            if (!canEdit) {
                return;
            }
            // Runs the pre-submit script; only after it succeeds is the user asked to confirm.
            runLuaScript("3", new LaLuaScriptCallBack() {
                private void saveAndClose(Object objJson) {
                    // Submits the current device with mode 1, unlike the mode 0 used by the
                    // re-save in initData.
                    mPresenter.saveDevice(pagePojo.getDevicePojo(), 1, false);
                }

                @Override
                public void onNext() {
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", objJson -> {
                        saveAndClose(objJson);
                    });
                }

                @Override
                public void onError() {
                    showMessage("必须脚本执行失败!请联系管理员!");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's fields, including pagePojo, which readIntentExtras needs.
        DaggerDeviceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
