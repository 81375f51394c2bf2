/*
 * Static helpers for Android screens. Most of them restyle form rows (a title, a value view, an
 * optional icon, an arrow or a container background) into one of three looks: disabled, enabled
 * with a value, or enabled but still empty. They do this by setting enabled flags, text and hint
 * colours, hints, backgrounds and visibility. The rest toggle password masking, copy text to the
 * clipboard, read screen size, app version and the debug flag, guess whether the device is rooted,
 * hide the soft keyboard, configure a web view from com.tencent.smtt.sdk, and bind a text watcher
 * to focus. No method depends on another having been called first, and the only shared data is the
 * constant path list used by the root check.
 */
package com.project.zz_baselibrary.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

/**
 * All members are static, so callers use the class directly without creating an instance.
 */
public class BL_AppUtil {
  /**
   * File paths probed by hasRootPrivilege. The existence of any single one counts as evidence of
   * root, so the order only decides how soon the scan stops.
   */
  private static final String[] rootRelatedDirs = { "/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                                                    "/data/local/su", "/system/xbin/su", "/system/bin/su", "/system/sd/xbin/su",
                                                    "/system/bin/failsafe/su", "/system/bin/cufsdosck", "/system/xbin/cufsdosck",
                                                    "/system/bin/cufsmgr", "/system/xbin/cufsmgr", "/system/bin/cufaevdd",
                                                    "/system/xbin/cufaevdd", "/system/bin/conbb", "/system/xbin/conbb" };

  /**
   * Shortest form of the choose-row helper. It passes a null icon to the overload at 53, which
   * adds needShowHint = true and calls the full version, so the enabled states show the choose
   * hint.
   */
  public static void changeChooseLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                                LinearLayout lyInfo, TextView tvInfo, ImageView ivArrow) {
    changeChooseLayoutInfoShow(context, enabled, infoIsSet, titleValue, lyInfo, tvInfo, null, ivArrow);
  }

  /**
   * Keeps the caller's needShowHint but has no icon view; it forwards null for ivIcon to the full
   * version.
   */
  public static void changeChooseLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, boolean needShowHint,
                                                TextView titleValue, LinearLayout lyInfo, TextView tvInfo,
                                                ImageView ivArrow) {
    changeChooseLayoutInfoShow(context, enabled, infoIsSet, needShowHint, titleValue, lyInfo, tvInfo, null, ivArrow);
  }

  /**
   * Fills in needShowHint = true, so the enabled states show the choose hint whenever the caller
   * has an icon.
   */
  public static void changeChooseLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                                LinearLayout lyInfo, TextView tvInfo, ImageView ivIcon, ImageView ivArrow) {
    changeChooseLayoutInfoShow(context, enabled, infoIsSet, true, titleValue, lyInfo, tvInfo, ivIcon, ivArrow);
  }

  /**
   * Full choose-row styling. Only ivIcon may be null; context, titleValue, lyInfo, tvInfo and
   * ivArrow are used without checks. Disabled gives gray title, black text, no hint and hides icon
   * and arrow. Enabled with a value gives gray/black and shows icon and arrow. Enabled without a
   * value turns title and text blue, hides the icon and keeps the arrow.
   */
  public static void changeChooseLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, boolean needShowHint,
                                                TextView titleValue, LinearLayout lyInfo, TextView tvInfo, ImageView ivIcon,
                                                ImageView ivArrow) {
    // The enabled flag goes on the container rather than tvInfo, so it is the row itself that
    // stops reacting when disabled. Setting it on a parent does not change its children's own
    // enabled state.
    lyInfo.setEnabled(enabled);
    if (ivIcon != null) {
      ivIcon.setEnabled(enabled);
    }
    ivArrow.setEnabled(enabled);

    // Example: enabled = true, infoIsSet = false, needShowHint = false gives a blue title and
    // text, a blue-light hint colour, an empty hint, a GONE icon and a VISIBLE arrow.
    if (enabled) {
      if (infoIsSet) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        if (needShowHint) {
          // The hint string is resolved through BL_StringUtil without a context, unlike the
          // colours here, which use the passed context.
          tvInfo.setHint(BL_StringUtil.getResString(R.string.bl_choose_hint));
        } else {
          tvInfo.setHint("");
        }

        if (ivIcon != null) {
          ivIcon.setVisibility(View.VISIBLE);
        }
        ivArrow.setVisibility(View.VISIBLE);
      } else {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        if (needShowHint) {
          tvInfo.setHint(BL_StringUtil.getResString(R.string.bl_choose_hint));
        } else {
          tvInfo.setHint("");
        }

        if (ivIcon != null) {
        ivIcon.setVisibility(View.GONE);
        }
        ivArrow.setVisibility(View.VISIBLE);
      }
    } else {
      titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      // A disabled row ignores needShowHint and clears the hint, so an empty value shows nothing
      // at all.
      tvInfo.setHint("");

      if (ivIcon != null) {
        ivIcon.setVisibility(View.GONE);
      }
      ivArrow.setVisibility(View.GONE);
    }
  }

  /**
   * Date-row styling without an icon. It gives the same three looks as the choose-row helper, but
   * enabled rows always get the choose hint by resource id; there is no needShowHint switch. All
   * views passed in are dereferenced without null checks.
   */
  public static void changeDateLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                              LinearLayout lyInfo, TextView tvInfo, ImageView ivArrow) {
    lyInfo.setEnabled(enabled);
    ivArrow.setEnabled(enabled);

    if (enabled) {
      if (infoIsSet) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        // setHint with a resource id lets the TextView resolve the string through its own context.
        tvInfo.setHint(R.string.bl_choose_hint);

        ivArrow.setVisibility(View.VISIBLE);
      } else {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        tvInfo.setHint(R.string.bl_choose_hint);

        ivArrow.setVisibility(View.VISIBLE);
      }
    } else {
      titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      tvInfo.setHint("");

      ivArrow.setVisibility(View.GONE);
    }
  }

  /**
   * Date-row styling with an optional icon, handled as in the full choose-row helper. The icon is
   * visible only when the row is enabled and a value is set; it is hidden both when empty and when
   * disabled.
   */
  public static void changeDateLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                              LinearLayout lyInfo, TextView tvInfo, ImageView ivIcon, ImageView ivArrow) {
    lyInfo.setEnabled(enabled);
    if (ivIcon != null) {
      ivIcon.setEnabled(enabled);
    }
    ivArrow.setEnabled(enabled);

    if (enabled) {
      if (infoIsSet) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        tvInfo.setHint(R.string.bl_choose_hint);

        if (ivIcon != null) {
          ivIcon.setVisibility(View.VISIBLE);
        }
        ivArrow.setVisibility(View.VISIBLE);
      } else {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        tvInfo.setHint(R.string.bl_choose_hint);

        if (ivIcon != null) {
          ivIcon.setVisibility(View.GONE);
        }
        ivArrow.setVisibility(View.VISIBLE);
      }
    } else {
      titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      tvInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      tvInfo.setHint("");

      if (ivIcon != null) {
        ivIcon.setVisibility(View.GONE);
      }
      ivArrow.setVisibility(View.GONE);
    }
  }

  /**
   * Styles a group of three title/container/edit-text triples plus one extra TextView with a
   * single state. All thirteen views are dereferenced without checks, so each must be non-null.
   * Backgrounds switch between a small gray rounded drawable (value set), a blue rounded one
   * (empty) and a base one (disabled).
   */
  public static void changeEditLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                              LinearLayout lyInfo, EditText etInfo, TextView titleValue1,
                                              LinearLayout lyInfo1, EditText etInfo1, TextView titleValue2,
                                              LinearLayout lyInfo2, EditText etInfo2, TextView tvInfo) {

    // Here the enabled flag goes on the edit texts themselves, so a disabled group cannot be typed
    // into. The containers are only restyled.
    etInfo.setEnabled(enabled);
    etInfo1.setEnabled(enabled);
    etInfo2.setEnabled(enabled);

    if (enabled) {
      if (infoIsSet) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        etInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        etInfo.setHint(R.string.bl_input_hint);

        titleValue1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        lyInfo1.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        etInfo1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        etInfo1.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        etInfo1.setHint(R.string.bl_input_hint);

        titleValue2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
        lyInfo2.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        etInfo2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
        etInfo2.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
        etInfo2.setHint(R.string.bl_input_hint);

        // tvInfo only follows the title colour: gray when set, blue when empty and gray when
        // disabled. Its hint and content are never touched.
        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      } else {
        titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_blue);
        etInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        etInfo.setHint(R.string.bl_input_hint);

        titleValue1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        lyInfo1.setBackgroundResource(R.drawable.bl_radius_translate_blue);
        etInfo1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        etInfo1.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        etInfo1.setHint(R.string.bl_input_hint);

        titleValue2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        lyInfo2.setBackgroundResource(R.drawable.bl_radius_translate_blue);
        etInfo2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
        etInfo2.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue_light));
        etInfo2.setHint(R.string.bl_input_hint);

        tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_blue));
      }
    } else {
      titleValue.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      lyInfo.setBackgroundResource(R.drawable.bl_base_translate);
      etInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      etInfo.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      etInfo.setHint("");

      titleValue1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      lyInfo1.setBackgroundResource(R.drawable.bl_base_translate);
      etInfo1.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      etInfo1.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      etInfo1.setHint("");

      titleValue2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
      lyInfo2.setBackgroundResource(R.drawable.bl_base_translate);
      etInfo2.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_black));
      etInfo2.setHintTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray_light));
      etInfo2.setHint("");

      tvInfo.setTextColor(BL_ColorUtil.getResColor(context, R.color.bl_tc_gray));
    }
  }

  /**
   * Single edit field with an optional trailing icon. It returns without any change if etInfo or
   * lyInfo is null, while titleValue and ivIcon may be null. Colours come from the single-argument
   * BL_ColorUtil.getResColor rather than from the context parameter.
   */
  public static void changeEditLayoutInfoWithImgShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                                     LinearLayout lyInfo, EditText etInfo, ImageView ivIcon) {
    if (etInfo == null || lyInfo == null) {
      return;
    }

    etInfo.setEnabled(enabled);
    if (ivIcon != null) {
      // Icon visibility depends only on enabled, not on infoIsSet, unlike the choose and date
      // helpers, which also hide the icon for an empty value.
      ivIcon.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    if (enabled) {
      if (infoIsSet) {
        if (titleValue != null) {
          titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        }
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_light));
        etInfo.setHint(R.string.bl_input_hint);
      } else {
        if (titleValue != null) {
          titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        }
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_blue);
        etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue_light));
        etInfo.setHint(R.string.bl_input_hint);
      }
    } else {
      if (titleValue != null) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
      }
      lyInfo.setBackgroundResource(R.drawable.bl_base_translate);
      etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
      etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_light));
      etInfo.setHint("");
    }
  }

  /**
   * Single-field counterpart of the three-field helper. It returns early when etInfo or lyInfo is
   * null, and titleValue and tvInfo are optional. Backgrounds, colours and hints follow the same
   * three looks as above.
   */
  public static void changeEditLayoutInfoShow(Context context, boolean enabled, boolean infoIsSet, TextView titleValue,
                                              LinearLayout lyInfo, EditText etInfo, TextView tvInfo) {
    if (etInfo == null || lyInfo == null) {
      return;
    }

    etInfo.setEnabled(enabled);

    if (enabled) {
      if (infoIsSet) {
        if (titleValue != null) {
          titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        }
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_graysmall);
        etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_light));
        etInfo.setHint(R.string.bl_input_hint);
        if (tvInfo != null) {
          tvInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
        }
      } else {
        if (titleValue != null) {
          titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        }
        lyInfo.setBackgroundResource(R.drawable.bl_radius_translate_blue);
        etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue_light));
        etInfo.setHint(R.string.bl_input_hint);
        if (tvInfo != null) {
          tvInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue));
        }
      }
    } else {
      if (titleValue != null) {
        titleValue.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
      }
      lyInfo.setBackgroundResource(R.drawable.bl_base_translate);
      etInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_black));
      etInfo.setHintTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_light));
      etInfo.setHint("");
      if (tvInfo != null) {
        tvInfo.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray));
      }
    }
  }

  /**
   * Writes inputMsg into the field and shows the clear button only when
   * BL_StringUtil.isValidString accepts it; otherwise it empties the field and hides the button.
   * Either view may be null and is then skipped. setText here also reaches any text watchers
   * attached to the field.
   */
  public static void changeInputClearShow(String inputMsg, EditText inputEt, ImageView clearIv) {
    if (inputEt != null) {
      if (BL_StringUtil.isValidString(inputMsg)) {
        inputEt.setText(inputMsg);
        // Puts the cursor after the last character so further typing appends. For example, "abc"
        // gives selection 3.
        inputEt.setSelection(inputMsg.length());
      } else {
        inputEt.setText("");
      }
    }

    if (clearIv != null) {
      if (BL_StringUtil.isValidString(inputMsg)) {
        clearIv.setVisibility(View.VISIBLE);
      } else {
        clearIv.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Toggles masking on a non-null field. When isPassWordShow reports the password transformation
   * is active, the text is revealed with HideReturnsTransformationMethod; any other state,
   * including no transformation, becomes masked. The cursor is then moved to the end only when
   * isValidString accepts the current text.
   */
  public static void changePassWordShow(EditText etInput) {
    if (isPassWordShow(etInput)) {
      etInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    if (BL_StringUtil.isValidString(etInput.getText().toString())) {
      etInput.setSelection(etInput.getText().toString().length());
    }
  }

  /**
   * Uses the application context from BL_Application, so callers need no Context. The clip has a
   * null label and replaces the current primary clip.
   */
  public static void clipContentToBoard(String content) {
    ClipboardManager myClipboard = (ClipboardManager) (BL_Application.getApplication().getApplicationContext()
                                                                      .getSystemService(Context.CLIPBOARD_SERVICE));
    ClipData myClip = ClipData.newPlainText(null, content);
    myClipboard.setPrimaryClip(myClip);
  }

  /**
   * Returns -1 for a null activity; otherwise it returns heightPixels from the default display's
   * metrics, read through the activity's window manager.
   */
  public static int getScreenHeightPx(Activity activity) {
    if (activity == null) {
      return -1;
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.heightPixels;
  }

  /**
   * Same lookup as the height helper but returns widthPixels; it also returns -1 for a null
   * activity.
   */
  public static int getScreenWidthPx(Activity activity) {
    if (activity == null) {
      return -1;
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  /**
   * Reads this app's own package info with no extra flags. It returns -1 both for a null context
   * and for any exception during the lookup, so -1 never means a real version.
   */
  public static int getVersionCode(Context context) {
    if (context == null) {
      return -1;
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionCode;
    } catch (Exception e) {
      return -1;
    }
  }

  /**
   * Convenience form that reads the version name through the application context from
   * BL_Application.
   */
  public static String getVersionName() {
    return getVersionName(BL_Application.getApplication().getApplicationContext());
  }

  /**
   * Returns the literal "Error" for a null context or a failed lookup. Callers cannot tell that
   * apart from a real version name of the same text.
   */
  public static String getVersionName(Context context) {
    if (context == null) {
      return "Error";
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      return packageInfo.versionName;
    } catch (Exception e) {
      return "Error";
    }
  }

  /**
   * Reports root if any path in rootRelatedDirs exists or the build tags mention test-keys. Both
   * checks run on every call, so a test-keys build counts as rooted even when no file is found.
   */
  public static boolean hasRootPrivilege() {
    boolean isRooted = false;
    String buildTags;

    isRooted = false;
    // 检查手机是否安装su及相关rooter权限文件（无法检测已经root但移除了Rooter权限文件的情况）

    // 查看Root权限获取相关文件的可能存在路径
    for (String s : rootRelatedDirs) {
      // The scan stops at the first existing path, since one hit already decides the result.
      if (new File(s).exists()) {
        isRooted = true;
        break;
      }
    }

    // 检查手机是否具备可root编译版本的标认（版本编译标签存在test-keys）

    buildTags = Build.TAGS;
    // The null check makes missing build tags count as no evidence instead of throwing.
    if (buildTags != null && buildTags.contains("test-keys")) {
      isRooted = true;
    }

    return isRooted;
  }

  /**
   * Does nothing if either argument is null. The keyboard is hidden through focusedView's window
   * token, so that view must be attached to the window whose input should close.
   */
  public static void hideKeyboard(Context context, View focusedView) {
    if (context == null || focusedView == null) {
      return;
    }

    InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (im != null) {
      im.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }
  }

  /**
   * Applies a fixed settings profile to the given web view. It returns without change when
   * activity or webView is null. Each client is installed only when non-null, so passing null
   * keeps whatever client the view already has.
   */
  public static void initWebView(Activity activity, WebView webView, WebChromeClient webChromeClient, WebViewClient webViewClient) {
    if (activity == null || webView == null) {
      return;
    }

    WebSettings settings = webView.getSettings();

    // JavaScript is switched on and, just below, allowed to open windows without a user gesture.
    settings.setJavaScriptEnabled(true);

    // JavaScript能够自动打开窗口
    settings.setJavaScriptCanOpenWindowsAutomatically(true);

    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    // Pinch and built-in zoom stay available, but the on-screen zoom buttons are hidden.
    settings.setDisplayZoomControls(false);
    settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);

    // File access itself stays on (set above), but pages loaded from file URLs may not read other
    // files or cross origins.
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);

    // 缓存相关
    // 不使用缓存
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setAppCacheEnabled(true);
    // getDir creates a private app directory if it does not exist yet, so the cache, database and
    // geolocation paths are ready before use.
    settings.setAppCachePath(activity.getDir("appcache", Context.MODE_PRIVATE).getPath());
    // Long.MAX_VALUE as the cap leaves the app cache without a practical size limit.
    settings.setAppCacheMaxSize(Long.MAX_VALUE);

    settings.setBlockNetworkLoads(false);
    settings.setBlockNetworkImage(false);
    settings.setDatabaseEnabled(true);
    settings.setDatabasePath(activity.getDir("databases", Context.MODE_PRIVATE).getPath());
    settings.setGeolocationEnabled(true);
    settings.setGeolocationDatabasePath(activity.getDir("geolocation", Context.MODE_PRIVATE).getPath());

    // 字体设置
    settings.setStandardFontFamily("sans-serif");
    settings.setFixedFontFamily("monospace");
    settings.setSerifFontFamily("sans-serif");
    settings.setSansSerifFontFamily("sans-serif");
    settings.setCursiveFontFamily("cursive");
    settings.setFantasyFontFamily("fantasy");

    // 文字大小相关设置
    settings.setTextZoom(100);
    // Font sizes are in CSS pixels: nothing smaller than 8 is rendered, and 16 is used when a page
    // sets no size.
    settings.setMinimumFontSize(8);
    settings.setMinimumLogicalFontSize(8);
    settings.setDefaultFontSize(16);
    settings.setDefaultFixedFontSize(16);

    settings.setDefaultTextEncodingName("UTF-8");
    // 相对于WebView的大小，调整页面宽度
    settings.setUseWideViewPort(true);
    settings.setSaveFormData(true);
    settings.setDomStorageEnabled(true);
    // NARROW_COLUMNS reflows text columns to fit the view width, together with the wide viewport
    // and overview mode set here.
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

    // 显示整个画面
    settings.setLoadWithOverviewMode(true);

    // 视音频播放是否需要用户手势触发
    settings.setMediaPlaybackRequiresUserGesture(true);

    // Asks the engine to give rendering a high priority.
    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    settings.setSupportMultipleWindows(false);

    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollbarOverlay(false);
    // Scroll bars are drawn inside the content area, overlaid on it.
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

    // Clients are set after all settings, so they see the final configuration from the first page
    // load.
    if (webChromeClient != null) {
      webView.setWebChromeClient(webChromeClient);
    }
    if (webViewClient != null) {
      webView.setWebViewClient(webViewClient);
    }
  }

  /**
   * Tests the FLAG_DEBUGGABLE bit of the app's flags. For example, flags containing that bit give
   * a nonzero AND, so the result is true. A null context or any exception yields false.
   */
  public static boolean isDebug(Context context) {
    if (context == null) {
      return false;
    }

    boolean debuggable;
    try {
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      int appFlags = applicationInfo.flags;
      debuggable = ((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    } catch (Exception e) {
      debuggable = false;
    }
    return debuggable;
  }

  /**
   * Returns true only when the field's transformation equals the shared
   * PasswordTransformationMethod instance. A null transformation, the hide-returns one or any
   * other gives false. input must be non-null.
   */
  public static boolean isPassWordShow(TextView input) {
    TransformationMethod transformationMethod = input.getTransformationMethod();
    if (transformationMethod != null && transformationMethod.equals(PasswordTransformationMethod.getInstance())) {
      return true;
    } else if (transformationMethod != null && transformationMethod.equals(HideReturnsTransformationMethod.getInstance())) {
      return false;
    } else {
      return false;
    }
  }

  /**
   * Text-only form that passes no focus callback.
   */
  public static void setTextChangedOnFocusListener(final EditText input, BL_Consumer<Editable> textChanged) {
    setTextChangedOnFocusListener(input, null, textChanged);
  }

  /**
   * Binds textChanged to focus. The watcher is added when the field gains focus and removed when
   * it loses focus, so text set while unfocused does not reach textChanged. If the field already
   * has focus when this is called, nothing is reported until focus is gained again.
   */
  public static void setTextChangedOnFocusListener(final EditText input, BL_Consumer<Boolean> focusChanged, final BL_Consumer<Editable> textChanged) {
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (textChanged != null) {
          textChanged.onAccept(s);
        }
      }
    };

    // This replaces any focus listener already on the field. Removal works because the same
    // watcher instance is captured for both adding and removing.
    input.setOnFocusChangeListener((focusedView, hasFocus) -> {
      if (hasFocus) {
        input.addTextChangedListener(watcher);
      } else {
        input.removeTextChangedListener(watcher);
      }
      // The focus callback runs after the watcher has been attached or detached, so during it the
      // watcher's state already matches hasFocus.
      if (focusChanged != null) {
        focusChanged.onAccept(hasFocus);
      }
    });
  }

  /**
   * Blocks the calling thread for millis milliseconds, which freezes the UI if called on the main
   * thread. An interruption or other exception ends the wait early and is only printed.
   */
  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
