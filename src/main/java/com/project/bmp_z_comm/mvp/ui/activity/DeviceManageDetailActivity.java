/*
 * Shows a device asset form and, in edit mode, lets the user pick a client, fill fields through AI
 * text recognition and save. initIntentData copies the Intent extras into the injected pagePojo,
 * whose page item list the adapter displays, and the presenter then loads the device. Which parts
 * are visible (client area, form, AI button, submit) depends only on pagePojo's edit flag, its
 * client validity and, for the AI button, LaGridUtil.isAiMatchDevice. refreshClientArea re-applies
 * all of these. Recognition runs through a permission request, a file menu, onFileResult,
 * asynchronous OCR and a match dialog, and ends in a presenter refresh. Client choice and save
 * both go through the presenter in the same way.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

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
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.SimpleView;
import com.project.bmp_z_comm.di.component.DeviceManageDetailComponent2;
import com.project.bmp_z_comm.ai.OcrTxtManager;
import com.project.bmp_z_comm.ai.pojo.OcrTxtPojo;
import com.project.bmp_z_comm.ai.util.OcrUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.bmp_z_comm.util.GoToUtil;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_applibrary.pi.base.helper.LaDeviceHelper;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaPIUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 设备资产详情
 */
public class DeviceManageDetailActivity extends CommBaseFileActivity<DeviceManageDetailPresenter> implements SimpleView {

    //基础界面布局
    private LinearLayout titleBarLayout;
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;
    private ImageView leftImage;
    private TextView centerTitle;
    private TextView rightTitle;

    private RecyclerView recyclerView;

    //客户信息;
    private LinearLayout clientValidArea;
    private LinearLayout clientAddArea;
    private LinearLayout clientAddLayout;

    private LinearLayout operateLayout;
    private TextView operateSubmit;


    /**
     * Falls back to the device info string when the value is blank.
     */
    private String pageTitle = "";

    /**
     * Injected in setupActivityComponent. initData dereferences it straight away, so injection has
     * to happen first. It holds the edit flag, client validity, species, device id and the item
     * list that the adapter shows.
     */
    @Inject
    DeviceManageDetailPagePojo pagePojo;

    private AL_PageItemAdapter<LaDeviceBase> pageItemAdapter;



    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_device_manage_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        //初始化入参
        initIntentData();

        // Runs after initIntentData because the title and the edit flag read from the Intent
        // decide what the title bar and the client area show.
        initTitleBar();
        initItemAdapter();
        initClickListeners();
        // Applies the initial visibility from the Intent flags before the presenter starts
        // loading.
        refreshClientArea();

        if (mPresenter != null) {
            mPresenter.loadDevice();
        }
    }



    private void initTitleBar() {
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerLayout.setVisibility(View.VISIBLE);
        if (LbStrUtil.isNotBlank(pageTitle)) {
            centerTitle.setText(pageTitle);
        } else {
            centerTitle.setText(LbStrUtil.getResStr(R.string.bmp_comm_device_info));
        }
        // Hidden at first. initRightLayout decides later whether the AI button is shown, while its
        // click listener is attached either way.
        rightLayout.setVisibility(View.GONE);
        rightLayout.setOnClickListener(this);
        rightTitle.setText("AI识别");
    }


    //初始化必传的参数
    private void initIntentData() {
        if (getIntent() == null) {
            return;
        }
        if (getIntent().hasExtra("bl_page_title")) {
            this.pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        // 初始化资产类型
        if (getIntent().hasExtra("deviceSpecies")) {
            // Read only when the extra is present; otherwise pagePojo keeps its own value. The
            // species selects the OCR field set and is passed to the client chooser.
            pagePojo.setDeviceSpecies(getIntent().getIntExtra("deviceSpecies", 1));
        }
        //编辑模式标识
        if (getIntent().hasExtra("bl_page_can_edit")) {
            pagePojo.setEdit(getIntent().getBooleanExtra("bl_page_can_edit",false));
        }
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.setDeviceId(LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_id")));
        }
    }




    private void initClickListeners() {
        clientAddLayout.setOnClickListener(this);
        operateSubmit.setOnClickListener(this);
    }


    //初始化适配器
    private void initItemAdapter() {
        // The list is cleared and the adapter is built over that same list object, so later
        // changes to the list appear after notifyDataSetChanged.
        pagePojo.getPageItemList().clear();
        pageItemAdapter = new AL_PageItemAdapter(getBindActivity(), pagePojo.getPageItemList());
        // Every edited value passes through onItemValueChanged, which decides whether the form
        // needs a presenter refresh.
        pageItemAdapter.setOnValueChangeCallBack((position, inputPojo) -> {
            onItemValueChanged(position, inputPojo);
        });
        recyclerView.setAdapter(pageItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }




    //界面数据展示

    public void refreshViews() {
        initRightLayout();

        refreshOperateButtons();
    }



    public void refreshRecyclerView() {
        // While the client is not valid, the form is hidden. In both branches the interlock map is
        // rebuilt and the adapter notified; the branches differ only in whether the form is shown
        // before or after that.
        if (!pagePojo.isClientValid()) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (pageItemAdapter != null) {
                pageItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
            }
        } else {
            if (pageItemAdapter != null) {
                pageItemAdapter.initInterLockRefreshMap().notifyDataSetChanged();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }




    private void initRightLayout() {
        // The AI button shows only when editing, the client is valid and
        // LaGridUtil.isAiMatchDevice returns true.
        rightLayout.setVisibility(
                pagePojo.isEdit()
                && pagePojo.isClientValid()
                && LaGridUtil.isAiMatchDevice()
                ? View.VISIBLE : View.GONE);
    }



    //初始化底部操作按钮
    public void refreshOperateButtons() {
        // Returns early if either view has not been found yet.
        if (operateLayout == null || operateSubmit == null) {
            return;
        }
        // Submit is hidden unless editing with a valid client. In the else branch isEdit is
        // already true, so both views become VISIBLE.
        if (!pagePojo.isEdit() || !pagePojo.isClientValid()) {
            operateLayout.setVisibility(View.GONE);
            operateSubmit.setVisibility(View.GONE);
        } else {
            operateLayout.setVisibility(pagePojo.isEdit() ? View.VISIBLE : View.GONE);
            operateSubmit.setVisibility(pagePojo.isEdit() ? View.VISIBLE : View.GONE);
        }
    }

    //刷新客户信息区域显示/隐藏
    @Override
    public void refreshClientArea() {
        // When editing without a valid client, the client area becomes INVISIBLE, which keeps its
        // space, and the add-client prompt is shown. In every other case the client area shows and
        // the prompt is GONE.
        clientValidArea.setVisibility(pagePojo.isEdit() && !pagePojo.isClientValid() ? View.INVISIBLE : View.VISIBLE);
        clientAddArea.setVisibility(pagePojo.isEdit() && !pagePojo.isClientValid() ? View.VISIBLE : View.GONE);
        // The form is refreshed first, then the AI button and the submit buttons.
        refreshRecyclerView();
        refreshViews();
    }

    @Override
    protected void initView() {
        titleBarLayout = (LinearLayout)findViewById(R.id.bl_iha_layout);
        leftLayout = (LinearLayout)findViewById(R.id.bl_iha_left_img_layout);
        leftImage = (ImageView)findViewById(R.id.bl_iha_left_img);
        centerLayout = (LinearLayout)findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = (TextView)findViewById(R.id.bl_iha_center_title);
        rightLayout = (LinearLayout)findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = (TextView)findViewById(R.id.bl_iha_right_title);

        clientValidArea = (LinearLayout)findViewById(R.id.bmp_comm_admd_client_valid_area);
        recyclerView = (RecyclerView)findViewById(R.id.bmp_comm_admd_recyclerView);
        clientAddArea = (LinearLayout)findViewById(R.id.bmp_comm_admd_client_add_area);
        clientAddLayout = (LinearLayout)findViewById(R.id.bmp_comm_admd_client_add_layout);
        operateLayout = (LinearLayout)findViewById(R.id.bmp_comm_admd_operate_layout);
        operateSubmit = (TextView)findViewById(R.id.bmp_comm_admd_operate_submit);
    }


    @Override
    protected void onFileEditResult(int requestCode, int type, LaFilePojo filePojo) {

    }

    @Override
    protected void onFileResult(int requestCode, int type, List<String> mPathList) {
        if (type == -1) {
            // These request codes are the ones onPhotoMenuSelected uses for the camera, the album
            // and PDF selection.
            if (requestCode == 40000 || requestCode == 40001 || requestCode == 40002) {

                if (mPathList == null || mPathList.isEmpty()) {
                    showToast("识别异常,未获取到文件信息");
                    return;
                }
                // The loading indicator is hidden again in onFieldMatchResult or in onOcrFailed.
                showLoading();

                // 构建识别数据源
                List<OcrTxtPojo> ocrTxtItems = new ArrayList<>();
                // There is a single recognition target: the device pojo, with the field set chosen
                // for the current species.
                ocrTxtItems.add(new OcrTxtPojo(
                        pagePojo.getDevicePojo(),
                        "设备信息",
                        LaDeviceHelper.initOcrFieldStrSetDeviceManage(pagePojo.getDeviceSpecies())
                ));

                // Recognition runs asynchronously. Matches go to onFieldMatchResult and errors go
                // to onOcrFailed.
                OcrTxtManager.getInstance().ocrPojoFiledAsync(
                        mPathList,
                        ocrTxtItems,
                        matchedItems -> onFieldMatchResult(matchedItems),
                        throwable -> onOcrFailed(throwable)
                );
            }
        }
    }




    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DeviceManageDetailComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // ====== OCR 回调处理 ======

    private void onFieldMatchResult(List matchedItems) {
        hideLoading();
        // If the match list is empty, only a failure message is shown.
        if (matchedItems == null || matchedItems.isEmpty()) {
            showMessage("识别失败,匹配到的清单为空");
            return;
        }
        // The user reviews the matched fields in a dialog, and confirming passes them to
        // onOcrRefreshed.
        CommDialogUtil.showFieldMatchDialog(getBindActivity(), matchedItems, this::onOcrRefreshed);
    }

    private void onOcrRefreshed(List matchedItems) {
        // 更新设备数据
        if (!OcrUtil.refreshOcrTxtResultToList(matchedItems)) {
            return;
        }
        // 刷新表单
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    private void onOcrFailed(Throwable throwable) {
        hideLoading();
        // Shows the exception's message when it has one, otherwise a generic recognition error.
        showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage()) ? throwable.getMessage() : "识别异常");
    }


    // ====== 保存确认 ======

    private void showSaveConfirmDialog(Object o) {
        // The dialog's response is ignored; confirming always leads to a presenter save.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "是否需要将数据保存到服务器并关闭当前页面?", response -> {
            onSaveConfirmed(response);
        });
    }

    private void onSaveConfirmed(Object response) {
        if (mPresenter != null) {
            mPresenter.save();
        }
    }


    // ====== 客户选择回调 ======

    private void onClientChosen(Intent data) {
        // Nothing is started when the chooser callback hands back no Intent.
        if (data == null) {
            return;
        }
        // An empty list is put under "bl_page_pojo_list", so the chooser opens with no preset
        // entries. The choice comes back in onActivityResult under request code AL_GOTO_CLIENT_LIST.
        data.putExtra("bl_page_pojo_list", new ArrayList());
        startActivityForResult(data, AL_Constant.AL_GOTO_CLIENT_LIST);
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    // ====== 拍照菜单 ======

    private void showAddFileMenu(int requestCode) {
        // Menu order matches the request codes 40000, 40001 and 40002 below.
        List<String> mMenuList = Arrays.asList("拍照", "请相册选择", "选择pdf文件(30M以内)");
        AL_DialogUtil.showStrMenu(getBindActivity(), mMenuList, response -> {
            onPhotoMenuSelected(response);
        });
    }

    private void onPhotoMenuSelected(String response) {
        // 调用打开相机
        if (LbStrUtil.toValidStr(response).equals("拍照")) {
            openCamera(40000);
        } else if (LbStrUtil.toValidStr(response).equals("请相册选择")) {
            LaPhotoAlbumConfig photoAlbumConfig = new LaPhotoAlbumConfig(new LaMatisseConfig());
            choosePicture(40001, photoAlbumConfig);
        } else {
            LaFileConfig fileConfig = new LaFileConfig(LaFileConfig.FILE_TYPE_PDF);
            chooseFile(40002, fileConfig);
        }
    }

    //处理值改变
    private void onItemValueChanged(int position, LaDeviceBase inputPojo) {
        // Returns early for a position outside the item list.
        if (position < 0 || position > pagePojo.getPageItemList().size() - 1) {
            return;
        }
        AL_PageItemPojo<LaDeviceBase> pageItemPojo = (AL_PageItemPojo) pagePojo.getPageItemList().get(position);
        if (pageItemPojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(pageItemPojo.getBindProperty())) {
            return;
        }
        // Only edits to deviceType or deviceVariety trigger a presenter refresh; any other edit
        // stays in the item without reloading the form.
        if (pageItemPojo.getBindProperty().equals("deviceType")
                || pageItemPojo.getBindProperty().equals("deviceVariety")) {
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // The file menu opens only after the camera permission request succeeds, and the tips
            // explain what the permission is for.
            askPm(LbPmUtil.PM_CAMERA, 7000,
                    new LbPmTips("AI识别", "存储,相机", "用于采集任务相关信息"), response -> {
                        showAddFileMenu(response);
                    });
        } else if (v.getId() == R.id.bmp_comm_admd_client_add_layout) {
            // The species is passed to the client chooser as a string.
            GoToUtil.getInstance().gotoClientChoose(getBindActivity(), pagePojo.getDeviceSpecies() + "", response -> {
                onClientChosen(response);
            });
        } else if (v.getId() == R.id.bmp_comm_admd_operate_submit) {
            LbConsumer<Object> consumer = response -> {
                showSaveConfirmDialog(response);
            };
            // When limitJudge returns a non-blank error, the user first accepts a warning that
            // lists it and then still sees the save confirmation, so two dialogs appear before the
            // save.
            String error = LaPIUtil.limitJudge(pagePojo.getPageItemList());
            if (LbStrUtil.isNotBlank(error)) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("检测到异常数据,请确认是否继续提交?\n%s", error), response -> {
                    consumer.onAccept(null);
                });
            } else {
                consumer.onAccept(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Anything other than a successful client-choice result is passed to super.
        if (resultCode == RESULT_OK && requestCode == AL_Constant.AL_GOTO_CLIENT_LIST && data != null && data.hasExtra("bl_page_pojo_list") && data.getSerializableExtra("bl_page_pojo_list") != null && data.getSerializableExtra("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList resultData = (ArrayList) data.getSerializableExtra("bl_page_pojo_list");
            // Uses the first entry when it is a client pojo. Otherwise the device info is rebuilt
            // from a new client instance made for the current species.
            if (resultData.size() > 0 && resultData.get(0) != null && resultData.get(0) instanceof AL_ClientBasePojo) {
                pagePojo.reInitDeviceInfoByClientInfo((AL_ClientBasePojo) resultData.get(0));
            } else {
                pagePojo.reInitDeviceInfoByClientInfo(AL_ClientBasePojo.getNewInstance(pagePojo.getDeviceSpecies()));
            }
            if (mPresenter != null) {
                // Refreshes the form so that it shows the device info rebuilt from the client.
                mPresenter.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
