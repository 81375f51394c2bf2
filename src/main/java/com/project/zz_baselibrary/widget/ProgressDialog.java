/*
 * Shows a loading GIF above a progress text built from a status, optional item counts and a
 * percentage. Each setter stores its values and calls changePageShow, which reloads the GIF and
 * rewrites the text. buildProgressText chooses one of three formats from totalCount and
 * progressPercent.
 */
package com.project.zz_baselibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 处理中弹窗
 * ClassName ProgressDialog
 */
public class ProgressDialog extends LbDialog {

    private ImageView loadingImage;
    private TextView tipsView;

    /**
     * With these defaults the text reads "unknown" until a setter supplies a positive percent or
     * total.
     */
    private String statusText = "处理中";//状态描述
    private int currentCount = 0;//当前处理条数
    private int totalCount = 0;//总处理条数
    private float progressPercent = 0;//进度

    public ProgressDialog(AppCompatActivity activity, int width, int height) {
        super(activity, width, height);
        initView();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bl_dialog_progress;
    }

    private void initView() {
        loadingImage = (ImageView) mDialog.findViewById(R.id.bl_dp_handle_img);
        tipsView = (TextView) mDialog.findViewById(R.id.bl_dp_handle_tips);
    }

    private String buildProgressText() {
        // Without a total, a percent of zero or less shows "unknown". Otherwise the status, an
        // ellipsis, a line break and the formatted percent followed by a percent sign are shown.
        if (this.totalCount <= 0) {
            if (progressPercent <= 0) {
                return "未知";
            }
            return String.format("%s...\n进度:%s",
                    LbStrUtil.isNotBlank(statusText) ? statusText : "处理中",
                    BL_FormatUtil.getPointTwoString(progressPercent) + "%");
        }
        // With a positive total, a current/total line is added, for example "当前:3/10". The percent
        // is shown as passed and is not computed from the counts.
        return String.format("%s...\n当前:%s/%s\n进度:%s",
                LbStrUtil.isNotBlank(statusText) ? statusText : "处理中",
                currentCount, totalCount,
                BL_FormatUtil.getPointTwoString(progressPercent) + "%");
    }

    private void changePageShow() {
        // The GIF load is repeated on every progress update, not only at construction.
        Glide.with(mActivity).asGif().load(R.drawable.bl_loading).into(loadingImage);// gif文件
        tipsView.setText(LbStrUtil.toValidStr(buildProgressText()));
    }

    /**
     * 设置进度
     *
     * @param statusText      状态描述
     * @param progressPercent 进度(百分比,如12,会显示12%)
     */
    public ProgressDialog setProgress(String statusText, float progressPercent) {
        // The counts are left unchanged, so after setProgressWithCount with a positive total the
        // old count line keeps showing.
        this.statusText = statusText;
        this.progressPercent = progressPercent;
        changePageShow();
        return this;
    }

    /**
     * 设置进度
     *
     * @param statusText      状态描述
     * @param currentCount    当前处理条数
     * @param totalCount      总处理条数
     * @param progressPercent 进度(百分比,如12,会显示12%)
     */
    public ProgressDialog setProgressWithCount(String statusText, int currentCount, int totalCount, float progressPercent) {
        this.statusText = statusText;
        this.currentCount = currentCount;
        this.totalCount = totalCount;
        this.progressPercent = progressPercent;
        changePageShow();
        return this;
    }
}
