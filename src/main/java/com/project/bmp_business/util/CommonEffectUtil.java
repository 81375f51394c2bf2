/*
 * Wires an edit field so that, while it has focus, each text change re-runs
 * BL_AppUtil.changeEditLayoutInfoShow with whether the value returned by the supplier is a valid
 * string, which decides how the title, value layout and unit views are shown. The text watcher is
 * attached only while the field is focused and detached when focus leaves. For the two rated-speed
 * fields, gaining focus also installs a BL_InputFilterMinMax and every change resets a fixed hint.
 */
package com.project.bmp_business.util;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.inputfilter.BL_InputFilterMinMax;

import java8.util.function.Supplier;

public class CommonEffectUtil {
    /**
     * 给输入框绑定
     * 1、获取焦点和失去焦点监听
     * 2、文本内容监听
     * <p>
     * params:
     * Activity activity:上下文,
     * boolean isEdit:是否可编辑,
     * LinearLayout valueLayout:控制Textview和EditText显示的layout,
     * TextView titleText:控制标题文字颜色的TextView,
     * EditText valueText:输入框,
     * TextView unitText:控制单位文字颜色的TextView,
     * Supplier valueGet:获取输入框里的元素的回调接口,
     */
    public static void addInputTextWatch(final Activity activity, final boolean isEdit, final LinearLayout valueLayout, final TextView titleText, final EditText valueText, final TextView unitText, final Supplier<String> valueGet) {
        // One watcher instance is created per call and shared by the focus listener, so the same
        // object can be added on focus gain and removed on focus loss.
        final TextWatcher listener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null supplier leaves value null, and that null is what gets checked by
                // BL_StringUtil.isValidString.
                String value = null;
                if (valueGet != null) {
                    value = valueGet.get();
                }
                BL_AppUtil.changeEditLayoutInfoShow(activity, isEdit, BL_StringUtil.isValidString(value), titleText, valueLayout, valueText, unitText);
                // Only fields whose id is one of the two rated-speed ids get the hint reset; every
                // other field keeps its own hint.
                if (valueText.getId() == R.id.bmp_adui_rated_speed_up || valueText.getId() == R.id.bmp_adui_rated_speed_down) {
                    valueText.setHint(R.string.bmp_tip_rated_speed_limit);
                }
            }
        };
        // This replaces any focus listener already set on the field. Text set while the field is
        // unfocused therefore does not trigger the layout update.
        valueText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Adding on each focus gain and removing on each loss keeps at most one copy
                    // of the watcher attached; without the removal, every refocus would stack
                    // another copy.
                    valueText.addTextChangedListener(listener);
                    if (valueText.getId() == R.id.bmp_adui_rated_speed_up || valueText.getId() == R.id.bmp_adui_rated_speed_down) {
                        // setFilters replaces the field's whole filter array, so any filters set
                        // earlier, such as a length limit, are dropped for these two fields.
                        valueText.setFilters(new InputFilter[]{new BL_InputFilterMinMax(null, "21")});
                    }
                } else {
                    valueText.removeTextChangedListener(listener);
                }
            }
        });
    }
}
