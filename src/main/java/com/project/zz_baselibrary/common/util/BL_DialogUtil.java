package com.project.zz_baselibrary.common.util;

import android.content.Context;
import android.graphics.Color;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.c_2;

public class BL_DialogUtil {

    /**
     * configDialog writes the settings before DialogSettings.a() is called, so they are already in
     * place when it runs.
     */
    public static void init(Context context, boolean isGoogleUI) {
        configDialog(context.getApplicationContext(), isGoogleUI);
        com.kongzue.dialog.util.DialogSettings.a();
    }

    public static void configDialog(Context context, boolean isGlobalGoogleUI) {
        DialogSettings.q = isGlobalGoogleUI;
        DialogSettings.a = false;
        DialogSettings.b = false;
        //对话框风格：小米风格
        DialogSettings.c = com.kongzue.dialog.util.DialogSettings.STYLE.STYLE_MIUI;
        //主题风格：亮色风格
        DialogSettings.d = DialogSettings.THEME.LIGHT;
        // e is given the same theme value just assigned to d.
        DialogSettings.e = DialogSettings.d;
        DialogSettings.o = false;
        DialogSettings.p = false;
        DialogSettings.h = new c_2().f(Color.GRAY);
    }
}
