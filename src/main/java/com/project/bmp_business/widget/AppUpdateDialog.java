/*
 * Update prompt dialog built on LbDialog: it shows the target version and a fixed notice, and its
 * progress area works both as the start button and as the download bar. A tap first checks the
 * external-storage permission set and asks the callback to request it, or asks the callback to
 * start the download. The caller then drives the bar with changeProgress and returns it to idle
 * with reset. Every state change redraws through changePageShow.
 */
package com.project.bmp_business.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbPmUtil;

public class AppUpdateDialog extends LbDialog<AL_VersionInfoPojo> {

    private ImageView operate_cancel;
    private TextView version;
    private TextView notice;
    private FrameLayout progress_layout;
    private TextView progress;
    private TextView progress_tips;

    /**
     * Both callback calls are guarded, so a null callback turns taps on the progress area into
     * no-ops.
     */
    private AppUpdateCallBack mCb;

    private AL_VersionInfoPojo versionInfoPojo;
    private boolean isLoading = false;
    /**
     * Percentage from 0 to 100, kept in that range by changeProgress.
     */
    private float progressData = 0.0f;


    public AppUpdateDialog(AppCompatActivity mActivity, int width, int height, AppUpdateCallBack cb) {
        super(mActivity, width, height, Gravity.CENTER, R.drawable.bl_base_translate);
        this.mCb = cb;
        initView();
        initListener();
        // This first redraw runs before any pojo can be bound, so the version shows the
        // unknown-version string. bindVersionPojo does not redraw, so the version text only
        // changes at the next changeProgress or reset.
        changePageShow();
    }

    private void changePageShow() {
        version.setText(versionInfoPojo != null ? String.format("V %s", LbStrUtil.toValidStr(versionInfoPojo.getVersion())) : LbStrUtil.getResStr(R.string.bl_unknown));
        notice.setText("尊敬的客户，邀请您升级至最新版本\n优化用户体验，修复已知问题");
        if (isLoading) {
            // Disabling the area while loading stops the click listener from firing again, so a
            // second download cannot be started from the dialog mid-update.
            progress_layout.setEnabled(false);
            progress_tips.setText("更新中 " + BL_FormatUtil.getPointTwoString(progressData) + "%");
            ViewGroup.LayoutParams params = progress.getLayoutParams();
            // The bar width is a share of the container width: a container 600 px wide at 37.5
            // gives 600 × 37.5 / 100 = 225 px. Before the container has been laid out getWidth is
            // 0, so the bar stays at zero width.
            params.width = (int) (progress_layout.getWidth() * progressData / 100f);
            progress.setLayoutParams(params);
        } else {
            progress_layout.setEnabled(true);
            progress_tips.setText("立即升级");
            ViewGroup.LayoutParams params = progress.getLayoutParams();
            params.width = 0;
            progress.setLayoutParams(params);
        }
    }

    private void initListener() {
        // The cancel icon only closes the dialog and never calls back, so any download already
        // started is not told about it.
        operate_cancel.setOnClickListener(v -> close());

        progress_layout.setOnClickListener(v -> {
            String[] permission = LbPmUtil.PM_EXTERNAL;
            // When permission is missing, the callback is asked to request it and the tap ends
            // there. The user has to tap again after granting it to start loading.
            if (!LbPmUtil.checkPm(permission)) {
                if (mCb != null) {
                    mCb.requestPermissions(permission);
                }
                return;
            }
            if (mCb != null) {
                mCb.startLoading();
            }
        });
    }

    private void initView() {
        operate_cancel = mDialog.findViewById(R.id.bmp_dau_operate_cancel);
        version = mDialog.findViewById(R.id.bmp_dau_version);
        notice = mDialog.findViewById(R.id.bmp_dau_notice);
        progress_layout = mDialog.findViewById(R.id.bmp_dau_progress_layout);
        progress = mDialog.findViewById(R.id.bmp_dau_progress);
        progress_tips = mDialog.findViewById(R.id.bmp_dau_progress_tips);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_dialog_app_update;
    }

    /*input data*/
    public AppUpdateDialog bindVersionPojo(AL_VersionInfoPojo pojo) {
        // A null pojo is ignored and the previously bound one is kept.
        if (pojo != null) {
            this.versionInfoPojo = pojo;
        }
        return this;
    }

    /*change view*/
    public AppUpdateDialog changeProgress(float pointer) {
        // Any progress call switches the dialog into loading mode, even with a value of 0.
        this.isLoading = true;
        // Out-of-range values are clamped, for example -5 becomes 0 and 130 becomes 100.
        if (pointer < 0) {
            pointer = 0;
        }
        if (pointer > 100) {
            pointer = 100;
        }
        this.progressData = pointer;
        changePageShow();
        return this;
    }

    public AppUpdateDialog reset() {
        // Returns to idle: the area is enabled again, the tip reads the upgrade label and the bar
        // width is set to 0.
        this.isLoading = false;
        this.progressData = 0;
        changePageShow();
        return this;
    }

    /*get data*/
    public AL_VersionInfoPojo getVersionPojo() {
        return versionInfoPojo;
    }

    /**
     * Lets the host activity handle the permission request and perform the actual download.
     */
    public interface AppUpdateCallBack {

        /*request permissions*/
        void requestPermissions(String[] pmArr);

        void startLoading();
    }
}
