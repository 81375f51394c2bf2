/*
 * Shows a single column of input rows, one per AL_TableInputPojo, each with an EditText, an
 * optional unit label and an optional delete icon. There are no title rows and no edit icon. The
 * editable flag gates more than in the item adapter: it controls the hint, whether delete is shown
 * and enabled, and whether a text watcher is installed. Listeners are read while a row binds, so
 * set them before binding for them to apply.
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
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.List;

/**
 * 单列多行
 * ------one row--------
 * ^ ^   item    ^ ^ ^ ^
 * ------one row--------
 * ^ ^   item    ^ ^ ^ ^
 * ------one row--------
 * ^ ^   item    ^ ^ ^ ^
 * ------one row--------
 */
public class AL_TableInputListAdapter<BP>
        extends RecyclerView.Adapter<AL_TableInputListAdapter.AL_TableInputListViewHolder> {
    private Context context;
    /**
     * The caller's list reference is kept, so the caller's own edits appear on the next notified
     * bind.
     */
    private List<AL_TableInputPojo<BP>> data;

    public AL_TableInputListAdapter(Context context, List<AL_TableInputPojo<BP>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return data.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AL_TableInputListViewHolder holder, int position) {
        // An invalid position or a null entry skips binding and leaves the row as it was.
        if (data == null) return;
        if (position < 0 || position > (data.size() - 1)) return;
        if (data.get(position) == null) return;

        AL_TableInputPojo<BP> pojo = data.get(position);

        holder.value.setText(LbStrUtil.toValidStr(pojo.getValueStr()));
        // 判断 是否可以编辑
        if (pojo.isEdit()) {
            // A non-blank pojo hint wins; otherwise the shared input hint resource is used.
            holder.value.setHint(LbStrUtil.isNotBlank(pojo.getHintStr())
                    ? pojo.getHintStr()
                    : LbStrUtil.getResStr(R.string.bl_input_hint));
        } else {
            holder.value.setHint("");
        }
        // setKeyListener below takes its input type from the listener. Without a pojo listener,
        // the pojo's type is applied again after it. Lines further down have a floor of 1, so 0
        // gives 1 line.
        holder.value.setInputType(pojo.getInputType());
        // 设置输入规则
        holder.value.setKeyListener(pojo.getKeyListener() != null
                ? pojo.getKeyListener() : new LbTextKeyListener());
        if (pojo.getKeyListener() == null) {
            holder.value.setRawInputType(pojo.getInputType());
        }
        // 行数
        holder.value.setLines(pojo.getLines() > 1 ? pojo.getLines() : 1);

        // 单位
        if (LbStrUtil.isNotBlank(pojo.getUnitStr())) {
            // When the unit is blank the label is hidden and its old text is left in place.
            holder.unit.setVisibility(View.VISIBLE);
            holder.unit.setText(LbStrUtil.toValidStr(pojo.getUnitStr()));
        } else {
            holder.unit.setVisibility(View.GONE);
        }

        // 是否展示删除
        if (pojo.isEdit() && pojo.isShowDelete()) {
            // Delete needs both flags. For example, a row with isEdit false and showDelete true
            // hides the icon.
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        holder.value.setEnabled(pojo.isEdit());
        // A disabled icon delivers no clicks, so read-only rows never reach the click callback
        // even when a listener is set below.
        holder.delete.setEnabled(pojo.isEdit());

        // item click listener
        if (mItemViewClickListener != null) {
            // The delete icon is the only view that reports clicks in this adapter.
            holder.delete.setOnClickListener(v -> mItemViewClickListener.OnItemViewClick(
                    v, position, pojo.getBindPojo()));
        }

        // textWatcher
        if (pojo.isEdit() && mInputTextChangeListener != null) {
            // Read-only rows get no watcher, so the callback only ever reports edits from editable
            // rows.
            BL_AppUtil.setTextChangedOnFocusListener(holder.value, s ->
                    mInputTextChangeListener.onInputTextChange(
                            position,
                            holder.value.getText().toString(),
                            pojo.getBindPojo()));
        }
    }

    @NonNull
    @Override
    public AL_TableInputListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so viewType is ignored and every row uses the list layout.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.al_item_table_input_list, parent, false);
        return new AL_TableInputListViewHolder(view);
    }

    /**
     * Holds the row's views, which are looked up once and reused on every bind.
     */
    public static class AL_TableInputListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        EditText value;
        TextView unit;
        ImageView delete;

        public AL_TableInputListViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.al_itil_item_layout);
            value = itemView.findViewById(R.id.al_itil_value);
            unit = itemView.findViewById(R.id.al_itil_unit);
            delete = itemView.findViewById(R.id.al_itil_delete);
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
    public void setOnInputTextChangeListener(OnInputTextChangeListener<BP> inputTextChangeListener) {
        // Read at bind time, so rows that are already bound are not affected until they bind
        // again.
        this.mInputTextChangeListener = inputTextChangeListener;
    }

    private OnInputTextChangeListener<BP> mInputTextChangeListener;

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
    public void setOnItemViewClickListener(OnItemViewClickListener<BP> itemViewClickListener) {
        // Used only for the delete icon's clicks.
        this.mItemViewClickListener = itemViewClickListener;
    }

    private OnItemViewClickListener<BP> mItemViewClickListener;
}
