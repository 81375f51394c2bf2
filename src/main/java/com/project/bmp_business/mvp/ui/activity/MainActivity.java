/*
 * Runs the app's main screen: a title bar over a swipeable pager whose pages and bottom tabs
 * depend on the logged-in user's role permissions. initData loads the permission groups into
 * pageArgs. initTabs then reads the "menu" and "add" groups from it to fill the parallel lists
 * fragments, titlePojos, tabLayouts, tabIcons and tabTitles. selectPage, the pager listener and
 * updateTabState keep the pager, the highlighted tab, the title and a page refresh in step. The
 * presenter is asked for notices and expiry data, and the view callbacks showPublishInform and
 * showCredentialList show them as dialogs. A back press first goes back inside a web page tab;
 * otherwise a second press within two seconds exits the app.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.MainComponent2;
import com.project.bmp_business.contract.PublishCredentialView;
import com.project.bmp_business.check.fragment.MainEmptyFragment;
import com.project.bmp_business.check.fragment.MineFragment;
import com.project.bmp_business.check.fragment.MainEmptyFragmentSecond;
import com.project.bmp_business.check.fragment.WebTbsViewFragment;
import com.project.bmp_business.check.fragment.MainHomeFragment;
import com.project.bmp_business.mvp.presenter.MainPresenter;
import com.project.bmp_business.util.HomeUtil;
import com.project.bmp_business.util.NotificationAccess;
import com.project.bmp_z_comm.widget.NoticeUpdateDialog;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_MainTitleShowPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionGroupPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_applibrary.pojo.LaUserCredentialPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.widget.LaShower;
import com.project.zz_baselibrary.adapter.TabPagerAdapter;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.BL_ViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 主页
 */
public class MainActivity extends BL_Activity<MainPresenter> implements PublishCredentialView {
    /**
     * Title bar views; updateTabState hides the whole bar when the selected page's title settings
     * turn the action bar off.
     */
    private LinearLayout titleBarLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;

    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private LinearLayout rightImgLayout;
    private ImageView rightImg;
    private ImageView rightImg2;

    /**
     * Custom pager whose setScroll is used to turn swiping off while a web page tab is selected.
     */
    private BL_ViewPager viewPager;

    /**
     * Home "add" button and its placeholder, shown only when the user has at least one permission
     * in the "add" group.
     */
    private LinearLayout addPlaceholderLayout;
    private ImageView addImg;

    /**
     * Built lazily on the first non-blank notice, then reused for later notices.
     */
    private NoticeUpdateDialog noticeUpdateDialog;

    /**
     * Filled by the component built in setupActivityComponent.
     */
    @Inject
    List<BL_FilterBasePojo> filterPojos;

    private TabPagerAdapter pagerAdapter;
    /**
     * The tab lists, fragments and titlePojos are parallel: initTabs appends to all of them
     * together and only for shown tabs, so index i in each means the same pager position.
     */
    private List<LinearLayout> tabLayouts = new ArrayList<>();
    private List<ImageView> tabIcons = new ArrayList<>();
    private List<TextView> tabTitles = new ArrayList<>();

    /**
     * Holds the user's permission groups under "bl_page_pojo_list" and is also passed as arguments
     * to the home, plan and mine fragments.
     */
    private Bundle pageArgs = new Bundle();
    private List<BL_Fragment> fragments = new ArrayList<>();
    private List<AL_MainTitleShowPojo> titlePojos = new ArrayList<>();

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_main;
    }

    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);

        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImg = findViewById(R.id.bl_iha_right_img);
        rightImg2 = findViewById(R.id.bl_iha_right_img2);

        viewPager = findViewById(R.id.bmp_am_viewpager);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initTabs, because tab visibility and the add button are both decided
        // from pageArgs.
        loadUserPermissions();

        initTabs();
        // addImg and tabLayouts are only filled inside initTabs, so this has to come after it.
        setTabClickListeners();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.drawable.al_icon_scan);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_title);

        rightImgLayout.setVisibility(View.VISIBLE);
        rightImgLayout.setOnClickListener(this);
        rightImg.setVisibility(View.GONE);
        rightImg2.setVisibility(View.VISIBLE);
        rightImg2.setImageResource(R.drawable.al_vector_help_white);

        // With at most four tabs, keeping three pages on each side means every tab fragment stays
        // created while switching.
        viewPager.setOffscreenPageLimit(3);
        selectPage(0);

        if (mPresenter != null) mPresenter.requestUserPositionExpire();
        if (mPresenter != null) mPresenter.requestSystemPublishInfo();

        // 第一次进应用，提示开启通知栏权限
        SharedPreferences sharedPreferences = this.getSharedPreferences("jame", Context.MODE_PRIVATE);
        // A missing key reads as true, so the prompt appears only on the first launch. commit
        // writes the flag synchronously before the settings prompt opens.
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);
        if (isFirst) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isFirst", false);
            editor.commit();
            NotificationAccess.enableNotificationAccess(this);
        }
        //判断用户修改密码时间
        checkPasswordExpiry();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Asked again on every resume, not only once in initData.
        if (mPresenter != null) mPresenter.requestInvoiceApplyPermission();

        // Only the home page is refreshed on resume; the size check keeps getCurrentItem inside
        // the fragments list when no tabs exist.
        BL_Fragment fragment = null;
        if (fragments != null && viewPager != null
                && fragments.size() > viewPager.getCurrentItem()
                && fragments.get(viewPager.getCurrentItem()) != null
                && fragments.get(viewPager.getCurrentItem()) instanceof MainHomeFragment) {
            fragment = fragments.get(viewPager.getCurrentItem());
        }

        if (fragment != null) {
            fragment.setData(new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component for this activity and fills its @Inject fields; it runs
        // before initData uses mPresenter.
        MainComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // On a web page tab, back first walks that page's own history; only when it has nowhere to
        // go does the exit logic below run.
        boolean isGoBack = false;
        if (fragments != null && viewPager != null
                && fragments.size() > viewPager.getCurrentItem()
                && fragments.get(viewPager.getCurrentItem()) != null
                && fragments.get(viewPager.getCurrentItem()) instanceof WebTbsViewFragment) {
            isGoBack = true;
        }
        if (isGoBack) {
            WebTbsViewFragment fragment =
                    (WebTbsViewFragment) fragments.get(viewPager.getCurrentItem());
            if (fragment.canGoBack() == true) {
                fragment.goBack();
                return;
            }
        }

        // Example: a press at 10000 ms with a last value of 0 shows the toast and stores 10000; a
        // press at 11500 is 1500 ms later, so the app exits; a press at 12500 would show the toast
        // again instead.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {

            AL_DialogUtil.showToast(getBindActivity(),
                    "再按一次返回键关闭程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            //退出程序
            BL_AppExitUtil.getInstance().exit();
        }
    }

    private void initTabs() {
        // Each list is re-created if null and cleared, so rebuilding the tabs starts from empty
        // instead of appending duplicates.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();

        if (titlePojos == null) {
            titlePojos = new ArrayList<>();
        }
        titlePojos.clear();

        if (tabLayouts == null) {
            tabLayouts = new ArrayList<>();
        }
        tabLayouts.clear();

        if (tabIcons == null) {
            tabIcons = new ArrayList<>();
        }
        tabIcons.clear();

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.clear();

        //首页添加按钮布局
        addPlaceholderLayout = findViewById(R.id.al_imbt_add_placeholder_layout);
        addImg = findViewById(R.id.al_imbt_add_img);

        // The add button is hidden with GONE, so it takes no space when the list is empty.
        ArrayList<AL_RolePermissionPojo> permissionPojoList = getAddPermissionList();
        if (permissionPojoList != null && permissionPojoList.size() > 0) {
            addPlaceholderLayout.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.VISIBLE);
        } else {
            addPlaceholderLayout.setVisibility(View.GONE);
            addImg.setVisibility(View.GONE);
        }


        //首页
        LinearLayout layoutHome;
        ImageView imgHome;
        TextView textHome;
        //2计划
        LinearLayout layoutPlan;
        ImageView imgPlan;
        TextView textPlan;
        //3考核
        LinearLayout layoutTrain;
        ImageView imgTrain;
        TextView textTrain;
        //4我的
        LinearLayout layoutMine;
        ImageView imgMine;
        TextView textMine;

        // One flag per tab, in the order home, plan, kpi, mine; a flag stays false unless the loop
        // below sets it.
        boolean[] tabShowList = {false, false, false, false,};

        ArrayList<AL_RolePermissionPojo> menuPermissionList = getMenuPermissionList();

        if (menuPermissionList != null && menuPermissionList.size() > 0) {

            // Null entries are skipped, and repeated codes just set the same flag again.
            for (AL_RolePermissionPojo item : menuPermissionList) {
                if (item == null) {
                    continue;
                }
                //1首页
                if (LbStrUtil.toValidStr(item.getPermissionCode())
                        .equals("menu_index")) {
                    tabShowList[0] = true;
                }
                //2计划
                else if (LbStrUtil.toValidStr(item.getPermissionCode())
                        .equals("menu_plan")) {
                    tabShowList[1] = false;
                }
                //3考核
                else if (LbStrUtil.toValidStr(item.getPermissionCode())
                        .equals("menu_kpi")) {
                    tabShowList[2] = false;
                }
                //4我的
                else if (LbStrUtil.toValidStr(item.getPermissionCode())
                        .equals("menu_mine")) {
                    tabShowList[3] = true;
                }
            }
        }


        //1-首页
        layoutHome = findViewById(R.id.al_imbt_home_layout);
        imgHome = findViewById(R.id.al_imbt_home_img);
        textHome = findViewById(R.id.al_imbt_home_tv);
        if (tabShowList[0]) {
            BL_Fragment fragmentHome = new MainHomeFragment();
            fragmentHome.setArguments(pageArgs);
            fragments.add(fragmentHome);

            AL_MainTitleShowPojo titleShowPojo = new AL_MainTitleShowPojo();
            titleShowPojo.setShowActionBar(true);
            titleShowPojo.setCenterTitle(LbStrUtil.getResStr(R.string.al_home));
            titleShowPojo.setShowLeftImg(false);
            titleShowPojo.setShowRightImg(false);
            titleShowPojo.setShowRightTitle(false);
            titlePojos.add(titleShowPojo);

            layoutHome.setVisibility(View.VISIBLE);
            tabLayouts.add(layoutHome);
            tabIcons.add(imgHome);
            tabTitles.add(textHome);
        } else {
            layoutHome.setVisibility(View.GONE);
        }


        //2-计划
        layoutPlan = findViewById(R.id.al_imbt_plan_layout);
        imgPlan = findViewById(R.id.al_imbt_plan_img);
        textPlan = findViewById(R.id.al_imbt_plan_tv);
        if (tabShowList[1]) {
            BL_Fragment fragmentPlan = new MainEmptyFragmentSecond();
            fragmentPlan.setArguments(pageArgs);
            fragments.add(fragmentPlan);

            AL_MainTitleShowPojo titleShowPojo = new AL_MainTitleShowPojo();
            titleShowPojo.setShowActionBar(true);
            titleShowPojo.setCenterTitle(LbStrUtil.getResStr(R.string.al_plan));
            titleShowPojo.setShowLeftImg(false);
            titleShowPojo.setShowRightImg(false);
            titleShowPojo.setShowRightTitle(false);
            titlePojos.add(titleShowPojo);

            layoutPlan.setVisibility(View.VISIBLE);
            tabLayouts.add(layoutPlan);
            tabIcons.add(imgPlan);
            tabTitles.add(textPlan);
        } else {
            layoutPlan.setVisibility(View.GONE);
        }


        //3-考核
        layoutTrain = findViewById(R.id.al_imbt_train_layout);
        imgTrain = findViewById(R.id.al_imbt_train_img);
        textTrain = findViewById(R.id.al_imbt_train_tv);
        if (tabShowList[2]) {
            // This fragment is added without setArguments, so it does not receive pageArgs.
            BL_Fragment fragmentTrain = new MainEmptyFragment();
            fragments.add(fragmentTrain);

            AL_MainTitleShowPojo titleShowPojo = new AL_MainTitleShowPojo();
            titleShowPojo.setShowActionBar(true);
            titleShowPojo.setCenterTitle(LbStrUtil.getResStr(R.string.al_kpi));
            titleShowPojo.setShowLeftImg(false);
            titleShowPojo.setShowRightImg(false);
            titleShowPojo.setShowRightTitle(false);
            titlePojos.add(titleShowPojo);

            layoutTrain.setVisibility(View.VISIBLE);
            tabLayouts.add(layoutTrain);
            tabIcons.add(imgTrain);
            textTrain.setText(R.string.al_kpi);
            tabTitles.add(textTrain);
        } else {
            layoutTrain.setVisibility(View.GONE);
        }


        //4-我的
        layoutMine = findViewById(R.id.al_imbt_mine_layout);
        imgMine = findViewById(R.id.al_imbt_mine_img);
        textMine = findViewById(R.id.al_imbt_mine_tv);
        if (tabShowList[3]) {
            BL_Fragment fragmentMine = new MineFragment();
            fragmentMine.setArguments(pageArgs);
            fragments.add(fragmentMine);

            AL_MainTitleShowPojo titleShowPojo = new AL_MainTitleShowPojo();
            titleShowPojo.setShowActionBar(true);
            titleShowPojo.setCenterTitle(LbStrUtil.getResStr(R.string.al_mine));
            titleShowPojo.setShowLeftImg(false);
            titleShowPojo.setShowRightImg(false);
            titleShowPojo.setShowRightTitle(false);
            titlePojos.add(titleShowPojo);

            layoutMine.setVisibility(View.VISIBLE);
            tabLayouts.add(layoutMine);
            tabIcons.add(imgMine);
            tabTitles.add(textMine);
        } else {
            layoutMine.setVisibility(View.GONE);
        }


        // The adapter is given the fragments list built above, so pager positions match the list
        // indexes.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping is turned off while a web page is selected, so a horizontal swipe there
                // cannot move to another tab.
                if (fragments.get(position) instanceof WebTbsViewFragment) {
                    viewPager.setScroll(false);
                } else {
                    viewPager.setScroll(true);
                }
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setTabClickListeners() {
        for (LinearLayout layout : tabLayouts) {
            layout.setOnClickListener(this);
        }
        addImg.setOnClickListener(this);
    }

    /**
     * Out-of-range indexes are ignored, including the -1 that onClick passes when the tab's
     * fragment was not added.
     */
    private void selectPage(int index) {
        if (fragments == null || fragments.isEmpty()
                || index < 0 || index > fragments.size() - 1) {
            return;
        }

        // setCurrentItem fires onPageSelected only when the page really changes, so for the page
        // already shown updateTabState is called directly; this is how selectPage(0) at start sets
        // the first title and highlight.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else {
            updateTabState(index);
        }
    }

    private void initNoticeDialog() {
        // Sized to 90% of the screen width and 50% of its height; for example, on a 1080×1920
        // screen it is 972×960 pixels.
        noticeUpdateDialog = new NoticeUpdateDialog(getBindActivity(),
                (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.5));
        // The dialog's callback passes the shown notice on to be marked as read by the presenter.
        noticeUpdateDialog.setCallBack((dialog, data) -> {
            submitNotice(dialog, data);
        });
    }

    @Override
    public void onClick(View v) {
        // With no "add" permission the click is ignored. With exactly one, it goes straight to
        // that permission's page; with more, a menu of their names offers the choice.
        if (v.getId() == R.id.al_imbt_add_img) {
            ArrayList<AL_RolePermissionPojo> permissionPojoList = getAddPermissionList();
            if (permissionPojoList == null || permissionPojoList.size() <= 0) {
                return;
            }
            if (permissionPojoList.size() == 1) {
                HomeUtil.clickGotoNextPage(getBindActivity(),
                        permissionPojoList.get(0), new Bundle());
            } else {
                List<String> names = new ArrayList<>();
                for (AL_RolePermissionPojo permissionPojo : permissionPojoList) {
                    names.add(LbStrUtil.toValidStr(permissionPojo.getPermissionName()));
                }
                // The chosen name is mapped back with indexOf, so if two permissions share a name,
                // the first one's page opens.
                AL_DialogUtil.showStrMenu(getBindActivity(), names, (name) ->
                        HomeUtil.clickGotoNextPage(getBindActivity(),
                                permissionPojoList.get(names.indexOf(name)), new Bundle()));
            }

        } else if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Asks for the camera permission with request code 7001 and the given tip texts;
            // openQrcodeScanner is the callback handed to askPm.
            askPm(LbPmUtil.PM_CAMERA, 7001,
                    new LbPmTips("扫码", "存储,相机",
                            "用于采集二维码信息"),
                    (requestCode) -> openQrcodeScanner(requestCode));

        } else if (v.getId() == R.id.bl_iha_right_img_layout) {
            // Opens the help page, passing its title and the URL from LaConfig as extras.
            Intent intent = new Intent(getBindActivity(), HelpActivity.class);
            intent.putExtra("bl_page_title", "帮助");
            intent.putExtra("bl_webview_url", LaConfig.getHelpUrl());
            getBindActivity().startActivity(intent);

        } else if (v.getId() == R.id.al_imbt_home_layout) {
            // Tabs are located by fragment type, not by a fixed index, because hidden tabs shift
            // the positions of the ones after them.
            int currentPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MainHomeFragment) {
                    currentPosition = i;
                    break;
                }
            }
            selectPage(currentPosition);

        } else if (v.getId() == R.id.al_imbt_plan_layout) {
            int currentPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MainEmptyFragmentSecond) {
                    currentPosition = i;
                    break;
                }
            }
            selectPage(currentPosition);

        } else if (v.getId() == R.id.al_imbt_train_layout) {
            int currentPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MainEmptyFragment) {
                    currentPosition = i;
                    break;
                }
            }
            selectPage(currentPosition);

        } else if (v.getId() == R.id.al_imbt_mine_layout) {
            int currentPosition = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MineFragment) {
                    currentPosition = i;
                    break;
                }
            }
            selectPage(currentPosition);

        }
    }

    /**
     * Marks the tab at index as selected and all others as not, sets the title text and bar
     * visibility from titlePojos, then sends the page a refresh-all event. The loop runs over
     * fragments.size(), so tabIcons and tabTitles must be at least as long.
     */
    private void updateTabState(int index) {
        if (index < 0 || index > fragments.size()) {
            return;
        }
        if (index < 0 || index > titlePojos.size()) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                tabIcons.get(i).setSelected(true);
                tabTitles.get(i).setSelected(true);
            } else {
                tabIcons.get(i).setSelected(false);
                tabTitles.get(i).setSelected(false);
            }
        }

        //标题栏
        centerTitle.setText(LbStrUtil.toValidStr(
                titlePojos.get(index).getCenterTitle()));
        titleBarLayout.setVisibility(titlePojos.get(index).isShowActionBar() ? View.VISIBLE : View.GONE);

        // The refresh is sent only for an index inside the fragments list.
        if (fragments != null && index >= 0 && index <= fragments.size() - 1) {
            fragments.get(index).setData(
                    new BL_MessageEvent<>(BL_Configure.BL_FRAGMENT_REFRESH_ALL));
        }
    }

    //3-事件处理
    //--3.1-初始化Activity的权限数据

    /**
     * 加载登录页的权限数据到数据池，供页面初始化判断时使用
     */
    private void loadUserPermissions() {
        // Reads the current user's role permission groups from AL_UserUtil; clearing first drops
        // any stale entries from an earlier load.
        if (pageArgs == null) {
            pageArgs = new Bundle();
        }
        pageArgs.clear();
        pageArgs.putSerializable("bl_page_pojo_list",
                AL_UserUtil.getInstance().getUserRolePermissionData());
    }

    /**
     * Collects the permissions of every group whose code is "add", joining several such groups in
     * order. It returns a new list on each call and never returns null. If the stored value is
     * missing or not an ArrayList, an empty list is stored under the key, so later calls also
     * return empty.
     */
    private ArrayList<AL_RolePermissionPojo> getAddPermissionList() {
        ArrayList<AL_RolePermissionPojo> permissionPojoList = new ArrayList<>();

        if (pageArgs == null) {
            loadUserPermissions();
        }

        if (pageArgs.containsKey("bl_page_pojo_list")
                && pageArgs.getSerializable("bl_page_pojo_list") != null
                && pageArgs.getSerializable("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList<AL_RolePermissionGroupPojo> rolePermissionGroupPojoList =
                    (ArrayList<AL_RolePermissionGroupPojo>)
                            pageArgs.getSerializable("bl_page_pojo_list");

            // Items are checked one by one because the unchecked cast above does not check element
            // types at run time.
            for (Object item : rolePermissionGroupPojoList) {
                if (item == null || !(item instanceof AL_RolePermissionGroupPojo)) {
                    continue;
                }
                AL_RolePermissionGroupPojo groupPojo = (AL_RolePermissionGroupPojo) item;
                if (LbStrUtil.toValidStr(groupPojo.getPermissionGroupCode())
                        .equals("add")) {
                    //添加按钮
                    permissionPojoList.addAll(groupPojo.getPermissionPojoList());
                }
            }

        } else {
            pageArgs.putSerializable("bl_page_pojo_list", permissionPojoList);
        }

        return permissionPojoList;
    }

    /**
     * Same lookup as getAddPermissionList, but for groups whose code is "menu"; initTabs uses the
     * codes of these permissions to choose the tabs.
     */
    private ArrayList<AL_RolePermissionPojo> getMenuPermissionList() {
        ArrayList<AL_RolePermissionPojo> permissionPojoList = new ArrayList<>();

        if (pageArgs == null) {
            loadUserPermissions();
        }

        if (pageArgs != null && pageArgs.containsKey("bl_page_pojo_list")
                && pageArgs.getSerializable("bl_page_pojo_list") != null
                && pageArgs.getSerializable("bl_page_pojo_list") instanceof ArrayList) {
            ArrayList<AL_RolePermissionGroupPojo> rolePermissionGroupPojoList =
                    (ArrayList<AL_RolePermissionGroupPojo>)
                            pageArgs.getSerializable("bl_page_pojo_list");

            for (Object item : rolePermissionGroupPojoList) {
                if (item == null || !(item instanceof AL_RolePermissionGroupPojo)) {
                    continue;
                }
                AL_RolePermissionGroupPojo groupPojo = (AL_RolePermissionGroupPojo) item;
                if (LbStrUtil.toValidStr(groupPojo.getPermissionGroupCode())
                        .equals("menu")) {
                    //菜单
                    permissionPojoList.addAll(groupPojo.getPermissionPojoList());
                }
            }

        } else {
            pageArgs.putSerializable("bl_page_pojo_list", permissionPojoList);
        }

        return permissionPojoList;
    }

    //2-事件响应
    private boolean isSameDay(Date date1, Date date2) {
        // Date仍然是遗弃API
        return date1.getYear() == date2.getYear() &&
                date1.getMonth() == date2.getMonth() &&
                date1.getDate() == date2.getDate();
    }

    //事件处理
    private void submitNotice(LbDialog dialog, LaPublishInformPojo data) {
        // Without a presenter the notice is not marked read.
        if (mPresenter != null) {
            mPresenter.markSystemPublishInfoRead(data);
        }
    }

    //--2.4-扫码
    private void openQrcodeScanner(int reqCode) {
        // Starts the scanner with plain startActivity, so no result comes back to this activity.
        Intent intent = new Intent(getBindActivity(), QrcodeActivity.class);
        startActivity(intent);
    }

    //--2.5-修改密码
    private void openPasswordEdit(Object data) {
        startActivity(new Intent(getBindActivity(), UserPasswordEditActivity.class));
    }

    @Override
    public void showPublishInform(LaPublishInformPojo data) {
        // Notices with blank content show nothing; changePageInfo loads the new notice into the
        // reused dialog before showing it.
        if (data != null && !LbStrUtil.isBlank(data.getInformContent())) {
            if (noticeUpdateDialog == null) {
                this.initNoticeDialog();
            }
            noticeUpdateDialog.changePageInfo(data).show();
        }
    }

    @Override
    public void showCredentialList(List<LaUserCredentialPojo> data) {
        // An empty or null list shows nothing; otherwise a list popup 98% of the screen wide and
        // 60% tall opens, with its title aligned to the start.
        if(data == null || data.isEmpty()) return;
        new LaShower<LaUserCredentialPojo>
                    (this.getBindActivity(),
                            (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.98),
                            (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.6))
                    .changePageInfo("持证资格到期提醒", Gravity.START)
                    .changePageData(data).show();
    }

    //判断用户修改密码时间
    private void checkPasswordExpiry() {
        // Warns only when a user is stored, a hint time is set, getIsModify is 0, the hint time is
        // still in the future and the last login was not today. Example: with a hint time ten days
        // ahead and a login yesterday, the dialog shows the day distance from getDistanceDays, and
        // its button opens the password edit page.
        AL_UserPojo al_userPojo = AL_UserUtil.getInstance().getUserPojo();
        if (al_userPojo == null) {
            return;
        }
        if (LbStrUtil.isBlank(al_userPojo.getHintModifyCodeTime())) {
            return;
        }
        Date max = BL_DateUtil.dateStringToDate(al_userPojo.getHintModifyCodeTime());
        Date loginTime = BL_DateUtil.dateStringToDate(al_userPojo.getLoginTime());
        if (al_userPojo.getIsModify() == 0 && max
                .after(new Date()) && !isSameDay(loginTime, new Date())) {
            //弹框提示
            String value =
                    String.format("密码将于%s天后过期,过期后将无法登录",
                            BL_DateUtil.getDistanceDays(max, new Date()));
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), value, "去修改密码", (data) -> {
                openPasswordEdit(data);
            });
        }
    }

}
