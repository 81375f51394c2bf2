/*
 * Lets the user view, or in edit mode choose, tool items and a tool box number. Intent extras fill
 * the injected page pojo with the edit flag, check log id, owner type and box number, and an
 * adapter is built over the pojo's item list. Item taps toggle a chosen flag and redraw through
 * hideFollow, which also sets the box-number area from tenant config and shows the operate and
 * submit controls only in edit mode. Box-number taps ask the presenter for options, and
 * showFollowList then offers a picker whose result goes back to the presenter. Submit sends the
 * codes of chosen items.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformView;
import com.project.bmp_z_comm.di.component.ToolListChooseComponent2;
import com.project.bmp_z_comm.adapter.ToolListChooseAdapter;
import com.project.bmp_z_comm.mvp.presenter.ToolListChoosePresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.pojo.LaToolItemPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.widget.OrientedDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 工具列表选择界面
 *
 */
public class ToolListChooseActivity extends BL_Activity<ToolListChoosePresenter> implements ReformView {

    //顶部标题栏布局
    private LinearLayout titleBarLayout;
    //左侧图片菜单布局
    private LinearLayout leftImgLayout;
    //标题内容布局
    private LinearLayout centerTitleLayout;
    //顶部左侧图标
    private ImageView leftImg;
    //标题
    private TextView centerTitle;

    //工具箱编号区域
    private LinearLayout boxNumArea;
    //工具箱编号选择布局
    private LinearLayout boxNumLayout;
    //操作区域
    private LinearLayout operateLayout;
    //工具箱编号类别
    private TextView boxNumTitle;
    //工具箱编号
    private TextView boxNumText;
    //提交按钮
    private TextView submitText;
    //工具箱编号选择框
    private ImageView boxNumChooseImg;

    //recycle列表布局
    private RecyclerView recyclerView;

    //Adapter
    private ToolListChooseAdapter adapter;


    /**
     * Holds the edit flag, tool item list, box number and box number options read throughout this
     * screen.
     */
    @Inject
    ToolListChoosePagePojo pagePojo;


    /**
     * 读取页面入参
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        // Here the page tag extra is a boolean edit flag. Without it, edit mode keeps the pojo's
        // default.
        if (getIntent().hasExtra("bl_page_tag")) {
            pagePojo.setEdit(getIntent().getBooleanExtra("bl_page_tag", false));
        }
        if (getIntent().hasExtra("bl_page_id")) {
            pagePojo.setCheckLogId(getIntent().getStringExtra("bl_page_id"));
        }
        if (getIntent().hasExtra("ownerType")) {
            pagePojo.setOwnerType(getIntent().getStringExtra("ownerType"));
        }
        if (getIntent().hasExtra("toolBoxNum")) {
            pagePojo.setToolBoxNum(getIntent().getStringExtra("toolBoxNum"));
        }
    }


    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // Both clicks are routed to onClick and told apart by view id.
        boxNumLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }


    /**
     * 设置recycle列表
     */
    private void setupRecyclerView() {
        // The edit flag is applied before the adapter is attached, so the first draw already
        // matches the mode.
        adapter = new ToolListChooseAdapter(getBindActivity(), pagePojo.getToolItemNumList());
        //是否可编辑
        adapter.setEdit(pagePojo.isEdit());
        // Item taps go to onItemChoose, which toggles selection.
        adapter.setOnItemViewClickListener((view, pojo) ->
                onItemChoose(view, pojo));
        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        //分割线
        recyclerView.addItemDecoration(new OrientedDividerDecoration(getBindActivity(), DividerItemDecoration.VERTICAL, R.drawable.bl_decoration_gray,0));
        recyclerView.setAdapter(adapter);
    }

    private void onItemChoose(View view, LaToolItemPojo pojo) {
        // Null items are ignored and nothing is redrawn.
        if (pojo == null) {
            return;
        }
        // Toggling flips the flag in place, and hideFollow then redraws the whole list with
        // notifyDataSetChanged.
        pojo.setChoose(!pojo.isChoose());
        hideFollow();
    }


    /**
     * 刷新界面
     */
    @Override
    public void hideFollow() {
        //根据租户配置显示或隐藏工具箱编号区域
        boxNumArea.setVisibility(AL_TenantUtil.getInstance().isCheckboxManage() ? View.GONE : View.VISIBLE);

        //工具箱编号
        boxNumText.setText(LbStrUtil.toValidStr(pagePojo.getToolBoxNum()));
        BL_AppUtil.changeChooseLayoutInfoShow(getBindActivity(), pagePojo.isEdit(), true, boxNumTitle, boxNumLayout, boxNumText, boxNumChooseImg);

        //列表
        adapter.setEdit(pagePojo.isEdit()).notifyDataSetChanged();
        // Operate area and submit appear only in edit mode, so a read-only view has no way to
        // submit.
        operateLayout.setVisibility(pagePojo.isEdit() ? View.VISIBLE : View.GONE);
        submitText.setVisibility(pagePojo.isEdit() ? View.VISIBLE : View.GONE);
    }

    /**
     * 工具箱编号选择
     *
     * @param pickVal 工具箱编号
     */
    private void onBoxNumPicked(String pickVal) {
        // The picked number is handed to the presenter rather than set on the pojo here.
        mPresenter.updateToolBoxNum(pickVal);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_tool_list_choose;
    }


    /**
     * Extras must be read before the list is set up and the title chosen, since both depend on the
     * edit flag.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏
        ImmersionBar.with(this).
                titleBar(R.id.bl_iha_layout).
                statusBarDarkFont(false).
                init();

        //读取页面入参
        readIntentExtras();

        //绑定监听器
        bindListeners();

        //设置recycle列表
        setupRecyclerView();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        // The title text differs between choosing (edit) and viewing.
        centerTitle.setText(pagePojo.isEdit() ? R.string.bmp_comm_tips_choose_tool_tips : R.string.bmp_comm_tips_tool_tips);

        // The item list starts empty in the adapter until the presenter loads it here.
        mPresenter.loadToolItemList(false);
    }

    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);


        boxNumArea = findViewById(R.id.bmp_comm_atlc_tool_box_num_area);
        boxNumLayout = findViewById(R.id.bmp_comm_atlc_tool_box_num_layout);
        boxNumTitle = findViewById(R.id.bmp_comm_atlc_tool_box_num_title);
        boxNumText = findViewById(R.id.bmp_comm_atlc_tool_box_num);
        boxNumChooseImg = findViewById(R.id.bmp_comm_atlc_tool_box_num_choose);

        recyclerView = findViewById(R.id.bmp_comm_atlc_recyclerview);

        operateLayout = findViewById(R.id.bmp_comm_atlc_operate_layout);
        submitText = findViewById(R.id.bmp_comm_atlc_operate_submit);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bmp_comm_atlc_tool_box_num_layout) {
            // Box number options are fetched on each tap; showFollowList opens the picker once
            // they are available.
            mPresenter.loadToolBoxNumList();
        } else if (view.getId() == R.id.bmp_comm_atlc_operate_submit) {
            // Gathers codes of chosen items. For example, items chosen with code "x", chosen with
            // a blank code, and not chosen give ["x"], because blank codes and null entries are
            // skipped.
            List<String> chooseCodeList=new ArrayList<>();
            for(LaToolItemPojo pojo:pagePojo.getToolItemNumList()){
                if(pojo==null){
                    continue;
                }
                if (pojo.isChoose()&&!LbStrUtil.isBlank(pojo.getCode()) ) {
                    chooseCodeList.add(pojo.getCode());
                }
            }
            // With no usable code, a message is shown and the presenter is not called.
            if(chooseCodeList.isEmpty()){
                showMessage(LbStrUtil.getResStr(R.string.bl_error_need_choose_data));
                return;
            }
            //提交选中的工具
            mPresenter.submitToolItemChoose2(chooseCodeList);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects pagePojo with this activity as the view; readIntentExtras writes to it, so this
        // has to happen before initData.
        ToolListChooseComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void showFollowList() {
        // An empty option list shows a message instead of an empty picker.
        if(pagePojo.getToolBoxNumList().isEmpty()){
            showMessage("对应工具箱列表为空,请先维护数据");
            return;
        }
        AL_DialogUtil.showStrPicker(getBindActivity(), pagePojo.getToolBoxNumList(), pickVal -> onBoxNumPicked(pickVal));
    }

}
