/*
 * Shows one device's fields as an editable list of page items and sends them to the server through
 * the presenter. initData reads the Intent into the injected page object, builds the title bar and
 * an adapter over that object's item list, and has the presenter build the items. It then either
 * submits a locally stored unsubmitted device or loads the device from the server. Item edits come
 * back through the adapter callback, where they are saved locally and announced on the EventBus.
 * Submitting and finishReceive both pass through runLuaScript, which goes straight to the next
 * step when no template id is set.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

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
import com.project.bmp_factoryCar.R;
import com.project.bmp_factoryCar.contract.DeviceReceiveView;
import com.project.bmp_factoryCar.di.component.DaggerDeviceDetailComponent;
import com.project.bmp_factoryCar.mvp.presenter.DeviceDetailPresenterFc;
import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.util.AL_DeviceUtil;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.callback.LbConsumer;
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
 * 设备详情
 */
public class DeviceDetailFcActivity extends BL_Activity<DeviceDetailPresenterFc> implements DeviceReceiveView {
    private String pageTitle = "";
    private LinearLayout titleBarLayout;
    private LinearLayout leftBackLayout;
    private LinearLayout centerTitleLayout;
    private LinearLayout rightTitleLayout;
    private ImageView leftImage;
    private ImageView centerLeftImage;
    private TextView centerTitle;
    private RecyclerView recyclerView;
    private TextView rightTitle;
    /**
     * Read from the Intent only. It stays false when the extra is absent, which hides the submit
     * button and makes submit taps do nothing.
     */
    private boolean canEdit = false;
    @Inject
    DeviceDetailPagePojoFc pagePojo;
    private AL_PageItemAdapter<AL_DeviceFcPojo> pageAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fc_activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();
        readIntentExtras();//读取Intent传递过来的参数
        initTitleBar();//初始化标题栏
        initRecyclerView();
        // The adapter already wraps pagePojo's item list, so the notifyDataSetChanged below shows
        // whatever this call leaves in that list. This call needs canEdit, which readIntentExtras
        // sets.
        mPresenter.initPageItems(canEdit);
        pageAdapter.initInterLockRefreshMap().notifyDataSetChanged();
        refreshUpdateIcon();
        // Looks up the locally stored device by the id and species read from the Intent.
        AL_DeviceBasePojo devicePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        //可编辑且本地存在未提交的设备时,先提交到服务器
        if (canEdit && devicePojo != null && !devicePojo.isSubmit() && devicePojo instanceof AL_DeviceFcPojo) {
            // Example: on an editable page whose local AL_DeviceFcPojo has isSubmit false, that
            // device is pushed first. With canEdit false, with no local device, or with a device
            // already submitted, the server load below runs instead.
            mPresenter.submitDevice((AL_DeviceFcPojo) devicePojo, 0, false);
        } else {
            //否则从服务端获取数据
            mPresenter.loadDeviceFromServer();
        }
    }

    @Override
    protected void initView() {
        titleBarLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        leftBackLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        centerLeftImage = (ImageView) findViewById(R.id.bl_iha_center_left_img);
        centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView) findViewById(R.id.bl_iha_right_title);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_fc_add_recyclerview);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title_layout) {
            // canEdit, not isDeviceEditable, gates submission, so the update icon that
            // refreshUpdateIcon may show still does nothing on a read-only page.
            if (!canEdit) return;//不可编辑,直接返回
            LbConsumer consumer = obj -> submitData(obj);
            // A non-empty message from limitJudge over the current items sends the user through a
            // confirmation dialog first; an empty message submits directly.
            String errorMessage = LaPIUtil.limitJudge(pagePojo.getPageItemList());
            if (BL_StringUtil.isValidString(errorMessage)) {
                //检测到异常数据时,由用户来确认是否要继续提交
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("检测到异常数据,请确认是否继续提交?\n%s", errorMessage), choice -> {
                    consumer.onAccept(null);
                });
            } else {
                consumer.onAccept(null);
            }
        }
    }

    /**
     * 读取Intent传递过来的参数
     */
    private void readIntentExtras() {
        // Each extra is applied only when present, so missing extras leave canEdit false,
        // pageTitle empty and pagePojo's fields unchanged. String extras pass through
        // toValidString.
        if (getIntent() == null) return;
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
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 9));
        }
        if (getIntent().hasExtra("isShowTechnology")) {
            pagePojo.setShowTechnology(getIntent().getBooleanExtra("isShowTechnology", false));
        }
        if (getIntent().hasExtra("hideDeviceColumns")) {
            pagePojo.setHideDeviceColumns(BL_StringUtil.toValidString(getIntent().getStringExtra("hideDeviceColumns")));
        }
        if (getIntent().hasExtra("templateId")) {
            pagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent().getStringExtra("templateId")));
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //清空缓存数据
        pagePojo.getPageItemList().clear();
        // The adapter holds pagePojo's list itself, so the clearing above, and later changes to
        // that list, show up after notifyDataSetChanged.
        pageAdapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        pageAdapter.setOnValueChangeCallBack((position, bean) -> this.onItemValueChanged(position, bean));
        recyclerView.setAdapter(pageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    private void initTitleBar() {
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // The update icon starts hidden; refreshUpdateIcon shows it once the presenter reports the
        // device as editable.
        centerLeftImage.setVisibility(View.GONE);
        centerLeftImage.setOnClickListener(this);
        centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        // Falls back to the device-info resource string when no title extra was given or the title
        // is blank.
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_device_info));
        rightTitleLayout.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);
    }

    /**
     * item的值有变化了
     */
    private void onItemValueChanged(int position, AL_DeviceFcPojo devicePojo) {
        //设备无效则不处理
        if (devicePojo == null || devicePojo.getDeviceId() == null || devicePojo.getDeviceId() <= 0) return;
        // Dependent fields are cleared only for a position inside the list with a non-null item,
        // for example 0 to 4 when there are five items. A non-blank item value marks the item as
        // an interlock child for refreshNeedClearFields.
        if (pagePojo.getPageItemList() != null && position >= 0 && position <= pagePojo.getPageItemList().size() - 1 && pagePojo.getPageItemList().get(position) != null) {
            AL_PageItemPojo<AL_DeviceFcPojo> currentItem = pagePojo.getPageItemList().get(position);
            boolean isInterLockChild = LbStrUtil.isNotBlank(currentItem.getValue());
            AL_DeviceUtil.refreshNeedClearFields(devicePojo, currentItem.getBindProperty(), isInterLockChild);
        }
        // Saving, the icon refresh and the event post still run when the position check above
        // fails.
        AL_DeviceUtil.getInstance().saveDevicePojo(devicePojo, false);//本地保存设备
        refreshUpdateIcon();//刷新更新图标
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));
    }

    /**
     * 提交数据
     */
    private void submitData(Object obj) {
        // The script method is "6" when isShowTechnology is true and "3" otherwise. onNext is the
        // only path that reaches submitDevice, and it goes through a second confirmation.
        runLuaScript(pagePojo.isShowTechnology() ? "6" : "3", new LaLuaScriptCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onNext() {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", obj -> submitDevice(obj));
            }
        });
    }

    /**
     * 提交设备信息
     */
    private void submitDevice(Object obj) {
        // Sends the page's current device with 1 and false, whereas initData passes 0 for a
        // pending local device.
        mPresenter.submitDevice(pagePojo.getDevicePojo(), 1,false);
    }

    /**
     * 刷新更新图标
     */
    public void refreshUpdateIcon() {
        // Visibility follows the presenter's isDeviceEditable. This method is called again after
        // each item edit and after finishReceive's script succeeds.
        if (mPresenter.isDeviceEditable()) {
            centerLeftImage.setVisibility(View.VISIBLE);
            centerLeftImage.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            centerLeftImage.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from DeviceReceiveView. It runs script method "5" or "2" depending on
     * isShowTechnology. Only on onNext does it rebuild the interlock map, redraw the list and
     * refresh the icon; on error the list is left as it was.
     */
    @Override
    public void finishReceive() {
        //脚本执行完成后刷新列表
        runLuaScript(pagePojo.isShowTechnology() ? "5" : "2", new LaLuaScriptCallBack() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onNext() {
                pageAdapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshUpdateIcon();
            }
        });
    }

    /**
     * 执行脚本
     */
    private void runLuaScript(String method, LaLuaScriptCallBack callBack) {
        // Without a valid template id, onNext runs at once on the caller's thread, so submission
        // and the list refresh continue without any script.
        if (!BL_StringUtil.isValidString(pagePojo.getTemplateId())) {
            callBack.onNext();
            return;
        }
        // The script receives this activity and the device in the annotation list, and also
        // receives the device under the "devicePojo" key of the data map.
        List<Object> annotationList = new ArrayList<>();
        annotationList.add(this);
        annotationList.add(pagePojo.getDevicePojo());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("devicePojo", pagePojo.getDevicePojo());//对象传递
        AL_LuaScriptManager.getInstance().init("temp", pagePojo.getTemplateId(), method, dataMap, annotationList, callBack).execute();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this view, then injects this activity.
        // This is the only place pagePojo is assigned, and readIntentExtras writes into it, so
        // injection must happen before readIntentExtras runs.
        DaggerDeviceDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}
