/*
 * Tracks whether the user has accepted the user agreement and privacy policy as one boolean in
 * shared preferences, which defaults to not accepted. protocolCheck is the gate: it runs the
 * caller's action at once when the flag is set, and otherwise shows a consent dialog whose confirm
 * callback runs the action. The two span builders make the bracketed agreement title in a prompt
 * tappable, and tapping it opens the agreement page in a web view dialog.
 */
package com.project.bmp_z_comm.util;

import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.ProtocolSureDialog;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.widget.LaTbsShowDialog;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbSpanUtil;

/**
 * @Title: 用户协议验证工具类
 */
public class ProtocolUtil {

    /**
     * 改变当前协议的同意状态
     */
    public static final void changeProtocol(){
        // Flips the stored flag by reading it first, so two calls in a row restore the original
        // value.
        AL_SpUtil.putBoolean("current_protocol", !hasProtocol());
    }

    /**
     * 是否同意协议(默认否)
     */
    public static final boolean hasProtocol(){
        return AL_SpUtil.getBoolean("current_protocol", false);
    }

    /**
     * 设置是否同意协议
     * true:同意  false:不同意
     */
    public static final void initProtocol(final boolean fHave){
        AL_SpUtil.putBoolean("current_protocol", fHave);
    }

    /**
     * 获取含查看用户协议按钮的提示文字
     */
    public static final SpannableString getProtocolSpanStrLogin(final AppCompatActivity activity){
        final String protocolStr = "我已阅读并同意《用户协议及隐私政策》";
        SpannableString protocolSpan = new SpannableString(protocolStr);
        // Characters 7 to 18 of this 18-character text are the bracketed title 《用户协议及隐私政策》, so
        // only that part is blue and tappable.
        LbSpanUtil.toClickSpan(protocolSpan, 7, 18, BL_ColorUtil.getResColor(R.color.bl_tc_blue), false, (fView, fStr) -> {
            // 展示协议弹框
            ProtocolUtil.showProtocolDialog(activity);
        });
        return protocolSpan;
    }

    /**
     * 获取含查看用户协议按钮的提示文字
     */
    public static final SpannableString getProtocolSpanStrDialog(final AppCompatActivity activity){
        final String protocolStr = "为了更好的保障您的合法权益，请您先阅读并同意下列协议《用户协议及隐私政策》";
        SpannableString protocolSpan = new SpannableString(protocolStr);
        // Here the bracketed title starts at index 26 of the 37-character text, so the range 26 to
        // 37 covers it through the closing bracket.
        LbSpanUtil.toClickSpan(protocolSpan, 26, 37, BL_ColorUtil.getResColor(R.color.bl_tc_blue), false, (fView, fStr) -> {
            // 展示协议弹框
            ProtocolUtil.showProtocolDialog(activity);
        });
        return protocolSpan;
    }

    /**
     * 协议验证的弹框
     */
    public static final void protocolCheck(final AppCompatActivity activity,final LbConsumer<LbDialog> fCallSure){
        if(activity == null || fCallSure == null){
            return;
        }

        if(!ProtocolUtil.hasProtocol()){// 未同意协议
            ProtocolUtil.showProtocolDialogSure(activity, fCallSure);
        }else {
            // The consumer always receives null, on this path and from the dialog callback, so it
            // must not rely on a dialog argument.
            fCallSure.onAccept(null);
        }
    }

    /**
     * 展示查看协议的按钮Dialog
     */
    public static final void showProtocolDialog(final AppCompatActivity activity) {
        showTbsShowDialog(activity, LaConfig.getProtocolUrl(), "我已知晓");
    }

    /**
     * 展示同意用户协议弹框
     */
    public static final void showProtocolDialogSure(final AppCompatActivity activity,final LbConsumer<LbDialog> fCallSure) {
        if(activity == null || fCallSure == null){
            return;
        }
        // Returns without a dialog when consent is already stored, so fCallSure is not run here;
        // protocolCheck handles that case itself.
        if (hasProtocol()) {
            return;
        }
        // 展示协议弹框
        new ProtocolSureDialog(
                activity,
                (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.9d),
                ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCallBack((fDialog, fObject) -> {
                    // The dialog is 90% of the screen width with wrapped height, and confirming it
                    // runs fCallSure with null.
                    fCallSure.onAccept(null);
                }).show();
    }

    /**
     * 打开Tbs显示指定的页面
     */
    private static final void showTbsShowDialog(final AppCompatActivity activity,final String url,final String title){
        // A null activity or a blank url shows nothing; otherwise the page opens at 98% of the
        // screen width and 90% of the screen height with the given title.
        if(activity == null
                || LbStrUtil.isBlank(url)){
            return;
        }
        new LaTbsShowDialog(activity,
                (int)(BL_AppUtil.getScreenWidthPx(activity)*0.98d),
                (int)(BL_AppUtil.getScreenHeightPx(activity)*0.9d))
                .changePageInfo(url, title).show();
    }
}
