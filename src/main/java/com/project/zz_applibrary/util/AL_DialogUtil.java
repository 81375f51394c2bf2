package com.project.zz_applibrary.util;

import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.project.zz_applibrary.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.entity.AL_RegionPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_RegionUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaRegionPcrSelectPojo;
import com.project.zz_applibrary.util.listener.LaRegionSelectCallBackPc;
import com.project.zz_applibrary.util.listener.LaRegionSelectCallBackPcr;
import com.project.zz_applibrary.widget.LaPicker;
import com.project.zz_applibrary.widget.LaPickerFilter;
import com.project.zz_applibrary.widget.LaPickerFilterLoad;
import com.project.zz_applibrary.widget.LaPickerMul;
import com.project.zz_applibrary.widget.LaPickerMulFilter;
import com.project.zz_applibrary.widget.LaShower;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbLoadMoreCb;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.itfc.IDictData;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.pojo.LbChoosePojo;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.util.LbDialogUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Package:      com.project.zz_applibrary.util
 * ClassName:    AL_DialogUtil
 * Description:  扩展对话框引用
 */
public class AL_DialogUtil {

    /**
     * 单条文字提示
     *
     * @param msg 提示信息
     */
    public static void showToast(int msg) {
        // The message resource id is turned into text first, then shown like a plain string toast.
        showToast(LbStrUtil.getResStr(msg));
    }

    /**
     * 单条文字提示
     *
     * @param msg 提示信息
     */
    public static void showToast(String msg) {
        // No activity is passed here. Every overload ends in LbDialogUtil.showToast.
        showToast(null, msg);
    }

    /**
     * 单条文字提示
     *
     * @param activity 界面
     * @param msg      提示信息
     */
    public static void showToast(AppCompatActivity activity, int msg) {
        showToast(activity, LbStrUtil.getResStr(msg));
    }

    public static final void showToast(AppCompatActivity activity, String msg) {
        LbDialogUtil.showToast(activity, msg);
    }

    /**
     * 信息对话框
     *
     * @param activity 界面
     * @param msg      信息
     */
    public static void showMsgDialog(AppCompatActivity activity, String msg) {
        LbDialogUtil.showMsgDialog(activity, msg, true);
    }

    /**
     * 日期选择对话框(默认选择当前时间)
     *
     * @param activity 界面
     * @param callback 回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, BL_Consumer<Date> callback) {
        // The default format shows year, month and day only. A blank title falls back to the
        // bl_choose_hint resource.
        showDateChooseDialog(activity, "", "yyyy-MM-dd", callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity 界面
     * @param format   格式类型
     * @param callback 回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String format, BL_Consumer<Date> callback) {
        showDateChooseDialog(activity, "", format, null, null, null, false, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity 界面
     * @param format   格式类型
     * @param cyclic   是否循环
     * @param callback 回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String format, boolean cyclic, BL_Consumer<Date> callback) {
        showDateChooseDialog(activity, "", format, null, null, null, cyclic, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity 界面
     * @param title    标题内容
     * @param format   格式类型
     * @param callback 回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String title, String format, BL_Consumer<Date> callback) {
        showDateChooseDialog(activity, title, format, null, null, null, false, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity 界面
     * @param title    标题内容
     * @param format   格式类型
     * @param cyclic   是否循环
     * @param callback 回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String title, String format, boolean cyclic, BL_Consumer<Date> callback) {
        showDateChooseDialog(activity, title, format, null, null, null, cyclic, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity   界面
     * @param title      标题内容
     * @param format     格式类型
     * @param startValue 起始时间
     * @param endValue   结束时间
     * @param cyclic     是否循环
     * @param callback   回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String title, String format, Date startValue, Date endValue,
                                            boolean cyclic, BL_Consumer<Date> callback) {
        // This overload passes no preselected date.
        showDateChooseDialog(activity, title, format, startValue, null, endValue, cyclic, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity    界面
     * @param title       标题内容
     * @param format      格式类型
     * @param startValue  起始时间
     * @param selectValue 默认选中时间
     * @param endValue    结束时间
     * @param callback    回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String title, String format, Date startValue, Date selectValue, Date endValue,
                                            BL_Consumer<Date> callback) {
        showDateChooseDialog(activity, title, format, startValue, selectValue, endValue, false, callback);
    }

    /**
     * 日期选择对话框
     *
     * @param activity    界面
     * @param title       标题内容
     * @param format      格式类型 y:表示年 M:表示月 d:表示日 H:表示时 m:表示分 s:表示秒
     * @param startValue  起始时间
     * @param selectValue 默认选中时间
     * @param endValue    结束时间
     * @param cyclic      是否循环
     * @param callback    回调
     */
    public static void showDateChooseDialog(AppCompatActivity activity, String title, String format, Date startValue, Date selectValue, Date endValue,
                                            boolean cyclic, BL_Consumer<Date> callback) {
        // Start, selected and end dates are converted to Calendars only when given. A null stays
        // null and is handed to the picker as-is. The visible columns come from letters in format,
        // checked case-sensitively. 'M' selects the month and 'm' the minute. For example,
        // "yyyy-MM-dd" shows only the year, month and day columns, while "yyyy-MM-dd HH:mm" also
        // shows hours and minutes.
        Calendar startCalendar = null;
        if (startValue != null) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(startValue);
        }
        Calendar selectCalendar = null;
        if (selectValue != null) {
            selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(selectValue);
        }
        Calendar endCalendar = null;
        if (endValue != null) {
            endCalendar = Calendar.getInstance();
            endCalendar.setTime(endValue);
        }
        //时间选择器
        new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, (date, v) -> {
            // The picker reports the chosen date through this listener. A null callback makes the
            // selection a no-op.
            if (callback != null) {
                callback.onAccept(date);
            }
        })
                //year,month,day,hours,minutes,seconds 设置显示格式
                .setType(new boolean[]{LbStrUtil.toValidStr(format).contains("y"), LbStrUtil.toValidStr(format).contains("M"), LbStrUtil.toValidStr(format).contains("d"),
                        LbStrUtil.toValidStr(format).contains("H"), LbStrUtil.toValidStr(format).contains("m"), LbStrUtil.toValidStr(format).contains("s")})
                //取消按钮文字
                .setCancelText(LbStrUtil.getResStr(R.string.bl_cancle))
                //确认按钮文字
                .setSubmitText(LbStrUtil.getResStr(R.string.bl_sure))
                //标题文字
                .setTitleText(LbStrUtil.isNotBlank(title) ? title : LbStrUtil.getResStr(R.string.bl_choose_hint))
                .setOutSideCancelable(false)
                //是否循环显示
                .isCyclic(false)
                //是否显示为对话框样式
                .isDialog(cyclic)
                //确定按钮文字颜色
                .setSubmitColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_blue))
                //取消按钮文字颜色
                .setCancelColor(BL_ColorUtil.getResColor(activity, R.color.bl_tc_blue))
                //年月日时分秒单位文字
                .setLabel(LbStrUtil.getResStr(R.string.bl_year), LbStrUtil.getResStr(R.string.bl_month), LbStrUtil.getResStr(R.string.bl_day),
                        LbStrUtil.getResStr(R.string.bl_hour), LbStrUtil.getResStr(R.string.bl_minute), LbStrUtil.getResStr(R.string.bl_second))
                //起始时间
                .setRangDate(startCalendar, endCalendar)
                //默认选中时间
                .setDate(selectCalendar)
                //创建选择器
                .build()
                //显示选择器
                .show();
    }

    /**
     * 日期类型选择对话框(年、年月、年月日）
     *
     * @param activity 界面
     * @param callback 回调
     */
    public static void showDateTypeChooseDialog(AppCompatActivity activity, BL_Consumer<String> callback) {
        com.kongzue.dialog.v3.BottomMenu.build(activity)
                .setTitle("请选择日期类型")
                .setMenuTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER).setBold(false).setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_black)).setFontSize(15))
                .setMenuTextList(Arrays.asList(new CharSequence[]{"年", "年月", "年月日"}))
                .setMenuTextInfo(new TextInfo().setGravity(Gravity.CENTER).setBold(true).setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue)).setFontSize(14))
                .setCancelButtonText(R.string.bl_cancle)
                .setCancelButtonTextInfo(new TextInfo().setGravity(Gravity.CENTER).setBold(true).setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_dark)).setFontSize(14))
                .setBackgroundResId(R.drawable.bl_base_translate)
                .setOnMenuItemClickListener((text, which) -> {
                    // The chosen label is mapped to a type code: "年" gives "1", "年月" gives "2" and
                    // "年月日" gives "3". Any other text produces no callback.
                    if (text.equals("年")) {
                        callback.onAccept("1");
                    } else if (text.equals("年月")) {
                        callback.onAccept("2");
                    } else if (text.equals("年月日")) {
                        callback.onAccept("3");
                    }
                })
                .show();
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param key      key值
     * @param callback 回调
     */
    public static void showDictPicker(AppCompatActivity activity, String key, LbConsumer<AL_DictDataPojo> callback) {
        // The title is left blank and wheel cycling is off. The tenant comes from the current
        // user.
        showDictPicker(activity, "", key, false, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param key      key值
     * @param cyclic   是否循环滚动
     * @param callback 回调
     */
    public static void showDictPicker(AppCompatActivity activity, String key, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        // The tenant defaults to the current user's tenant id. The title is left blank, and
        // filterChoose -1 means the first row starts selected.
        showDictPickerWithTenant(activity, "", -1, key, AL_UserUtil.getInstance().getTenantId(), null, cyclic, callback);
    }

    /**
     * 数据字典展示,过滤器形式
     *
     * @param activity 界面
     * @param key      key值
     * @param callback 回调
     */
    public static void showDictPickerFilter(AppCompatActivity activity, String key, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerFilter(activity, "", key, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param cyclic   是否循环滚动
     * @param callback 回调
     */
    public static void showDictPicker(AppCompatActivity activity, String title, String key, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        showDictPicker(activity, title, -1, key, cyclic, callback);
    }

    /**
     * 数据字典展示,过滤器形式
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param callback 回调
     */
    public static void showDictPickerFilter(AppCompatActivity activity, String title, String key, LbConsumer<AL_DictDataPojo> callback) {
        // The tenant is the current user's, and no filter values are applied.
        showDictPickerFilterWithTenant(activity, title, key, AL_UserUtil.getInstance().getTenantId(), null, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity     界面
     * @param title        提示
     * @param filterChoose 默认选中位置
     * @param key          key值
     * @param filterValues 移除选项
     * @param cyclic       是否循环滚动
     * @param callback     回调
     */
    public static void showDictPicker(AppCompatActivity activity, String title, int filterChoose, String key, String[] filterValues, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, title, filterChoose, key, AL_UserUtil.getInstance().getTenantId(), filterValues, cyclic, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param callback 回调
     */
    public static void showDictPicker(AppCompatActivity activity, String title, String key, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, title, -1, key, AL_UserUtil.getInstance().getTenantId(), null, false, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity     界面
     * @param title        提示
     * @param filterChoose 默认选中位置
     * @param key          key值
     * @param cyclic       是否循环滚动
     * @param callback     回调
     */
    public static void showDictPicker(AppCompatActivity activity, String title, int filterChoose, String key, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, title, filterChoose, key, AL_UserUtil.getInstance().getTenantId(), null, cyclic, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param key      key值
     * @param tenantId 租户id
     * @param callback 回调
     */
    public static void showDictPickerWithTenant(AppCompatActivity activity, String key, String tenantId, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, "", -1, key, tenantId, null, false, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param key      key值
     * @param tenantId 租户id
     * @param cyclic   是否循环滚动
     * @param callback 回调
     */
    public static void showDictPickerWithTenant(AppCompatActivity activity, String key, String tenantId, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, "", -1, key, tenantId, null, cyclic, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param tenantId 租户id
     * @param callback 回调
     */
    public static void showDictPickerWithTenant(AppCompatActivity activity, String title, String key, String tenantId, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, title, -1, key, tenantId, null, false, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param tenantId 租户id
     * @param cyclic   是否循环滚动
     * @param callback 回调
     */
    public static void showDictPickerWithTenant(AppCompatActivity activity, String title, String key, String tenantId, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        showDictPickerWithTenant(activity, title, -1, key, tenantId, null, cyclic, callback);
    }

    /**
     * 数据字典展示,过滤器形式
     *
     * @param activity 界面
     * @param title    提示
     * @param key      key值
     * @param tenantId 租户id
     * @param filter   移除选项
     * @param callback 回调
     */
    public static void showDictPickerFilterWithTenant(AppCompatActivity activity, String title, String key, String tenantId, String[] filter, LbConsumer<AL_DictDataPojo> callback) {
        // The dictionary rows are loaded for the given key and tenant with the level argument "2",
        // then shown in the filterable picker.
        List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(activity, key, "2", tenantId);
        // Filtering runs only for a non-empty filter array. Each row is compared by the string
        // form of getDictKey() against every filter value. Matches are collected first and removed
        // after the loop, because removing while iterating the list would break the iteration.
        if (filter != null && filter.length > 0) {
            List<AL_DictDataPojo> remove = new ArrayList<>();
            for (AL_DictDataPojo item : list) {
                if (item == null) {
                    continue;
                }
                // The inner loop stops at the first matching filter value, so a row is queued for
                // removal at most once even when the filter repeats a key.
                for (String key2 : filter) {
                    if (LbStrUtil.toValidStr(key2).equals("" + item.getDictKey())) {
                        remove.add(item);
                        break;
                    }
                }
            }
            // removeAll drops every list element equal to a collected row, including duplicates of
            // it.
            list.removeAll(remove);
        }
        showPojoPickerFilter(activity, title, list, callback);
    }

    /**
     * 数据字典展示
     *
     * @param activity     界面
     * @param title        提示
     * @param filterChoose 默认选中位置
     * @param key          key值
     * @param tenantId     租户id
     * @param filter       移除选项
     * @param cyclic       是否循环滚动
     * @param callback     回调
     */
    public static void showDictPickerWithTenant(AppCompatActivity activity, String title, int filterChoose, String key, String tenantId, String[] filter, boolean cyclic, LbConsumer<AL_DictDataPojo> callback) {
        // The same load-and-filter steps as the filter variant are used here. The result goes to
        // the wheel picker, where filterChoose picks the initial row.
        List<AL_DictDataPojo> list = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelWithTenant(activity, key, "2", tenantId);
        if (filter != null && filter.length > 0) {
            List<AL_DictDataPojo> remove = new ArrayList<>();
            for (AL_DictDataPojo item : list) {
                if (item == null) {
                    continue;
                }
                for (String key2 : filter) {
                    if (LbStrUtil.toValidStr(key2).equals("" + item.getDictKey())) {
                        remove.add(item);
                        break;
                    }
                }
            }
            list.removeAll(remove);
        }
        // A filterChoose outside the range of the filtered list falls back to the first row in
        // initPojoPicker. The default -1 always does.
        showPojoPicker(activity, title, filterChoose, list, cyclic, callback);
    }

    /**
     * 显示多选框
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IDictData> void showDictPickerMul(AppCompatActivity activity, List<T> list, LbConsumer<List<T>> callback) {
        // The picker title defaults to the bl_choose_title resource, and nothing starts checked.
        showDictPickerMul(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, null, callback);
    }

    /**
     * 显示多选框
     *
     * @param activity         界面
     * @param list             数据
     * @param choosedOrderCode 已选中的数据
     * @param callback         回调
     */
    public static <T extends IDictData> void showDictPickerMul(AppCompatActivity activity, List<T> list, Collection<String> choosedOrderCode, LbConsumer<List<T>> callback) {
        showDictPickerMul(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, choosedOrderCode, callback);
    }

    /**
     * 显示多选框
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IDictData> void showDictPickerMul(AppCompatActivity activity, String title, List<T> list, LbConsumer<List<T>> callback) {
        showDictPickerMul(activity, title, list, null, callback);
    }

    /**
     * 显示多选框
     *
     * @param activity         界面
     * @param title            标题
     * @param list             数据
     * @param choosedOrderCode 已选中的数据
     * @param callback         回调
     */
    public static <T extends IDictData> void showDictPickerMul(AppCompatActivity activity, String title, List<T> list, Collection<String> choosedOrderCode, LbConsumer<List<T>> callback) {
        //设置宽度高度
        LaPickerMul<LbChoosePojo<T>> picker = new LaPickerMul<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.5));
        // The dictionary items are converted to choose items for the multi-select picker. Entries
        // whose codes are in choosedOrderCode start checked.
        picker.changeTitle(title)
                .changePageInfo(LbChooseUtil.dictToCho(list))
                .resetChoose(choosedOrderCode)
                .setCallBack((which, entry) -> {
                    // The selection is converted back from choose items to dictionary items before
                    // the callback gets it. The picker closes afterwards.
                    if (callback != null) {
                        callback.onAccept(LbChooseUtil.choToDict(entry));
                    }
                    picker.close();
                })
                .show();
    }

    /**
     * 输入框对话框
     *
     * @param activity 界面
     * @param callback 回调
     */
    public static void showInputDialog(AppCompatActivity activity, BL_Consumer<String> callback) {
        // The title, hint and content are blank, so the dialog keeps its own defaults and no input
        // type is applied.
        showInputDialog(activity, "", "", "", callback);
    }

    /**
     * 输入框对话框
     *
     * @param activity  界面
     * @param inputType 输入框属性
     * @param callback  回调
     */
    public static void showInputDialog(AppCompatActivity activity, com.kongzue.dialog.util.InputInfo inputType, BL_Consumer<String> callback) {
        showInputDialog(activity, "", "", "", inputType, callback);
    }

    /**
     * 输入框对话框
     *
     * @param activity 界面
     * @param title    标题
     * @param callback 回调
     */
    public static void showInputDialog(AppCompatActivity activity, String title, BL_Consumer<String> callback) {
        showInputDialog(activity, title, "", "", callback);
    }

    /**
     * 输入框对话框
     *
     * @param activity  界面
     * @param title     标题
     * @param inputType 输入框属性
     * @param callback  回调
     */
    public static void showInputDialog(AppCompatActivity activity, String title, com.kongzue.dialog.util.InputInfo inputType, BL_Consumer<String> callback) {
        showInputDialog(activity, title, "", "", inputType, callback);
    }

    /**
     * 输入框对话框
     *
     * @param activity 界面
     * @param title    标题
     * @param hint     提示
     * @param content  内容
     * @param callback 回调
     */
    public static void showInputDialog(AppCompatActivity activity, String title, String hint, String content, BL_Consumer<String> callback) {
        showInputDialog(activity, title, hint, content, null, callback);
    }

    /**
     * 输入框对话框
     *
     * @param activity  界面
     * @param title     标题
     * @param hint      提示
     * @param content   内容
     * @param inputType 输入框属性
     * @param callback  回调
     */
    public static void showInputDialog(AppCompatActivity activity, String title, String hint, String content, com.kongzue.dialog.util.InputInfo inputType, BL_Consumer<String> callback) {
        //创建对话框
        InputDialog inputDialog = InputDialog.build(activity);
        //设置标题(输入框提示+使用此属性，提示词默认小字体无效)
        if (LbStrUtil.isNotBlank(title)) {
            inputDialog.setMessage(title);
        }
        //设置输入框默认填写内容
        if (LbStrUtil.isNotBlank(hint)) {
            inputDialog.setInputText(hint);
        }
        //设置输入框提示
        if (LbStrUtil.isNotBlank(content)) {
            inputDialog.setHintText(content);
        }
        //设置输入框属性
        if (inputType != null) {
            inputDialog.setInputInfo(inputType);
        }
        //设置对话框标题
        inputDialog.setTitle(R.string.bl_tips);
        //设置确认按钮监听
        inputDialog.setOkButton(R.string.bl_sure, (dialog, buttonType, content2) -> {
            if (callback != null) {
                callback.onAccept(content2);
            }
            return false;
        });
        //设置取消按钮监听
        inputDialog.setCancelButton(R.string.bl_cancle, (dialog, v) -> {
            return false;
        });
        //显示对话框
        inputDialog.show();
    }

    /**
     * 对话框询问
     *
     * @param activity 界面
     * @param msg      信息
     * @param callback 回调
     */
    public static void showMsgChooseDialog(AppCompatActivity activity, String msg, BL_Consumer callback) {
        // Only the OK callback is set. The cancel button is still shown, and its press does
        // nothing beyond the dialog's own handling.
        showMsgChooseDialog(activity, msg, "", callback, "", null, "", null);
    }

    /**
     * 对话框询问
     *
     * @param activity 界面
     * @param msg      信息
     * @param okStr    确定提示
     * @param okCall   确定回调
     */
    public static void showMsgChooseDialog(AppCompatActivity activity, String msg, String okStr, BL_Consumer okCall) {
        showMsgChooseDialog(activity, msg, okStr, okCall, "", null, "", null);
    }

    /**
     * 对话框询问
     *
     * @param activity   界面
     * @param msg        信息
     * @param okCall     确定回调
     * @param cancelCall 取消回调
     */
    public static void showMsgChooseDialog(AppCompatActivity activity, String msg, BL_Consumer okCall, BL_Consumer cancelCall) {
        showMsgChooseDialog(activity, msg, "", okCall, "", null, "", cancelCall);
    }

    /**
     * 对话框询问
     *
     * @param activity   界面
     * @param msg        信息
     * @param okStr      确定提示
     * @param okCall     确定回调
     * @param cancelStr  取消提示
     * @param cancelCall 取消回调
     */
    public static void showMsgChooseDialog(AppCompatActivity activity, String msg, String okStr, BL_Consumer okCall, String cancelStr, BL_Consumer cancelCall) {
        showMsgChooseDialog(activity, msg, okStr, okCall, "", null, cancelStr, cancelCall);
    }

    /**
     * 对话框询问
     *
     * @param activity        界面
     * @param msg             信息
     * @param okStr           确定提示
     * @param okCall          确定回调
     * @param unknownStr      未知提示
     * @param unknownCall     未知回调
     * @param cancelStr       取消提示
     * @param cancelCall      取消回调
     */
    public static void showMsgChooseDialog(AppCompatActivity activity, String msg, String okStr, BL_Consumer okCall, String unknownStr, BL_Consumer unknownCall, String cancelStr, BL_Consumer cancelCall) {
        com.kongzue.dialog.v3.MessageDialog builder = com.kongzue.dialog.v3.MessageDialog.build(activity);
        //设置标题
        builder = builder.setTitle(R.string.bl_tips);
        //设置信息
        if (LbStrUtil.isNotBlank(msg)) {
            builder = builder.setMessage(msg);
        }
        //设置确定监听
        builder = builder.setOkButton(LbStrUtil.isNotBlank(okStr) ? okStr : LbStrUtil.getResStr(R.string.bl_sure), (dialog, v) -> {
            if (okCall != null) {
                okCall.onAccept(null);
            }
            return false;
        });
        //设置取消监听
        builder = builder.setCancelButton(LbStrUtil.isNotBlank(cancelStr) ? cancelStr : LbStrUtil.getResStr(R.string.bl_cancle), (dialog, v) -> {
            if (cancelCall != null) {
                cancelCall.onAccept(null);
            }
            return false;
        });
        //未知提示
        if (unknownCall != null) {
            builder = builder.setOtherButton(LbStrUtil.isNotBlank(unknownStr) ? unknownStr : LbStrUtil.getResStr(R.string.bl_unknown), (dialog, v) -> {
                if (unknownCall != null) {
                    unknownCall.onAccept(null);
                }
                return false;
            });
        }
        //处理显示
        builder.show();
    }

    /**
     * 省市选择框(不循环)
     *
     * @param activity 界面
     * @param pc       回调
     */
    public static void showPcPicker(AppCompatActivity activity, LaRegionSelectCallBackPc pc) {
        // The blank names select the first province and city, and the wheels do not cycle.
        showPcPicker(activity, "", "", "", false, pc);
    }

    /**
     * 省市选择框(不循环)
     *
     * @param title    标题
     * @param activity 界面
     * @param pc       回调
     */
    public static void showPcPicker(AppCompatActivity activity, String title, LaRegionSelectCallBackPc pc) {
        showPcPicker(activity, title, "", "", false, pc);
    }

    /**
     * 省市选择框(不循环)
     *
     * @param activity     界面
     * @param title        标题
     * @param province     省份名字
     * @param city         城市名字
     * @param areaCallBack 回调
     */
    public static void showPcPicker(AppCompatActivity activity, String title, String province, String city, LaRegionSelectCallBackPc areaCallBack) {
        showPcPicker(activity, title, province, city, false, areaCallBack);
    }

    /**
     * 省市选择框
     *
     * @param activity     界面
     * @param title        标题
     * @param province     省份名字
     * @param city         城市名字
     * @param cyclic       是否循环
     * @param areaCallBack 回调
     */
    public static void showPcPicker(AppCompatActivity activity, String title, String province, String city, boolean cyclic, LaRegionSelectCallBackPc areaCallBack) {
        // Without an activity nothing is shown and no callback happens.
        if (activity == null) {
            return;
        }
        //初始化省市区选择器
        LaRegionPcrSelectPojo regionPickerData = getPickerData();
        //如果数据不为空,正常处理
        if (regionPickerData != null && regionPickerData.isValid()) {
            // The listener captures this data object strongly. This keeps the weakly cached data
            // alive while the picker is open, and the validity check is repeated when a selection
            // arrives.
            OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
                //获取数据
                if (regionPickerData != null && regionPickerData.isValid()) {
                    //省份
                    AL_RegionPojo resultProvince = regionPickerData.getProvinceSelect(options1);
                    //城市
                    AL_RegionPojo resultCity = regionPickerData.getCitySelect(options1, options2);
                    //回调
                    if (areaCallBack != null) {
                        // Only the province and city are reported. The area wheel is never filled
                        // in this picker.
                        areaCallBack.onPcSelect(resultProvince, resultCity);
                    }
                }
            };
            //构造选项选择器
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, listener);
            //设置标题
            if (LbStrUtil.isNotBlank(title)) {
                builder = builder.setTitleText(title);
            }
            //设置字体大小
            builder = builder.setTitleSize(15);
            //设置字体大小
            builder = builder.setSubCalSize(15);
            //设置字体大小
            builder = builder.setContentTextSize(16);
            //分别设置第一（省）第二（市）第三（区）级单位是否循环
            builder = builder.setCyclic(false, false, false);
            //点击外部可关闭
            builder = builder.setOutSideCancelable(true);
            //是否显示为对话框样式
            builder = builder.isDialog(cyclic);
            //默认省市选择
            int provinceChoosed = regionPickerData.getProvinceSelectIndex(province);
            // The city index is looked up within the province found from the name on the line
            // above. The province must therefore be resolved first.
            int cityChoosed = regionPickerData.getCitySelectIndex(provinceChoosed, city);
            builder = builder.setSelectOptions(provinceChoosed, cityChoosed);
            //创建选择器
            OptionsPickerView pvOptions = builder.build();
            //填充数据
            pvOptions.setPicker(regionPickerData.getProvinceList(), regionPickerData.getCityList());
            //显示选择器
            pvOptions.show();
        } else {
            // This runs when the region data is missing or invalid. The picker is not shown and
            // the callback is never called.
            showToast(activity, "初始化省市数据异常,请稍后再试");
        }
    }

    /**
     * 省市区选择框(不循环)
     *
     * @param activity     界面
     * @param areaCallBack 回调
     */
    public static void showPcrPicker(AppCompatActivity activity, LaRegionSelectCallBackPcr areaCallBack) {
        // The blank names select the first province, city and area, and the wheels do not cycle.
        showPcrPicker(activity, "", "", "", "", false, areaCallBack);
    }

    /**
     * 省市区选择框(不循环)
     *
     * @param title        标题
     * @param activity     界面
     * @param areaCallBack 回调
     */
    public static void showPcrPicker(AppCompatActivity activity, String title, LaRegionSelectCallBackPcr areaCallBack) {
        showPcrPicker(activity, title, "", "", "", false, areaCallBack);
    }

    /**
     * 省市区选择框(不循环)
     *
     * @param activity     界面
     * @param title        标题
     * @param province     省份名字
     * @param city         城市名字
     * @param area         地区名字
     * @param areaCallBack 回调
     */
    public static void showPcrPicker(AppCompatActivity activity, String title, String province, String city, String area, LaRegionSelectCallBackPcr areaCallBack) {
        showPcrPicker(activity, title, province, city, area, false, areaCallBack);
    }

    /**
     * 省市区选择框
     *
     * @param activity     界面
     * @param title        标题
     * @param province     省份名字
     * @param city         城市名字
     * @param area         地区名字
     * @param cyclic       是否循环
     * @param areaCallBack 回调
     */
    public static void showPcrPicker(AppCompatActivity activity, String title, String province, String city, String area, boolean cyclic, LaRegionSelectCallBackPcr areaCallBack) {
        if (activity == null) {
            return;
        }
        //初始化省市区选择器
        LaRegionPcrSelectPojo regionPickerData = getPickerData();
        //如果数据不为空,正常处理
        if (regionPickerData != null && regionPickerData.isValid()) {
            OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
                //获取数据
                if (regionPickerData != null && regionPickerData.isValid()) {
                    //省份
                    AL_RegionPojo resultProvince = regionPickerData.getProvinceSelect(options1);
                    //城市
                    AL_RegionPojo resultCity = regionPickerData.getCitySelect(options1, options2);
                    //区
                    AL_RegionPojo resultArea = regionPickerData.getAreaSelect(options1, options2, options3);
                    //回调
                    if (areaCallBack != null) {
                        // The province, city and area are resolved from the three wheel positions
                        // through the index-aligned lists and passed together.
                        areaCallBack.onPcSelect(resultProvince, resultCity, resultArea);
                    }
                }
            };

            //构造选项选择器
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, listener);
            //设置标题
            if (LbStrUtil.isNotBlank(title)) {
                builder = builder.setTitleText(title);
            }
            //设置字体大小
            builder = builder.setTitleSize(15);
            //设置字体大小
            builder = builder.setSubCalSize(15);
            //设置字体大小
            builder = builder.setContentTextSize(16);
            //分别设置第一（省）第二（市）第三（区）级单位是否循环
            builder = builder.setCyclic(false, false, false);
            //点击外部可关闭
            builder = builder.setOutSideCancelable(true);
            //是否显示为对话框样式
            builder = builder.isDialog(cyclic);
            //默认省市区选择
            int provinceChoosed = regionPickerData.getProvinceSelectIndex(province);
            // The city index depends on the province index, and the area index depends on both.
            // The lookups must keep this order.
            int cityChoosed = regionPickerData.getCitySelectIndex(provinceChoosed, city);
            int areaChoosed = regionPickerData.getAreaSelectIndex(provinceChoosed, cityChoosed, area);
            builder = builder.setSelectOptions(provinceChoosed, cityChoosed, areaChoosed);
            //创建选择器
            OptionsPickerView pvOptions = builder.build();
            //填充数据
            pvOptions.setPicker(regionPickerData.getProvinceList(), regionPickerData.getCityList(), regionPickerData.getAreaList());
            //显示选择器
            pvOptions.show();
        } else {
            // This runs when the region data is missing or invalid. No picker is shown and the
            // callback is not called.
            showToast(activity, "初始化省市区数据异常,请稍后再试");
        }
    }

    //------------------通用选择器------------------

    /**
     * pojo对象选择(不循环)
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPicker(AppCompatActivity activity, List<T> list, LbConsumer<T> callback) {
        // The title defaults to the bl_choose_hint resource. The first row starts selected and the
        // wheel does not cycle.
        showPojoPicker(activity, LbStrUtil.getResStr(R.string.bl_choose_hint), -1, list, false, callback);
    }

    /**
     * pojo对象选择(不循环)
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPicker(AppCompatActivity activity, String title, List<T> list, LbConsumer<T> callback) {
        showPojoPicker(activity, title, -1, list, false, callback);
    }

    /**
     * pojo对象选择(可循环)
     *
     * @param activity 界面
     * @param cyclic   循环显示
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPicker(AppCompatActivity activity, List<T> list, boolean cyclic, LbConsumer<T> callback) {
        showPojoPicker(activity, LbStrUtil.getResStr(R.string.bl_choose_hint), -1, list, cyclic, callback);
    }

    /**
     * pojo对象选择(过滤器)
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPickerFilter(AppCompatActivity activity, List<T> list, LbConsumer<T> callback) {
        // The title defaults to the bl_choose_title resource.
        showPojoPickerFilter(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, callback);
    }

    /**
     * pojo对象选择(过滤器)
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPickerFilter(AppCompatActivity activity, String title, List<T> list, LbConsumer<T> callback) {
        // The picker is sized from the screen: 98% of its width and 40% of its height, cast down
        // to whole pixels. For example, a 1080 x 1920 screen gives 1058 x 768.
        LaPickerFilter<T> picker = new LaPickerFilter<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.4));
        picker.changeTitle(title)
                .changePageInfo(list, true)
                .setCallBack((which, entry) -> {
                    // The picker is closed only after the callback returns. An exception thrown by
                    // the callback leaves it open.
                    if (callback != null) {
                        callback.onAccept(entry);
                    }
                    picker.close();
                })
                .show();
    }

    /**
     * pojo对象选择(过滤器,分页加载)
     *
     * @param activity   界面
     * @param title      标题
     * @param searchKey  加载参数
     * @param loadMoreCb 加载回调
     * @param callback   回调
     */
    public static <T extends IPickerViewData> void showPojoPickerFilterLoad(AppCompatActivity activity, String title, String searchKey, LbLoadMoreCb<String, T, T> loadMoreCb, LbConsumer<T> callback) {
        // This picker is taller, at 60% of the screen height. The first page is requested with
        // searchKey before the picker is shown, and loadMoreCb supplies later pages.
        LaPickerFilterLoad<T> picker = new LaPickerFilterLoad<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.6));
        picker.changeTitle(title)
                .setLoadMoreCb(loadMoreCb)
                .loadPageData(true, searchKey, true)
                .setCallBack((which, entry) -> {
                    // The picker is closed after the callback has handled the selected entry.
                    if (callback != null) {
                        callback.onAccept(entry);
                    }
                    picker.close();
                })
                .show();
    }

    /**
     * pojo对象菜单选择
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static final <T extends IPickerViewData> void showPojoMenu(AppCompatActivity activity,
                                                          List<T> list,
                                                          LbConsumer<T> callback) {
        // The blank title and cancel text and the null gravity and alignment take the defaults
        // applied in the full overload.
        showPojoMenu(activity, "", "", null, null, list, callback);
    }

    /**
     * pojo对象菜单选择
     *
     * @param activity 界面
     * @param title    提示
     * @param list     数据
     * @param callback 回调
     */
    public static final <T extends IPickerViewData> void showPojoMenu(AppCompatActivity activity,
                                                          String title,
                                                          List<T> list,
                                                          LbConsumer<T> callback) {
        showPojoMenu(activity, title, "", null, null, list, callback);
    }

    /**
     * pojo对象菜单选择
     *
     * @param activity    界面
     * @param title       提示
     * @param cancelStr   取消提示文字
     * @param textGravity 文字对齐方式
     * @param textAlign   对话框位置
     * @param list        数据
     * @param callback    回调
     */
    public static final <T extends IPickerViewData> void showPojoMenu(AppCompatActivity activity,
                                                          String title,
                                                          String cancelStr,
                                                          Integer textGravity,
                                                          BaseDialog.ALIGN textAlign,
                                                          List<T> list,
                                                          LbConsumer<T> callback) {
        // Nothing is shown when the activity is null or the list is null or empty, and the
        // callback is never called in that case.
        if (activity == null || list == null || list.isEmpty()) {
            return;
        }

        com.kongzue.dialog.v3.BottomMenu menu = com.kongzue.dialog.v3.BottomMenu.build(activity);

        if (LbStrUtil.isNotBlank(title)) {
            menu.setTitle(title);
        }

        // A null gravity means centered text, and a null alignment means the menu sits at the
        // bottom. A blank cancel text is replaced by the bl_cancle resource.
        menu.setMenuTextInfo(new TextInfo().setGravity(textGravity == null ? Gravity.CENTER : textGravity));

        menu.setAlign(textAlign == null ? BaseDialog.ALIGN.BOTTOM : textAlign);

        menu.setCancelButtonText(LbStrUtil.isNotBlank(cancelStr) ? cancelStr : LbStrUtil.getResStr(R.string.bl_cancle));

        // The menu labels come from getPickerViewText in list order. That order lets "which" index
        // straight back into list.
        menu.setMenuTextList(StreamSupport.stream(list).map(item -> item.getPickerViewText()).collect(Collectors.toList()));

        menu.setOnMenuItemClickListener(((text, which) -> {
            T pickerData = null;
            // An index outside 0..size-1 is passed on as a null item rather than throwing. For a
            // list of 3 items, only 0 to 2 yield an element.
            if (which >= 0 && which <= (list.size() - 1)) {
                pickerData = list.get(which);
            }
            if (callback != null) {
                callback.onAccept(pickerData);
            }
        }));
        menu.show();
    }

    /**
     * pojo对象多选
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IChooseData> void showPojoPickerMul(AppCompatActivity activity, List<T> list, LbConsumer<List<T>> callback) {
        showPojoPickerMul(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, null, callback);
    }

    /**
     * pojo对象多选
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IChooseData> void showPojoPickerMul(AppCompatActivity activity, String title, List<T> list, LbConsumer<List<T>> callback) {
        showPojoPickerMul(activity, title, list, null, callback);
    }

    /**
     * pojo对象多选
     *
     * @param activity    界面
     * @param list        数据
     * @param choosedCode 默认选择数据
     * @param callback    回调
     */
    public static <T extends IChooseData> void showPojoPickerMul(AppCompatActivity activity, List<T> list, Collection<String> choosedCode, LbConsumer<List<T>> callback) {
        showPojoPickerMul(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, choosedCode, callback);
    }

    /**
     * pojo对象多选
     *
     * @param activity    界面
     * @param title       标题
     * @param list        数据
     * @param choosedCode 默认选择数据
     * @param callback    回调
     */
    public static <T extends IChooseData> void showPojoPickerMul(AppCompatActivity activity, String title, List<T> list, Collection<String> choosedCode, LbConsumer<List<T>> callback) {
        //设置宽度高度
        LaPickerMul<T> picker = new LaPickerMul<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.5));
        // Entries whose codes are in choosedCode start checked. A null collection is passed
        // through unchanged.
        picker.changeTitle(title)
                .changePageInfo(list)
                .resetChoose(choosedCode)
                .setCallBack((which, entry) -> {
                    // The picker closes only after the callback has run.
                    if (callback != null) {
                        callback.onAccept(entry);
                    }
                    picker.close();
                })
                .show();
    }

    /**
     * pojo对象多选(过滤器)
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IChooseData> void showPojoPickerMulFilter(AppCompatActivity activity, List<T> list, LbConsumer<List<T>> callback) {
        // The title defaults to the bl_choose_title resource, and nothing starts checked.
        showPojoPickerMulFilter(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, null, callback);
    }

    /**
     * pojo对象多选(过滤器)
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IChooseData> void showPojoPickerMulFilter(AppCompatActivity activity, String title, List<T> list, LbConsumer<List<T>> callback) {
        showPojoPickerMulFilter(activity, title, list, null, callback);
    }

    /**
     * pojo对象多选(过滤器)
     *
     * @param activity    界面
     * @param list        数据
     * @param choosedCode 默认选择数据
     * @param callback    回调
     */
    public static <T extends IChooseData> void showPojoPickerMulFilter(AppCompatActivity activity, List<T> list, Collection<String> choosedCode, LbConsumer<List<T>> callback) {
        showPojoPickerMulFilter(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, choosedCode, callback);
    }

    /**
     * pojo对象多选(过滤器)
     *
     * @param activity    界面
     * @param title       标题
     * @param list        数据
     * @param choosedCode 默认选择数据
     * @param callback    回调
     */
    public static <T extends IChooseData> void showPojoPickerMulFilter(AppCompatActivity activity, String title, List<T> list, Collection<String> choosedCode, LbConsumer<List<T>> callback) {
        //设置宽度高度
        LaPickerMulFilter<T> picker = new LaPickerMulFilter<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.5));
        // This is the multi-select layout with a filter, at 98% of the screen width and 50% of its
        // height.
        picker.changeTitle(title)
                .changePageInfo(list, true)
                .resetChoose(choosedCode)
                .setCallBack((which, entry) -> {
                    if (callback != null) {
                        callback.onAccept(entry);
                    }
                    picker.close();
                })
                .show();
    }

    /**
     * 多行选择框
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPickerMulLine(AppCompatActivity activity, List<T> list, LbConsumer<T> callback) {
        // The title defaults to the bl_choose_title resource.
        showPojoPickerMulLine(activity, LbStrUtil.getResStr(R.string.bl_choose_title), list, callback);
    }

    /**
     * 多行选择框
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPickerMulLine(AppCompatActivity activity, String title, List<T> list, LbConsumer<T> callback) {
        // This is a single-choice list picker at 98% of the screen width and 40% of its height.
        // The callback gets the chosen entry, and then the picker closes.
        LaPicker<T> picker = new LaPicker<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.4));
        picker.changeTitle(title)
                .changePageInfo(list)
                .setCallBack((which, entry) -> {
                    if (callback != null) {
                        callback.onAccept(entry);
                    }
                    picker.close();
                })
                .show();
    }

    public static final void showStrMenu(AppCompatActivity activity,
                                         List<String> list,
                                         LbConsumer<String> callback) {
        // The blank title and cancel text and the null gravity and alignment take the defaults
        // applied in the full overload.
        showStrMenu(activity, "", "", null, null, list, callback);
    }

    public static final void showStrMenu(AppCompatActivity activity,
                                         String title,
                                         List<String> list,
                                         LbConsumer<String> callback) {
        showStrMenu(activity, title, "", null, null, list, callback);
    }

    public static final void showStrMenu(AppCompatActivity activity,
                                         String title,
                                         String cancelStr,
                                         Integer textGravity,
                                         BaseDialog.ALIGN textAlign,
                                         List<String> list,
                                         LbConsumer<String> callback) {
        // The same guard applies as for the object menu. A null or empty list shows nothing and
        // never calls back.
        if (activity == null || list == null || list.isEmpty()) {
            return;
        }

        com.kongzue.dialog.v3.BottomMenu menu = com.kongzue.dialog.v3.BottomMenu.build(activity);

        if (LbStrUtil.isNotBlank(title)) {
            menu.setTitle(title);
        }

        menu.setMenuTextInfo(new TextInfo().setGravity(textGravity == null ? Gravity.CENTER : textGravity));

        menu.setAlign(textAlign == null ? BaseDialog.ALIGN.BOTTOM : textAlign);

        menu.setCancelButtonText(LbStrUtil.isNotBlank(cancelStr) ? cancelStr : LbStrUtil.getResStr(R.string.bl_cancle));

        menu.setMenuTextList(list);

        // The callback receives the label text itself, not its position. Two equal strings in the
        // list cannot be told apart.
        menu.setOnMenuItemClickListener(((text, which) -> {
            if (callback != null) {
                callback.onAccept(text);
            }
        }));
        menu.show();
    }
    //------------------数据显示框------------------

    /**
     * pojo对象数据显示框
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     */
    public static <T extends IPickerViewData> void showPojoShower(AppCompatActivity activity, String title, List<T> list) {
        // The text is aligned to the start edge unless a gravity is given.
        showPojoShower(activity, title, GravityCompat.START, list);
    }

    /**
     * pojo对象数据显示
     *
     * @param activity 界面
     * @param title    标题
     * @param gravity  文字停靠方式
     * @param list     数据
     */
    public static <T extends IPickerViewData> void showPojoShower(AppCompatActivity activity, String title, int gravity, List<T> list) {
        LaShower<T> builder = new LaShower<>(activity, (int) (BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (BL_AppUtil.getScreenHeightPx(activity) * 0.4));
        // A blank title falls back to "提示", and a null list is shown as an empty list.
        builder.changePageInfo(LbStrUtil.isNotBlank(title) ? title : "提示", gravity)
                .changePageData(list == null ? new ArrayList<>() : list)
                .show();
    }

    /**
     * 字符串数据显示框
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     */
    public static void showStrShower(AppCompatActivity activity, String title, List<String> list) {
        showStrShower(activity, title, GravityCompat.START, list);
    }

    /**
     * 字符串数据显示
     *
     * @param activity 界面
     * @param title    标题
     * @param gravity  文字停靠方式
     * @param list     数据
     */
    public static void showStrShower(AppCompatActivity activity, String title, int gravity, List<String> list) {
        //准备数据
        List<IPickerViewData> dataList = new ArrayList<>();
        // A null list is treated as empty, so an empty viewer is still shown.
        if (list == null) {
            list = new ArrayList<>();
        }
        for (String item : list) {
            // Blank strings are dropped. Each remaining string is used as both the code and the
            // text of its row.
            if (LbStrUtil.isBlank(item)) {
                continue;
            }
            dataList.add(new LbCodeStr(item, item));
        }
        //开始显示
        showPojoShower(activity, title, gravity, dataList);
    }

    //------------------字符串选择框------------------

    /**
     * 字符串选择
     *
     * @param activity 界面
     * @param list     数据
     * @param callback 回调
     */
    public static void showStrPicker(AppCompatActivity activity, List<String> list, LbConsumer<String> callback) {
        // The title defaults to the bl_choose_hint resource. The first row starts selected and the
        // wheel does not cycle.
        showStrPicker(activity, LbStrUtil.getResStr(R.string.bl_choose_hint), -1, list, false, callback);
    }

    /**
     * 字符串选择
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param callback 回调
     */
    public static void showStrPicker(AppCompatActivity activity, String title, List<String> list, LbConsumer<String> callback) {
        showStrPicker(activity, title, -1, list, false, callback);
    }

    /**
     * 字符串选择
     *
     * @param activity      界面
     * @param title         标题
     * @param selectedIndex 默认选中
     * @param cyclic        是否循环
     * @param list          数据
     * @param callback      回调
     */
    public static void showStrPicker(AppCompatActivity activity, String title, int selectedIndex, List<String> list, boolean cyclic, LbConsumer<String> callback) {
        List<String> dataList = list;
        OptionsPickerView strPicker = initStrPicker(activity, title, selectedIndex, list, cyclic, (options1, option2, options3, v) -> {
            int pos = options1;
            // The callback fires only for a position inside the list. A null list counts as size
            // 0, so no position passes. For a list of 3 items, positions 0 to 2 are accepted.
            if (pos >= 0 && pos <= (dataList == null ? 0 : dataList.size()) - 1) {
                if (callback != null) {
                    callback.onAccept(dataList.get(pos));
                }
            }
        });
        // A null list is replaced by an empty list before the data is handed to the picker.
        strPicker.setPicker(list == null ? new ArrayList<>() : list);
        strPicker.show();
    }

    //------------------数据结构选择框------------------

    /**
     * 数据选择
     *
     * @param activity 界面
     * @param title    标题
     * @param list     数据
     * @param cyclic   是否循环
     * @param callback 回调
     */
    public static <T extends IPickerViewData> void showPojoPicker(AppCompatActivity activity, String title, List<T> list, boolean cyclic, LbConsumer<T> callback) {
        showPojoPicker(activity, title, -1, list, cyclic, callback);
    }

    /**
     * 数据选择
     *
     * @param activity      界面
     * @param title         标题
     * @param selectedIndex 默认选中
     * @param cyclic        是否循环
     * @param list          数据
     * @param callback      回调
     */
    public static <T extends IPickerViewData> void showPojoPicker(AppCompatActivity activity, String title, int selectedIndex, List<T> list, boolean cyclic, LbConsumer<T> callback) {
        List<T> dataList = list;
        OptionsPickerView strPicker = initPojoPicker(activity, title, selectedIndex, list, cyclic, (options1, option2, options3, v) -> {
            int pos = options1;
            // This is the same bounds check as in showStrPicker. A position outside 0..size-1 is
            // dropped silently.
            if (pos >= 0 && pos <= (dataList == null ? 0 : dataList.size()) - 1) {
                if (callback != null) {
                    callback.onAccept(dataList.get(pos));
                }
            }
        });
        strPicker.setPicker(list == null ? new ArrayList<>() : list);
        strPicker.show();
    }

    //------------------数据结构选择框（内部）------------------

    /**
     * 数据选择
     *
     * @param activity 界面
     * @param listener 回调
     */
    private static <T extends IPickerViewData> OptionsPickerView<T> initPojoPicker(AppCompatActivity activity, String title, int selectedIndex, List<T> list, boolean cyclic, OnOptionsSelectListener listener) {
        //构造选项选择器
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, listener);
        //设置标题
        if (LbStrUtil.isNotBlank(title)) {
            // A blank title leaves the builder's own title untouched.
            builder = builder.setTitleText(title);
        }
        //设置字体大小
        builder = builder.setTitleSize(15);
        //设置字体大小
        builder = builder.setSubCalSize(15);
        //设置字体大小
        builder = builder.setContentTextSize(16);
        //分别设置各级单位是否循环
        builder = builder.setCyclic(false, false, false);
        //点击外部可关闭
        builder = builder.setOutSideCancelable(true);
        //是否显示为对话框样式
        builder = builder.isDialog(cyclic);
        //判断默认选中
        int listSize = list == null ? 0 : list.size();
        // An initial index is used only when it lies inside the list. Anything else, including the
        // default -1 and a value equal to the size, selects row 0. For example, size 5 with index
        // 5 gives 0.
        if (selectedIndex > 0 && selectedIndex < listSize) {
            builder = builder.setSelectOptions(selectedIndex);
        } else {
            builder = builder.setSelectOptions(0);
        }
        //创建选择器
        return builder.build();
    }

    /**
     * 数据选择
     *
     * @param activity 界面
     * @param listener 回调
     */
    private static OptionsPickerView<String> initStrPicker(AppCompatActivity activity, String title, int selectedIndex, List<String> list, boolean cyclic, OnOptionsSelectListener listener) {
        //构造选项选择器
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, listener);
        //设置标题
        if (LbStrUtil.isNotBlank(title)) {
            builder = builder.setTitleText(title);
        }
        //设置字体大小
        builder = builder.setTitleSize(15);
        //设置字体大小
        builder = builder.setSubCalSize(15);
        //设置字体大小
        builder = builder.setContentTextSize(16);
        //分别设置各级单位是否循环
        builder = builder.setCyclic(false, false, false);
        //点击外部可关闭
        builder = builder.setOutSideCancelable(true);
        //是否显示为对话框样式
        builder = builder.isDialog(cyclic);
        //判断默认选中
        int listSize = list == null ? 0 : list.size();
        // The same rule as initPojoPicker applies: an initial index outside 1..size-1 starts on
        // row 0.
        if (selectedIndex > 0 && selectedIndex < listSize) {
            builder = builder.setSelectOptions(selectedIndex);
        } else {
            builder = builder.setSelectOptions(0);
        }
        //创建选择器
        return builder.build();
    }

    //------------------数据处理方法------------------

    /**
     * 省市区数据缓存
     */
    private static WeakReference<LaRegionPcrSelectPojo> areaPickerDataWrf;

    /**
     * 获取省市区选择数据
     *
     * @return 数据
     */
    private static LaRegionPcrSelectPojo getPickerData() {
        //缓存有效时直接返回
        if (areaPickerDataWrf != null && areaPickerDataWrf.get() != null && areaPickerDataWrf.get().isValid()) {
            return areaPickerDataWrf.get();
        }
        //否则重新加载数据
        LaRegionPcrSelectPojo regionPickerData = new LaRegionPcrSelectPojo();
        // The lists are emptied before any rows are appended, so province index 0 is the first
        // province added here.
        regionPickerData.getProvinceList().clear();
        regionPickerData.getCityList().clear();
        regionPickerData.getAreaList().clear();
        //加载省份数据
        List<AL_RegionPojo> provinceList = AL_RegionUtil.getInstance().getProvinceData();
        if (provinceList == null || provinceList.isEmpty()) {
            provinceList = new ArrayList<>();
        }
        //开始获取
        for (AL_RegionPojo provinceItem : provinceList) {
            // A null entry is skipped before anything is added to any of the three lists, so
            // skipping it cannot shift the alignment.
            if(provinceItem == null) {
                continue;
            }
            List<AL_RegionPojo> cityList = new ArrayList<>();
            List<List<AL_RegionPojo>> areaTotalList = new ArrayList<>();
            // The region cache keeps three lists aligned by index. Entry i of the province list,
            // entry i of the city list and entry i of the area list all belong to the same
            // province. Inside that province, city j lines up with area group j. The pickers turn
            // the selected options1/options2/options3 back into objects through this alignment, so
            // province, city and area rows must always be added together.
            List<AL_RegionPojo> cityData = AL_RegionUtil.getInstance().getRegionListByParentId(provinceItem.getId() + "");
            if (cityData == null || cityData.isEmpty()) {
                cityData = new ArrayList<>();
            }
            for (AL_RegionPojo cityItem : cityData) {
                if (cityItem == null) {
                    continue;
                }
                List<AL_RegionPojo> areaList = new ArrayList<>();
                // One database lookup runs per city, on top of one per province and one for the
                // province list. For example, 2 provinces with 3 cities each cost 1 + 2 + 6 = 9
                // lookups on the calling thread. A rebuild of this cache is therefore the
                // expensive part of opening a region picker.
                List<AL_RegionPojo> areaData = AL_RegionUtil.getInstance().getRegionListByParentId(cityItem.getId() + "");
                if (areaData == null || areaData.isEmpty()) {
                    areaData = new ArrayList<>();
                }
                for (AL_RegionPojo areaItem : areaData) {
                    if (areaItem == null) {
                        continue;
                    }
                    areaList.add(areaItem);
                }
                //区县完成
                cityList.add(cityItem);
                areaTotalList.add(areaList);
            }
            //城市完成
            regionPickerData.getProvinceList().add(provinceItem);
            regionPickerData.getCityList().add(cityList);
            regionPickerData.getAreaList().add(areaTotalList);
        }
        //检查数据
        if (!regionPickerData.isValid()) {
            return null;
        }
        //开始缓存
        areaPickerDataWrf = new WeakReference<>(regionPickerData);
        return areaPickerDataWrf.get();
    }
}
