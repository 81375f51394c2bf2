/*
 * Shows a flat list of AL_TableInputPojo entries as two kinds of rows: title rows with read-only
 * text, and content rows with an EditText, an optional unit label and optional delete and edit
 * icons. getItemViewType picks the kind from each pojo's isTitle flag, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the holder to the bind method for that kind. The
 * three listeners are only read while a row is being bound, so a listener set later reaches only
 * rows bound after that. Every callback reports the row position and the object returned by the
 * pojo's getBindPojo.
 */
package com.project.zz_applibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_applibrary.R;
import com.project.zz_applibrary.pojo.AL_TableInputPojo;
import com.project.zz_baselibrary.common.keyListener.LbTextKeyListener;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * BP is the type each pojo carries through getBindPojo, and it is handed back unchanged in every
 * callback.
 */
public class AL_TableInputItemAdapter<BP>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list reference is kept rather than copied, so edits the caller makes to it show
     * up on the next bind once the adapter is notified.
     */
    private List<AL_TableInputPojo<BP>> data;

    /**
     * 标题栏才用的类型
     */
    public static final int ITEM_TYPE_TITLE = 60201;
    /**
     * 内容布局才用的类型
     */
    public static final int ITEM_TYPE_CONTENT = 60202;

    public AL_TableInputItemAdapter(Context context, List<AL_TableInputPojo<BP>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, an out-of-range position, a null entry or a title pojo all give the title
        // type, and only a non-null pojo with isTitle false gives content. For example, position 5
        // in a list of 5 falls outside the range and gets the title type.
        if (data == null) return ITEM_TYPE_TITLE;
        if (position < 0 || position > (data.size() - 1)) return ITEM_TYPE_TITLE;
        if (data.get(position) == null) return ITEM_TYPE_TITLE;
        if (data.get(position).isTitle()) return ITEM_TYPE_TITLE;
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // size() is called with no null check, so the list passed to the constructor must not be
        // null.
        return data.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These guards match getItemViewType; when one fails the row is left as it was last bound.
        if (data == null) return;
        if (position < 0 || position > (data.size() - 1)) return;
        if (data.get(position) == null) return;

        AL_TableInputPojo<BP> pojo = data.get(position);

        // The choice is made by holder class rather than by view type, because onCreateViewHolder
        // only ever builds these two holder classes.
        if (holder instanceof AL_TableInputViewHolder) {
            // 内容布局
            bindContentViewHolder((AL_TableInputViewHolder) holder, position, pojo);
        } else {
            // 标题栏布局
            bindTitleViewHolder((AL_TableTitleViewHolder) holder, position, pojo);
        }
    }

    /**
     * 绑定内容布局
     */
    private void bindContentViewHolder(AL_TableInputViewHolder holder, int position,
                                       AL_TableInputPojo<BP> pojo) {

        holder.value.setText(BL_StringUtil.toValidString(pojo.getValueStr()));
        // 判断 是否可以编辑
        if (pojo.isEdit()) {
            // An editable row uses the pojo's hint when it is valid and otherwise the shared input
            // hint resource. A read-only row clears the hint so that a recycled view does not keep
            // an earlier one.
            if (BL_StringUtil.isValidString(pojo.getHintStr())) {
                holder.value.setHint(pojo.getHintStr());
            } else {
                holder.value.setHint(R.string.bl_input_hint);
            }
        } else {
            holder.value.setHint("");
        }
        // setKeyListener below takes its input type from the listener. Without a pojo listener,
        // the pojo's type is applied again after it.
        holder.value.setInputType(pojo.getInputType());
        // 设置输入规则
        holder.value.setKeyListener(pojo.getKeyListener() != null
                ? pojo.getKeyListener() : new LbTextKeyListener());
        if (pojo.getKeyListener() == null) {
            holder.value.setRawInputType(pojo.getInputType());
        }
        // 行数
        holder.value.setLines(pojo.getLines() > 2 ? pojo.getLines() : 2);
        holder.value.setEms(pojo.getEms() > 1 ? pojo.getEms() : 1);

        // 单位
        holder.unit.setVisibility(BL_StringUtil.isValidString(pojo.getUnitStr())
                ? View.VISIBLE : View.GONE);
        // The unit text is set even when the label is hidden, so the view never holds a stale
        // unit.
        holder.unit.setText(BL_StringUtil.toValidString(pojo.getUnitStr()));

        // 是否展示删除
        holder.delete.setVisibility(pojo.isShowDelete()
                ? View.VISIBLE : View.GONE);

        // 是否展示编辑
        holder.edit.setVisibility(pojo.isShowEdit()
                ? View.VISIBLE : View.GONE);

        // textWatcher
        if (mInputTextChangelistener != null) {
            // The callback reads the EditText's current text rather than the helper's argument. It
            // passes the position and bound object captured at bind time.
            BL_AppUtil.setTextChangedOnFocusListener(holder.value, s ->
                    mInputTextChangelistener.onInputTextChange(
                            position,
                            holder.value.getText().toString(),
                            pojo.getBindPojo()));
        }

        // item click listener
        if (mItemViewClicklistener != null) {
            // Delete and edit go to the same callback, and the caller tells them apart by the view
            // it receives.
            holder.delete.setOnClickListener(v -> mItemViewClicklistener.OnItemViewClick(
                    v, position, pojo.getBindPojo()));

            holder.edit.setOnClickListener(v -> mItemViewClicklistener.OnItemViewClick(
                    v, position, pojo.getBindPojo()));
        }

        // This runs after the listeners, so the editable flag decides the EditText's state last.
        holder.value.setEnabled(pojo.isEdit());
        // setOnClickListener makes a view clickable, so these calls have to come after it for
        // hidden icons to end up unclickable.
        holder.delete.setClickable(pojo.isShowDelete());
        holder.edit.setClickable(pojo.isShowEdit());
    }

    /**
     * 绑定标题栏布局
     */
    private void bindTitleViewHolder(AL_TableTitleViewHolder holder, int position,
                                       AL_TableInputPojo<BP> pojo) {
        // 如果是隐藏，则隐藏
        if (pojo.isTitleHide()) {
            // A hidden title collapses the whole row and returns before the text or listeners are
            // touched.
            holder.item_layout.setVisibility(View.GONE);
            return;
        } else {
            holder.item_layout.setVisibility(View.VISIBLE);
        }
        // 赋值
        holder.value.setText(BL_StringUtil.toValidString(pojo.getValueStr()));

        // Title text is never editable, so no hint is shown.
        holder.value.setHint("");
        // 行数
        holder.value.setLines(pojo.getLines() > 2 ? pojo.getLines() : 2);
        holder.value.setEms(pojo.getEms() > 1 ? pojo.getEms() : 1);

        // item long click listener
        if (pojo.isCanLongClick() && mItemViewLongClicklistener != null) {
            // A long press is wired up only when the pojo allows it and a listener is set.
            // Otherwise the text is made non-long-clickable, which also covers recycled views.
            holder.value.setOnLongClickListener(v -> mItemViewLongClicklistener.
                    OnItemViewLongClick(v, position, pojo.getBindPojo()));
        } else {
            holder.value.setLongClickable(false);
        }
        // The row container itself never takes long presses; only the text can.
        holder.item_layout.setLongClickable(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only the title type gets the title layout, and any other value falls through to the
        // content layout.
        if (viewType == ITEM_TYPE_TITLE) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.al_item_table_title_item, parent, false);
            return new AL_TableTitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.al_item_table_input_item, parent, false);
            return new AL_TableInputViewHolder(view);
        }
    }

    /**
     * 标题栏布局
     */
    public static class AL_TableTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the title row's container, which is hidden for title-hidden pojos, and its text.
         */
        LinearLayout item_layout;
        TextView value;

        public AL_TableTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itti_item_layout);
            value = itemView.findViewById(R.id.al_itti_value);
        }
    }

    /**
     * 内容布局
     */
    public static class AL_TableInputViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the content row's views, which are looked up once here and reused on every bind.
         */
        LinearLayout item_layout;
        EditText value;
        TextView unit;
        ImageView delete;
        ImageView edit;

        public AL_TableInputViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itii_item_layout);
            value = itemView.findViewById(R.id.al_itii_value);
            unit = itemView.findViewById(R.id.al_itii_unit);
            delete = itemView.findViewById(R.id.al_itii_delete);
            edit = itemView.findViewById(R.id.al_itii_edit);
        }
    }

    /**
     * InputText change 之后的回调
     */
    public interface OnInputTextChangeListener<T> {
        /**
         * InputText change 之后的回调 方法
         */
        void onInputTextChange(int position, String value, T pojo);
    }

    /**
     * 设置 InputText change 之后的回调方法
     */
    public void setOnInputTextChangeListener(OnInputTextChangeListener<BP> inputTextChangelistener) {
        // Takes effect for rows bound from now on, because the listener is read inside
        // bindContentViewHolder.
        this.mInputTextChangelistener = inputTextChangelistener;
    }

    /**
     * Left null until set, and while it is null no text watcher is installed.
     */
    private OnInputTextChangeListener<BP> mInputTextChangelistener;

    /**
     * 单个item控件的点击回调
     */
    public interface OnItemViewClickListener<T> {
        /**
         * 单个item控件的点击回调
         * @param view 点击的控件
         * @param position position
         * @param pojo Object
         */
        void OnItemViewClick(View view, int position, T pojo);
    }

    /**
     * 设置 item控件的点击回调方法
     */
    public void setOnItemViewClickListener(OnItemViewClickListener<BP> itemViewClicklistener) {
        // The one listener serves both the delete icon and the edit icon.
        this.mItemViewClicklistener = itemViewClicklistener;
    }

    private OnItemViewClickListener<BP> mItemViewClicklistener;

    /**
     * 单个item控件的长按回调
     */
    public interface OnItemViewLongClickListener<T> {
        /**
         * 单个item控件的长按回调
         * @param view 点击的控件
         * @param position position
         * @param pojo Object
         */
        boolean OnItemViewLongClick(View view, int position, T pojo);
    }

    /**
     * 设置 item控件的长按回调方法
     */
    public void setOnItemViewLongClickListener(OnItemViewLongClickListener<BP> itemViewClicklistener) {
        // Only title rows whose pojo allows long click use this listener.
        this.mItemViewLongClicklistener = itemViewClicklistener;
    }

    private OnItemViewLongClickListener<BP> mItemViewLongClicklistener;

}
