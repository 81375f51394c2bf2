/*
 * Shows a list of choice items, each with a checkbox or radio icon and a text that may hold
 * special placeholder strings. When binding, every placeholder is turned into an
 * AL_SpecialItemPojo through spiCb, and its show value is written into the text as a styled span.
 * In edit mode these spans can be tapped: the tap opens an input, date or choice dialog, or a
 * confirm dialog that clears the value. Each changed value is reported to svcCb and the row is
 * rebound with notifyItemChanged, so spiCb must return the updated show value for the same key.
 */
package com.project.zz_applibrary.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIChoosePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIDatePojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SIInputPojo;
import com.project.zz_applibrary.pojo.specialPojo.AL_SpecialItemPojo;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialPojoInitCallBack;
import com.project.zz_applibrary.pojo.specialPojo.callback.AL_SpecialValueChangeCallBack;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_SpecialItemUtil;
import com.project.zz_applibrary.widget.AL_PickerMul;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbSpanUtil;
import com.project.zz_baselibrary.util.pojo.ClickMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AL_ChooseCbListAdapter extends RecyclerView.Adapter<AL_ChooseCbListAdapter.AL_ChooseCbListViewHolder> {

    /**
     * Bound by position; the caller's list reference is stored as given, so later changes to it
     * need a notify call on this adapter.
     */
    private List<AL_ChooseListPojo> data;
    private AppCompatActivity activity;

    /**
     * Read on every bind; it decides the icon drawable, whether spans are clickable and whether
     * row clicks reach the listener. Items bound before a change keep their old state until they
     * are rebound.
     */
    private boolean isEdit = false;
    private ItemClickListener<AL_ChooseListPojo> listener;

    //特殊字符串回调
    private AL_SpecialValueChangeCallBack svcCb;
    //通过特殊字符串初始化item
    private AL_SpecialPojoInitCallBack spiCb;

    public AL_ChooseCbListAdapter(AppCompatActivity activity, List<AL_ChooseListPojo> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public AL_ChooseCbListAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public AL_ChooseCbListAdapter setOnItemViewClickListener(ItemClickListener<AL_ChooseListPojo> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Without spiCb no placeholder resolves to a pojo, so the text is shown with its placeholders
     * left in place and nothing is clickable. Without svcCb edits still change the pojo but nobody
     * is told.
     */
    public AL_ChooseCbListAdapter setSpecialCallBack(AL_SpecialPojoInitCallBack spiCb, AL_SpecialValueChangeCallBack svcCb) {
        this.spiCb = spiCb;
        this.svcCb = svcCb;
        return this;
    }

    /**
     * 定义l类似adapter ViewHolder 对象
     */
    public class AL_ChooseCbListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container, state icon and the text that carries the placeholder spans.
         */
        LinearLayout item_layout;
        ImageView img_show;
        TextView item_show;

        public AL_ChooseCbListViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_icbl_item_layout);
            img_show = view.findViewById(R.id.al_icbl_img_show);
            item_show = view.findViewById(R.id.al_icbl_item_show);
        }
    }

    /**
     * Builds the whole row from the item on each bind, including new span click handlers that
     * capture this position for the later notifyItemChanged.
     */
    @Override
    public void onBindViewHolder(@NonNull AL_ChooseCbListViewHolder holder, final int position) {
        if (data == null) return;
        // Skips out-of-range positions and null entries, so such a row keeps whatever the recycled
        // holder showed last.
        if (position >= 0 && position <= data.size() - 1) {
            if (!(data.get(position) != null)) {
                return;
            }

            final AL_ChooseListPojo item = data.get(position);

            // The icon family depends on isMultiple (cb_ for multiple, rb_ for single). A chosen
            // item uses the has drawable in edit mode and the na drawable otherwise, and an
            // unchosen item always uses not.
            int icon;
            if (item.isMultiple()) {
                if (item.isChoose()) {
                    if (isEdit) {
                        icon = R.drawable.bl_vector_cb_choose_has;
                    } else {
                        icon = R.drawable.bl_vector_cb_choose_na;
                    }
                } else {
                    icon = R.drawable.bl_vector_cb_choose_not;
                }
            } else {
                if (item.isChoose()) {
                    if (isEdit) {
                        icon = R.drawable.bl_vector_rb_choose_has;
                    } else {
                        icon = R.drawable.bl_vector_rb_choose_na;
                    }
                } else {
                    icon = R.drawable.bl_vector_rb_choose_not;
                }
            }
            holder.img_show.setImageResource(icon);

            // ClickableSpans only receive taps when the TextView has a movement method set.
            holder.item_show.setMovementMethod(ClickMovementMethod.getInstance());

            //item_show默认值以分隔符提取 所有特殊的Str
            List<String> specialStrList = AL_SpecialItemUtil.splitSpecialStr(item.getValue());
            // A null or empty split result means there are no placeholders, so the raw value is
            // shown as plain text.
            if (!(specialStrList != null && specialStrList.size() > 0)) {
                holder.item_show.setText(item.getValue());
            } else {
                // Rewritten once per placeholder, so each indexOf below searches the text as it
                // stands after the earlier replacements.
                String toShowStr = LbStrUtil.toValidStr(item.getValue());
                //记录string index对 对应特殊的值
                Map<Integer, String> indexKeyMap = new HashMap<>();
                Map<Integer, String> indexValueShowMap = new HashMap<>();
                Map<Integer, String> indexBtnClearMap = new HashMap<>();
                // First pass: resolve each placeholder, record where it starts in the rewritten
                // text, and replace it with its show value plus an optional clear marker. Blank
                // keys and keys that spiCb cannot resolve stay in the text unchanged.
                for (int i = 0; i < specialStrList.size(); i++) {
                    String keyItem = specialStrList.get(i);

                    if (LbStrUtil.isBlank(keyItem)) {//非空判断
                        continue;
                    }

                    AL_SpecialItemPojo specialItem = initSpecialItemPojo(keyItem);
                    if (specialItem == null) {//初始化判断
                        continue;
                    }
                    // For a text "A{k}B" with show value "xy", startIndex is 1 and the span later
                    // covers indexes 1 to 3.
                    int startIndex = toShowStr.indexOf(keyItem);//第一次出现的位置 一般情况下只会有一个
                    String valueShowStr = specialItem.getValueShow();
                    // The clear marker is one character, "X", added only in edit mode for
                    // clickable placeholders that already hold a value. An image span later draws
                    // over it.
                    String btnClear = "";
                    if (isEdit) {
                        if (AL_SpecialItemUtil.isSpecialItemClickEnabled(keyItem)) {//分隔符内容支持清空
                            if (LbStrUtil.isNotBlank(specialItem.getValue())) {//有值
                                btnClear = "X";//清除按钮
                            }
                        }
                    }
                    // Keyed by start index, so two placeholders that resolve to the same index
                    // keep only the last one's data.
                    indexKeyMap.put(startIndex, keyItem);
                    indexValueShowMap.put(startIndex, valueShowStr);
                    indexBtnClearMap.put(startIndex, btnClear);

                    // The resolved text follows the key, so the marker sits right after the show
                    // value: startIndex + valueShow.length() is where "X" begins.
                    toShowStr = toShowStr.replace(keyItem, valueShowStr + btnClear);
                }

                // 重新组织特殊字符串
                SpannableString spannableString = new SpannableString(toShowStr);
                // Second pass: applies spans over the final text, using the offsets recorded
                // above.
                for (final int startIndex : indexKeyMap.keySet()) {

                    final String keyItem = LbStrUtil.toValidStr(indexKeyMap.get(startIndex));
                    String valueShow = LbStrUtil.toValidStr(indexValueShowMap.get(startIndex));
                    String btnClear = LbStrUtil.toValidStr(indexBtnClearMap.get(startIndex));

                    if (isEdit && AL_SpecialItemUtil.isSpecialItemClickEnabled(keyItem)) {
                        // Blue clickable span over the show value. A tap resolves the key again
                        // and opens the matching editor.
                        LbSpanUtil.toClickSpan(spannableString, startIndex, startIndex + valueShow.length(), BL_ColorUtil.getResColor(R.color.bl_tc_blue), true,
                                (tv, spanStr) -> {
                                    performOriginalStrClick(keyItem, position);
                                });
                        // The image span replaces the "X" with the delete icon, and a red click
                        // span over the same single character makes it act as a button.
                        if (LbStrUtil.isNotBlank(btnClear)) {
                            //清除按钮
                            LbSpanUtil.toImageSpan(spannableString, valueShow.length() + startIndex, valueShow.length() + startIndex + btnClear.length(), R.drawable.al_vector_delete_cb);
                            LbSpanUtil.toClickSpan(spannableString, startIndex + valueShow.length(), valueShow.length() + startIndex + btnClear.length(), BL_ColorUtil.getResColor(R.color.bl_tc_red), true,
                                    (tv, spanStr) -> {
                                        // Asks for confirmation, and clears the value only through
                                        // the dialog's callback.
                                        AL_DialogUtil.showMsgChooseDialog(activity, "确定清除该信息?", (type) -> {
                                            performClearStrClick(keyItem, position);
                                        });
                                    });
                        }
                    } else {
                        // In read-only mode the value is shown in black and underlined, with no
                        // click handling.
                        LbSpanUtil.toColorSpan(spannableString, startIndex, valueShow.length() + startIndex, BL_ColorUtil.getResColor(R.color.bl_tc_black));
                        LbSpanUtil.toUnderlineSpan(spannableString, startIndex, valueShow.length() + startIndex);
                    }
                    //加粗斜体
                    LbSpanUtil.toStyleSpan(spannableString, startIndex, valueShow.length() + startIndex, Typeface.BOLD_ITALIC);
                }

                holder.item_show.setText(spannableString);
            }


            // Row taps reach the listener only in edit mode; the chosen state is not changed here.
            holder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit && listener != null) {
                        listener.onClick(v, item);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public AL_ChooseCbListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the activity as context and not attached to the parent, as RecyclerView
        // requires.
        View mView = LayoutInflater.from(activity).inflate(R.layout.al_item_checkbox_list, viewGroup, false);
        return new AL_ChooseCbListViewHolder(mView);
    }

    /**
     * Resolves a placeholder key to a pojo through spiCb each time it is called, and returns null
     * when no callback is set.
     */
    private AL_SpecialItemPojo initSpecialItemPojo(String specialItemStr) {
        if (spiCb == null) {
            return null;
        }
        return spiCb.init(specialItemStr);
    }

    /**
     * 点击清空
     */
    private void performClearStrClick(String keyItem, int position) {
        //点击事件
        AL_SpecialItemPojo specialItem = initSpecialItemPojo(keyItem);
        // Does nothing if the key no longer resolves or the value is already blank, so neither
        // svcCb nor a rebind fires.
        if (specialItem == null) {
            return;
        }
        if (LbStrUtil.isBlank(specialItem.getValue())) {
            return;
        }
        specialItem.setValue("");//清空
        if (svcCb != null) {
            svcCb.onValueChange(specialItem);
        }
        // The rebind runs spiCb.init again, so the shown text reflects whatever value spiCb now
        // returns for this key.
        notifyItemChanged(position);
    }

    /**
     * 非清空操作的点击
     */
    private void performOriginalStrClick(String keyItem, int position) {
        //点击事件
        AL_SpecialItemPojo specialItem = initSpecialItemPojo(keyItem);
        if (specialItem == null) {
            return;
        }
        // Picks the editor by the pojo's runtime type. Any other subtype is ignored.
        if (specialItem instanceof AL_SIInputPojo) {
            AL_SIInputPojo specialInputItem = (AL_SIInputPojo) specialItem;
            // When the show value equals the hint, the dialog opens empty so the hint text is not
            // edited as if it were a real value.
            String defaultEditStr = LbStrUtil.toValidStr(specialItem.getValueShow()).equals(LbStrUtil.toValidStr(specialInputItem.getHintStr())) ? "" : LbStrUtil.toValidStr(specialItem.getValueShow());
            AL_DialogUtil.showInputDialog(activity, "请录入", defaultEditStr, LbStrUtil.getResStr(R.string.bl_input_hint), (input) -> {
                if (specialInputItem == null) return;
                // Entering the same value again is a no-op: no callback and no rebind.
                if (LbStrUtil.toValidStr(input).equals(specialInputItem.getValue())) {
                    return;
                }
                specialInputItem.setValue(input);
                if (svcCb != null) {
                    svcCb.onValueChange(specialInputItem);
                }
                notifyItemChanged(position);
            });
        } else if (specialItem instanceof AL_SIDatePojo) {
            // The picked date is formatted with getValueDateFormat for storage, while the dialog
            // displays getShowDateFormat.
            AL_SIDatePojo specialDateItem = (AL_SIDatePojo) specialItem;
            BL_Consumer<String> consumer = (type) -> //选择时间
                    AL_DialogUtil.showDateChooseDialog(activity, "", specialDateItem.getShowDateFormat(), (v) -> {
                        if (specialDateItem == null) return;
                        if (v == null) return;
                        String scheduleDate = BL_DateUtil.formatDateTime(v, specialDateItem.getValueDateFormat());
                        if (LbStrUtil.toValidStr(scheduleDate).equals(specialDateItem.getValue())) {
                            return;
                        }
                        specialDateItem.setValue(scheduleDate);
                        if (svcCb != null) {
                            svcCb.onValueChange(specialDateItem);
                        }
                        notifyItemChanged(position);
                    });
            // When the format can be edited, a format chooser runs first and the chosen type is
            // applied to both formats before the date dialog opens.
            if (specialDateItem.isDateFormatEdit()) {
                AL_DialogUtil.showDateTypeChooseDialog(activity, (type) -> {
                    //设置所有格式
                    specialDateItem.initDateType(type, type);
                    // The consumer ignores its argument, so null is passed only to trigger the
                    // date dialog.
                    consumer.onAccept(null);//选择日期
                });
            } else {
                consumer.onAccept(null);//选择日期
            }
        } else if (specialItem instanceof AL_SIChoosePojo) {
            AL_SIChoosePojo chooseItem = (AL_SIChoosePojo) specialItem;
            // Multi-choice uses AL_PickerMul, and its result codes are joined with "," into the
            // stored value. Single choice uses the pojo picker and stores the picked item's code.
            if (chooseItem.isMulChoose()) {//多选用PickerMul进行多选
                //调用picker
                AL_PickerMul.CallBack back = (chooseMapList) -> {
                    if (chooseItem == null) {
                        return;
                    }
                    //多选到时候 将code数组转为code字符串
                    String afterValue = LbStrUtil.mergeChooseCodeAll(",", chooseMapList);
                    if (afterValue.equals(chooseItem.getValue())) {
                        return;
                    }
                    chooseItem.setValue(afterValue);
                    if (svcCb != null) {
                        svcCb.onValueChange(chooseItem);
                    }
                    notifyItemChanged(position);
                };
                // The picker is sized from the screen: 98% of the width and 35% of the height,
                // truncated, so a 1080 px wide screen gives a width of 1058.
                AL_PickerMul mul = new AL_PickerMul(activity, (int) (1.0 * BL_AppUtil.getScreenWidthPx(activity) * 0.98), (int) (1.0 * BL_AppUtil.getScreenHeightPx(activity) * 0.35), back);
                // The data is initialised before marking, so the choose map reflects the current
                // value when each entry's chosen flag is set from it.
                chooseItem.initDataChoose();//初始化数据
                for (Object obj : chooseItem.getDataList()) {//标记多选数据
                    if (obj == null) continue;
                    if (!(obj instanceof AL_ChooseListPojo)) {
                        continue;
                    }
                    AL_ChooseListPojo choose = (AL_ChooseListPojo) obj;
                    // An entry is marked chosen when its code, with null taken as empty, is a key
                    // in the choose map. Entries that are null or not AL_ChooseListPojo are left
                    // alone.
                    choose.setChoose(chooseItem.getChooseMap().containsKey(LbStrUtil.toValidStr(choose.getCode())));
                }
                mul.changePageInfo(chooseItem.getDataList()).show();
            } else {
                ArrayList<AL_ChooseListPojo> dataList = chooseItem.getDataList();
                AL_DialogUtil.showPojoPicker(activity, dataList, (item) -> {
                    if (chooseItem == null) {
                        return;
                    }
                    if (item == null) {
                        return;
                    }
                    // A null code is stored as an empty string through toValidStr.
                    String afterValue = LbStrUtil.toValidStr(item.getCode());
                    if (afterValue.equals(chooseItem.getValue())) {
                        return;
                    }
                    chooseItem.setValue(afterValue);
                    if (svcCb != null) {
                        svcCb.onValueChange(chooseItem);
                    }
                    notifyItemChanged(position);
                });
            }
        }
    }
}
