/*
 * Shows the current user's third-party accounts with pull-to-refresh and edits them in a dialog.
 * setupList clears the injected list and wraps it in an adapter, and the presenter loads accounts
 * at startup and on each pull. Tapping an item opens one reused dialog, filled with that account
 * or, for a null model, with a new account for the current user, and saving passes it to the
 * presenter. setEditable ends the refresh with the given flag and redraws the list, and
 * showEmptyPage closes the dialog.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.EditView;
import com.project.bmp_z_comm.di.component.UserThirdAccountListComponent2;
import com.project.bmp_z_comm.adapter.UserThirdAccountListAdapter;
import com.project.bmp_z_comm.mvp.presenter.UserThirdAccountListPresenter;
import com.project.bmp_z_comm.widget.UserThirdAccountDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserThirdAccountListActivity extends BL_Activity<UserThirdAccountListPresenter> implements EditView {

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

    //刷新布局
    private SmartRefreshLayout refreshLayout;
    //recycle列表布局
    private RecyclerView recyclerView;

    //第三方账户列表
    @Inject
    List<LaUserThirdAccountPojo> accountList;
    //adapter
    private UserThirdAccountListAdapter adapter;

    //第三方账户编辑框
    private UserThirdAccountDialog accountDialog;


    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Only pull-down refresh is enabled, so every load goes through loadThirdAccountList.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));//刷新事件监听
    }

    /**
     * 设置recycle列表
     */
    private void setupList() {
        // Falls back to a new list if injection gave none, so the adapter never gets null.
        if (accountList == null) {
            accountList = new ArrayList<>();
        }
        accountList.clear();
        // Delete is hidden and add is shown; setEditable reapplies the same two flags.
        adapter=new UserThirdAccountListAdapter(getBindActivity(),accountList).setShowDelete(false).setShowAdd(true);
        adapter.setOnItemViewClickListener((view,position,model)-> onItemClick(view,position,model));

        recyclerView.setLayoutManager(new LinearLayoutManager(getBindActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull before the presenter exists does nothing, and the refresh is not finished here.
        if (mPresenter == null) {
            return;
        }
        mPresenter.loadThirdAccountList();
    }


    /**
     * 弹窗保存按钮点击
     */
    private void onDialogSave(LbDialog dialog, LaUserThirdAccountPojo pojo) {
        // A null account from the dialog is not saved.
        if (mPresenter == null || pojo == null) {
            return;
        }
        mPresenter.saveThirdAccount(pojo);
    }


    /**
     * item点击
     *
     * @param view  点击的view
     * @param index 点击的位置
     * @param model 表记录对象实体
     */
    private void onItemClick(View view, int index, LaUserThirdAccountPojo model) {
        // The dialog is created lazily on the first tap and reused afterwards.
        if (accountDialog == null) {
            createDialog();
        }
        // A null model means a new entry, built with the current user id; otherwise the tapped
        // account is edited.
        LaUserThirdAccountPojo pojo = model == null ? new LaUserThirdAccountPojo(AL_UserUtil.getInstance().getUserId()) : model;
        accountDialog.changePageInfo(pojo).
                setCallBack((dialog, addPojo) -> onDialogSave(dialog, addPojo)).
                show();
    }


    /**
     * Dialog width is 85% of screen width, truncated to int. For example, 1080 px gives 918 px,
     * and the height wraps content.
     */
    public void createDialog() {
        //创建对话框
        accountDialog=new UserThirdAccountDialog(getBindActivity(), (int) ((double) BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.85), RelativeLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void showEmptyPage() {
        // Closing happens only if the dialog has been created.
        if(accountDialog!=null){
            accountDialog.close();
        }
    }

    @Override
    public void setEditable(boolean isEditable) {
        // The flag is passed as the success result for both refresh and load-more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(isEditable);
            refreshLayout.finishLoadMore(isEditable);
        }

        adapter.setShowDelete(false).setShowAdd(true).notifyDataSetChanged();
    }





    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_user_third_account_list;
    }


    /**
     * The list must exist before refresh wiring and the first load, since loading fills the list
     * the adapter shows.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置列表
        setupList();
        //初始化刷新控件
        initRefresh();


        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText("第三方平台账号");

        mPresenter.loadThirdAccountList();
    }

    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);


        refreshLayout = findViewById(R.id.bmp_comm_autal_refreshlayout);
        recyclerView = findViewById(R.id.bmp_comm_autal_recyclerview);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects accountList with this activity as the view; setupList relies on it, so this has
        // to happen before initData.
        UserThirdAccountListComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


}
