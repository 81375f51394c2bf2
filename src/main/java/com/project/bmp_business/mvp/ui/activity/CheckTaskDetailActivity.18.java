package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.zz_applibrary.db.util.AL_CheckLogUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import javax.inject.Inject;

public class CheckTaskDetailActivity
        extends CommBaseFileActivity<CheckTaskDetailPresenter>
        implements CheckReportView, View.OnLongClickListener {

    private ImageView updateIcon;
    private EditText inputEdit;
    private ImageView actionImage;
    private TextView fifthText;
    private ImageView backIcon;
    private TextView titleText2;
    private ImageView headerImage;
    private LinearLayout bottomLayout2;
    private LinearLayout bottomLayout4;
    private RadioGroup balanceTypeChooseGroup;
    private SmartRefreshLayout refreshLayout;
    private NestedScrollView nestedScrollView;

    @Inject
    CheckTaskDetailPagePojo pagePojo;

    @Override
    public void clearFiles() {
        updateIcon.setVisibility(View.VISIBLE);
        // The animated loading GIF stays in the update icon until showEmptyState replaces it with
        // the static icon.
        Glide.with(getBindActivity())
                .asGif()
                .load(Integer.valueOf(R.drawable.bl_loading))
                .into(updateIcon);
    }

    @Override
    public void showEmptyState() {
        // The update icon shows only while the presenter reports unsubmitted data. Without a
        // presenter it stays hidden.
        boolean hasChanged = this.mPresenter != null && this.mPresenter.hasUnsubmittedData();
        this.updateIcon.setImageResource(com.project.bmp_liftSite.R.drawable.bl_vector_update_black);
        this.updateIcon.setVisibility(!hasChanged ? View.GONE : View.VISIBLE);
    }

    private boolean firstLoad = true;

    @Override
    public void setRefreshing(boolean refresh) {
        if (refreshLayout == null) {
            return;
        }
        firstLoad = refresh;
        refreshLayout.autoRefresh(1, 0, 1.1f);
    }

    @Override
    public String getCurrentStatus() {
        // Returns an empty string while the input view is not yet bound.
        if (inputEdit == null) {
            return "";
        }
        return this.inputEdit.getText().toString();
    }

    public boolean isEditMode() {
        return this.mPresenter != null && this.mPresenter.isEditableNotSynced();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 10001) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("4");
        } else if (resultCode == RESULT_OK && requestCode == 10002) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("7");
        } else if (resultCode == RESULT_OK && requestCode == 10003) {
            handleDynamicParamIntent(data);
            reloadDevicePojo("4");
        } else if (resultCode == RESULT_OK && requestCode == 10004) {
            // Only an explicit refreshAll=true reloads the whole task detail. No data, a missing
            // extra or false refreshes just the special items and the returned parameters.
            if (data != null &&
                    data.hasExtra("refreshAll") &&
                    data.getBooleanExtra("refreshAll", false)) {
                if (mPresenter != null) {
                    mPresenter.loadCheckTaskDetail(true);
                }
            } else {
                refreshSpecialItems();
                handleDynamicParamIntent(data);
                reloadDevicePojo("4");
            }
        } else if (resultCode == RESULT_OK && requestCode == 10200) {
            // The returned page id / tag identify the check plan and the selected tool number
            String calType = LbStrUtil.toValidStr(data.hasExtra("bl_page_id") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_id")) : "");
            String sureId = LbStrUtil.toValidStr(data.hasExtra("bl_page_tag") ? LbStrUtil.toValidStr(data.getStringExtra("bl_page_tag")) : "");
            if (LbStrUtil.isNotBlank(calType) && LbStrUtil.isNotBlank(sureId)) {
                // The tool number is only taken when the returned page id matches this task's
                // check plan id. The plan id is turned into a string with "" + so it can be
                // compared to the extra.
                if (calType.equals("" + pagePojo.getCheckPlanPojo().getCheckPlanId())) {
                    // An unchanged tool number skips both the refresh and the save, so picking the
                    // same tool again does not rewrite the check log.
                    if (!sureId.equals(pagePojo.getCheckLog().getToolNumId())) {
                        pagePojo.getCheckLog().refreshToolNumId(sureId, true);
                        AL_CheckLogUtil.getInstance().saveCheckLogPojo(pagePojo.getCheckLog());
                    }
                }
            }
            // The device info and header are redrawn in every case, even when an extra is missing
            // or blank and nothing was stored.
            showVideoDeviceInfo();
            refreshHeaderState();
        } else if (resultCode == RESULT_OK && requestCode == 60002) {
            if (mPresenter != null) {
                mPresenter.loadCheckTaskDetail(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == 60003) {
            if (mPresenter != null) {
                mPresenter.loadCheckLog();
            }
        } else if (resultCode == RESULT_OK && requestCode == 60100) {
            if (mPresenter != null) {
                mPresenter.startBackgroundFileTask();
            }
        } else {
            // Non-OK results and unknown request codes go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With no item edits the page closes at once. With edits it must go through the submit
        // flow, and nothing happens while the presenter is absent.
        if (!pagePojo.isItemEdit()) {
            killMyself();
            return;
        }
        if (this.mPresenter == null) {
            return;
        }
        this.mPresenter.startSubmitFlow(1, false, false, false);
    }
}
