/*
 * Lists check tips, one row per map whose "num" holds a dictionary key and whose "name" holds the
 * text; static loaders build these maps from dictionary queries. A name containing a ${field}
 * placeholder becomes a special row: the text before the placeholder is the label, the text after
 * it is an end tip, and the field's value is edited in a text box backed by specialValueMap under
 * the field name. Fields whose names contain "date" are filled through a date picker. Checked keys
 * are kept as strings in isSelectedData. Unchecking a special row moves its text to a "_BAK" entry
 * and clears it, and checking the row again restores that text.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.project.bmp_z_comm.R;
import com.project.zz_applibrary.db.entity.AL_DictDataPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

/**
 * 检查表tips清单
 */
public class DictDataAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * The same list instance is refilled by setIsSelectedData and handed to clickListener, so
     * references taken from getIsSelectedData stay current.
     */
    private List<String> isSelectedData = new ArrayList<>();//多选情况，存放已选中的内容
    /**
     * Maps field name to text, and also holds field+"_BAK" backups made when a special row is
     * unchecked.
     */
    private Map<String, String> specialValueMap = new HashMap<>();
    /**
     * Per-field enabled override, consulted only while isEdit is true.
     */
    private Map<String, Boolean> specialEditMap = new HashMap<>();
    //特殊字段内容变化监听
    private Consumer<Map<String, String>> specialChangeListener;
    //是否可编辑
    private boolean isEdit = true;

    /**
     * Receives the whole selected-key list after every checkbox change.
     */
    private Consumer<List<String>> clickListener;

    /**
     * All rows share one layout.
     */
    public DictDataAdapter(List<Map<String, String>> data) {
        super(R.layout.bmp_comm_item_check_tips_list, data);
        isSelectedData = new ArrayList<>();
    }

    /**
     * Queries with type, typeClass and the fixed literal "2". Each record becomes one row map,
     * with its key turned into text by String.valueOf.
     */
    public static List<Map<String, String>> loadDictKey(Context context, String type, String typeClass) {
        List<AL_DictDataPojo> dictData = AL_DictDataUtil.getInstance().getDictDataListByCodeWithLevelAndCheckType(context, type, "2", typeClass);
        List<Map<String, String>> views = new ArrayList<>();
        StreamSupport.stream(dictData).forEach(d -> views.add(newValue(String.valueOf(d.getDictKey()), d.getDictValue())));
        return views;
    }

    public static List<Map<String, String>> loadTipDictKey(Context context, String type, String typeClass) {
        List<Map<String, String>> views = new ArrayList<>();
        // Rows are added only when exactly one parent entry matches, and those rows are its
        // children; zero or several matches give an empty list.
        List<AL_DictDataPojo> pDictData = AL_DictDataUtil.getInstance().getDictDataList(context, typeClass, type, null, "2", "", null);
        if (pDictData != null && pDictData.size() == 1) {
            List<AL_DictDataPojo> dictData = AL_DictDataUtil.getInstance().getDictDataListByParentId(context, pDictData.get(0).getId().toString());
            StreamSupport.stream(dictData).forEach(d -> views.add(newValue(String.valueOf(d.getDictKey()), d.getDictValue())));
        }
        return views;
    }

    /**
     * These are the two keys convert reads, and "num" must parse as an integer there.
     */
    private static Map<String, String> newValue(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("num", key);
        map.put("name", value);
        return map;
    }

    /**
     * Offers only year, month and day. A selection writes yyyy-MM-dd text into the box, which
     * fires its text watcher and so updates specialValueMap. Touching outside the picker does not
     * dismiss it, and it always opens on the current date.
     */
    private void showDatePikcer(EditText specialCasesInput) {
        TimePickerBuilder pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 选中事件回调
                specialCasesInput.setText(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd"));
            }
        })
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(BL_StringUtil.getResString(mContext, R.string.bl_cancle))//取消按钮文字
                .setSubmitText(BL_StringUtil.getResString(mContext, R.string.bl_sure))//确认按钮文字
                .setTitleText(BL_StringUtil.getResString(mContext, R.string.bmp_comm_tips_choose_remake_date))//标题
                .setOutSideCancelable(false)
                .isCyclic(false)

                .setSubmitColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))//确定按钮文字颜色
                .setCancelColor(BL_ColorUtil.getResColor(mContext, R.color.bl_tc_blue))//取消按钮文字颜色
                .setDate(Calendar.getInstance())// 当前系统时间
                .setLabel(BL_StringUtil.getResString(mContext, R.string.bl_year), BL_StringUtil.getResString(mContext, R.string.bl_month), BL_StringUtil.getResString(mContext, R.string.bl_day), BL_StringUtil.getResString(mContext, R.string.bl_hour), BL_StringUtil.getResString(mContext, R.string.bl_minute), BL_StringUtil.getResString(mContext, R.string.bl_second))//"年月日时分秒"单位文字
                ;
        pvTime.build()
                .show();//弹出时间选择器
    }

    public List<String> getIsSelectedData() {
        return isSelectedData;
    }

    public Consumer<Map<String, String>> getSpecialChangeListener() {
        return specialChangeListener;
    }

    public Map<String, Boolean> getSpecialEditMap() {
        return specialEditMap;
    }

    public Map<String, String> getSpecialValueMap() {
        return specialValueMap;
    }

    public void setClickListener(Consumer<List<String>> callback) {
        this.clickListener = callback;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Copies into the existing list instead of swapping the reference, so holders of the old
     * reference see the new keys.
     */
    public void setIsSelectedData(List<String> isSelectedData) {
        this.isSelectedData.clear();
        this.isSelectedData.addAll(isSelectedData);
    }

    public void setSpecialChangeListener(Consumer<Map<String, String>> specialChangeListener) {
        this.specialChangeListener = specialChangeListener;
    }

    /**
     * The caller's map is used directly, not copied.
     */
    public void setSpecialEditMap(Map<String, Boolean> specialEditMap) {
        this.specialEditMap = specialEditMap;
    }

    public void setSpecialValueMap(Map<String, String> specialValueMap) {
        this.specialValueMap = specialValueMap;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Map<String, String> stringStringMap) {
        // Views are recycled, so the optional parts are hidden first and shown again only for
        // special rows.
        baseViewHolder.getView(R.id.bmp_comm_itcl_dict_name_end_tips_layout).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.bmp_comm_itcl_special_txt_input).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.bmp_comm_itcl_special_date_picker).setVisibility(View.GONE);
        String name = stringStringMap.get("name");
        boolean isSpecialTip = false;
        String yinhuanFenlei = "";
        String value = "";

        // For example, a name of "Check ${serviceDate}Class A" gives matchStr "serviceDate", the
        // label "Check " and the suffix "Class A".
        if (name.contains("${") && name.contains("}")) {
            isSpecialTip = true;
            //获取特殊字段名称和值
            int leftIndex = name.indexOf("$");
            int rightIndex = name.indexOf("}");

            // Adding 2 to leftIndex skips the two characters "${".
            String matchStr = name.substring(leftIndex + 2, rightIndex);
            name = stringStringMap.get("name").substring(0, leftIndex);
            yinhuanFenlei =stringStringMap.get("name").substring(rightIndex + 1);
            value = specialValueMap.get(matchStr);

            //特殊字段如果包含date，则表示需要日期控件
            boolean isDateType = false;
            if (matchStr.toLowerCase().contains("date")) {
                isDateType = true;
                // A stored value longer than 10 characters is cut to its first 10, the yyyy-MM-dd
                // part.
                if (value != null && value.length() > 10) {
                    value = value.substring(0, 10);
                }
            }

            //设置输入框
            EditText specialCasesInput = baseViewHolder.getView(R.id.bmp_comm_itcl_special_txt_input);
            specialCasesInput.setVisibility(View.VISIBLE);
            // The previous watcher is kept under a keyed tag and removed before setText, so a
            // recycled box does not write this row's value into another field's entry.
            Object oldWatcher = specialCasesInput.getTag(R.id.bmp_comm_itcl_special_txt_input);
            if (oldWatcher instanceof TextWatcher) {
                specialCasesInput.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The text is set before the new watcher is added, so showing a value does not write
            // it back.
            specialCasesInput.setText(value);
            // The plain tag holds the field name and the keyed tag holds the watcher, which keeps
            // them in separate slots; handlers read the field name when they fire.
            specialCasesInput.setTag(matchStr);
            specialCasesInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);//换行
            specialCasesInput.setSingleLine(false);//换行2
            //手动修改特殊字段可编辑状态
            specialCasesInput.setEnabled(isEdit);
            // The per-field override can only narrow editing; with isEdit false the box stays
            // disabled.
            if (getSpecialEditMap().get(matchStr) != null && isEdit) {
                specialCasesInput.setEnabled(getSpecialEditMap().get(matchStr));
            }

            //输入监听事件
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    specialValueMap.put(specialCasesInput.getTag().toString(), s.toString());
                    // The listener receives the whole map, including any "_BAK" entries, and only
                    // while editing is on.
                    if (specialChangeListener != null && isEdit) {
                        specialChangeListener.accept(specialValueMap);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            specialCasesInput.addTextChangedListener(watcher);
            specialCasesInput.setTag(R.id.bmp_comm_itcl_special_txt_input, watcher);

            // Date fields can only be changed through the picker, and the picker button appears
            // only while editing is on.
            if (isDateType && isEdit) {
                specialCasesInput.setEnabled(false);
                baseViewHolder.getView(R.id.bmp_comm_itcl_special_date_picker).setVisibility(View.VISIBLE);
                //时间选择监听事件
                baseViewHolder.getView(R.id.bmp_comm_itcl_special_date_picker).setOnClickListener(view -> {
                    showDatePikcer(specialCasesInput);
                });
            }
        }

        baseViewHolder.setText(R.id.bmp_comm_itcl_dict_name, name);

        // The suffix is shown only when BL_StringUtil.isValidString accepts it. If the field value
        // contains the literal amendment-marker text, the fixed label "制造" replaces the suffix.
        if(BL_StringUtil.isValidString(yinhuanFenlei)){
            if(value!=null && value.contains("(含第1号修改单)")){
                baseViewHolder.setText(R.id.bmp_comm_itcl_dict_name_end_tips, "制造");
            }else {
                baseViewHolder.setText(R.id.bmp_comm_itcl_dict_name_end_tips, yinhuanFenlei);
            }
            baseViewHolder.setVisible(R.id.bmp_comm_itcl_dict_name_end_tips_layout, true);
        }

        // The key becomes the checkbox's view id, so the change handler recovers it through getId.
        Integer dictKey = Integer.valueOf(stringStringMap.get("num"));
        CheckBox cb = baseViewHolder.getView(R.id.bmp_comm_itcl_choose_cb);
        // The old handler is cleared first, so resetting the checked state on a recycled view does
        // not change another row's selection.
        cb.setOnCheckedChangeListener(null);
        cb.setId(dictKey);
        cb.setChecked(false);
        // The checkbox is checked only if this row's key, as a string, is in isSelectedData.
        if (this.getIsSelectedData().size() > 0 && this.getIsSelectedData().contains(String.valueOf(dictKey))) {
            cb.setChecked(true);
        }
        // The inner class needs an effectively final copy.
        boolean finalIsSpecialTip = isSpecialTip;
        cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String keyId_Str = String.valueOf(buttonView.getId());

                if (!isChecked) {
                    isSelectedData.remove(keyId_Str);

                    //特殊情况处理
                    if (finalIsSpecialTip) {
                        EditText specialCasesInput = baseViewHolder.getView(R.id.bmp_comm_itcl_special_txt_input);
                        // The current text is backed up under field+"_BAK" before the box and the
                        // stored value are cleared.
                        specialValueMap.put(specialCasesInput.getTag().toString() + "_BAK", specialCasesInput.getText().toString());
                        specialCasesInput.setText("");
                        specialValueMap.put(specialCasesInput.getTag().toString(), "");
                    }
                } else {
                    // The contains check keeps a key from being added twice.
                    if (!isSelectedData.contains(keyId_Str)) {
                        isSelectedData.add(keyId_Str);
                    }

                    //特殊情况处理
                    if (finalIsSpecialTip) {
                        EditText specialCasesInput = baseViewHolder.getView(R.id.bmp_comm_itcl_special_txt_input);
                        // The backup, if there is one, is restored first, and then whatever the
                        // box shows is stored as the field value.
                        if (specialValueMap.containsKey(specialCasesInput.getTag() + "_BAK")) {
                            specialCasesInput.setText(specialValueMap.get(specialCasesInput.getTag().toString() + "_BAK"));
                        }
                        specialValueMap.put(specialCasesInput.getTag().toString(), specialCasesInput.getText().toString());
                    }
                }
                if (clickListener != null) {
                    clickListener.accept(isSelectedData);
                }
            }
        });
        // Tapping anywhere on the row toggles the checkbox through performClick, which runs the
        // same change handler.
        baseViewHolder.getView(R.id.bmp_comm_itcl_item_layout).setOnClickListener(view -> cb.performClick());
        // When editing is off, the row and the checkbox are both disabled, so the selection cannot
        // change.
        baseViewHolder.getView(R.id.bmp_comm_itcl_item_layout).setEnabled(isEdit);
        cb.setEnabled(isEdit);

    }
}
