/*
 * Shows a list of strings as editable rows, each with a delete icon, plus an optional trailing
 * "add" row. getItemCount and getItemViewType together decide which positions are string rows and
 * which is the add row. onCreateViewHolder and onBindViewHolder then build and fill the matching
 * holder. The editable and showAdd flags set the hint, icon visibility and enabled state at bind
 * time. Text changes, taps on the add row and taps on a delete icon are forwarded to the two
 * listener interfaces along with the row position.
 */
package com.project.zz_baselibrary.adapter;

import android.annotation.SuppressLint;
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

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class StringEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class EditViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        EditText valueEdit;
        ImageView deleteIcon;

        public EditViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bl_itse_item_layout);
            valueEdit = itemView.findViewById(R.id.bl_itse_value);
            deleteIcon = itemView.findViewById(R.id.bl_itse_delete);
        }
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        TextView addView;

        public AddViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.bl_itsa_item_layout);
            addView = itemView.findViewById(R.id.bl_itsa_add);
        }
    }

    /**
     * These two values only tell the row kinds apart in getItemViewType and onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ADD = 3101;
    private static final int VIEW_TYPE_EDIT = 3102;

    private Context context;

    private List<String> items;

    private boolean showAdd = false;

    private boolean editable = false;

    private TextChangeListener textListener;
    private StringItemListener itemListener;

    public StringEditAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // With showAdd on, one extra position is counted for the add row. For example, 3 strings
        // give a count of 4.
        return showAdd ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of items is the add row. With 3 strings and showAdd on,
        // position 3 is ADD and positions 0 to 2 are EDIT.
        if (position > items.size() - 1) {
            return VIEW_TYPE_ADD;
        }

        return VIEW_TYPE_EDIT;
    }

    public StringEditAdapter setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public StringEditAdapter setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public StringEditAdapter setTextListener(TextChangeListener textListener) {
        this.textListener = textListener;
        return this;
    }

    public StringEditAdapter setItemListener(StringItemListener itemListener) {
        this.itemListener = itemListener;
        return this;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's runtime class, which onCreateViewHolder chose from the view
        // type.
        if (holder instanceof AddViewHolder) {
            bindAddViewHolder((AddViewHolder) holder,position);
        } else if (holder instanceof EditViewHolder) {
            bindEditViewHolder((EditViewHolder) holder,position);
        }
    }

    private void bindAddViewHolder(AddViewHolder holder,int position) {
        if (holder == null) {
            return;
        }

        // The add row's click goes to OnAddLayoutClick, but only if an item listener was set
        // before this bind.
        if (itemListener != null) {
            holder.itemLayout.setOnClickListener(
                    view -> itemListener.OnAddLayoutClick()
            );
        }

        // The add row is enabled only while showAdd is true.
        holder.itemLayout.setEnabled(showAdd);
    }

    private void bindEditViewHolder(EditViewHolder holder,int position) {
        if (holder == null) {
            return;
        }

        if (items == null) {
            return;
        }

        // Guards against positions outside 0..size-1, which would otherwise index past the list.
        if (position < 0 || position > items.size() - 1) {
            return;
        }

        holder.valueEdit.setText(BL_StringUtil.toValidString(items.get(position)));
        // The input hint shows only in editable mode; otherwise an empty hint is set.
        holder.valueEdit.setHint(editable ? BL_StringUtil.getResString(R.string.bl_input_hint) : "");
        holder.deleteIcon.setVisibility(editable ? View.VISIBLE : View.GONE);

        if (textListener != null) {
            // Registers a callback through BL_AppUtil that forwards the new text together with the
            // position this row was bound at.
            BL_AppUtil.setTextChangedOnFocusListener(
                    holder.valueEdit,
                    text -> dispatchTextChanged(position,text)
            );
        }

        if (itemListener != null) {
            // A tap on the delete icon reports the view and the bound row position to
            // OnItemViewClick.
            holder.deleteIcon.setOnClickListener(view -> dispatchItemClick(position,view));
        }

        /*Enable*/
        holder.valueEdit.setEnabled(editable);
        holder.deleteIcon.setEnabled(editable);
    }

    /**
     * Converts the Editable to a String before passing it on. This runs only when textListener was
     * set at bind.
     */
    private void dispatchTextChanged(int position,Editable text) {
        textListener.onTextChanged(position,text.toString());
    }

    private void dispatchItemClick(int position,View view) {
        itemListener.OnItemViewClick(view,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Any view type other than ADD is built as an edit row.
        switch (viewType) {
            case VIEW_TYPE_ADD:
                holder = new AddViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.bl_item_str_add,parent,false)
                );
                break;
            default:
                holder = new EditViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.bl_item_str_edit,parent,false)
                );
        }

        return holder;
    }

    /**
     * Receives a row position and that row's current text.
     */
    public interface TextChangeListener {

        void onTextChanged(int position,String value);
    }

    public interface StringItemListener {

        /**
         * Called when the add row is tapped.
         */
        void OnAddLayoutClick();

        /**
         * Called when a row's delete icon is tapped, with the icon view and the row position.
         */
        void OnItemViewClick(View view,int position);
    }
}
