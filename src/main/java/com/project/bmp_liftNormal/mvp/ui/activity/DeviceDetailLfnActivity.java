/*
 * Shows one device's details as a list of page items, and in edit mode lets the user change,
 * submit, copy and paste device data. initData drives startup: it reads Intent extras into the
 * injected pagePojo and the local flags, builds the menu, title bar and list, asks the presenter
 * to build the page items, then either resaves an unsubmitted local device or fetches remote data.
 * Item edits come back through onValueChanged, which saves locally and posts an EventBus notice.
 * refreshDevice and submit run the template's Lua script first, and copy and paste share a device
 * id through CheckTaskUtil's instance.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import android.app.Activity;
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

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftNormal.R;
import com.project.bmp_liftNormal.contract.DeviceDetailView;
import com.project.bmp_liftNormal.di.component.DaggerDeviceDetailComponent;
import com.project.bmp_liftNormal.mvp.presenter.DeviceDetailPresenterLfn;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;
import com.project.bmp_z_comm.util.CheckTaskUtil;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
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
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.BL_MenuPojo;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.widget.PopMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import com.project.zz_applibrary.common.AL_Constant;

public class DeviceDetailLfnActivity extends BL_Activity<DeviceDetailPresenterLfn> implements DeviceDetailView {
    //region ------------------UI---------------------------------------
    private LinearLayout titleLayout;
    private LinearLayout leftLayout;
    private ImageView leftImage;
    private LinearLayout centerTitleLayout;
    private ImageView updateImage;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;
    private ImageView moreImage;

    private RecyclerView recyclerView;
    //endregion

    @Inject
    DeviceDetailPagePojoLfn pagePojo;//页面数据相关构造类
    /**
     * Bound to pagePojo's page item list; each item edit is reported back through onValueChanged
     * with the position and the device.
     */
    private AL_PageItemAdapter<AL_DevicePojo> itemAdapter;
    private PopMenu menuPopup;//菜单
    /**
     * Comes from the Intent; when blank, initTitleBar shows the device info string resource
     * instead.
     */
    private String pageTitle = "";
    /**
     * Set from the Intent. When false, the submit text stays hidden, the paste menu entry is left
     * out, and submit clicks in onClick return at once.
     */
    private boolean canEdit = false;//是否编辑模式

    /**
     * Runs the template's Lua script for the given event type, passing this activity and the
     * device pojo as a list and the device under the key devicePojo. Without a valid template id
     * no script runs and callBack.onNext is called at once, so each caller's follow-up still
     * happens.
     */
    private void runLuaScript(String eventType, LaLuaScriptCallBack callBack) {
        if (!BL_StringUtil.isValidString(pagePojo.getTemplateId())) {
            callBack.onNext();
            return;
        }
        List<Object> objectList = new ArrayList<>();
        objectList.add(this);
        objectList.add(pagePojo.getDevicePojo());
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("devicePojo", pagePojo.getDevicePojo());
        AL_LuaScriptManager.getInstance().init("temp",
                pagePojo.getTemplateId(),
                eventType,
                objectMap,
                objectList,
                callBack)
                .execute();
    }

    /**
     * Copies each optional extra only when present, so missing extras keep the current defaults.
     * It must run before initMenu, initTitleBar and the presenter calls, because they read
     * canEdit, pageTitle and the ids set here.
     */
    private void readIntentExtras() {
        // A null Intent leaves every default in place.
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = BL_StringUtil.toValidString(getIntent()
                    .getStringExtra("bl_page_title"));
        }
        if (getIntent().hasExtra("bl_page_can_edit")) {
            this.canEdit = getIntent()
                    .getBooleanExtra("bl_page_can_edit", false);
        }
        if (getIntent().hasExtra("bl_page_id")) {
            this.pagePojo.setDeviceId(BL_StringUtil.toValidString(getIntent()
                    .getStringExtra("bl_page_id")));
        }
        if (getIntent().hasExtra("deviceSpecies")) {
            // The default of 1 is used only if the extra exists but is not an int.
            this.pagePojo.setDeviceSpecies(getIntent()
                    .getIntExtra("deviceSpecies", 1));
        }
        if (getIntent().hasExtra("isShowTechnology")) {
            this.pagePojo.setShowTechnology(getIntent()
                    .getBooleanExtra("isShowTechnology", false));
        }
        if (getIntent().hasExtra("hideDeviceColumns")) {
            this.pagePojo.setHideDeviceColumns(BL_StringUtil.toValidString(getIntent()
                    .getStringExtra("hideDeviceColumns")));
        }
        if (getIntent().hasExtra("templateId")) {
            this.pagePojo.setTemplateId(BL_StringUtil.toValidString(getIntent()
                    .getStringExtra("templateId")));
        }
    }

    /**
     * initMenu
     * 初始化菜单
     */
    private void initMenu() {
        // Copy is always offered and paste only in edit mode; titles are empty, so the entries
        // show only icons.
        List<BL_MenuPojo> menuPojoList = new ArrayList<>();

        BL_MenuPojo copyMenu = new BL_MenuPojo();
        copyMenu.setMenuTitle("");
        copyMenu.setMenuIconShow(true);
        copyMenu.setMenuIconResId(R.drawable.al_copy);
        copyMenu.setClickListener(view -> onCopyClick(view));
        menuPojoList.add(copyMenu);

        if (this.canEdit) {
            BL_MenuPojo pasteMenu = new BL_MenuPojo();
            pasteMenu.setMenuTitle("");
            pasteMenu.setMenuIconShow(true);
            pasteMenu.setMenuIconResId(R.drawable.al_paste);
            pasteMenu.setClickListener(view -> onPasteClick(view));
            menuPojoList.add(pasteMenu);
        }

        // The entries are fixed by canEdit at this point; onClick rebuilds the menu only when this
        // field is null.
        this.menuPopup = new PopMenu(getBindActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, menuPojoList);
    }

    /**
     * initRecyclerView
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Empties the item list before giving it to the adapter; initData fills it afterwards
        // through buildPageItems and then calls notifyDataSetChanged.
        pagePojo.getPageItemList().clear();
        itemAdapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        itemAdapter.setOnValueChangeCallBack((pos, devicePojo) -> this.onValueChanged(pos, devicePojo));
        this.recyclerView.setAdapter(itemAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * initTitleBar
     * 初始化TitleBar
     */
    private void initTitleBar() {
        // Each click on these title bar views goes to onClick, which tells them apart by view id.
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // Hidden at first; refreshUpdateButton shows it while the presenter reports the device
        // editable.
        updateImage.setVisibility(View.GONE);
        updateImage.setOnClickListener(this);
        updateImage.setImageResource(R.drawable.bl_vector_update_black);
        centerTitle.setText(LbStrUtil.isNotBlank(pageTitle) ?
                pageTitle : LbStrUtil.getResStr(R.string.bmp_comm_device_info));

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        rightTitle.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        moreImage.setVisibility(View.VISIBLE);
        moreImage.setOnClickListener(this);
        moreImage.setImageResource(R.drawable.bl_vector_more_white);
    }

    //region 操作区域
    private void submitDevice(Object object) {
        // This is the confirm action of onCopyClick's unsaved-data dialog. It saves the device
        // with arguments 0 and false, without running the Lua submit script, and does nothing
        // before a presenter exists.
        if (mPresenter == null) {
            return;
        }
        mPresenter.saveDevice(this.pagePojo.getDevicePojo(), 0, false);
    }

    private void onCopySuccess(Object object) {
        // Stores this device's id as the copy source in the shared CheckTaskUtil instance;
        // onPasteClick requires it and onPasteConfirm sends it.
        CheckTaskUtil.getInstance().setDeviceId(this.pagePojo.getDeviceId());
        AL_DialogUtil.showToast(getBindActivity(), "复制成功");
        if (this.menuPopup != null) {
            this.menuPopup.dismiss();
        }
    }

    private void onCopyClick(View view) {
        // When unsaved edits exist in edit mode, copying is refused and the dialog offers to
        // submit first through submitDevice.
        if (canEdit && mPresenter != null && mPresenter.isDeviceEditable()) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                    "存在未提交的数据,请提交数据后再试",
                    "提交数据",
                    object -> submitDevice(object));
            return;
        }
        // The notice shows the device fields that copy and paste cover, as listed by
        // CheckTaskUtil.
        String deviceInfo = CheckTaskUtil.getDeviceCopyInfoStr();
        String noticeMessage = String.format("设备的复制粘贴仅会处理下面信息【%s】\n请确认是否继续复制?", deviceInfo);
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                noticeMessage,
                object -> onCopySuccess(object));
    }

    private void onPasteConfirm(Object object) {
        if (mPresenter == null) {
            return;
        }
        // Sends the stored source id first and this page's device id second.
        mPresenter.pasteDevice(CheckTaskUtil.getInstance().getDeviceId(), this.pagePojo.getDeviceId());
    }

    private void onPasteClick(View view) {
        // Paste needs a network connection and a previously copied id; if either is missing, a
        // message is shown and the menu stays open.
        if (!BL_NetUtil.isNetworkAvailable()) {
            showMessage(R.string.bl_net_error_unvalid_wait);
            return;
        }
        if(LbStrUtil.isBlank(CheckTaskUtil.getInstance().getDeviceId())){
            showMessage("未找到相关内容,请先复制数据");
            return;
        }
        String deviceInfo = CheckTaskUtil.getDeviceCopyInfoStr();
        String noticeMessage = String.format("设备的复制粘贴仅会处理下面信息【%s】\n请确认是否继续粘贴替换?", deviceInfo);
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                noticeMessage,
                object -> onPasteConfirm(object));
        // Closes the menu once the dialog is shown, whether or not the user confirms.
        if (this.menuPopup != null) {
            this.menuPopup.dismiss();
        }
    }

    //region ValueChangeCallBack function
    private void onValueChanged(int position, AL_DevicePojo pojo) {
        // Ignores devices without a positive id. For a valid position, a blank item value marks
        // the change as not valid when clearing fields tied to the bound property. For example,
        // with 3 items, positions 0 to 2 clear fields, while position 3 skips clearing but still
        // saves.
        if (pojo == null || pojo.getDeviceId() == null || pojo.getDeviceId() <= 0) {
            return;
        }
        if (this.pagePojo.getPageItemList() != null &&
                position >= 0 &&
                position <= (this.pagePojo.getPageItemList().size() - 1) &&
                this.pagePojo.getPageItemList().get(position) != null) {
            AL_PageItemPojo<AL_DevicePojo> pageItemPojo = this.pagePojo.getPageItemList().get(position);
            boolean changeValid = LbStrUtil.isNotBlank(pageItemPojo.getValue());
            AL_DeviceUtil.refreshNeedClearFields(pojo, pageItemPojo.getBindProperty(), changeValid);
        }
        // Saves locally with FALSE, then refreshes the update icon and announces that unsubmitted
        // data exists.
        AL_DeviceUtil.getInstance().saveDevicePojo(pojo, Boolean.FALSE);
        refreshUpdateButton();
        EventBus.getDefault().post(new BL_MessageEvent(AL_Constant.AL_EB_CHECK_HAS_NOTSUBMIT_DATA));//发送业务数据更新事件通知
    }
    //endregion
    //endregion

    //region lua脚本处理区域
    private void runSubmitScript(Object object) {
        // The event code depends on isShowTechnology. After the script succeeds, the user
        // confirms, and saveAndClose then saves with argument 1; onComplete does nothing.
        this.runLuaScript(this.pagePojo.isShowTechnology() ? "6" : "3", new LaLuaScriptCallBack() {
            @Override
            public void onNext() {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        "是否需要将数据保存到服务器并关闭当前页面?",
                        result -> saveAndClose(result)
                );
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            private void saveAndClose(Object object) {
                mPresenter.saveDevice(pagePojo.getDevicePojo(), 1, false);
            }
        });
    }
    //endregion

    //region interface function
    public void refreshUpdateButton() {
        // Needs mPresenter to be set; initData first calls this after injection has run.
        if (mPresenter.isDeviceEditable()) {
            updateImage.setVisibility(View.VISIBLE);
            updateImage.setImageResource(R.drawable.bl_vector_update_black);
        } else {
            updateImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshDevice() {
        // Runs the refresh script, whose code is chosen by isShowTechnology, before rebuilding the
        // adapter's interlock map and redrawing. With no template the redraw happens at once, and
        // if the script fails the list is not redrawn.
        this.runLuaScript(this.pagePojo.isShowTechnology() ? "5" : "2", new LaLuaScriptCallBack() {
            @Override
            public void onNext() {
                itemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
                refreshUpdateButton();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }
        });
    }
    //endregion

    //region flow function
    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_lfn_activity_device_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pads the title bar layout for the status bar and uses light status bar text.
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        //1read intent extras
        this.readIntentExtras();

        //2init views
        this.initMenu();
        // initMenu and initTitleBar depend on the values readIntentExtras has just set, and
        // initRecyclerView must create itemAdapter before the code below uses it.
        this.initTitleBar();
        this.initRecyclerView();

        //3refresh and fetch data
        mPresenter.buildPageItems(this.canEdit);
        // buildPageItems, called just above with canEdit, fills the list held by the adapter; the
        // interlock map is then rebuilt and the list redrawn.
        itemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
        refreshUpdateButton();
        // A locally stored device with this id and species is resaved with argument 0 only in edit
        // mode, only if it is unsubmitted, and only if it is an AL_DevicePojo. In every other case
        // remote data is fetched; in read-only mode, for example, it always fetches even when
        // unsubmitted local data exists.
        AL_DeviceBasePojo deviceBasePojo = AL_DeviceUtil.getInstance().getDevicePojo(pagePojo.getDeviceId(), pagePojo.getDeviceSpecies());
        if (this.canEdit && deviceBasePojo != null && !deviceBasePojo.isSubmit() && deviceBasePojo instanceof AL_DevicePojo) {
            mPresenter.saveDevice((AL_DevicePojo) deviceBasePojo, 0, false);
        } else {
            mPresenter.fetchRemoteData();
        }
    }

    @Override
    protected void initView() {
        // initTitleBar and initRecyclerView use these fields directly, so the views must be bound
        // before they run.
        this.titleLayout = this.findViewById(R.id.bl_iha_layout);
        this.leftLayout = this.findViewById(R.id.bl_iha_left_img_layout);
        this.leftImage = this.findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = this.findViewById(R.id.bl_iha_center_title_layout);
        this.updateImage = this.findViewById(R.id.bl_iha_center_left_img);
        this.centerTitle = this.findViewById(R.id.bl_iha_center_title);
        this.rightTitleLayout = this.findViewById(R.id.bl_iha_right_title_layout);
        this.rightTitle = this.findViewById(R.id.bl_iha_right_title);
        this.moreImage = this.findViewById(R.id.bl_iha_right_title_img);
        this.recyclerView = findViewById(R.id.bmp_lfn_add_recyclerview);
    }

    @Override
    public void onClick(View v) {
        // Back sets RESULT_OK only while the presenter reports the device editable, then closes
        // with the back animation.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            if (mPresenter != null && mPresenter.isDeviceEditable()) {
                setResult(Activity.RESULT_OK);
            }
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_center_left_img || v.getId() == R.id.bl_iha_right_title) {
            if (!canEdit) {
                return;
            }
            LbConsumer<Object> submitConsumer = object -> runSubmitScript(object);
            // If limitJudge returns a valid notice for the page items, the user must confirm
            // before the submit script runs; otherwise the script runs directly.
            String notice = LaPIUtil.limitJudge(pagePojo.getPageItemList());
            if (BL_StringUtil.isValidString(notice)) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(),
                        String.format("检测到异常数据,请确认是否继续提交?\n%s", notice),
                        result -> submitConsumer.onAccept(null));
            } else {
                submitConsumer.onAccept(null);
            }
        } else if (v.getId() == R.id.bl_iha_right_title_img) {
            // Rebuilds the menu if it is null, then toggles it as a drop-down below the title bar.
            if (this.menuPopup == null) {
                this.initMenu();
            }
            if (this.menuPopup.isShowing()) {
                this.menuPopup.dismiss();
            } else {
                this.menuPopup.showAsDropDown(this.titleLayout);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's @Inject fields such as pagePojo.
        DaggerDeviceDetailComponent
                .builder()
                .appComponent(appComponent)
                .deviceDetailView(this)
                .build()
                .inject(this);
    }
    //endregion
}
