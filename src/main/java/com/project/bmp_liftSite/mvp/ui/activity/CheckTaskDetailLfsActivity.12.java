package com.project.bmp_liftSite.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.bmp_liftSite.R;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.widget.CheckLayerSelectDialog;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class CheckTaskDetailLfsActivity extends CommBaseFileActivity<CheckTaskDetailPresenterLfs> implements CheckReportView, View.OnLongClickListener {
    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    private ImageView loadingImage;
    private EditText reportNoEdit;
    private TextView titleText;
    private TextView infoText;
    private LinearLayout contentLayout2;
    private ImageView actionImage;

    private SmartRefreshLayout refreshLayout;//刷新控件
    private NestedScrollView scrollView;

    private LaFileEditAdapter fileEditAdapter;
    private CheckLayerSelectDialog checkLayerNoDialog;

    private boolean canEdit = true;

    @Override
    public void refreshList() {
        loadingImage.setVisibility(View.VISIBLE);
        Glide.with(getBindActivity()).asGif().load(R.drawable.bl_loading).into(loadingImage);
    }

    @Override
    public void finishPage() {
        boolean hasData = false;
        if (mPresenter != null) {
            hasData = mPresenter.hasUnsavedData();
        }
        // Once loading ends, the same image becomes an update marker, shown only while the
        // presenter reports unsaved data. It stays hidden if there is no presenter.
        loadingImage.setImageResource(R.drawable.bl_vector_update_black);
        loadingImage.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // The edit flag stays unchanged until the refresh layout is bound.
        if (refreshLayout == null) {
            return;
        }
        canEdit = isEdit;
        refreshLayout.autoRefresh(1, 0, 1.1f);
    }

    @Override
    public String getCheckReportNo() {
        return reportNoEdit.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 10003) {
            // The device id is replaced only by a non-blank returned id; otherwise the current one
            // is kept.
            if (data != null && LbStrUtil.isNotBlank(data.getStringExtra("bl_page_id"))) {
                pagePojo.getCheckPlanPojo().setDeviceId(data.getStringExtra("bl_page_id"));
            }
            onDynamicParamResult(data);
            runDeviceScript("4");
        } else if (resultCode == RESULT_OK && requestCode == 10004) {
            refreshSpecialMap();
            onDynamicParamResult(data);
            runDeviceScript("4");
        } else if (resultCode == RESULT_OK && requestCode == 10200) {/*返回工具编号*/
            // A missing extra becomes an empty string, which the blank check below rejects, so
            // nothing is written.
            String checkPlanId = LbStrUtil.toValidStr(data.hasExtra("bl_page_id") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_id")) : "");
            String toolNo = LbStrUtil.toValidStr(data.hasExtra("bl_page_tag") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_tag")) : "");
            // Only a non-blank tool number returned for this same check plan, and different from
            // the current one, is applied and saved. The plan id is appended to "" so a non-string
            // id can be compared as text.
            if (LbStrUtil.isNotBlank(checkPlanId) && LbStrUtil.isNotBlank(toolNo) && checkPlanId.equals(pagePojo.getCheckPlanPojo().getCheckPlanId() + "") && !toolNo.equals(pagePojo.getCheckLog().getToolNumId())) {
                pagePojo.getCheckLog().refreshToolNumId(toolNo, true);
                AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
            }
            refreshToolNumInfo();
            refreshFileEditor();
        } else if (resultCode == RESULT_OK && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.syncTaskData();
            }
        } else {
            // Results that are not OK, or have other request codes, go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Outside edit mode, back closes the page. In edit mode it saves and refreshes instead of
        // closing, and does nothing without a presenter.
        if (!pagePojo.isItemEdit()) {//如果不在编辑状态，则退出界面
            killMyself();
        } else {
            if (mPresenter == null) {
                return;
            }
            mPresenter.saveAndRefresh(1, false, false, false);
        }
    }
}
