/*
 * Shows dictionary entries as checkable rows, each a map with a "num" and a "name" key. A name
 * holding a ${code} placeholder gets an inline text field whose value is kept in specialValueMap
 * under that code. convert binds each row: it splits the name around the placeholder, restores the
 * stored value, and hooks up text changes. For codes containing "date" it also wires a button that
 * runs through showDateTypeDialog into showDatePicker. Checkbox toggles keep isSelectedData in
 * step, and the edit flag gates all input and the specialChangeListener callbacks. The static
 * loaders build row maps from the dictionary store through newValue.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.project.bmp_business.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

/**
 * @description 字典字段 数据适配器
 *
 */
public class DictDataAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Selected rows' num values as strings. After construction this one list instance is kept,
     * because setIsSelectedData copies into it; it is handed out by reference through
     * getIsSelectedData and clickListener.
     */
    private List<String> isSelectedData = new ArrayList<>();
    /**
     * Receives isSelectedData itself, not a copy, after every checkbox toggle.
     */
    private Consumer<List<String>> clickListener;
    /**
     * Receives the whole specialValueMap after a typed or picked value changes, and only while
     * edit is true.
     */
    private Consumer<Map<String, String>> specialChangeListener;
    /**
     * Maps placeholder code to current text, plus code+"_BAK" entries saved when a row is
     * unchecked; it outlives row rebinds, so recycled rows show the right text.
     */
    private Map<String, String> specialValueMap = new HashMap<>();
    /**
     * Per-code override of a field's enabled state, read in convert only while edit is true;
     * callers fill it through getSpecialEditMap.
     */
    private Map<String, Boolean> specialEditMap = new HashMap<>();
    /**
     * When false, checkboxes, row layouts and text fields are disabled, the date button stays
     * hidden, and specialChangeListener is skipped although specialValueMap still updates.
     */
    private boolean edit = true;

    /**
     * Every row inflates the same item layout; datas is the list of num/name maps, such as the
     * ones loadDictKey or loadTipDictKey return.
     */
    public DictDataAdapter(List<Map<String, String>> datas) {
        super(R.layout.bmp_dialog_machine_inspection_item, datas);
        isSelectedData = new ArrayList<>();
    }

    /**
     * The field's tag holds the placeholder code set in convert, so the typed value is stored
     * under that code.
     */
    private void updateSpecialValue(EditText specialTextInput, Editable s) {
        specialValueMap.put(specialTextInput.getTag().toString(), s.toString());
        // 监听特殊内容的 改变
        if (specialChangeListener != null && edit) {
            specialChangeListener.accept(specialValueMap);
        }
    }

    /**
     * Passes the clicked row's code and field on to showDateTypeDialog.
     */
    private void onDatePickerClick(String code, EditText specialTextInput, View view) {
        showDateTypeDialog(code, specialTextInput);
    }

    /**
     * Queries level "2" entries of dictType filtered by partm, and turns each one into a num/name
     * row map in a new list.
     */
    public static List<Map<String, String>> loadDictKey(Context context, String dictType, String partm) {
        List<Map<String, String>> mapList = new ArrayList<>();
        StreamSupport.stream(AL_DictDataUtil.getInstance()
                .getDictDataListByCodeWithLevelAndCheckType(context, dictType, "2", partm)).forEach(al -> {
            mapList.add(newValue(String.valueOf(al.getDictKey()), al.getDictValue()));
        });

        return mapList;
    }

    /**
     * 获取Tip字典下的子项
     */
    public static List<Map<String, String>> loadTipDictKey(Context context, String dictType, String partm) {
        List<Map<String, String>> mapList = new ArrayList<>();
        // First finds the level "2" entry for partm and dictType, then lists that entry's children
        // by its id.
        List<AL_DictDataPojo> dictDataList =
                AL_DictDataUtil.getInstance().getDictDataList(context, partm, dictType, null, "2", "", null);
        // A null result, no match or more than one match gives an empty list, since there is no
        // single parent to expand.
        if (null != dictDataList && dictDataList.size() == 1) {
            StreamSupport.stream(AL_DictDataUtil.getInstance()
                    .getDictDataListByParentId(context, dictDataList.get(0).getId().toString()))
                    .forEach(al -> {
                        mapList.add(newValue(String.valueOf(al.getDictKey()), al.getDictValue()));
                    });
        }
        return mapList;
    }

    private void showDatePicker(EditText specialTextInput, String DateFormatReal) {
        // Each pattern letter switches on one wheel, in year, month, day, hour, minute, second
        // order; "M" is month and "m" is minute. Example: "yyyy-MM" gives
        // {true,true,false,false,false,false}, so only the year and month wheels show.
        boolean[] type = new boolean[]{
                BL_StringUtil.toValidString(DateFormatReal).contains("y"),
                BL_StringUtil.toValidString(DateFormatReal).contains("M"),
                BL_StringUtil.toValidString(DateFormatReal).contains("d"),
                BL_StringUtil.toValidString(DateFormatReal).contains("H"),
                BL_StringUtil.toValidString(DateFormatReal).contains("m"),
                BL_StringUtil.toValidString(DateFormatReal).contains("s")
        };
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted with the same pattern that chose the wheels, so the
                // text matches what was shown.
                specialTextInput.setText(BL_DateUtil.formatDateTime(date, DateFormatReal));
                // Stores the picked text under the field's tag code, then notifies the listener
                // only while edit is true, the same as updateSpecialValue.
                specialValueMap.put(specialTextInput.getTag().toString(), specialTextInput.getText().toString());
                // 监听特殊内容的 改变
                if (specialChangeListener != null && edit) {
                    specialChangeListener.accept(specialValueMap);
                }
            }
        });
        // The picker opens at the current time, can't be dismissed by tapping outside, and its
        // wheels don't wrap; the labels are shown after each wheel value.
        pvTime.setType(type)
                .setCancelText(BL_StringUtil.getResString(mContext, R.string.bl_cancle))
                .setSubmitText(BL_StringUtil.getResString(mContext, R.string.bl_sure))
                .setTitleText(BL_StringUtil.getResString(mContext, R.string.bl_choose_hint))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))
                .setCancelColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))
                .setDate(Calendar.getInstance())
                .setLabel(
                        BL_StringUtil.getResString(mContext, R.string.bl_year), // 年后面显示的文字。
                        BL_StringUtil.getResString(mContext, R.string.bl_month),
                        BL_StringUtil.getResString(mContext, R.string.bl_day),
                        BL_StringUtil.getResString(mContext, R.string.bl_hour),
                        BL_StringUtil.getResString(mContext, R.string.bl_minute),
                        BL_StringUtil.getResString(mContext, R.string.bl_second))
                .build()
                .show();
    }

    /**
     * Builds a row in the shape convert expects: "num" must parse as an int there, and "name" may
     * carry a ${code} placeholder.
     */
    private static Map<String, String> newValue(String num, String name) {
        final Map<String, String> newValue = new HashMap<>();
        newValue.put("num", num);
        newValue.put("name", name);
        return newValue;
    }

    private void showDateTypeDialog(String code, EditText specialTextInput) {
        // Every path through this method ends in showDatePicker with a pattern, unless the menu is
        // cancelled.
        BL_Consumer<String> consumer = dateFormat -> {
            showDatePicker(specialTextInput, dateFormat);
        };
        // 生效日期先选择日期格式，其余固定为年月日
        boolean showType = BL_StringUtil.toValidString(code).equals("checkEffectiveDate");
        if (showType) {
            // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
            BottomMenu.build((AppCompatActivity) mContext)
                    .setTitle("请选择日期类型")
                    .setMenuTitleTextInfo(new TextInfo()
                            .setGravity(Gravity.CENTER)
                            .setBold(false)
                            .setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_black))
                            .setFontSize(15))
                    .setMenuTextList(Arrays.<CharSequence>asList("年", "年月", "年月日"))
                    .setMenuTextInfo(new TextInfo()
                            .setGravity(Gravity.CENTER)
                            .setBold(true)
                            .setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_blue))
                            .setFontSize(14))
                    .setCancelButtonText(R.string.bl_cancle)
                    .setCancelButtonTextInfo(new TextInfo()
                            .setGravity(Gravity.CENTER)
                            .setBold(true)
                            .setFontColor(BL_ColorUtil.getResColor(R.color.bl_tc_gray_dark))
                            .setFontSize(14))
                    .setBackgroundResId(R.drawable.bl_base_translate)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String id, int o) {
                            // The clicked label text picks the pattern: year gives "yyyy",
                            // year-month gives "yyyy-MM", year-month-day gives "yyyy-MM-dd"; any
                            // other text opens no picker.
                            if (id.equals("年")) {
                                consumer.onAccept("yyyy");
                            } else if (id.equals("年月")) {
                                consumer.onAccept("yyyy-MM");
                            } else if (id.equals("年月日")) {
                                consumer.onAccept("yyyy-MM-dd");
                            }
                        }
                    })
                    .show();
        } else {
            consumer.onAccept("yyyy-MM-dd");
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect which boxes convert checks.
     */
    public List<String> getIsSelectedData() {
        return isSelectedData;
    }

    public Map<String, Boolean> getSpecialEditMap() {
        return specialEditMap;
    }

    public Map<String, String> getSpecialValueMap() {
        return specialValueMap;
    }

    public void setClickListener(Consumer<List<String>> clickListener) {
        this.clickListener = clickListener;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Copies into the existing list so references handed out earlier stay valid; the rows don't
     * rebind here, so checkboxes change only when convert next runs.
     */
    public void setIsSelectedData(List<String> newData) {
        isSelectedData.clear();
        isSelectedData.addAll(newData);
    }

    public void setSpecialChangeListener(Consumer<Map<String, String>> specialChangeListener) {
        this.specialChangeListener = specialChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, String> cmLicense) {
        // Views are recycled, so the tips layout, the date button and its click handler are reset
        // first to drop a previous row's state.
        holder.getView(R.id.tv_dict_name_end_tips_layout).setVisibility(View.GONE);
        holder.getView(R.id.special_text_input_datepicker).setVisibility(View.GONE);
        holder.getView(R.id.special_text_input_datepicker).setOnClickListener(null);

        // A missing "name" key throws NullPointerException at the contains check below.
        String nameValue = cmLicense.get("name");
        // The code is taken between the first "$" and the first "}". Example: "Made ${checkDate}
        // by" gives code "checkDate", label "Made " and tail " by".
        boolean useSpecialValue = nameValue.contains("${") && nameValue.contains("}");
        EditText specialTextInput = holder.getView(R.id.special_text_input);
        String showValue = "";
        String endTips = "";
        if (useSpecialValue) {
            int beginIndex = nameValue.indexOf("$");
            int endIndex = nameValue.indexOf("}");

            // beginIndex + 2 skips the two characters "${".
            String code = nameValue.substring(beginIndex + 2, endIndex);
            String preText = cmLicense.get("name").substring(0, beginIndex);
            String betText = cmLicense.get("name").substring(endIndex + 1);

            // Null when nothing has been stored yet for this code, which leaves the field empty.
            showValue = specialValueMap.get(code);

            // Any code containing "date" in any case, such as "checkEffectiveDate", uses the
            // picker.
            boolean showDatePicker = code.toLowerCase().contains("date");

            if (showDatePicker) {
                // A stored value longer than ten characters is cut to ten, so a yyyy-MM-dd
                // HH:mm:ss value shows only its yyyy-MM-dd part.
                if (null != showValue && showValue.length() > 10) {
                    showValue = showValue.substring(0, 10);
                }
            }

            specialTextInput.setVisibility(View.VISIBLE);
            specialTextInput.setText(showValue);
            // The tag carries the code to updateSpecialValue, the picker callback and the checkbox
            // listener.
            specialTextInput.setTag(code);
            specialTextInput.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            specialTextInput.setSingleLine(false);
            // In read-only mode the field is always disabled; in edit mode a specialEditMap entry
            // for the code decides, and otherwise it stays enabled.
            specialTextInput.setEnabled(edit);
            if (null != getSpecialEditMap().get(code) && edit) {
                specialTextInput.setEnabled(getSpecialEditMap().get(code));
            }

            // The label keeps only the text before the placeholder; the text after it goes to the
            // end-tips view.
            nameValue = preText;
            endTips = betText;

            BL_AppUtil.setTextChangedOnFocusListener(specialTextInput, s -> {
                updateSpecialValue(specialTextInput, s);
            });

            // In edit mode a date field can't be typed into, whatever specialEditMap says; the
            // button is the only way to change it.
            if (showDatePicker && edit) {
                specialTextInput.setEnabled(false);
                holder.getView(R.id.special_text_input_datepicker).setVisibility(View.VISIBLE);
                holder.getView(R.id.special_text_input_datepicker)
                        .setOnClickListener(v -> {
                            onDatePickerClick(code, specialTextInput, v);
                        });
            }
        } else {
            // Without a placeholder the field is hidden and the label shows the whole name.
            specialTextInput.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_dict_name, nameValue);

        // The tips view shows only when the placeholder had trailing text; it was hidden at the
        // start of the bind.
        if (BL_StringUtil.isValidString(endTips)) {
            // 值中含修改单时，尾部提示固定显示为 制造
            if (null != showValue && showValue.contains("(含第1号修改单)")) {
                holder.setText(R.id.tv_dict_name_end_tips, "制造");
            } else {
                holder.setText(R.id.tv_dict_name_end_tips, endTips);
            }

            holder.setVisible(R.id.tv_dict_name_end_tips_layout, true);
        }

        // "num" must parse as an int, or NumberFormatException is thrown; the value becomes the
        // checkbox's view id so the listener can read it back.
        Integer tempNum = Integer.valueOf(cmLicense.get("num"));
        CheckBox itemCheckBox = holder.getView(R.id.select_item_id);
        // The listener is removed before the checked state is restored, so rebinding doesn't run
        // the toggle logic or change isSelectedData.
        itemCheckBox.setOnCheckedChangeListener(null);
        itemCheckBox.setId(tempNum);
        itemCheckBox.setChecked(false);
        if (getIsSelectedData().size() > 0 && getIsSelectedData().contains(String.valueOf(tempNum))) {
            itemCheckBox.setChecked(true);
        }

        // Effectively final copy so the anonymous listener can capture it.
        boolean finalUseSpecialValue = useSpecialValue;
        itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads num back from the view id set in convert.
                String itemNum = String.valueOf(buttonView.getId());
                if (!isChecked) { // 未选中
                    // Unchecking saves the current text under code+"_BAK" and then blanks both the
                    // field and the stored value, so an unselected row contributes an empty value.
                    isSelectedData.remove(itemNum);
                    if (finalUseSpecialValue) {
                        EditText specialTextInput1 = ((EditText) holder.getView(R.id.special_text_input));
                        // 记录原始的值
                        specialValueMap.put(
                                specialTextInput1.getTag().toString() + "_BAK",
                                specialTextInput1.getText().toString());
                        specialTextInput1.setText("");
                        specialValueMap.put(specialTextInput1.getTag().toString(), "");
                    }
                } else {
                    // Guards against adding the same num twice.
                    if (!isSelectedData.contains(itemNum)) {
                        isSelectedData.add(itemNum);
                    }
                    if (finalUseSpecialValue) {
                        // 选中。还原原始的值。
                        EditText specialTextInput1 = ((EditText) holder.getView(R.id.special_text_input));
                        // The backup is restored only if one exists; either way the field text is
                        // then written back, so map and field agree. Example: "A", uncheck gives
                        // {code:"", code_BAK:"A"}; recheck shows "A" and stores code:"A".
                        if (specialValueMap.containsKey(
                                specialTextInput1.getTag() + "_BAK")) {
                            specialTextInput1.setText(specialValueMap.get(
                                    specialTextInput1.getTag().toString() + "_BAK"));
                        }
                        specialValueMap.put(specialTextInput1.getTag().toString(),
                                specialTextInput1.getText().toString());
                    }
                }

                // The listener gets the live selection list after every toggle.
                if (clickListener != null) {
                    clickListener.accept(isSelectedData);
                }
            }
        });

        // A tap anywhere on the row layout toggles the checkbox through performClick, which runs
        // the listener above.
        holder.getView(R.id.select_item_id_layout).setOnClickListener(v -> {
            itemCheckBox.performClick();
        });

        // Both the layout and the checkbox are disabled outside edit mode, so neither tap path can
        // toggle a row.
        holder.getView(R.id.select_item_id_layout).setEnabled(edit);
        itemCheckBox.setEnabled(edit);
    }
}
