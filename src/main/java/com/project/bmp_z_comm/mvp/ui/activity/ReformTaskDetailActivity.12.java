package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.di.component.ReformTaskDetailComponent2;
import com.project.bmp_z_comm.app.check.CheckUtil;
import com.project.bmp_z_comm.extend.CommBaseFileActivity;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.bmp_z_comm.util.CommGybUtil;
import com.project.zz_applibrary.adapter.LaFileEditAdapter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.db.util.AL_AttachmentUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaCheckUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reform task detail screen; it routes file-picker results and long presses on the record and
 * device buttons.
 */
public class ReformTaskDetailActivity extends CommBaseFileActivity<ReformTaskDetailPresenter> implements ReformItemView, View.OnLongClickListener {

    private TextView rectifyEndDateLabel;
    private RadioButton checkAllRadio;

    private TextView statusText;
    private TextView checkPlanNameText;
    private LinearLayout currentBoxNumLayout;
    private LinearLayout ledControlLayout;
    private LinearLayout attachmentLayout;
    private LaFileEditAdapter attachmentAdapter;


    @Inject
    ReformTaskDetailPagePojo pagePojo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger fills pagePojo here, and every later pagePojo access depends on this having run.
        ReformTaskDetailComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected void onFileResult(int requestCode, int resultCode, List<String> pathList) {
        // Results other than RESULT_OK are dropped, and each pair of request codes goes to its own
        // branch: reform-item photos, Gzs uploads or witness uploads.
        if (resultCode == RESULT_OK && (requestCode == 40000 || requestCode == 40001)) {//照片附件
            List<LaAttachmentPojo> tempList = new ArrayList<>();
            if (pathList != null && pathList.size() > 0) {
                for (String path : pathList) {
                    if (LbStrUtil.isBlank(path)) {
                        continue;
                    }
                    File file = new File(path);
                    //强制校验文件是否存在
                    if (!new File(path).exists()) {
                        continue;
                    }

                    // Each attachment is tied to the check item bound to the reform dialog and to
                    // the current check plan, and is saved before it is shown in the dialog.
                    LaAttachmentPojo attachmentPojo = new LaAttachmentPojo("" + getReformItemDialog().getBindCheckItem().getCheckPlanDetailId(), "4", path, "" + pagePojo.getCheckPlanPojo().getCheckPlanId(), 1);
                    AL_AttachmentUtil.getInstance().saveAttachment(attachmentPojo);

                    tempList.add(attachmentPojo);
                }
            }

            // The dialog is reopened even when nothing usable was picked; the list is then empty.
            getReformItemDialog().changeAnnexData(tempList, false).show();
        } else if (resultCode == RESULT_OK && (requestCode == 40100 || requestCode == 40101)) {
            if (mPresenter != null) {
                mPresenter.uploadGzsFiles(pathList);
            }
        } else if (resultCode == RESULT_OK && (requestCode == 40200 || requestCode == 40201)) {
            if (mPresenter != null) {
                mPresenter.uploadWitnessFiles(pathList);
            }
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Focus is cleared first, even for views that are not handled below.
        clearEtFocus();
        if (v == null) {
            // A null view still counts as consumed.
            return true;
        } else if (v.getId() == R.id.bmp_comm_arftd_cdd_record_title) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "\u8bf7\u786e\u8ba4\u662f\u5426\u6e05\u9664\u89c6\u9891\u5f55\u5236\u4fe1\u606f...", o -> {
                // The user's choice from the confirm dialog is handed on unchanged.
                onClearRecordInfo(o);
            });
            return true;
        }

        if (v.getId() == R.id.bmp_comm_arftd_cdd_laser_control || v.getId() == R.id.bmp_comm_arftd_cdd_led_control || v.getId() == R.id.bmp_comm_arftd_cdd_operate_sync
                || v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload || v.getId() == R.id.bmp_comm_arftd_cdd_operate_upload_remote
        ) {
            // Every device-control button opens device connection with request code 60100 on a
            // long press.
            ClientUtil.gotoVideoDeviceConnect(getBindActivity(), pagePojo.getVideoDeviceChoose(), 60100);
            return true;
        }

        // Returning false lets the normal click handling run for any other view.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume(), so video sync restarts each time the screen comes back to
        // the front.
        startOrResumeVideoSync();
    }

    @Override
    public void deleteFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        // Gyb files take the downloadFile path, so they get its share, print and edit extras.
        if (CommGybUtil.isBusTypeGyb(pojo.getFileBusType())) {//存档直接打开
            downloadFile(pojo);
            return;
        }

        Intent tempIntent = new Intent();
        // Always false here; downloadFile takes this flag from the presenter instead.
        tempIntent.putExtra("isAutograph", false);
        tempIntent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        tempIntent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());
        tempIntent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        tempIntent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        tempIntent.putExtra("deviceId", pagePojo.getCheckPlanPojo().getDeviceId());
        tempIntent.putExtra("fileBusType", pojo.getFileBusType());

        CommFileUtil.goToViewFile(getBindActivity(), pojo, tempIntent);
    }

    @Override
    public void downloadFile(LaFilePojo pojo) {
        if (pojo == null) {
            return;
        }

        Intent tempIntent = new Intent();
        tempIntent.putExtra("bl_is_share", true);
        tempIntent.putExtra("bl_is_print", true);

        tempIntent.putExtra("isAutograph", mPresenter.isAutograph());
        tempIntent.putExtra("isSyncFromSupervisoryPlatform", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatform());
        tempIntent.putExtra("isSyncFromSupervisoryPlatformSc", pagePojo.getCheckPlanPojo().isSyncFromSupervisoryPlatformSc());

        tempIntent.putExtra("propertyCompanyName", pagePojo.getCheckPlanPojo().getPropertyCompanyName());
        tempIntent.putExtra("canEdit", CheckUtil.isTaskCanEditGyb(pagePojo.getCheckPlanPojo(), pagePojo.isVerifyModeOpen()));

        tempIntent.putExtra("enabledCheckReform", pagePojo.isReformModeOpen());
        // True only when reform mode is on and the check type is Jy.
        tempIntent.putExtra("enabledCheckReformJyLfn", pagePojo.isReformModeOpen() && LaCheckUtil.isJy(pagePojo.getCheckPlanPojo().getCheckType()));
        tempIntent.putExtra("isReform", pagePojo.getCheckPlanPojo().isReformHas());

        tempIntent.putExtra("checkPlanId", "" + pagePojo.getCheckPlanPojo().getCheckPlanId());
        tempIntent.putExtra("checkDocId", pagePojo.getCheckPlanPojo().getCheckDocId());
        tempIntent.putExtra("custId", pagePojo.getCheckPlanPojo().getCustId());

        // BWL files are opened with a request code so their result comes back
        Integer tempRequestCode = null;
        if (CommGybUtil.isBusTypeBwl(pojo.getFileBusType())) {
            tempRequestCode = 60002;
        }
        // Other file types pass a null request code.
        CommFileUtil.goToViewFile(getBindActivity(), pojo, tempIntent, tempRequestCode);
    }


    @Override
    public void resetForm() {
        // When attachments cannot be uploaded, the section is hidden and the list is left
        // untouched.
        if (!pagePojo.isTempCanUploadAttachment()) {
            attachmentLayout.setVisibility(View.GONE);
            return;
        } else {
            attachmentLayout.setVisibility(View.VISIBLE);
        }


        // The list is adjusted with the adapter's max size as it stands before the chained
        // setMaxSize(100) below takes effect.
        AL_FileUtil.changeFileList(pagePojo.isPageEdit(), attachmentAdapter.getMaxSize(), pagePojo.getWitnessDataUploadFiles());
        attachmentAdapter
                .setShowTitle(true)
                .setMaxSize(100)
                .setEdit(pagePojo.isPageEdit())
                .notifyDataSetChanged();


    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


}
