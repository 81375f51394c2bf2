/*
 * Shows a list of conditions in a RecyclerView; each row has its text and a pair of yes/no radio
 * images. A row whose displayed text is 其他 shows a free-text input instead; the adapter keeps one
 * shared string for that input, seeded with setOtherInputText, and reports edits through
 * TextChangeListener. The editable flag decides whether the radio areas and the input accept
 * interaction, and whether selected images use the _has or _na drawable. Clicks on either radio
 * area go to one ItemClickListener.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.pojo.AL_ChooseListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 条件列表的适配器
 */
public class ConditionListAdapter extends RecyclerView.Adapter<ConditionListAdapter.ConditionViewHolder> {

    private Context context;
    private List<AL_ChooseListPojo> items;
    private ItemClickListener<AL_ChooseListPojo> itemClickListener;

    /**
     * One value for the whole adapter, written into the input of each 其他 row on bind. Typed text
     * is only forwarded to textChangeListener and is not stored here, so the caller must call
     * setOtherInputText for the text to survive a rebind.
     */
    private String otherInputText;
    private TextChangeListener textChangeListener;

    /**
     * False by default; the radio areas and the other input are then disabled.
     */
    private boolean editable = false;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   对象列表
     */
    public ConditionListAdapter(Context context, List<AL_ChooseListPojo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置选择项目的点击监听
     *
     * @param itemClickListener 回调Wrapper
     * @return 适配器本身
     */
    public ConditionListAdapter setItemClickListener(ItemClickListener<AL_ChooseListPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 设置是否可编辑
     *
     * @param editable 是否可编辑
     * @return 适配器本身
     */
    public ConditionListAdapter setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    /**
     * 设置输入框的文本内容
     *
     * @param text 文本内容
     */
    public void setOtherInputText(String text) {
        otherInputText = text;
    }

    public String getOtherInputText() {
        return otherInputText;
    }

    /**
     * 设置监听
     *
     * @param textChangeListener 文本变化的监听器
     */
    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because size is called without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ConditionViewHolder conditionViewHolder, int i) {
        if (items == null) {
            return;
        }

        //数据不足以渲染
        if (!(i >= 0 && i <= items.size() - 1)) {
            return;
        }

        final AL_ChooseListPojo pojo = items.get(i);
        if (pojo == null) {
            return;
        }

        //显示的内容
        conditionViewHolder.showText.setText(BL_StringUtil.toValidString(pojo.getValue()));

        //是否符合显示设置
        conditionViewHolder.fitYesImg.setImageResource(
                pojo.isChoose() ? R.drawable.bl_vector_rb_choose_not :
                        editable ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_na);
        // isChoose true marks the no option: the yes image shows _not, and the no image shows _has
        // when editable or _na when not. isChoose false gives the reverse; for example, not chosen
        // and editable gives yes _has and no _not.
        conditionViewHolder.fitNoImg.setImageResource(
                pojo.isChoose() ? (editable ? R.drawable.bl_vector_rb_choose_has : R.drawable.bl_vector_rb_choose_na) :
                        R.drawable.bl_vector_rb_choose_not);

        //确保显示符合的选项
        conditionViewHolder.fitYesLayout.setVisibility(View.VISIBLE);
        // Each bind that gets this far resets the radios to visible and the input to hidden, so a
        // recycled holder that last showed the 其他 row does not keep that layout.
        conditionViewHolder.fitNoLayout.setVisibility(View.VISIBLE);

        //隐藏其他项
        conditionViewHolder.otherLayout.setVisibility(View.GONE);

        //设置点击监听
        if (itemClickListener != null) {
            // Both areas send the same pojo to the same listener; the receiver tells yes from no
            // by the view.
            conditionViewHolder.fitYesLayout.setOnClickListener(v -> itemClickListener.onClick(v, pojo));
            conditionViewHolder.fitNoLayout.setOnClickListener(v -> onItemClick(pojo, v));
        }

        //是否可点击选择
        conditionViewHolder.fitYesLayout.setEnabled(editable);
        conditionViewHolder.fitNoLayout.setEnabled(editable);

        //判断是否是其他项目
        if (conditionViewHolder.showText.getText().equals("其他")) {
            //关闭选择项目显示
            conditionViewHolder.fitYesLayout.setVisibility(View.GONE);
            conditionViewHolder.fitNoLayout.setVisibility(View.GONE);

            //显示输入框
            conditionViewHolder.otherLayout.setVisibility(View.VISIBLE);
            // The 其他 check above reads the text set on showText earlier in this bind, so that
            // setText must run first; this row hides both radios and fills the input from the
            // shared string.
            conditionViewHolder.otherInput.setText(getOtherInputText());

            //添加文本监听器
            if (textChangeListener != null) {
                // Inside the lambda, editable is the Editable text supplied by the callback; the
                // setEnabled call after this block reads the boolean field of the same name.
                BL_AppUtil.setTextChangedOnFocusListener(conditionViewHolder.otherInput, editable -> {
                    onOtherTextChanged(editable);
                });
            }

            //是否可编辑
            conditionViewHolder.otherInput.setEnabled(editable);
        }
    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.bmp_item_wmc_condition_list, viewGroup, false);
        return new ConditionViewHolder(view);
    }

    private void onItemClick(AL_ChooseListPojo pojo, View view) {
        //触发回调
        itemClickListener.onClick(view, pojo);
    }

    private void onOtherTextChanged(Editable editable) {
        // Sends the input's full current text as a String, not just the changed part.
        textChangeListener.onTextChanged(editable.toString());
    }

    /**
     * 其他项目的文本变化监听器
     */
    public interface TextChangeListener {
        void onTextChanged(String msg);
    }

    public class ConditionViewHolder extends RecyclerView.ViewHolder {

        //MARK:绑定的视图元素
        LinearLayout itemLayout;

        TextView showText;

        LinearLayout fitYesLayout;
        ImageView fitYesImg;

        LinearLayout fitNoLayout;
        ImageView fitNoImg;

        LinearLayout otherLayout;
        EditText otherInput;

        public ConditionViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bmp_iwcl_item_layout);
            showText = itemView.findViewById(R.id.bmp_iwcl_item_show);
            fitYesLayout = itemView.findViewById(R.id.bmp_iwcl_fit_yes_layout);
            fitYesImg = itemView.findViewById(R.id.bmp_iwcl_fit_yes_img);
            fitNoLayout = itemView.findViewById(R.id.bmp_iwcl_fit_no_layout);
            fitNoImg = itemView.findViewById(R.id.bmp_iwcl_fit_no_img);
            otherLayout = itemView.findViewById(R.id.bmp_iwcl_item_other_layout);
            otherInput = itemView.findViewById(R.id.bmp_iwcl_item_other_input);
        }
    }

}
