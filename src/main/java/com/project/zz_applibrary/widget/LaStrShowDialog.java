/*
 * Shows a dialog with a title, an HTML-rendered body and one confirm button, built on the LbDialog
 * base whose mDialog, mCb and close() it uses. The constructor looks up the views, wires the
 * button and renders once, before any texts are set. Callers then pass texts through
 * changePageInfo, which stores them and re-renders. Pressing the button hands the current body
 * string to the callback, if one is set, and closes the dialog.
 */
package com.project.zz_applibrary.widget;

import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbViewUtil;
import com.project.zz_baselibrary.util.pojo.UrlMovementMethod;

public class LaStrShowDialog extends LbDialog<String> {
    private LinearLayout title_layout;
    private TextView title;
    private String titleStr;
    private LinearLayout content_layout;
    private TextView content;
    private String contentStr;
    private TextView operate_sure;
    private String operateStr;

    public LaStrShowDialog(AppCompatActivity mActivity, int resourceId, int style) {
        super(mActivity, resourceId, style);
        // initView must run first, because the listener and the render step both dereference the
        // looked-up views.
        initView();
        initListener();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.al_dialog_str_show;
    }

    private void initView() {
        title_layout = mDialog.findViewById(R.id.al_dss_title_layout);
        title = mDialog.findViewById(R.id.al_dss_title);
        content_layout = mDialog.findViewById(R.id.al_dss_content_layout);
        content = mDialog.findViewById(R.id.al_dss_content);
        operate_sure = mDialog.findViewById(R.id.al_dss_operate_sure);
    }

    private void initListener() {
        operate_sure.setOnClickListener(v -> {
            if (mCb != null) {
                // Passes the raw stored body string, not the rendered HTML text.
                mCb.onAccept(this, contentStr);
            }
            close();
        });
    }

    public LaStrShowDialog changePageInfo(String contentStr) {
        return changePageInfo(contentStr, "", "");
    }

    public LaStrShowDialog changePageInfo(String contentStr, String titleStr) {
        return changePageInfo(contentStr, titleStr, "");
    }

    /**
     * Blank title or button text falls back to fixed defaults at render time. For example,
     * changePageInfo("a") stores "" for both, so the title shows "提示" and the button shows "我已知晓".
     */
    public LaStrShowDialog changePageInfo(String contentStr, String titleStr, String operateStr) {
        this.contentStr = contentStr;
        this.titleStr = titleStr;
        this.operateStr = operateStr;

        changePageShow();
        return this;
    }

    private void changePageShow() {
        title_layout.setVisibility(View.VISIBLE);
        title.setText(LbStrUtil.isNotBlank(titleStr) ? titleStr : "提示");

        content_layout.setVisibility(View.VISIBLE);
        // Links tapped inside the body are routed to LbViewUtil.goToViewWeb with the title "链接".
        content.setMovementMethod(UrlMovementMethod.getInstance().setUrlCb(url -> LbViewUtil.goToViewWeb(url, "链接", null)));
        String contentStrObj = LbStrUtil.isNotBlank(contentStr) ? contentStr : "";
        // API 24 and later take the flags overload; older releases only have the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.setText(Html.fromHtml(LbStrUtil.toValidStr(contentStrObj), Html.FROM_HTML_MODE_COMPACT));
        } else {
            content.setText(Html.fromHtml(LbStrUtil.toValidStr(contentStrObj)));
        }

        operate_sure.setText(LbStrUtil.isNotBlank(operateStr) ? operateStr : "我已知晓");
    }

}
