/*
 * Shows a list of choosable items as text tabs in a RecyclerView, each styled by whether its item
 * reports itself chosen. onCreateViewHolder inflates one tab layout per row, onBindViewHolder
 * fills the text, background and text size from the item at that position, and clicks go through
 * dispatchClick to the listener set by setOnItemViewClickListener. The adapter keeps the list it
 * was given and has no notify calls of its own, so the caller changes choice state in the items
 * and then refreshes the adapter.
 */
package com.project.zz_baselibrary.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.itfc.IChooseData;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class ChooseAdapter<T extends IChooseData> extends RecyclerView.Adapter <ChooseAdapter<T>.ChooseViewHolder> {

    public class ChooseViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ChooseViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.bl_itc_show);
        }
    }

    private Context context;
    private List<T> data;
    private ItemClickListener<T> clickListener;


    public ChooseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * set item click listener
     */
    public void setOnItemViewClickListener(ItemClickListener<T> listener){
        clickListener = listener;
    }

    /**
     * Invoked by the click lambda bound in onBindViewHolder, passing the clicked view and the item
     * captured when the row was bound.
     */
    private void dispatchClick(T data, View view){
        clickListener.onClick(view, data);
    }


    @Override
    public void onBindViewHolder(@NonNull ChooseViewHolder itemHolder, int position) {

        // Skips positions outside 0 to size-1 and null entries, leaving the recycled holder's
        // earlier content in place.
        if (null != data && position >= 0 && position <= data.size()-1) {
            if (null == data.get(position)) return;

            final T tab = data.get(position);

            itemHolder.text.setText(BL_StringUtil.toValidString(tab.getName()));
            // Chosen tabs get the blue background and 15 size text; unchosen tabs get the light
            // gray background and 13.
            itemHolder.text.setBackgroundResource(tab.isChoose()? R.drawable.bl_in_blue : R.drawable.bl_in_graylight);
            itemHolder.text.setTextSize(tab.isChoose()? 15 : 13);


            //bind click listener
            if (null != clickListener) {
                itemHolder.text.setOnClickListener((view) -> dispatchClick(tab, view));
            }
        }
    }

    @NonNull
    @Override
    public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.bl_item_tab_cb, parent, false);
        return new ChooseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
