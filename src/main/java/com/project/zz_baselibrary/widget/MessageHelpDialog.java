/*
 * Shows a bottom-anchored message dialog with a title, the message text and an optional entry area
 * that either opens a help page or opens the AI question dialog. setData stores the values, and
 * changePageShow derives the texts and the entry's visibility from them. The click handler
 * re-checks the same conditions. A help URL always takes priority. The AI entry also needs
 * showCsAi and at least five characters of content once any leading bracket tag is removed.
 */
package com.project.zz_baselibrary.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbViewUtil;

/**
 * 消息弹窗
 * ClassName MessageHelpDialog
 */
public class MessageHelpDialog extends LbDialog {

    /**
     * With these defaults the constructor shows the fallback title, the unknown-content text and a
     * hidden entry area.
     */
    private boolean showCsAi = false;
    private String title = "";
    private String rawContent = "";
    private String helpUrl = "";

    private TextView titleView;
    private LinearLayout csAiArea;
    private ImageView csAiImage;
    private TextView csAiTipsView;
    private TextView contentView;
    private TextView sureButton;

    /**
     * Views are looked up before listeners and the first display, since both dereference the view
     * fields.
     */
    public MessageHelpDialog(AppCompatActivity activity, int width, int height) {
        super(activity, width, height, Gravity.BOTTOM, R.drawable.bl_base_translate);
        initView();
        initListener();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bl_dialog_message_with_help;
    }

    private void changePageShow() {
        if (titleView != null) {
            titleView.setText(getTitleText());
        }
        if (contentView != null) {
            contentView.setText(getRawContent());
        }
        boolean csAiVisible = false;
        // The area shows for either a help URL or the AI entry. The icon shows only for the AI
        // entry, and the label says help whenever a URL is set.
        if (hasHelpUrl() || canShowCsAi()) {
            csAiVisible = true;
        }
        csAiArea.setVisibility(csAiVisible ? View.VISIBLE : View.GONE);
        csAiImage.setVisibility(canShowCsAi() ? View.VISIBLE : View.GONE);
        csAiTipsView.setText(hasHelpUrl() ? "帮助/关于" : "AI问答");
    }

    private String getDisplayContent() {
        // This starts from the already-truncated text, so it holds at most 1000 characters plus an
        // ellipsis, or the unknown resource text.
        String content = LbStrUtil.toValidStr(getRawContent());
        // 去掉开头【...】标记部分
        if (LbStrUtil.isNotBlank(content) && content.startsWith("【") && content.contains("】")) {
            // The cut is made after the last closing bracket anywhere in the text. Example:
            // "【E1】【W】disk full" becomes "disk full". Text that starts with an opening bracket but
            // has no closing one stays whole.
            content = content.substring(content.lastIndexOf("】") + 1);
        }
        return content;
    }

    private boolean hasHelpUrl() {
        return LbStrUtil.isNotBlank(helpUrl);
    }

    private boolean canShowCsAi() {
        // A help URL disables the AI entry outright.
        if (hasHelpUrl()) return false;
        if (!showCsAi) {
            return false;
        }
        // Example: "【E】ok" leaves "ok", only 2 characters, so the AI entry stays hidden.
        if (getDisplayContent().length() < 5) {
            return false;
        }
        return true;
    }

    private String getTitleText() {
        return LbStrUtil.isNotBlank(title) ? title : LbStrUtil.getResStr(R.string.bl_tips);
    }

    private String getRawContent() {
        String content = "";
        // Blank content becomes the unknown resource string. Content longer than 1000 characters
        // keeps its first 1000 and gets "..." appended.
        if (LbStrUtil.isBlank(rawContent)) {
            content = LbStrUtil.getResStr(R.string.bl_unknown);
        } else {
            if (rawContent.length() > 1000) {
                content = rawContent.substring(0, 1000) + "...";
            } else {
                content = rawContent;
            }
        }
        return content;
    }

    private void initListener() {
        csAiArea.setOnClickListener(v -> {
            // The same priority as in changePageShow: the help page wins over the AI dialog, which
            // is given the content stripped of its bracket tag.
            if (LbStrUtil.isNotBlank(helpUrl)) {
                // 跳转帮助地址
                LbViewUtil.goToViewWeb(helpUrl, "帮助/关于", null);
            } else if (canShowCsAi()) {
                LbDialogUtil.showCsAiDialog(mActivity, getDisplayContent());
            }
        });
        sureButton.setOnClickListener(v -> close());
    }

    private void initView() {
        titleView = (TextView) mDialog.findViewById(R.id.bl_dmwh_title);
        csAiArea = (LinearLayout) mDialog.findViewById(R.id.bl_dmwh_cs_ai_area);
        csAiImage = (ImageView) mDialog.findViewById(R.id.bl_dmwh_cs_ai_img);
        csAiTipsView = (TextView) mDialog.findViewById(R.id.bl_dmwh_cs_ai_tips);
        contentView = (TextView) mDialog.findViewById(R.id.bl_dmwh_content);
        sureButton = (TextView) mDialog.findViewById(R.id.bl_dmwh_operate_sure);
    }

    /**
     * 设置相关数据
     * rawContent 内容
     * helpUrl 帮助地址
     * showCsAi 是否显示cs ai 问答入口
     */
    public MessageHelpDialog setData(String title, String rawContent, String helpUrl, boolean showCsAi) {
        // Only stores the values and redraws. The visibility rules are re-evaluated from these
        // fields on every redraw and on every click.
        this.title = title;
        this.rawContent = rawContent;
        this.helpUrl = helpUrl;
        this.showCsAi = showCsAi;
        changePageShow();
        return this;
    }
}
