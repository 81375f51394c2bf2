package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.Color;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class BL_DialogUtil {

    /**
     * configDialog writes the settings before DialogSettings.init() is called, so they are already in
     * place when it runs.
     */
    public static void init(Context context, boolean isGoogleUI) {
        configDialog(context.getApplicationContext(), isGoogleUI);
        com.kongzue.dialog.util.DialogSettings.init();
    }

    public static void configDialog(Context context, boolean isGlobalGoogleUI) {
        DialogSettings.useGoogleUI = isGlobalGoogleUI;
        DialogSettings.DEBUGMODE = false;
        DialogSettings.isUseBlur = false;
        //对话框风格：小米风格
        DialogSettings.style = com.kongzue.dialog.util.DialogSettings.STYLE.STYLE_MIUI;
        //主题风格：亮色风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        // tipTheme is given the same theme value just assigned to theme.
        DialogSettings.tipTheme = DialogSettings.theme;
        DialogSettings.cancelable = false;
        DialogSettings.cancelableTipDialog = false;
        DialogSettings.menuTextInfo = new TextInfo().setFontColor(Color.GRAY);
    }
}
