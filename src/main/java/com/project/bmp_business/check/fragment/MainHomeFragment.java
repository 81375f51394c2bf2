/*
 * Builds the home screen from four parts: a banner carousel, a notice row that opens the message
 * list, a child chart fragment chosen by the stored achieve type, and a grouped list of permission
 * entries. initView binds the views and creates the adapter and banner. initData must run after it
 * because it notifies that adapter. Permission groups come from the fragment arguments and are
 * filtered into groupList, the list handed to the adapter; showTodoTarget later passes each entry
 * to HomeUtil. A refresh-all message event is forwarded to the chart fragment and then re-requests
 * the home data through the presenter.
 */
package com.project.bmp_business.check.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.project.bmp_business.R;
import com.project.bmp_business.di.MainHomeComponentImpl;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.mvp.presenter.MainHomePresenter;
import com.project.bmp_business.mvp.ui.activity.MsgMessageListActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_business.util.HomeUtil;
import com.project.zz_applibrary.adapter.AL_HomeGroupAdapter;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.pojo.AL_BannerPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionGroupPojo;
import com.project.zz_applibrary.pojo.AL_RolePermissionPojo;
import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_applibrary.widget.AL_BannerHolder;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import com.project.zz_baselibrary.common.BL_Configure;

/**
 * 主页Fragment
 */
public class MainHomeFragment extends BL_Fragment<MainHomePresenter> implements TodoView {
    private MainHomeFragment fragment = this;

    private ConvenientBanner banner;                   //banner布局
    private LinearLayout noticeLayout;                 //公告栏布局
    private LinearLayout statisticLayout;              //统计图布局

    private RecyclerView recyclerView;                 //分组数据列表布局

    @Inject
    ImageLoader                imageLoader;
    /**
     * Handed to banner.setPages in initBanner. refreshBanners and the banner click handler read
     * its size and entries when they run, so they see whatever the list holds at that moment.
     */
    @Inject
    ArrayList<AL_BannerPojo> bannerList;               //banner数据列表

    private AL_HomeGroupAdapter homeGroupAdapter;
    /**
     * Given to AL_HomeGroupAdapter in initRecyclerView. initData refills it with clear and addAll
     * instead of assigning a new list, then notifies the adapter.
     */
    private ArrayList<AL_RolePermissionGroupPojo> groupList = new ArrayList<>();

    /**
     * Stays null when the stored achieve type is none of "check", "market" or "admin". In that
     * case no chart is attached and refresh events are not forwarded to one.
     */
    private BL_Fragment statisticFragment;                  //统计图Fragment

    /**
     * 从bunder里获取分组用户权限数据
     */
    private ArrayList<AL_RolePermissionGroupPojo> getGroupListFromArguments() {
        // Returns a new list of the groups kept from the "bl_page_pojo_list" argument. A group is
        // kept only if it is non-null, has a valid code, has at least one permission, and its code
        // is neither "menu" nor "add". Each kept group's permissions first go through
        // HomeUtil.initRolePermissionDefaultShow. Example: [menu, X with 2 items, Y with 0 items,
        // add] yields [X].
        ArrayList<AL_RolePermissionGroupPojo> groupList = new ArrayList<>();
        if(getArguments() != null && getArguments().containsKey("bl_page_pojo_list") && getArguments().getSerializable("bl_page_pojo_list") != null
                && getArguments().getSerializable("bl_page_pojo_list") instanceof ArrayList){
            ArrayList arrayList = (ArrayList) getArguments().getSerializable("bl_page_pojo_list");
            for (int j = 0; j < arrayList.size(); j++) {
                // Elements that are not AL_RolePermissionGroupPojo are skipped, so a list of mixed
                // types does not fail the cast.
                if(arrayList.get(j) != null && arrayList.get(j) instanceof AL_RolePermissionGroupPojo){
                    AL_RolePermissionGroupPojo groupPojo = (AL_RolePermissionGroupPojo) arrayList.get(j);
                    if(BL_StringUtil.isValidString(groupPojo.getPermissionGroupCode())
                            && groupPojo.getPermissionPojoList() != null && groupPojo.getPermissionPojoList().size() > 0){
                        if(groupPojo.getPermissionGroupCode().equals("menu") || groupPojo.getPermissionGroupCode().equals("add")){
                            //过滤掉分组：菜单、添加
                        }else{
                            //分组权限数据添加默认展示数据
                            for (int i = 0; i < groupPojo.getPermissionPojoList().size(); i++) {
                                AL_RolePermissionPojo permissionPojo = groupPojo.getPermissionPojoList().get(i);
                                HomeUtil.initRolePermissionDefaultShow(permissionPojo);
                            }
                            groupList.add(groupPojo);
                        }
                    }
                }
            }
        }else{
            // When the key is missing, null or not an ArrayList, an empty list is stored under the
            // key, creating the Bundle if there is none. The returned list is then empty.
            if(getArguments() != null){
                getArguments().putSerializable("bl_page_pojo_list", groupList);
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("bl_page_pojo_list", groupList);
                setArguments(bundle);
            }
        }
        return groupList;
    }

    /**
     * 加载主页数据
     */
    private void requestHomeData() {
        // Sends an empty parameter map, so no extra query values are added here.
        mPresenter.requestToDoTarget(new HashMap<>());
    }

    /**
     * 消息公告布局点击
     */
    private void bindNoticeClick() {
        // The fragment itself receives the click in onClick, which matches on the notice layout
        // id.
        noticeLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {
        if(groupList == null){
            groupList = new ArrayList<>();
        }
        // The adapter starts with an empty list; initData fills it afterwards.
        groupList.clear();
        homeGroupAdapter = new AL_HomeGroupAdapter(getBindActivity(), groupList);
        // Add-button clicks in a group go to handleAddClick; taps on a permission entry go to
        // handleChildClick.
        homeGroupAdapter.setListener((view, obj) -> handleAddClick(view, obj));
        homeGroupAdapter.setChildListener((view, obj) -> handleChildClick(view, obj));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        // Nested scrolling is turned off, so the list does not run a nested scroll together with
        // an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(homeGroupAdapter);
    }

    /**
     * 根据业绩类型创建统计图Fragment
     */
    private void initStatisticFragment() {
        // Any value other than the three codes leaves statisticFragment as it was, which is null
        // on the first call.
        String achieveType = AL_SpUtil.getString(getBindActivity(), "achieve_type");
        if (achieveType.equals("check")) {
            statisticFragment = new MainHomeCheckFragment();
        } else if (achieveType.equals("market")) {
            statisticFragment = new MarketHomeFragment();
        } else if (achieveType.equals("admin")) {
            statisticFragment = new MainHomeAdminFragment();
        }
    }

    /**
     * 绑定控件
     */
    private void findViews(View view) {
        banner = view.findViewById(R.id.bmp_fmh_banner);
        noticeLayout = view.findViewById(R.id.bmp_fmh_notice_layout);
        statisticLayout = view.findViewById(R.id.bmp_fmh_statistic_layout);
        recyclerView = view.findViewById(R.id.bmp_fmh_recyclerview);
    }

    /**
     * Home页新增按钮点击
     */
    private void handleAddClick(View view, AL_RolePermissionGroupPojo obj) {
        // Only the add layout's id reacts, and only the first add permission is opened: a group
        // with three add permissions always opens index 0. Null groups and empty add lists do
        // nothing.
        if(view.getId() == R.id.al_ihg_add_layout){
            if(obj != null && obj.getAddPermissionPojoList() != null && obj.getAddPermissionPojoList().size() > 0){
                AL_RolePermissionPojo secondPojo = obj.getAddPermissionPojoList().get(0);
                HomeUtil.clickGotoNextPage(getBindActivity(), secondPojo, new Bundle());
            }
        }
    }

    /**
     * Home页权限子项目点击
     */
    private void handleChildClick(View view, AL_RolePermissionPojo permissionPojo) {
        // Null entries and entries with a blank permission code do nothing. All others navigate
        // through HomeUtil with an empty Bundle.
        if(permissionPojo == null){
            return;
        }

        if(LbStrUtil.isBlank(permissionPojo.getPermissionCode())){
            return;
        }

        HomeUtil.clickGotoNextPage(getBindActivity(), permissionPojo, new Bundle());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_fragment_main_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(groupList == null){
            groupList = new ArrayList<>();
        }
        groupList.clear();
        // Re-reads the arguments on each call, so the list matches the arguments' current content
        // after filtering.
        groupList.addAll(getGroupListFromArguments());
        // Needs the adapter built in initRecyclerView during initView; before that,
        // homeGroupAdapter is still null.
        homeGroupAdapter.notifyDataSetChanged();

        initStatisticFragment();
        if(statisticFragment != null){
            // Uses the child fragment manager so the chart belongs to this fragment. replace swaps
            // out any chart already in the statistic container instead of adding a second one.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.bmp_fmh_statistic_layout, statisticFragment);
            transaction.commit();
        }

        // Banners are cleared through the presenter before the home data request is sent.
        mPresenter.clearBanners();
        requestHomeData();
    }

    @Override
    protected void initView(View view) {
        // findViews must come first because every following step uses the view fields it sets. The
        // banner is then set up but left hidden.
        findViews(view);
        bindNoticeClick();
        initRecyclerView();
        initBanner();
        banner.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bmp_fmh_notice_layout){
            startActivity(new Intent(getBindActivity(), MsgMessageListActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
    }

    @Override
    public void setData(@Nullable Object data) {
        if(rootView == null){
            //需要判断rootView是否为空，如果为空直接return。如果不为空，才继续进行setData
            return;
        } else if (data != null && data instanceof BL_MessageEvent
                && BL_StringUtil.toValidString(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
            if(statisticFragment != null){
                statisticFragment.setData(data);
            }
            requestHomeData();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then fills this fragment's
        // @Inject fields, including imageLoader and bannerList.
        MainHomeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void refreshBanners() {
        // With two or more banners the carousel loops, shows indicator dots and turns every 5000
        // ms. With zero or one banner it neither loops nor shows dots. In every case the banner is
        // then told its data changed.
        if (bannerList != null && bannerList.size() > 1) {
            //设置可以自动翻页
            banner.setCanLoop(true);
            banner.setPointViewVisible(true);
            banner.startTurning(5000);//循环间隔时间
        } else {
            banner.setCanLoop(false);
            banner.setPointViewVisible(false);
        }

        banner.notifyDataSetChanged();
    }

    @Override
    public void refreshTenantList() {

    }

    @Override
    public void refreshStatistics() {

    }

    @Override
    public void showTodoTarget(AL_ToDoTargetPojo todoTargetPojo) {
        // Passes each permission of every non-empty group, together with the to-do result, to
        // HomeUtil.initHomeToDoTarget. The adapter is notified even when the result is null and
        // nothing was passed.
        if(groupList != null && todoTargetPojo != null){
            for (int j = 0; j < groupList.size(); j++) {
                if(groupList.get(j) != null && groupList.get(j).getPermissionPojoList() != null && groupList.get(j).getPermissionPojoList().size() > 0){
                    for (int i = 0; i < groupList.get(j).getPermissionPojoList().size(); i++) {
                        AL_RolePermissionPojo permissionPojo = groupList.get(j).getPermissionPojoList().get(i);
                        HomeUtil.initHomeToDoTarget(permissionPojo, todoTargetPojo);
                    }
                }
            }
        }
        homeGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMenuMoreVisible(boolean isVisible) {

    }

    public void initBanner(){
        // The height is a quarter of the screen height, truncated to an int: a 1920 px screen
        // gives 480 px.
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.height = (int) (0.25 * BL_AppUtil.getScreenHeightPx(getActivity()));
        banner.setLayoutParams(lp);
        // Pages use the al_item_home_banner layout with an AL_BannerHolder and are fed from
        // bannerList. The indicator uses two dot drawables and is centred horizontally.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.al_item_home_banner;
            }

            @Override
            public Holder createHolder(View view) {
                return new AL_BannerHolder(getActivity(), view);
            }
        }, bannerList)//banner数据，getActivity()是上下文
                //设置指示器的两个图片选择器
                .setPageIndicator(new int[]{R.drawable.al_banner_indicator_dot_choose_not, R.drawable.al_banner_indicator_dot_choose})
                //设置指示器位置（左.中.右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        //监听事件
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position must fall within 0..size-1, so position 3 with three banners is
                // ignored.
                if (bannerList != null && bannerList.size() > 0
                        && position >= 0
                        && position <= (bannerList.size() - 1)) {

                    if (bannerList.get(position) != null) {
                        // Only a banner with a valid link opens the web page. Its title, passed
                        // through BL_StringUtil.toValidString, and its URL go along as intent
                        // extras.
                        if (BL_StringUtil.isValidString(bannerList.get(position).getLinkUrl())) {
                            //跳转
                            Intent intent = new Intent(getBindActivity(), WebTbsViewActivityBus.class);
                            intent.putExtra("bl_page_title", BL_StringUtil.toValidString(bannerList.get(position).getTitle()));
                            intent.putExtra("bl_webview_url", bannerList.get(position).getLinkUrl());
                            getBindActivity().startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
