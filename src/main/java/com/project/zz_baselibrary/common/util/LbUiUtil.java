/*
 * Switches form-row views between three looks: not editable, editable and filled, and editable but
 * empty. Each public method first sets its own widgets (arrow, date icons, input background,
 * unit), then calls the shared `changeTextShow`, which colours the title and value and sets or
 * clears the hint. The edit variant sets its red "not qualified" colour last, so it overrides the
 * value colour chosen by `changeTextShow`.
 */
package com.project.zz_baselibrary.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;

/**
 * 表单项 显示状态(可编辑/已填写/满足限定) 切换
 * <p>
 * 颜色与 {@link BL_AppUtil} 的 changeXxxLayoutInfoShow 一致: 不可编辑 灰标题/黑内容,
 * 可编辑已填写 灰标题/黑内容, 可编辑未填写 蓝色提示。所有 View 参数都可为 null。
 */
public class LbUiUtil {

    /**
     * 选择项: 可编辑时显示箭头
     */
    public static void changeChooseLayoutShow(TextView title, LinearLayout layout, TextView value, ImageView arrow,
                                              boolean enabled, boolean infoIsSet) {
        if (layout != null) layout.setEnabled(enabled);
        if (arrow != null) {
            arrow.setEnabled(enabled);
            // Uses `GONE`, not `INVISIBLE`, so the arrow gives up its space when the row is not
            // editable.
            arrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        changeTextShow(title, value, enabled, infoIsSet, R.string.bl_choose_hint);
    }

    /**
     * 日期项: 可编辑时显示选择图标; canClear 且已填写时 显示清除图标
     */
    public static void changeDateLayoutShow(TextView title, LinearLayout layout, TextView value, ImageView clear,
                                            ImageView choose, boolean enabled, boolean infoIsSet, boolean canClear) {
        if (layout != null) layout.setEnabled(enabled);
        if (choose != null) {
            choose.setEnabled(enabled);
            choose.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if (clear != null) {
            clear.setEnabled(enabled);
            // The clear icon needs all three flags. For example, enabled true with infoIsSet false
            // leaves it `GONE`.
            clear.setVisibility(enabled && infoIsSet && canClear ? View.VISIBLE : View.GONE);
        }
        changeTextShow(title, value, enabled, infoIsSet, R.string.bl_choose_hint);
    }

    /**
     * 输入项: 输入框背景随状态变化,不满足限定时 内容标红
     */
    public static void changeEditLayoutShow(TextView title, ViewGroup layout, TextView value, TextView unit,
                                            boolean enabled, boolean infoIsSet, boolean qualify) {
        // Passes a null search icon, which the overload skips.
        changeEditLayoutShow(title, layout, value, unit, null, enabled, infoIsSet, qualify);
    }

    /**
     * 输入项(带搜索图标,可编辑时显示)
     */
    public static void changeEditLayoutShow(TextView title, ViewGroup layout, TextView value, TextView unit,
                                            ImageView search, boolean enabled, boolean infoIsSet, boolean qualify) {
        if (value != null) value.setEnabled(enabled);
        if (search != null) search.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (layout != null) {
            // Picks the background: `bl_base_translate` when not editable,
            // `bl_radius_translate_graysmall` when editable and filled, `bl_radius_translate_blue`
            // when editable and empty.
            layout.setBackgroundResource(!enabled ? R.drawable.bl_base_translate
                    : infoIsSet ? R.drawable.bl_radius_translate_graysmall : R.drawable.bl_radius_translate_blue);
        }
        changeTextShow(title, value, enabled, infoIsSet, R.string.bl_input_hint);
        // The unit turns blue only when the field is editable and still empty. Otherwise it is
        // gray.
        if (unit != null) unit.setTextColor(BL_ColorUtil.getResColor(!enabled || infoIsSet ? R.color.bl_tc_gray : R.color.bl_tc_blue));
        // Runs after `changeTextShow`, so red replaces the colour set there. When `qualify` is
        // true, that colour stays.
        if (value != null && !qualify) value.setTextColor(BL_ColorUtil.getResColor(R.color.bl_tc_red));
    }

    /**
     * 输入框内容 与 清除图标(有内容时显示)
     */
    public static void changeEditClearShow(String input, EditText editText, ImageView clear) {
        // Delegates entirely to `BL_AppUtil.changeInputClearShow`.
        BL_AppUtil.changeInputClearShow(input, editText, clear);
    }

    /**
     * The title and value are blue only when the field is editable and empty. The hint is set only
     * when editable and cleared to "" otherwise, so a disabled empty field shows nothing.
     */
    private static void changeTextShow(TextView title, TextView value, boolean enabled, boolean infoIsSet,
                                       int hintResId) {
        boolean blue = enabled && !infoIsSet;
        if (title != null) title.setTextColor(BL_ColorUtil.getResColor(blue ? R.color.bl_tc_blue : R.color.bl_tc_gray));
        if (value != null) {
            value.setTextColor(BL_ColorUtil.getResColor(blue ? R.color.bl_tc_blue : R.color.bl_tc_black));
            value.setHintTextColor(BL_ColorUtil.getResColor(blue ? R.color.bl_tc_blue_light : R.color.bl_tc_gray_light));
            if (enabled) value.setHint(hintResId);
            else value.setHint("");
        }
    }
}
