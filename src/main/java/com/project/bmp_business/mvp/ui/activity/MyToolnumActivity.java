/*
 * Lets the user view the tool numbers held in a selected toolbox, choose another toolbox and
 * submit that choice. When the tenant may manage tools, it can also show a toolbox transfer QR
 * code. The injected ToolNumPagePojo holds the shared state: the current toolbox number, the
 * toolbox options and the tool number list the adapter draws. initData seeds the current toolbox
 * from the user's stored tool number and asks the presenter to load its tools, and the
 * refreshToolList callback then updates the label and the list. Picking a toolbox through
 * showToolBoxNumPicker makes it current and reloads.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckLogView;
import com.project.bmp_business.di.DaggerMyToolnumComponent;
import com.project.bmp_business.mvp.presenter.MytoolnumPresenter;
import com.project.bmp_business.pojo.ToolNumPagePojo;
import com.project.bmp_z_comm.adapter.ToolItemNumAdapter;
import com.project.bmp_z_comm.util.CommDialogUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaStrPickerPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import javax.inject.Inject;

public class MyToolnumActivity extends LoadingActivity<MytoolnumPresenter> implements CheckLogView {

    // 顶部导航栏布局
    private LinearLayout titleBar;
    // 顶部-左图标布局
    private LinearLayout leftBackLayout;
    // 顶部-右图标布局
    private LinearLayout rightLayout;
    // 顶部-标题布局
    private LinearLayout centerTitleLayout;
    // 顶部-左图标
    private ImageView leftBackImage;
    // 顶部-右图标
    private ImageView rightImage;
    /**
     * Second right-side icon, which shows the QR symbol when tool management is allowed.
     */
    private ImageView qrcodeImage;
    // 顶部-标题
    private TextView titleText;
    // 选择工具箱编号区域
    private LinearLayout toolBoxNumArea;
    // 工具箱编号
    private TextView toolBoxNumText;
    // 提交按钮
    private TextView submitText;
    private  RecyclerView recyclerView;
    /* 页面资源 */
    // 数据源
    @Inject
    ToolNumPagePojo pagePojo;
    /**
     * Kept as the base adapter type, so only generic notify calls are made on it.
     */
    private RecyclerView.Adapter adapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_my_toolnum;
    }

    @Override
    protected void initView() {
        // 顶部导航栏布局
        titleBar = findViewById(R.id.bl_iha_layout);
        // 顶部-左图标布局
        leftBackLayout = findViewById(R.id.bl_iha_left_img_layout);
        // 顶部-左图标
        leftBackImage = findViewById(R.id.bl_iha_left_img);
        // 顶部-标题布局
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        // 顶部-标题
        titleText = findViewById(R.id.bl_iha_center_title);
        // 顶部右按钮区域
        rightLayout = findViewById(R.id.bl_iha_right_img_layout);
        // 顶部右按钮
        rightImage = findViewById(R.id.bl_iha_right_img);
        // 顶部右按钮
        qrcodeImage = findViewById(R.id.bl_iha_right_img2);

        // 选择工具箱编号区域
        toolBoxNumArea = findViewById(R.id.bmp_amt_tool_box_num_area);
        // 工具箱编号
        toolBoxNumText = findViewById(R.id.bmp_amt_tool_box_num);

        // 工具编号列表
        recyclerView=findViewById(R.id.bmp_my_toolnum_select_show);
        // 提交
        submitText = findViewById(R.id.bmp_amt_operate_submit);
    }

    /**
     * 绑定为组件点击事件
     */
    private void bindClickListeners() {

        // Both areas route to onClick; the back and right layouts get their listeners in initData.
        toolBoxNumArea.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        // pagePojo must already be injected here. The adapter keeps the list returned now, so
        // refreshToolList's notify only shows changes made to that same list.
        adapter = new ToolItemNumAdapter(getBindActivity(), pagePojo.getToolNumList());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // 绑定点击事件
        bindClickListeners();

        // 列表
        initRecyclerView();
        // 顶部-左边为返回按钮
        leftBackLayout.setVisibility(View.VISIBLE);
        leftBackLayout.setOnClickListener(this);
        leftBackImage.setImageResource(R.mipmap.bl_icon_left_back);
        // 顶部-中间为标题
        centerTitleLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.bl_my_toolnum);
        // Only tenants allowed to manage tools get the QR button: the first right icon is hidden
        // and the second shows the QR drawable. Otherwise the whole right area stays hidden, and
        // no listener is set on it here.
        if (AL_TenantUtil.isCanManageTool()) {
            rightLayout.setVisibility(View.VISIBLE);
            rightLayout.setOnClickListener(this);
            rightImage.setVisibility(View.GONE);
            qrcodeImage.setVisibility(View.VISIBLE);
            qrcodeImage.setImageResource(R.drawable.bl_vector_qrcode_white);
        } else {
            rightLayout.setVisibility(View.GONE);
        }
        // 当前工具箱编号
        pagePojo.setCurrentToolBoxNum(new LaStrPickerPojo(AL_UserUtil.getInstance().getToolNum()));
        // 查询当前工具箱的工具编号
        mPresenter.loadToolNumList(AL_UserUtil.getInstance().getTenantId(this), pagePojo.getCurrentToolBoxNum());
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and then plays the return animation. The right area requests QR
        // data, the toolbox area loads the option list, and submit sends the user id with the
        // current toolbox number.
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this);
        } else if (v.getId() == R.id.bl_iha_right_img_layout) {

            mPresenter.requestQrCode();

        } else if (v.getId() == R.id.bmp_amt_tool_box_num_area) {
            // 获取工具箱编号列表
            mPresenter.loadToolBoxNumList(AL_UserUtil.getInstance().getTenantId());

        }  else if (v.getId() == R.id.bmp_amt_operate_submit) {
            // Submits whichever toolbox is current: the stored one set in initData until the user
            // picks another.
            mPresenter.submitToolBoxNum(AL_UserUtil.getInstance().getUserId(), pagePojo.getCurrentToolBoxNum());
        }
    }

    @Override
    public void refreshToolList() {
        // The toolbox label is set only here, so after a pick the label changes when this callback
        // runs, not at pick time.
        toolBoxNumText.setText(BL_StringUtil.toValidString(pagePojo.getCurrentToolBoxNum()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void previewToolBoxQrcode(String message) {
        // A blank QR payload shows an error toast and returns without asking for permission.
        if (LbStrUtil.isBlank(message)) {
            showMessage("无效的二维码");
            return;
        }
        // 请求外部存储权限后显示二维码
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("二维码预览", "存储"), status -> {
            // Runs once the storage permission request under code 7001 returns; the dialog shows
            // the message as its QR data.
            showQrCode(message, status);
        });
    }

    /**
     * 显示二维码
     */
    private void showQrCode(String data, int status) {
        // 弹框显示二维码
        CommDialogUtil.showQrcodeDialog(getBindActivity(), data, "工具箱转移二维码");
    }
    /**
     * 显示工具箱编号选择框
     */
    @Override
    public void showToolBoxNumPicker() {
        // Offers the toolbox options held in pagePojo, and each choice is passed to
        // onToolBoxNumPicked.
        AL_DialogUtil.showPojoPickerFilter(getBindActivity(), pagePojo.getToolBoxNumList(), pojo -> onToolBoxNumPicked(pojo));
    }
    /**
     * Ignores a null pick, a missing presenter or an option with blank text. Otherwise the pick
     * becomes current and its tool numbers are loaded.
     */
    private void onToolBoxNumPicked(LaStrPickerPojo data) {
        if (data == null || mPresenter == null) {
            return;
        }
        if (LbStrUtil.isBlank(data.getPickerViewText())) {
            return;
        }
        pagePojo.setCurrentToolBoxNum(data);
        mPresenter.loadToolNumList(AL_UserUtil.getInstance().getTenantId(this), pagePojo.getCurrentToolBoxNum());
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyToolnumComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }
}
