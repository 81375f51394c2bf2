/*
 * Shows the app's configuration screen: a header with a back button, an environment row, and a
 * list of configuration items drawn from the injected page object's item list. initData wires the
 * listeners, builds the adapter over that list and asks the presenter to load the configuration.
 * reloadData then refreshes the environment row and redraws the list. Editing an item saves it
 * through the presenter, and a saved video-merge item causes the items to be rebuilt. Choosing a
 * different environment stores its code and offers to restart the app at LoginActivity.
 */
package com.project.bmp_business.mvp.ui.activity;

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
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerSystemConfigComponent;
import com.project.bmp_business.contract.ReloadView;
import com.project.bmp_business.mvp.presenter.SystemConfigPresenter;
import com.project.bmp_business.pojo.SystemConfigPagePojo;
import com.project.zz_applibrary.adapter.AL_PageItemAdapter;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_SystemConfigPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaEnvPojo;
import com.project.zz_applibrary.pojo.pageItem.AL_PageItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import javax.inject.Inject;

/**
 * app系统配置界面
 */
public class SystemConfigActivity extends BL_Activity<SystemConfigPresenter> implements ReloadView {

    /**
     * 标题布局
     */
    private LinearLayout titleLayout;
    /**
     * 返回布局
     */
    private LinearLayout backLayout;
    /**
     * 中间标题布局
     */
    private LinearLayout centerTitleLayout;
    /**
     * 返回图资
     */
    private ImageView backImage;
    private TextView titleText;
    /**
     * 环境切换
     */
    private LinearLayout envArea;
    private LinearLayout envLayout;
    private TextView envTitle;
    private TextView envText;
    private ImageView envChooseImage;
    /**
     * 列表
     */
    private RecyclerView recyclerView;

    /**
     * Injected by the Dagger component built in setupActivityComponent; its item list is the
     * adapter's data, so whatever fills that list is what the screen shows.
     */
    @Inject
    SystemConfigPagePojo pagePojo;
    /**
     * 列表适配器
     */
    private AL_PageItemAdapter<AL_SystemConfigPojo> adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_system_config;
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        envLayout.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The list is emptied before it is handed to the adapter, so the adapter starts with no
        // rows until the list is filled and reloadData notifies it.
        pagePojo.getPageItemList().clear();
        adapter = new AL_PageItemAdapter<>(getBindActivity(), pagePojo.getPageItemList());
        // The callback gives the position of the changed item and its new config;
        // onPageItemValueChanged checks the position and does the saving.
        adapter.setOnValueChangeCallBack((integer, systemConfigPojo) -> {
            onPageItemValueChanged(integer, systemConfigPojo);
        });
        // A vertical LinearLayoutManager shows one configuration item per row.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
    }

    /**
     * 配置保存回调
     */
    private void onVideoMergeChanged(AL_PageItemPojo pageItemPojo, Boolean success){
        String bindProperty=BL_StringUtil.toValidString(pageItemPojo.getBindProperty());
        // Only the item bound to "videoMergeInOneFile" causes a rebuild and reload; the success
        // flag is not read, so this runs whenever the save callback fires for that item.
        if(bindProperty.equals("videoMergeInOneFile")){
            mPresenter.buildPageItems();
            reloadData();
        }
    }

    /**
     * Item值变化回调
     */
    private void onPageItemValueChanged(int integer, AL_SystemConfigPojo systemConfigPojo) {
        // Rejects positions outside the list. With three items, index 3 fails because 3 > 3 - 1.
        // With an empty list every index fails, since size - 1 is -1.
        if (integer < 0 || integer > pagePojo.getPageItemList().size() - 1) {
            return;
        }
        if (pagePojo.getPageItemList().get(integer) == null) {
            return;
        }
        // Read before the asynchronous save so the save callback can tell which item was saved.
        AL_PageItemPojo pageItemPojo = pagePojo.getPageItemList().get(integer);
        mPresenter.saveConfig(systemConfigPojo,(result)->{
            onVideoMergeChanged(pageItemPojo,result);
        });
    }

    /**
     * 重启app
     */
    private void restartApp(Object result){
        // The dialog result is not read; the app restarts with the login screen as its target.
        BL_AppExitUtil.getInstance().reStart(getBindActivity(), new Intent(getBindActivity(), LoginActivity.class));
    }

    /**
     * 切换环境
     */
    private void switchEnv(LaEnvPojo laEnvPojo) {
        if (laEnvPojo == null) {
            return;
        }
        // Picking the environment that is already active does nothing, so there is no save and no
        // restart prompt.
        if (laEnvPojo.getEnvCode() == LaConfig.getEnvCode()) {
            return;
        }
        // The new code is saved before the dialog appears, so it is stored whichever way the
        // dialog is answered.
        LaConfig.saveEnvCode(laEnvPojo.getEnvCode());
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(),"环境切换需重启APP后才生效,请确认是否重启APP",(result)->{
            restartApp(result);
        });
    }

    @Override
    public void reloadData() {
        // The environment row is made visible every time the data is reloaded.
        envArea.setVisibility(View.VISIBLE);
        envText.setText(LbStrUtil.toValidStr(LaConfig.getEnvName(LaConfig.getEnvCode())));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), true, true, envTitle, envLayout,
                envText, envChooseImage);
        // Redraws every row from the page item list, which covers both the first load and a
        // rebuild after the video-merge item is saved.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(
                R.id.bl_iha_layout).statusBarDarkFont(false).init();
        initListeners();
        // Must run before loadConfig so that the adapter exists when reloadData calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();

        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(this);
        backImage.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.bl_system_config);

        mPresenter.loadConfig();
    }

    @Override
    protected void initView() {
        titleLayout = (LinearLayout) findViewById(R.id.bl_iha_layout);
        backLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        backImage = (ImageView) findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        titleText = (TextView) findViewById(R.id.bl_iha_center_title);
        envArea = (LinearLayout) findViewById(R.id.bmp_asc_env_area);
        envTitle = (TextView) findViewById(R.id.bmp_asc_env_title);
        envText = (TextView) findViewById(R.id.bmp_asc_env);
        envLayout = (LinearLayout) findViewById(R.id.bmp_asc_env_layout);
        envChooseImage = (ImageView) findViewById(R.id.bmp_asc_env_choose);
        recyclerView = (RecyclerView) findViewById(R.id.bmp_asc_recyclerview);
    }

    @Override
    public void onClick(View view) {
        // Back closes this screen and then plays the return animation.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_asc_env_layout) {
            // The environment list depends on whether the current user is a unique system account;
            // the chosen entry goes to switchEnv.
            AL_DialogUtil.showPojoPicker(getBindActivity(),
                    LaConfig.getEnvChangeList(AL_UserUtil.getInstance().isUniqueSystemAccount()),
                    laEnvPojo -> switchEnv(laEnvPojo));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSystemConfigComponent.builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }

}
