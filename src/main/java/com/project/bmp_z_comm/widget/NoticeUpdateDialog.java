/*
 * Shows an update or maintenance notice with a title, an HTML body whose links open in a web page,
 * and one confirm button. The constructor finds the views, wires the button and renders once, so
 * with no notice set yet the dialog shows the default title and an empty body. A caller then
 * passes the notice through changePageInfo, which stores it and renders again. Confirming hands
 * the stored notice, which may be null, to the callback and then closes.
 */
package com.project.bmp_z_comm.widget;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.pojo.LaPublishInformPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbViewUtil;
import com.project.zz_baselibrary.util.pojo.UrlMovementMethod;

//自定义 升级公告
public class NoticeUpdateDialog extends LbDialog<LaPublishInformPojo> {
    //欲导入的资源
    private LinearLayout title_layout; //@title::start
    private TextView title;

    private LinearLayout content_layout; //@content::start
    private TextView content;

    private TextView operate_sure; //@operate::start

    //页面信息
    private LaPublishInformPojo informPojo;

    /**
     * Order matters here: initView must fill the fields before initListener and changePageShow use
     * them. The views are looked up on mDialog, which must already exist when the base constructor
     * returns.
     */
    public NoticeUpdateDialog(AppCompatActivity activity, int mode, int position) {
        super(activity, mode, position);
        initView();
        initListener();
        changePageShow();
    }

    /**
     * Runs from the constructor and again from changePageInfo, so every view update must handle a
     * null informPojo.
     */
    private void changePageShow() {
        //1、openType::title
        title_layout.setVisibility(View.VISIBLE);
        // The default title is used both when no notice is set and when its title is blank.
        title.setText(
                informPojo != null && LbStrUtil.isNotBlank(informPojo.getInformTitle()) ?
                        informPojo.getInformTitle() :
                        //标题为空时 取默认
                        "系统维护公告");

        //2、openType::content
        content_layout.setVisibility(View.VISIBLE);
        // Link taps are routed to the callback, which opens the tapped URL in the in-app web view
        // with a fixed page title.
        content.setMovementMethod(UrlMovementMethod.getInstance().setUrlCb(
                (linkUrl) ->    //点击链接 跳转H5
                        LbViewUtil.goToViewWeb(linkUrl, "链接", null)));
        // A null notice gives an empty body rather than a null passed to Html.fromHtml.
        String contentStr = informPojo == null ? "" :
                LbStrUtil.toValidStr(informPojo.getInformContent());
        // API 24 and later take the flags overload; COMPACT mode separates block elements with
        // single line breaks. Older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(LbStrUtil.toValidStr(contentStr),
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(LbStrUtil.toValidStr(contentStr)));
        }
    }

    private void initListener() {
        //文字下方 确定
        operate_sure.setOnClickListener(view -> {
            if (mCb != null) {
                // The callback may receive null if changePageInfo was never called. The dialog
                // closes whether or not a callback is set.
                mCb.onAccept(this, informPojo);
            }
            close();
        });
    }

    private void initView() {
        //init title
        title_layout = mDialog.findViewById(R.id.bmp_comm_dnu_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_dnu_title);

        //init content
        content_layout = mDialog.findViewById(R.id.bmp_comm_dnu_content_layout);
        content = mDialog.findViewById(R.id.bmp_comm_dnu_content);

        //init operate
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dnu_operate_sure);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_notice_update;
    }

    /******************************************欲使用的外部方法:传递公告数据进来****************/
    public NoticeUpdateDialog changePageInfo(LaPublishInformPojo noticeUpdatePojo) {
        // Replaces the whole notice and redraws, so calling this again after the dialog is shown
        // updates the title and body in place.
        this.informPojo = noticeUpdatePojo;
        changePageShow();
        return this;
    }
}
