/*
 * Shows a fixed-size, centered, non-cancelable dialog with an animated GIF and a text tip. The
 * constructor builds the window, finds the image and text views, then draws the current tip;
 * changeMsg stores a new tip and redraws. When the context is null nothing is built, and show,
 * close and isShowing do nothing because they check for a null dialog.
 */
package com.project.bmp_business.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.bmp_business.R;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class DownloadLoadingDialog {

    private Context mContext;
    /**
     * Starts empty; before display it is passed through toValidString, the same path a null from
     * changeMsg takes.
     */
    private String msg = "";

    private Dialog mDialog;

    /**
     * 视图：显示
     */
    private ImageView loadingImg;
    private TextView loadingTips;

    /**
     * 构造
     *
     * @param context Context
     */
    public DownloadLoadingDialog(final Context context, final int dialogWidth, final int dialogHeight) {

        //弹框布局
        if (context == null) {
            return;
        }
        this.mContext = context;

        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_dialog_download_loading);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        mDialog.setCancelable(false);

        //视图
        initView();

        //显示
        changeMsgShow();
    }

    /**
     * 更新数据展示
     */
    private void changeMsgShow() {

        // The GIF is loaded into the image view again on every call, including each changeMsg, not
        // only at construction.
        Glide.with(mContext).asGif().load(R.drawable.bl_loading).into(loadingImg);

        //提示语
        loadingTips.setText(BL_StringUtil.toValidString(msg));

    }

    /**
     * 初始化 - 视图组件
     */
    private void initView() {

        loadingImg = mDialog.findViewById(R.id.bmp_ddl_loading_img);
        loadingTips = mDialog.findViewById(R.id.bmp_ddl_loading_tips);

    }

    /**
     * 变更提示语
     *
     * @param msg 提示语
     */
    public DownloadLoadingDialog changeMsg(String msg) {
        // Must be called after a successful construction, since the redraw writes to the views
        // found by initView.
        this.msg = msg;

        changeMsgShow();

        return this;
    }

    /**
     * 显示Dialog
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 关闭Dialog
     */
    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true whether or not the dialog was showing.
        return true;
    }

    /**
     * Dialog是否显示了
     */
    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

}
