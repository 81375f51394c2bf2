// Stand-in for kongzue DialogV3's DialogSettings: global settings read by the dialogs of
// com.kongzue.dialog.v3 each time they are shown.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK
    }

    public static boolean DEBUGMODE;
    public static boolean isUseBlur;
    /** STYLE_MIUI puts message and input dialogs at the bottom of the screen. */
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    /** Theme of the tip and wait dialogs. */
    public static THEME tipTheme = THEME.DARK;
    /** Default look of the items of a BottomMenu. */
    public static TextInfo menuTextInfo;
    /** Whether back / a touch outside closes the dialogs (tip and wait dialogs excepted). */
    public static boolean cancelable = true;
    /** Whether back / a touch outside closes the tip and wait dialogs. */
    public static boolean cancelableTipDialog;
    public static boolean useGoogleUI;

    /** Called once after the settings are written; the dialogs read them when shown. */
    public static void init() {
        // Nothing to prepare: every dialog reads these fields when it is shown.
    }
}
