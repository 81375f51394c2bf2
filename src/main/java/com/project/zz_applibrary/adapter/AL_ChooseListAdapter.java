/*
 * Shows a list of choice items, each with a radio button that cannot be tapped and a text. An item
 * whose value contains the "${payMethodRemark}" marker also shows an input field for a remark.
 * Typed remark text is kept in specialValueMap under "payMethodRemark", and bind records in
 * specialCheckMap whether that item is chosen. getSpecialValue returns the remark only while the
 * item is chosen. Row clicks reach the listener only in edit mode.
 */
package com.project.zz_applibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AL_ChooseListAdapter extends RecyclerView.Adapter<AL_ChooseListAdapter.AL_ChooseListViewHolder> {

    private List<AL_ChooseListPojo> data;
    private Context context;

    /**
     * Read on each bind; it enables the input and the row and attaches the text and click
     * listeners.
     */
    private boolean isEdit = false;
    private ItemClickListener<AL_ChooseListPojo> listener;

    //item上的特殊配置的值
    private Map<String, String> specialValueMap = new HashMap<>();

    /**
     * Written during bind from the item's chosen flag, so it only reflects the state of the last
     * bind.
     */
    private Map<String, Boolean> specialCheckMap = new HashMap<>();


    public AL_ChooseListAdapter(Context context, List<AL_ChooseListPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public AL_ChooseListAdapter setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public void setOnItemViewClickListener(ItemClickListener<AL_ChooseListPojo> listener) {
        this.listener = listener;
    }

    /**
     * 获取特殊item的value值 有value且已选中时返回value 否则返回空
     */
    public String getSpecialValue(String key) {
        // For example, with the remark "cash" stored and the item bound as not chosen, this
        // returns "" while "cash" is kept in the map.
        if (specialValueMap == null) {
            specialValueMap = new HashMap<>();
        }
        boolean hasValue = specialValueMap.containsKey(key);
        // A missing key counts as not chosen, and the contains check comes first, so get never
        // unboxes a null.
        boolean check = specialCheckMap != null && specialCheckMap.containsKey(key) && specialCheckMap.get(key);
        if (hasValue && check) {
            return specialValueMap.get(key);
        }
        return "";
    }

    /**
     * 获取特殊item所有的value map
     */
    public Map<String, String> getSpecialValueMap() {
        // Returns the adapter's own map, so changes made by the caller also change what
        // getSpecialValue returns.
        if (specialValueMap == null) {
            specialValueMap = new HashMap<>();
        }
        return specialValueMap;
    }

    /**
     * 定义l类似adapter ViewHolder 对象
     */
    public class AL_ChooseListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        RadioButton item_choose;
        TextView item_show;
        EditText special_input;

        public AL_ChooseListViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.al_icl_item_layout);
            item_choose = view.findViewById(R.id.al_icl_item_choose);
            item_show = view.findViewById(R.id.al_icl_item_show);
            special_input = view.findViewById(R.id.al_icl_special_input);
        }
    }

    /**
     * Rebuilds the row from the item's state; the chosen state itself is only changed by the click
     * listener's owner.
     */
    @Override
    public void onBindViewHolder(@NonNull AL_ChooseListViewHolder holder, final int position) {
        if (data == null) return;
        if (position >= 0 && position <= data.size() - 1) {
            if (!(data.get(position) != null)) {
                return;
            }

            final AL_ChooseListPojo item = data.get(position);
            // Taps on the radio button itself are ignored, so the chosen state is driven only by
            // the item data and the row click.
            holder.item_choose.setClickable(false);//此处禁用点击 使用item的点击
            holder.item_choose.setChecked(item.isChoose());

            int icon;
            // A chosen item uses the has drawable in edit mode and the na drawable in read-only
            // mode; an unchosen item uses not.
            if (item.isChoose()) {
                if (isEdit) {
                    icon = R.drawable.bl_vector_rb_choose_has;
                } else {
                    icon = R.drawable.bl_vector_rb_choose_na;
                }
            } else {
                icon = R.drawable.bl_vector_rb_choose_not;
            }
            holder.item_choose.setButtonDrawable(icon);


            // The marker is stripped from the shown text, and its presence is what makes the
            // remark input visible.
            if (BL_StringUtil.toValidString(item.getValue()).contains("${payMethodRemark}")) {
                holder.item_show.setText(item.getValue().replace("${payMethodRemark}", ""));
                holder.special_input.setVisibility(View.VISIBLE);
                // 记录特殊输入项的选中状态
                specialCheckMap.put("payMethodRemark", item.isChoose());
                // The field shows the remark only while the item is chosen, otherwise it shows
                // empty.
                holder.special_input.setText(getSpecialValue("payMethodRemark"));
            } else {
                holder.item_show.setText(BL_StringUtil.toValidString(item.getValue()));
                holder.special_input.setVisibility(View.GONE);
            }
            // Disabling the row layout in read-only mode stops it from receiving clicks.
            holder.special_input.setEnabled(isEdit);
            holder.item_layout.setEnabled(isEdit);

            if (isEdit) {
                // Stores every edit in the map without changing the chosen state, so a remark can
                // be typed before the item is picked.
                final TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        //此处不设置选中
                        specialValueMap.put("payMethodRemark", editable.toString());
                    }
                };
                // 获得焦点时添加输入监听 失去焦点时移除监听并刷新显示的值
                holder.special_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The watcher is only attached while the field has focus, so the setText
                        // calls made during bind and on blur do not write back into the map.
                        if (hasFocus) {
                            holder.special_input.addTextChangedListener(textWatcher);
                        } else {
                            holder.special_input.removeTextChangedListener(textWatcher);
                            // On blur the field shows the filtered value again, so text typed into
                            // an unchosen item disappears from view but stays in the map.
                            holder.special_input.setText(getSpecialValue("payMethodRemark"));
                        }
                    }
                });
                // With no listener set, no click handler is attached during this bind.
                if (listener != null) {
                    holder.item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClick(v, item);
                        }
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public AL_ChooseListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.al_item_choose_list, viewGroup, false);
        return new AL_ChooseListViewHolder(mView);
    }
}
